/*
 * Supplies FinishTeacherInfoPreseneter instances to Dagger. It keeps a provider for the HTTP API
 * and one for the context, and builds a new presenter from them whenever get is called.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishTeacherInfoPreseneter_Factory implements Factory<FinishTeacherInfoPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public FinishTeacherInfoPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FinishTeacherInfoPreseneter get() {
    // Both providers are queried on every call, so each get yields a separate presenter instance.
    return new FinishTeacherInfoPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static FinishTeacherInfoPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new FinishTeacherInfoPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter straight from the given values, with no providers involved.
   */
  public static FinishTeacherInfoPreseneter newInstance(HttpApi httpApi, Context context) {
    return new FinishTeacherInfoPreseneter(httpApi, context);
  }
}
