/*
 * Provides HttpApi by pulling a Retrofit from its provider and passing it to the module's
 * provideMySubmitQuestionApi, which creates the interface implementation through retrofit.create.
 * No value is kept here; repeated get() calls build a new HttpApi unless an outer wrapper caches
 * it.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory implements Factory<HttpApi> {
  private final MySubmitQuestionActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory(
      MySubmitQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Fetches the Retrofit anew on each call, so its lifetime depends on how retrofitProvider is
    // scoped.
    return provideMySubmitQuestionApi(module, retrofitProvider.get());
  }

  public static MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory create(
      MySubmitQuestionActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMySubmitQuestionApi(
      MySubmitQuestionActivityModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(instance.provideMySubmitQuestionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
