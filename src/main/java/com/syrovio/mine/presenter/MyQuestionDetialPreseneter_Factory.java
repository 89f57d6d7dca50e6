/*
 * Lets Dagger create MyQuestionDetialPreseneter by drawing an HttpApi and a Context from two
 * providers and feeding them to the @Inject constructor. Because get() queries the providers and
 * constructs anew on each call, this factory caches nothing. create wraps a pair of providers, and
 * newInstance builds a presenter directly from ready values.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQuestionDetialPreseneter_Factory implements Factory<MyQuestionDetialPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyQuestionDetialPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyQuestionDetialPreseneter get() {
    return new MyQuestionDetialPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyQuestionDetialPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyQuestionDetialPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyQuestionDetialPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyQuestionDetialPreseneter(httpApi, context);
  }
}
