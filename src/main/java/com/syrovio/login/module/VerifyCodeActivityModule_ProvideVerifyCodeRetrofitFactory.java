/*
 * Builds the verify-code Retrofit. It draws a Retrofit.Builder and an OkHttpClient from providers
 * and passes them to VerifyCodeActivityModule.provideVerifyCodeRetrofit, which applies
 * ConstantUtils.HOST, the client, Gson and the RxJava2 adapter. The result passes a null check,
 * and get repeats the whole chain on every call.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory implements Factory<Retrofit> {
  private final VerifyCodeActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory(
      VerifyCodeActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client because Java evaluates arguments left to right.
    return provideVerifyCodeRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory create(
      VerifyCodeActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideVerifyCodeRetrofit(VerifyCodeActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideVerifyCodeRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
