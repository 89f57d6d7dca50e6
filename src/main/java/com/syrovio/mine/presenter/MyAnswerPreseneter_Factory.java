/*
 * Dagger Factory for MyAnswerPreseneter: get() resolves HttpApi and Context from the two providers
 * and returns a new presenter. create and newInstance allow construction from providers or from
 * already-resolved values.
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
public final class MyAnswerPreseneter_Factory implements Factory<MyAnswerPreseneter> {
  // Both providers are stored untouched and queried only inside get().
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyAnswerPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAnswerPreseneter get() {
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static MyAnswerPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyAnswerPreseneter_Factory(httpApiProvider, contextProvider);
  }

  // Skips the providers entirely.
  public static MyAnswerPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyAnswerPreseneter(httpApi, context);
  }
}
