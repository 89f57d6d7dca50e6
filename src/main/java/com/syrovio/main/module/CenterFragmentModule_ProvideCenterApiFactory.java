/*
 * get takes a Retrofit from retrofitProvider and passes it to the module's provideCenterApi
 * through the static method, which rejects a null result.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for the centre tab's HttpApi, made from the module's Retrofit.
 */
public final class CenterFragmentModule_ProvideCenterApiFactory implements Factory<HttpApi> {
  private final CenterFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CenterFragmentModule_ProvideCenterApiFactory(
      CenterFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // This class keeps no instance of its own: each get asks the provider again and calls the
    // module again.
    return provideCenterApi(module, retrofitProvider.get());
  }

  public static CenterFragmentModule_ProvideCenterApiFactory create(
      CenterFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new CenterFragmentModule_ProvideCenterApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideCenterApi(CenterFragmentModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCenterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
