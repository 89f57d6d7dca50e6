/*
 * DaggerAppComponent.getRetrofitBuilder calls the static provideRetrofitBuilder on every request,
 * so each caller gets its own builder. A base URL or converter set on one builder never reaches
 * another screen.
 */
package com.syrovio.common_library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Gives a new, empty Retrofit builder on every call.
 */
public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  public AppModule_ProvideRetrofitBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(AppModule instance) {
    // Nothing is memoized: every call runs AppModule.provideRetrofitBuilder again, with the same
    // null check.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
