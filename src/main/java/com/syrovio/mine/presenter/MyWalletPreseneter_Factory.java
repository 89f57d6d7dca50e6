/*
 * Constructs MyWalletPreseneter for Dagger from providers of HttpApi and Context. get() reads both
 * providers and calls the @Inject constructor on every call, returning a distinct presenter each
 * time. create only stores the two providers in a new factory, while newInstance builds the
 * presenter straight from values the caller supplies.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletPreseneter_Factory implements Factory<MyWalletPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyWalletPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyWalletPreseneter get() {
    return new MyWalletPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static MyWalletPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyWalletPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static MyWalletPreseneter newInstance(HttpApi httpApi, Context context) {
    return new MyWalletPreseneter(httpApi, context);
  }
}
