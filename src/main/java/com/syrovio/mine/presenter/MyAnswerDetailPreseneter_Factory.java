/*
 * Dagger Factory creating a new MyAnswerDetailPreseneter for each get() by resolving HttpApi and
 * Context from the stored providers. The static create and newInstance let a component build the
 * factory or construct the presenter from ready values.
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
public final class MyAnswerDetailPreseneter_Factory implements Factory<MyAnswerDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyAnswerDetailPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAnswerDetailPreseneter get() {
    // A fresh instance is returned every time; any reuse comes from the surrounding component.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static MyAnswerDetailPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new MyAnswerDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyAnswerDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyAnswerDetailPreseneter(httpApi, context);
  }
}
