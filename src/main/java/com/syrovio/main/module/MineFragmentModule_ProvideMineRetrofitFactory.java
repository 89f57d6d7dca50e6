/*
 * Adapts MineFragmentModule.provideMineRetrofit to a Dagger Factory. It holds providers for the
 * Retrofit.Builder and OkHttpClient and resolves both each time get() runs. The static create and
 * provideMineRetrofit let callers build the factory, or call the module directly with values
 * already in hand.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineRetrofitFactory implements Factory<Retrofit> {
  private final MineFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MineFragmentModule_ProvideMineRetrofitFactory(
      MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client on every call, since this class keeps no built
    // Retrofit of its own.
    return provideMineRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MineFragmentModule_ProvideMineRetrofitFactory create(
      MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MineFragmentModule_ProvideMineRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMineRetrofit(
      MineFragmentModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message if the module returns null instead of a
    // Retrofit.
    return Preconditions.checkNotNull(
        instance.provideMineRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
