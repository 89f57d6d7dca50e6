/*
 * Supplies HttpApi to Dagger by getting a Retrofit from its provider and passing it to
 * MyCommentActivityModule.provideMyCommentApi, which returns retrofit.create(HttpApi.class). The
 * static helper checks the result for null, so a missing API fails when it is injected.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCommentActivityModule_ProvideMyCommentApiFactory implements Factory<HttpApi> {
  private final MyCommentActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyCommentActivityModule_ProvideMyCommentApiFactory(MyCommentActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A Retrofit is fetched on each get(); sharing one instance depends on how the provider is
    // scoped.
    return provideMyCommentApi(module, retrofitProvider.get());
  }

  public static MyCommentActivityModule_ProvideMyCommentApiFactory create(
      MyCommentActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCommentActivityModule_ProvideMyCommentApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyCommentApi(MyCommentActivityModule instance, Retrofit retrofit) {
    // A null return throws a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(instance.provideMyCommentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
