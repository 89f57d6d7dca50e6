/*
 * Dagger Factory producing a new DrawCacheRecordPreseneter on each get(), with HttpApi and Context
 * fetched from their providers at call time. create stores the providers, and newInstance invokes
 * the @Inject constructor directly.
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
public final class DrawCacheRecordPreseneter_Factory implements Factory<DrawCacheRecordPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public DrawCacheRecordPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawCacheRecordPreseneter get() {
    // The providers are consulted on every call, so any sharing of HttpApi or Context depends on
    // how they are bound.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static DrawCacheRecordPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new DrawCacheRecordPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static DrawCacheRecordPreseneter newInstance(HttpApi httpApi, Context context) {
    return new DrawCacheRecordPreseneter(httpApi, context);
  }
}
