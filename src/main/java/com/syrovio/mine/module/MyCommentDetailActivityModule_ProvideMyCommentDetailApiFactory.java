/*
 * Creates the HttpApi for the MyCommentDetail scope: get() takes a Retrofit from the provider, and
 * the static helper passes it to MyCommentDetailActivityModule.provideMyCommentDetailApi, which
 * returns retrofit.create(HttpApi.class). Because the helper is static, it can be called with a
 * module and a Retrofit without building a factory.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory implements Factory<HttpApi> {
  private final MyCommentDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory(
      MyCommentDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit provider is asked again on every call, so reuse depends on its scoping.
    return provideMyCommentDetailApi(module, retrofitProvider.get());
  }

  public static MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory create(
      MyCommentDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyCommentDetailApi(MyCommentDetailActivityModule instance,
      Retrofit retrofit) {
    // A null result is refused with a NullPointerException that carries the fixed message.
    return Preconditions.checkNotNull(instance.provideMyCommentDetailApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
