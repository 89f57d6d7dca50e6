/*
 * Adapts MineFragmentModule.provideMineApi to a Dagger Factory. get() takes a Retrofit from the
 * supplied provider, which the graph wires to the @BaseURL binding, and passes it to the module.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineApiFactory implements Factory<HttpApi> {
  private final MineFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MineFragmentModule_ProvideMineApiFactory(
      MineFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The provider is consulted on every call and nothing is cached here, so reuse depends on
    // scoping.
    return provideMineApi(module, retrofitProvider.get());
  }

  public static MineFragmentModule_ProvideMineApiFactory create(
      MineFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new MineFragmentModule_ProvideMineApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMineApi(MineFragmentModule instance, Retrofit retrofit) {
    // A null proxy from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideMineApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
