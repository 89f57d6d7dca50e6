/*
 * Builds the HttpApi for the teacher-info module. get first pulls a Retrofit from
 * retrofitProvider, then hands it to the module's provideFinishTeacherInfoApi through the static
 * helper, which rejects a null result. create only wraps the module and provider; nothing is
 * resolved until get runs.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory implements Factory<HttpApi> {
  private final FinishTeacherInfoActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory(
      FinishTeacherInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The provider is asked for a Retrofit on every get, so whether calls share one Retrofit
    // depends on how retrofitProvider is scoped, not on this factory.
    return provideFinishTeacherInfoApi(module, retrofitProvider.get());
  }

  public static FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory create(
      FinishTeacherInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideFinishTeacherInfoApi(FinishTeacherInfoActivityModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than reaching the injected
    // field.
    return Preconditions.checkNotNull(instance.provideFinishTeacherInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
