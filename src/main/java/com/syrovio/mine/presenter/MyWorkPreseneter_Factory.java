/*
 * Supplies MyWorkPreseneter to Dagger by taking an HttpApi and a Context from two providers and
 * passing them to the @Inject constructor. Each get() re-reads the providers and builds a new
 * presenter, with nothing cached in the factory. newInstance offers the same construction for
 * callers that already have both values.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWorkPreseneter_Factory implements Factory<MyWorkPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyWorkPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyWorkPreseneter get() {
    return new MyWorkPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyWorkPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyWorkPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyWorkPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyWorkPreseneter(httpApi, context);
  }
}
