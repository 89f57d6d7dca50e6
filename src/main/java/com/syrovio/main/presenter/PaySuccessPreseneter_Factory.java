/*
 * Supplies PaySuccessPreseneter objects through dagger's Factory interface. It holds one Provider
 * for the HTTP API and one for the context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySuccessPreseneter_Factory implements Factory<PaySuccessPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PaySuccessPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both providers are called on every get, in constructor order, and a new presenter is returned
   * each time.
   */
  @Override
  public PaySuccessPreseneter get() {
    return new PaySuccessPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static PaySuccessPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PaySuccessPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static PaySuccessPreseneter newInstance(HttpApi httpApi, Context context) {
    return new PaySuccessPreseneter(httpApi, context);
  }
}
