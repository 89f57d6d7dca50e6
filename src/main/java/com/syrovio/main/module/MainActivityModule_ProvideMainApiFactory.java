/*
 * Adapts MainActivityModule.provideMainApi to a Dagger Factory. get() takes a Retrofit from the
 * provider, which the graph wires to the @BaseURL binding, and passes it to the module to create
 * HttpApi.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideMainApiFactory implements Factory<HttpApi> {
  private final MainActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MainActivityModule_ProvideMainApiFactory(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The provider is queried on every call, and nothing is cached here.
    return provideMainApi(module, retrofitProvider.get());
  }

  public static MainActivityModule_ProvideMainApiFactory create(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MainActivityModule_ProvideMainApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMainApi(MainActivityModule instance, Retrofit retrofit) {
    // A null HttpApi from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMainApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
