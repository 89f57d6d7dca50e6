/*
 * Provides HttpApi for SelectWorksActivityModule: get() asks the Retrofit provider for an instance
 * and passes it to the static provideSelectWorksApi, which calls the module and rejects null.
 * Callers may build the factory with the constructor or with create(), which takes the same
 * arguments.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SelectWorksActivityModule_ProvideSelectWorksApiFactory implements Factory<HttpApi> {
  private final SelectWorksActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SelectWorksActivityModule_ProvideSelectWorksApiFactory(SelectWorksActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Nothing is cached here; each call fetches a Retrofit and asks the module for a new HttpApi.
    return provideSelectWorksApi(module, retrofitProvider.get());
  }

  public static SelectWorksActivityModule_ProvideSelectWorksApiFactory create(
      SelectWorksActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new SelectWorksActivityModule_ProvideSelectWorksApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideSelectWorksApi(SelectWorksActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideSelectWorksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
