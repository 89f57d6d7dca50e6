/*
 * Supplies HomePreseneter objects through dagger's Factory interface. It holds a Provider for the
 * HTTP API and one for the context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePreseneter_Factory implements Factory<HomePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HomePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls both providers on every get and returns a new presenter each time, so any sharing of the
   * underlying objects is decided by the providers, not here.
   */
  @Override
  public HomePreseneter get() {
    return new HomePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static HomePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new HomePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static HomePreseneter newInstance(HttpApi httpApi, Context context) {
    return new HomePreseneter(httpApi, context);
  }
}
