/*
 * Exposes the module's HttpApi provider as a Dagger Factory, pulling the Retrofit from its
 * Provider and handing it to the module.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BigWorkImageActivityModule_ProvideBigWorkImageApiFactory implements Factory<HttpApi> {
  private final BigWorkImageActivityModule module;

  /**
   * Held as a Provider rather than a value, so the Retrofit is resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BigWorkImageActivityModule_ProvideBigWorkImageApiFactory(BigWorkImageActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Does no caching: each call fetches the Retrofit again and makes the module call
   * retrofit.create for a new proxy. Any reuse must come from whoever calls it.
   */
  @Override
  public HttpApi get() {
    return provideBigWorkImageApi(module, retrofitProvider.get());
  }

  public static BigWorkImageActivityModule_ProvideBigWorkImageApiFactory create(
      BigWorkImageActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new BigWorkImageActivityModule_ProvideBigWorkImageApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideBigWorkImageApi(BigWorkImageActivityModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBigWorkImageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
