/*
 * On each get, this factory takes a Retrofit.Builder and an OkHttpClient from its providers and
 * passes them with the module to the static provideCenterRetrofit. That method calls the module's
 * method of the same name and refuses a null Retrofit.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the centre tab's Retrofit at ConstantUtils.HOST.
 */
public final class CenterFragmentModule_ProvideCenterRetrofitFactory implements Factory<Retrofit> {
  private final CenterFragmentModule module;

  /**
   * Source of the builder that the module points at ConstantUtils.HOST.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CenterFragmentModule_ProvideCenterRetrofitFactory(
      CenterFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call, before the module runs.
    return provideCenterRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static CenterFragmentModule_ProvideCenterRetrofitFactory create(
      CenterFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // create does the same as the constructor, offered as a static entry point.
    return new CenterFragmentModule_ProvideCenterRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideCenterRetrofit(
      CenterFragmentModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideCenterRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
