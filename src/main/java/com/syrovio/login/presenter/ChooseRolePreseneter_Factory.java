/*
 * Supplies ChooseRolePreseneter instances to Dagger. It keeps one provider per constructor
 * argument and builds a new presenter from them on each get call.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseRolePreseneter_Factory implements Factory<ChooseRolePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ChooseRolePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each provider is asked for its value on every call, so every get returns a separate presenter;
   * whether the API or context underneath is shared depends on the providers.
   */
  @Override
  public ChooseRolePreseneter get() {
    return new ChooseRolePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static ChooseRolePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ChooseRolePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from the given values, without going through any provider.
   */
  public static ChooseRolePreseneter newInstance(HttpApi httpApi, Context context) {
    return new ChooseRolePreseneter(httpApi, context);
  }
}
