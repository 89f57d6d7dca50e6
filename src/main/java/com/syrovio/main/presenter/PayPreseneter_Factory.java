/*
 * Supplies PayPreseneter objects through dagger's Factory interface. It holds one Provider for the
 * HTTP API and one for the context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPreseneter_Factory implements Factory<PayPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PayPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls both providers and returns a new presenter on every get; this factory keeps no state
   * beyond the two providers.
   */
  @Override
  public PayPreseneter get() {
    return new PayPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static PayPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PayPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static PayPreseneter newInstance(HttpApi httpApi, Context context) {
    return new PayPreseneter(httpApi, context);
  }
}
