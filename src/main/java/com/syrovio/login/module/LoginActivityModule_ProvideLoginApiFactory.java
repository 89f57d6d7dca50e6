/*
 * Supplies the login HttpApi. get takes a Retrofit from retrofitProvider and passes it to
 * LoginActivityModule.provideLoginApi, which turns it into an HttpApi with retrofit.create. The
 * static methods let callers build the factory or fetch the API without an instance.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginApiFactory implements Factory<HttpApi> {
  private final LoginActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginActivityModule_ProvideLoginApiFactory(LoginActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is looked up on each call. Whether repeated calls reuse one instance depends on
    // how retrofitProvider is scoped.
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static LoginActivityModule_ProvideLoginApiFactory create(LoginActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginActivityModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideLoginApi(LoginActivityModule instance, Retrofit retrofit) {
    // The null check stops a missing API from reaching the injection site, where it would fail
    // later and less clearly.
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
