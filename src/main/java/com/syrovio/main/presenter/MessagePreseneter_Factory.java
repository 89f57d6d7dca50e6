/*
 * Supplies MessagePreseneter objects through dagger's Factory interface. It holds one Provider for
 * the HTTP API and one for the context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePreseneter_Factory implements Factory<MessagePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MessagePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both providers are called on every get, and a new presenter is returned each time; this
   * factory caches nothing.
   */
  @Override
  public MessagePreseneter get() {
    return new MessagePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MessagePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MessagePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static MessagePreseneter newInstance(HttpApi httpApi, Context context) {
    return new MessagePreseneter(httpApi, context);
  }
}
