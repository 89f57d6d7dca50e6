/*
 * get obtains a Retrofit from retrofitProvider and passes it, with the module, to the static
 * provideAttentionApi. That method calls the module and refuses a null result.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for the follows tab's HttpApi, made from the module's Retrofit.
 */
public final class AttentionFragmentModule_ProvideAttentionApiFactory implements Factory<HttpApi> {
  private final AttentionFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AttentionFragmentModule_ProvideAttentionApiFactory(
      AttentionFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Nothing is cached here: each get asks the provider again and calls the module again.
    return provideAttentionApi(module, retrofitProvider.get());
  }

  public static AttentionFragmentModule_ProvideAttentionApiFactory create(
      AttentionFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new AttentionFragmentModule_ProvideAttentionApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideAttentionApi(AttentionFragmentModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with the message below if the module returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideAttentionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
