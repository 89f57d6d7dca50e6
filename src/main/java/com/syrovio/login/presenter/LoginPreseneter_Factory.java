/*
 * Supplies LoginPreseneter instances to Dagger. It keeps a provider for the HTTP API and a
 * provider for the context.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPreseneter_Factory implements Factory<LoginPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public LoginPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPreseneter get() {
    // Both providers are read on every call, so each get returns a new presenter rather than a
    // cached one.
    return new LoginPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static LoginPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new LoginPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter from the given values without going through providers, for callers that
   * already hold both dependencies.
   */
  public static LoginPreseneter newInstance(HttpApi httpApi, Context context) {
    return new LoginPreseneter(httpApi, context);
  }
}
