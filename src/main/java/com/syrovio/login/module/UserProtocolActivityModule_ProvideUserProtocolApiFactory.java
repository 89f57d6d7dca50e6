/*
 * Supplies the user-protocol HttpApi. get obtains a Retrofit from retrofitProvider and passes it
 * to UserProtocolActivityModule.provideUserProtocolApi, which creates the API. The static helper
 * then rejects a null result.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolApiFactory implements Factory<HttpApi> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProtocolActivityModule_ProvideUserProtocolApiFactory(UserProtocolActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is requested on every call, so sharing between calls depends on the provider's
    // scope.
    return provideUserProtocolApi(module, retrofitProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolApiFactory create(
      UserProtocolActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideUserProtocolApi(UserProtocolActivityModule instance,
      Retrofit retrofit) {
    // The module's result is checked so that null never reaches the injected field; a null instead
    // raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserProtocolApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
