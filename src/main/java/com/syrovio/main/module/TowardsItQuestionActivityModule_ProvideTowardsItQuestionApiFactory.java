/*
 * Creates the HttpApi bound by TowardsItQuestionActivityModule. Each get() fetches a Retrofit from
 * the stored provider and calls provideTowardsItQuestionApi, the static method that runs the
 * module's provision and null-checks the result; create() builds the factory from the same module
 * and provider.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory implements Factory<HttpApi> {
  private final TowardsItQuestionActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory(
      TowardsItQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideTowardsItQuestionApi(module, retrofitProvider.get());
  }

  public static TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory create(
      TowardsItQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideTowardsItQuestionApi(TowardsItQuestionActivityModule module,
      Retrofit retrofit) {
    // A null from the module raises NullPointerException with this message; otherwise the HttpApi
    // is returned as the module produced it.
    return Preconditions.checkNotNull(module.provideTowardsItQuestionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
