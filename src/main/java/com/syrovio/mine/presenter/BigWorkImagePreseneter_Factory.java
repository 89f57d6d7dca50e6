/*
 * Dagger Factory that builds a fresh BigWorkImagePreseneter on every get(), pulling the HttpApi
 * and Context from their providers at that moment. create wraps the two providers, and newInstance
 * calls the @Inject constructor directly with already-resolved arguments.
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
public final class BigWorkImagePreseneter_Factory implements Factory<BigWorkImagePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public BigWorkImagePreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BigWorkImagePreseneter get() {
    // Nothing is cached here, so any scoping must come from the component that wraps this factory.
    return newInstance(httpApiProvider.get(), contextProvider.get());
  }

  public static BigWorkImagePreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new BigWorkImagePreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static BigWorkImagePreseneter newInstance(HttpApi httpApi, Context context) {
    return new BigWorkImagePreseneter(httpApi, context);
  }
}
