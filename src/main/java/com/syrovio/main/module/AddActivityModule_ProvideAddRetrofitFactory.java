/*
 * Dagger factory for AddActivityModule's Retrofit. Each get call pulls a Retrofit.Builder and an
 * OkHttpClient from their providers and hands both to provideAddRetrofit, failing at once if the
 * module returns null.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory of AddActivityModule's Retrofit binding.
 */
public final class AddActivityModule_ProvideAddRetrofitFactory implements Factory<Retrofit> {
  private final AddActivityModule module;

  /**
   * Supplies the builder that the module configures with HOST and the client.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AddActivityModule_ProvideAddRetrofitFactory(AddActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, before the module method runs.
    return provideAddRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static AddActivityModule_ProvideAddRetrofitFactory create(AddActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new AddActivityModule_ProvideAddRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * This static form lets callers pass the builder and client directly, without providers.
   */
  public static Retrofit provideAddRetrofit(AddActivityModule module, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideAddRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
