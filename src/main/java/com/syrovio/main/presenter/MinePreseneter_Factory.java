/*
 * Supplies MinePreseneter objects through dagger's Factory interface. It holds a Provider for the
 * HTTP API and one for the context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePreseneter_Factory implements Factory<MinePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MinePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get calls both providers and builds a new presenter, so repeated calls never return the
   * same presenter object.
   */
  @Override
  public MinePreseneter get() {
    return new MinePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MinePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MinePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static MinePreseneter newInstance(HttpApi httpApi, Context context) {
    return new MinePreseneter(httpApi, context);
  }
}
