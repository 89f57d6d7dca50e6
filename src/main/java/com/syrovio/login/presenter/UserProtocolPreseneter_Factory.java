/*
 * Supplies UserProtocolPreseneter instances to Dagger. It keeps one provider for the HTTP API and
 * one for the context, and builds a new presenter from them whenever get is called.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProtocolPreseneter_Factory implements Factory<UserProtocolPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public UserProtocolPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProtocolPreseneter get() {
    // Both providers are read on every call, so each get returns a separate presenter.
    return new UserProtocolPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static UserProtocolPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new UserProtocolPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter straight from the given values, with no providers involved.
   */
  public static UserProtocolPreseneter newInstance(HttpApi httpApi, Context context) {
    return new UserProtocolPreseneter(httpApi, context);
  }
}
