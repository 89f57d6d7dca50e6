/*
 * get pulls a Retrofit.Builder and an OkHttpClient from its two providers and passes them to the
 * module's provideAttentionRetrofit. The static create and provideAttentionRetrofit let callers
 * build the factory or call the module directly.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the follows tab's Retrofit at ConstantUtils.HOST.
 */
public final class AttentionFragmentModule_ProvideAttentionRetrofitFactory implements Factory<Retrofit> {
  private final AttentionFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AttentionFragmentModule_ProvideAttentionRetrofitFactory(
      AttentionFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved on each call, so whether they are shared depends on how their
    // providers are scoped.
    return provideAttentionRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static AttentionFragmentModule_ProvideAttentionRetrofitFactory create(
      AttentionFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AttentionFragmentModule_ProvideAttentionRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideAttentionRetrofit(
      AttentionFragmentModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module becomes an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAttentionRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
