/*
 * Supplies the MyAnswerDetail Retrofit to Dagger. get() draws a Retrofit.Builder and an
 * OkHttpClient from their providers and hands them, with the stored module, to the static helper.
 * The helper calls provideMyAnswerDetailRetrofit, which sets ConstantUtils.HOST, the client, and
 * Gson and RxJava 2 factories, and it fails on a null result.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory implements Factory<Retrofit> {
  private final MyAnswerDetailActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory(
      MyAnswerDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved in argument order on every get(), builder before client.
    return provideMyAnswerDetailRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory create(
      MyAnswerDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyAnswerDetailRetrofit(MyAnswerDetailActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so no null Retrofit is ever injected.
    return Preconditions.checkNotNull(instance.provideMyAnswerDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
