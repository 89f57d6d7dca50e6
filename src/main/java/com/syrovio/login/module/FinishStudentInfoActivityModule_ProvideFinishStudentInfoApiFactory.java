/*
 * Dagger factory producing HttpApi from FinishStudentInfoActivityModule: get() pulls a Retrofit
 * from the supplied provider and hands it to the module's provideFinishStudentInfoApi.
 */
package com.syrovio.login.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory implements Factory<HttpApi> {
  private final FinishStudentInfoActivityModule module;

  // Whatever scoping this provider has decides whether repeated get() calls share one Retrofit;
  // this class adds none.
  private final Provider<Retrofit> retrofitProvider;

  public FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory(
      FinishStudentInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideFinishStudentInfoApi(module, retrofitProvider.get());
  }

  public static FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory create(
      FinishStudentInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideFinishStudentInfoApi(
      FinishStudentInfoActivityModule instance, Retrofit retrofit) {
    // Callable without a factory instance; a null HttpApi from the module throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideFinishStudentInfoApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
