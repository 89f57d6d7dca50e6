/*
 * Dagger Factory that constructs a new DrawCachePreseneter each time get() is called, resolving
 * HttpApi and Context from its two providers at that moment.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawCachePreseneter_Factory implements Factory<DrawCachePreseneter> {
  // Held, not resolved, until get() runs.
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public DrawCachePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawCachePreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static DrawCachePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new DrawCachePreseneter_Factory(httpApiProvider, contextProvider);
  }

  // Static path for when the arguments are already in hand. It bypasses the providers and calls
  // the @Inject constructor.
  public static DrawCachePreseneter newInstance(HttpApi httpApi, Context context) {
    return new DrawCachePreseneter(httpApi, context);
  }
}
