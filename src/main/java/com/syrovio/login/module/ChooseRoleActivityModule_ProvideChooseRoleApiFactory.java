/*
 * Dagger factory producing HttpApi from ChooseRoleActivityModule: get() pulls a Retrofit from the
 * supplied provider and passes it to the module's provideChooseRoleApi.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseRoleActivityModule_ProvideChooseRoleApiFactory implements Factory<HttpApi> {
  private final ChooseRoleActivityModule module;

  /**
   * Whatever scoping this provider has decides whether repeated get() calls share one Retrofit;
   * this class adds none.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ChooseRoleActivityModule_ProvideChooseRoleApiFactory(
      ChooseRoleActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideChooseRoleApi(module, retrofitProvider.get());
  }

  public static ChooseRoleActivityModule_ProvideChooseRoleApiFactory create(
      ChooseRoleActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new ChooseRoleActivityModule_ProvideChooseRoleApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideChooseRoleApi(
      ChooseRoleActivityModule instance, Retrofit retrofit) {
    // Callable without a factory instance; a null HttpApi from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideChooseRoleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
