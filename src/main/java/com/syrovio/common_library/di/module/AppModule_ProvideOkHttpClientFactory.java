/*
 * Each get() builds a new client, because AppModule.provideOkHttpClient calls build() every time.
 * The client is shared only because DaggerAppComponent wraps this factory in DoubleCheck, so code
 * that calls this factory or its static method directly gets a client of its own.
 */
package com.syrovio.common_library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client; DaggerAppComponent wraps this factory so the client is built once.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
