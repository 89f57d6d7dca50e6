/*
 * Produces the HttpApi bound by PersonalDetailActivityModule. The factory holds the module and a
 * Retrofit provider; get() resolves a Retrofit and hands it to the static
 * providePersonalDetailApi, which calls the module and null-checks what comes back.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonalDetailActivityModule_ProvidePersonalDetailApiFactory implements Factory<HttpApi> {
  private final PersonalDetailActivityModule module;

  /**
   * Stored unresolved: a Retrofit is requested only when get() runs, once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PersonalDetailActivityModule_ProvidePersonalDetailApiFactory(
      PersonalDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return providePersonalDetailApi(module, retrofitProvider.get());
  }

  public static PersonalDetailActivityModule_ProvidePersonalDetailApiFactory create(
      PersonalDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalDetailActivityModule_ProvidePersonalDetailApiFactory(module, retrofitProvider);
  }

  public static HttpApi providePersonalDetailApi(PersonalDetailActivityModule module,
      Retrofit retrofit) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.providePersonalDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
