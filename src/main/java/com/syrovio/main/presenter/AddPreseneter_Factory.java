/*
 * Supplies AddPreseneter instances to Dagger. Each call to get reads an HttpApi and a Context from
 * two providers and builds a new presenter. create wraps the providers in a factory, and
 * newInstance builds a presenter from values the caller already holds.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPreseneter_Factory implements Factory<AddPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AddPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddPreseneter get() {
    // Both providers are read on every call, so nothing is cached here and each call yields a new
    // presenter.
    return new AddPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static AddPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new AddPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static AddPreseneter newInstance(HttpApi httpApi, Context context) {
    return new AddPreseneter(httpApi, context);
  }
}
