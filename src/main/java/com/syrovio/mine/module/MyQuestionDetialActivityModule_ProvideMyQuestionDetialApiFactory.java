/*
 * Produces the HttpApi binding by fetching a Retrofit from its provider and passing it to the
 * module's provideMyQuestionDetialApi, which calls retrofit.create(HttpApi.class). The factory
 * caches nothing itself, so any reuse of the resulting HttpApi comes from whatever wraps this
 * factory.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory implements Factory<HttpApi> {
  private final MyQuestionDetialActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory(
      MyQuestionDetialActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit provider is queried on each call; a scoped provider returns the same Retrofit
    // every time.
    return provideMyQuestionDetialApi(module, retrofitProvider.get());
  }

  public static MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory create(
      MyQuestionDetialActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyQuestionDetialApi(
      MyQuestionDetialActivityModule instance, Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyQuestionDetialApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
