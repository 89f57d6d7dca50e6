/*
 * Produces a Retrofit for PayActivityModule by fetching a Retrofit.Builder and an OkHttpClient
 * from their providers on each get(), then handing both to the module's providePayRetrofit. The
 * static create and providePayRetrofit let callers build the factory or run the provision
 * directly, and both routes end in the same null check.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PayActivityModule_ProvidePayRetrofitFactory implements Factory<Retrofit> {
  private final PayActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PayActivityModule_ProvidePayRetrofitFactory(PayActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client, and each provider is asked once per call.
    return providePayRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static PayActivityModule_ProvidePayRetrofitFactory create(PayActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new PayActivityModule_ProvidePayRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit providePayRetrofit(PayActivityModule module, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(module.providePayRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
