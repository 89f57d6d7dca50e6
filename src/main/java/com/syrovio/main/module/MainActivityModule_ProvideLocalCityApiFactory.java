/*
 * Adapts MainActivityModule.provideLocalCityApi to a Dagger Factory. get() takes a Retrofit from
 * the unqualified provider, which in this module is the LOCAL_HOST client, and hands it to the
 * module to create LocalHttpApi.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.LocalHttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideLocalCityApiFactory implements Factory<LocalHttpApi> {
  private final MainActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MainActivityModule_ProvideLocalCityApiFactory(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocalHttpApi get() {
    // A fresh provider lookup happens on every call. Any reuse comes from scoping, not from this
    // class.
    return provideLocalCityApi(module, retrofitProvider.get());
  }

  public static MainActivityModule_ProvideLocalCityApiFactory create(
      MainActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MainActivityModule_ProvideLocalCityApiFactory(module, retrofitProvider);
  }

  public static LocalHttpApi provideLocalCityApi(MainActivityModule instance, Retrofit retrofit) {
    // A null LocalHttpApi from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLocalCityApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
