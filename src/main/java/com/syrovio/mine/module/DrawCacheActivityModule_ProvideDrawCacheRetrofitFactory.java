/*
 * Lets Dagger obtain the module's Retrofit through a Factory, collecting the builder and HTTP
 * client from their Providers at each get() call.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory implements Factory<Retrofit> {
  private final DrawCacheActivityModule module;

  /**
   * Both dependencies stay Providers until get(), so neither is resolved when the factory is
   * constructed.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory(DrawCacheActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideDrawCacheRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory create(
      DrawCacheActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Builds a new Retrofit on the supplied builder every time it is called, and throws
   * NullPointerException if the module returns null.
   */
  public static Retrofit provideDrawCacheRetrofit(DrawCacheActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideDrawCacheRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
