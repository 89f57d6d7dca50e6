/*
 * Builds MyCommentPreseneter for Dagger from an HttpApi provider and a Context provider. get()
 * fetches fresh values from both providers and calls the @Inject constructor every time, so each
 * call yields a separate presenter. newInstance does the same construction from values the caller
 * already holds, without going through any provider.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommentPreseneter_Factory implements Factory<MyCommentPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCommentPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCommentPreseneter get() {
    return new MyCommentPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyCommentPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyCommentPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyCommentPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyCommentPreseneter(httpApi, context);
  }
}
