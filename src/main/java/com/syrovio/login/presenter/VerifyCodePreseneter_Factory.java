/*
 * Supplies VerifyCodePreseneter instances to Dagger. It holds one provider per constructor
 * argument and builds a new presenter from them on each get call.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodePreseneter_Factory implements Factory<VerifyCodePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public VerifyCodePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCodePreseneter get() {
    // Each provider is asked for its value on every call, so every get returns a separate
    // presenter instance.
    return new VerifyCodePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static VerifyCodePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new VerifyCodePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from the given values, without going through any provider.
   */
  public static VerifyCodePreseneter newInstance(HttpApi httpApi, Context context) {
    return new VerifyCodePreseneter(httpApi, context);
  }
}
