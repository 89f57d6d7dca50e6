/*
 * Gives Dagger a way to build MyCommentDetailPreseneter by taking an HttpApi and a Context from
 * two providers and passing them to its @Inject constructor. Each get() asks both providers again
 * and returns a new presenter, so the factory itself holds no instance. newInstance skips the
 * providers for callers that already hold both values, and create only wraps the providers.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommentDetailPreseneter_Factory implements Factory<MyCommentDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCommentDetailPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCommentDetailPreseneter get() {
    return new MyCommentDetailPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyCommentDetailPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyCommentDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyCommentDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyCommentDetailPreseneter(httpApi, context);
  }
}
