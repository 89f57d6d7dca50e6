/*
 * Supplies the verify-code HttpApi. get fetches a Retrofit from retrofitProvider and hands it to
 * VerifyCodeActivityModule.provideVerifyCodeApi, which creates the API from it. A null result is
 * turned into an exception rather than returned.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyCodeActivityModule_ProvideVerifyCodeApiFactory implements Factory<HttpApi> {
  private final VerifyCodeActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VerifyCodeActivityModule_ProvideVerifyCodeApiFactory(VerifyCodeActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is fetched per call, so whether calls share one instance is decided by the
    // provider's scope.
    return provideVerifyCodeApi(module, retrofitProvider.get());
  }

  public static VerifyCodeActivityModule_ProvideVerifyCodeApiFactory create(
      VerifyCodeActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new VerifyCodeActivityModule_ProvideVerifyCodeApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideVerifyCodeApi(VerifyCodeActivityModule instance, Retrofit retrofit) {
    // Guards the injection site: a null API from the module raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideVerifyCodeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
