/*
 * Supplies HttpApi to Dagger by resolving a Retrofit from its provider and passing it to
 * MyAnswerActivityModule.provideMyAnswerApi, which returns retrofit.create(HttpApi.class). The
 * static helper adds a null check, so a missing result fails at injection time.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyAnswerActivityModule_ProvideMyAnswerApiFactory implements Factory<HttpApi> {
  private final MyAnswerActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyAnswerActivityModule_ProvideMyAnswerApiFactory(MyAnswerActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A Retrofit is requested on each get(); whether it is the same object every time depends on
    // how the provider is scoped.
    return provideMyAnswerApi(module, retrofitProvider.get());
  }

  public static MyAnswerActivityModule_ProvideMyAnswerApiFactory create(MyAnswerActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyAnswerActivityModule_ProvideMyAnswerApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyAnswerApi(MyAnswerActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMyAnswerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
