/*
 * Produces the Retrofit that SelectWorksActivityModule configures. The factory keeps the module
 * plus providers for a Retrofit.Builder and an OkHttpClient; get() resolves the builder, then the
 * client, and passes both through provideSelectWorksRetrofit, which calls the module and rejects a
 * null result. Because only providers are stored, construction does no work.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory implements Factory<Retrofit> {
  private final SelectWorksActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory(
      SelectWorksActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSelectWorksRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory create(
      SelectWorksActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideSelectWorksRetrofit(SelectWorksActivityModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // When the module returns a Retrofit it passes through unchanged; a null raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSelectWorksRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
