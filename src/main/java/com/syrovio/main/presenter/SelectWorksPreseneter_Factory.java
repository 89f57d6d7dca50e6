/*
 * Supplies SelectWorksPreseneter instances to the dependency graph from an HttpApi provider and a
 * Context provider.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectWorksPreseneter_Factory implements Factory<SelectWorksPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public SelectWorksPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectWorksPreseneter get() {
    // Every get() call constructs a fresh presenter and queries both providers again, so this
    // class keeps no instance of its own.
    return new SelectWorksPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static SelectWorksPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new SelectWorksPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter straight from given values, bypassing the stored providers.
   */
  public static SelectWorksPreseneter newInstance(HttpApi httpApi, Context context) {
    return new SelectWorksPreseneter(httpApi, context);
  }
}
