/*
 * Creates the HttpApi for PaySuccessActivityModule: get() asks retrofitProvider for a Retrofit,
 * and the static providePaySuccessApi passes it to the module and null-checks the result. create()
 * and the constructor are equivalent ways to build the factory.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaySuccessActivityModule_ProvidePaySuccessApiFactory implements Factory<HttpApi> {
  private final PaySuccessActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaySuccessActivityModule_ProvidePaySuccessApiFactory(PaySuccessActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A new Retrofit lookup happens on every call, so any reuse of the Retrofit or the HttpApi has
    // to come from scoping outside this class.
    return providePaySuccessApi(module, retrofitProvider.get());
  }

  public static PaySuccessActivityModule_ProvidePaySuccessApiFactory create(
      PaySuccessActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new PaySuccessActivityModule_ProvidePaySuccessApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePaySuccessApi(PaySuccessActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePaySuccessApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
