/*
 * Adapts HomeFragmentModule.provideHomeApi to a Dagger Factory: get() takes a Retrofit from the
 * supplied provider and passes it to the module. The graph wires that provider to the @BaseURL
 * binding.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeFragmentModule_ProvideHomeApiFactory implements Factory<HttpApi> {
  private final HomeFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeFragmentModule_ProvideHomeApiFactory(
      HomeFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The provider is asked on every call and nothing is cached here, so reuse of the Retrofit and
    // HttpApi depends on scoping.
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeApiFactory create(
      HomeFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeFragmentModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideHomeApi(HomeFragmentModule instance, Retrofit retrofit) {
    // A null proxy from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideHomeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
