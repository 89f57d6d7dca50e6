/*
 * Adapts provideDrawCacheApi to a Dagger Factory: get() obtains the Retrofit from its Provider and
 * passes it, with the module, to the static helper.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DrawCacheActivityModule_ProvideDrawCacheApiFactory implements Factory<HttpApi> {
  private final DrawCacheActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DrawCacheActivityModule_ProvideDrawCacheApiFactory(DrawCacheActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps no instance, so every call makes the module run retrofit.create again. Sharing one proxy
   * must come from whoever calls it.
   */
  @Override
  public HttpApi get() {
    return provideDrawCacheApi(module, retrofitProvider.get());
  }

  public static DrawCacheActivityModule_ProvideDrawCacheApiFactory create(
      DrawCacheActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DrawCacheActivityModule_ProvideDrawCacheApiFactory(module, retrofitProvider);
  }

  /**
   * Returns the proxy unchanged unless it is null, which raises NullPointerException.
   */
  public static HttpApi provideDrawCacheApi(DrawCacheActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDrawCacheApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
