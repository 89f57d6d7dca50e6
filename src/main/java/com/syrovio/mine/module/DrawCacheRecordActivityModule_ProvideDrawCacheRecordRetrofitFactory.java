/*
 * Builds a Retrofit for Dagger through DrawCacheRecordActivityModule, feeding it a
 * Retrofit.Builder and an OkHttpClient taken from two providers. get() resolves both providers and
 * delegates to the static helper, which calls the module and refuses a null result. The module is
 * fixed at construction and reused on every call, while both inputs are requested from their
 * providers each time.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory implements Factory<Retrofit> {
  private final DrawCacheRecordActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory(
      DrawCacheRecordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder is fetched before the client on each
    // call.
    return provideDrawCacheRecordRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory create(
      DrawCacheRecordActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideDrawCacheRecordRetrofit(DrawCacheRecordActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNull throws a NullPointerException carrying the fixed message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideDrawCacheRecordRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
