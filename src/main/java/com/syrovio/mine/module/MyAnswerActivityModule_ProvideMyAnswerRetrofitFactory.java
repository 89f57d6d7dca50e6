/*
 * Produces the Retrofit for the MyAnswer activity scope by pulling a Retrofit.Builder and an
 * OkHttpClient from providers and passing them to MyAnswerActivityModule.provideMyAnswerRetrofit.
 * That method sets the base URL to ConstantUtils.HOST, attaches the client, and adds Gson and
 * RxJava 2 factories before building.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory implements Factory<Retrofit> {
  private final MyAnswerActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory(MyAnswerActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every get(), builder first, then client.
    return provideMyAnswerRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory create(
      MyAnswerActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyAnswerRetrofit(MyAnswerActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNull turns a null return into a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(instance.provideMyAnswerRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
