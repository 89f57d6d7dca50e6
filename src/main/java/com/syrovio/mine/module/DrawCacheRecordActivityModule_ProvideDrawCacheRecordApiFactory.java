/*
 * Supplies an HttpApi to Dagger by asking a DrawCacheRecordActivityModule to build one from a
 * Retrofit instance. get() pulls the Retrofit from its provider and hands it, with the module
 * fixed at construction, to the static helper, which rejects a null result.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory implements Factory<HttpApi> {
  private final DrawCacheRecordActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory(
      DrawCacheRecordActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is looked up on every call, so whether each HttpApi shares one Retrofit depends
    // on how that provider is scoped.
    return provideDrawCacheRecordApi(module, retrofitProvider.get());
  }

  public static DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory create(
      DrawCacheRecordActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideDrawCacheRecordApi(DrawCacheRecordActivityModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message here, instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideDrawCacheRecordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
