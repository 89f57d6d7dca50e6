/*
 * Builds the HttpApi for PayActivityModule by pulling a Retrofit from its provider on each get()
 * and passing it to the module's providePayApi, then rejecting a null result.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayActivityModule_ProvidePayApiFactory implements Factory<HttpApi> {
  private final PayActivityModule module;

  /**
   * Resolved lazily: get() calls retrofitProvider.get() every time, so whether the Retrofit is
   * shared depends on how that provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PayActivityModule_ProvidePayApiFactory(PayActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return providePayApi(module, retrofitProvider.get());
  }

  public static PayActivityModule_ProvidePayApiFactory create(PayActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PayActivityModule_ProvidePayApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePayApi(PayActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
