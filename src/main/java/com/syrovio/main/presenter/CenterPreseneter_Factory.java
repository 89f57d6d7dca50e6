/*
 * Supplies CenterPreseneter instances to Dagger. Each call to get reads an HttpApi and a Context
 * from the two providers and builds a new presenter. create wraps the providers, and newInstance
 * builds a presenter from values the caller already holds.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterPreseneter_Factory implements Factory<CenterPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CenterPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CenterPreseneter get() {
    // Providers are read on every call, so each call returns a new presenter.
    return new CenterPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static CenterPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new CenterPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static CenterPreseneter newInstance(HttpApi httpApi, Context context) {
    return new CenterPreseneter(httpApi, context);
  }
}
