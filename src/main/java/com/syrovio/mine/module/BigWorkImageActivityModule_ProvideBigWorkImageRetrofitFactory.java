/*
 * Adapts the module's Retrofit provider to a Dagger Factory. It gathers a builder and an HTTP
 * client from two Providers and lets the module assemble the Retrofit.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory implements Factory<Retrofit> {
  private final BigWorkImageActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory(
      BigWorkImageActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Fetches the builder before the client, because Java evaluates arguments left to right, and
   * keeps nothing. Repeated calls therefore build again on whatever builder the Provider returns.
   */
  @Override
  public Retrofit get() {
    return provideBigWorkImageRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory create(
      BigWorkImageActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideBigWorkImageRetrofit(BigWorkImageActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideBigWorkImageRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
