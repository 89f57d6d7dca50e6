/*
 * Adapts MainActivityModule.provideLocalCityRetrofit to a Dagger Factory. It keeps providers for
 * the Retrofit.Builder and OkHttpClient and resolves both whenever get() runs. The resulting
 * Retrofit is aimed at LOCAL_HOST and carries no qualifier. The static helpers build the factory
 * or call the module with values already resolved.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideLocalCityRetrofitFactory implements Factory<Retrofit> {
  private final MainActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MainActivityModule_ProvideLocalCityRetrofitFactory(
      MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the client on each call, and no Retrofit is stored in this
    // class.
    return provideLocalCityRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MainActivityModule_ProvideLocalCityRetrofitFactory create(
      MainActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MainActivityModule_ProvideLocalCityRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideLocalCityRetrofit(
      MainActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideLocalCityRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
