/*
 * Supplies FinishStudentInfoPreseneter instances to Dagger. It holds one provider for the HTTP API
 * and one for the context, and builds a new presenter from them whenever get is called.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishStudentInfoPreseneter_Factory implements Factory<FinishStudentInfoPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public FinishStudentInfoPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FinishStudentInfoPreseneter get() {
    // Both providers are queried on every call, so each get yields a separate presenter instance.
    return new FinishStudentInfoPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static FinishStudentInfoPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new FinishStudentInfoPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter straight from the given values, with no providers involved.
   */
  public static FinishStudentInfoPreseneter newInstance(HttpApi httpApi, Context context) {
    return new FinishStudentInfoPreseneter(httpApi, context);
  }
}
