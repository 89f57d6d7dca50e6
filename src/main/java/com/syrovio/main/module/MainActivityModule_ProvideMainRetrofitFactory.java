/*
 * Adapts MainActivityModule.provideMainRetrofit to a Dagger Factory. It holds providers for the
 * Retrofit.Builder and OkHttpClient and resolves both each time get() runs, producing the @BaseURL
 * client aimed at HOST. The static create and provideMainRetrofit let callers build the factory or
 * call the module directly.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final MainActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MainActivityModule_ProvideMainRetrofitFactory(
      MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched first and the client second on every call. This class keeps no built
    // Retrofit.
    return provideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MainActivityModule_ProvideMainRetrofitFactory create(
      MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MainActivityModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMainRetrofit(
      MainActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMainRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
