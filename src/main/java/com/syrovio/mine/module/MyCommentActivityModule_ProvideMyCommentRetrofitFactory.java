/*
 * Produces the Retrofit for the MyComment activity scope by taking a Retrofit.Builder and an
 * OkHttpClient from providers and passing them to
 * MyCommentActivityModule.provideMyCommentRetrofit. That method sets ConstantUtils.HOST as the
 * base URL, attaches the client, and adds Gson and RxJava 2 factories before building.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyCommentActivityModule_ProvideMyCommentRetrofitFactory implements Factory<Retrofit> {
  private final MyCommentActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyCommentActivityModule_ProvideMyCommentRetrofitFactory(MyCommentActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves both providers again, builder first, then client.
    return provideMyCommentRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyCommentActivityModule_ProvideMyCommentRetrofitFactory create(
      MyCommentActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyCommentActivityModule_ProvideMyCommentRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyCommentRetrofit(MyCommentActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNull converts a null Retrofit from the module into a NullPointerException with the
    // fixed message.
    return Preconditions.checkNotNull(instance.provideMyCommentRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
