/*
 * Produces MySubmitQuestionPreseneter for Dagger using an HttpApi provider and a Context provider.
 * Every get() call pulls both values again and runs the @Inject constructor, so callers get a
 * fresh presenter each time and the factory keeps no state beyond the providers. newInstance
 * bypasses the providers when the caller already has both values.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubmitQuestionPreseneter_Factory implements Factory<MySubmitQuestionPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MySubmitQuestionPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySubmitQuestionPreseneter get() {
    return new MySubmitQuestionPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MySubmitQuestionPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MySubmitQuestionPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MySubmitQuestionPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MySubmitQuestionPreseneter(httpApi, context);
  }
}
