/*
 * Dagger factory that takes a Retrofit from its provider on each get call and passes it to
 * AddActivityModule.provideAddApi, rejecting a null result.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory of AddActivityModule's HttpApi binding.
 */
public final class AddActivityModule_ProvideAddApiFactory implements Factory<HttpApi> {
  private final AddActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddActivityModule_ProvideAddApiFactory(AddActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Fetches the Retrofit afresh on every call, so any per-scope caching must come from the
    // component that uses this factory.
    return provideAddApi(module, retrofitProvider.get());
  }

  public static AddActivityModule_ProvideAddApiFactory create(AddActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddActivityModule_ProvideAddApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideAddApi(AddActivityModule module, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(module.provideAddApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
