/*
 * Supplies ChatPreseneter objects through dagger's Factory interface. It keeps one Provider for
 * each constructor argument and can also build a presenter from ready values.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPreseneter_Factory implements Factory<ChatPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ChatPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks both providers for a value and builds a new presenter, so this factory keeps no
   * instance between calls. The arguments go in constructor order: HTTP API first, then context.
   */
  @Override
  public ChatPreseneter get() {
    return new ChatPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static ChatPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new ChatPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static ChatPreseneter newInstance(HttpApi httpApi, Context context) {
    return new ChatPreseneter(httpApi, context);
  }
}
