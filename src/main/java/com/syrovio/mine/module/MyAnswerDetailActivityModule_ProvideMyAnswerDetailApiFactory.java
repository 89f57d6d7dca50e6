/*
 * Creates the HttpApi for the MyAnswerDetail scope: get() takes a Retrofit from the provider, and
 * the static helper passes it to MyAnswerDetailActivityModule.provideMyAnswerDetailApi, which
 * returns retrofit.create(HttpApi.class). Because the helper is static, it can be called with a
 * module and a Retrofit without building a factory.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory implements Factory<HttpApi> {
  private final MyAnswerDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory(
      MyAnswerDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit provider is queried anew on each call.
    return provideMyAnswerDetailApi(module, retrofitProvider.get());
  }

  public static MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory create(
      MyAnswerDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyAnswerDetailApi(MyAnswerDetailActivityModule instance,
      Retrofit retrofit) {
    // A null result is refused with a NullPointerException that uses the fixed message.
    return Preconditions.checkNotNull(instance.provideMyAnswerDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
