/*
 * Supplies TowardsItQuestionPreseneter instances to the dependency graph, drawing an HttpApi and a
 * Context from two providers.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TowardsItQuestionPreseneter_Factory implements Factory<TowardsItQuestionPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public TowardsItQuestionPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TowardsItQuestionPreseneter get() {
    // Each call creates a new presenter and fetches both dependencies again, so two get() calls
    // never return the same presenter.
    return new TowardsItQuestionPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static TowardsItQuestionPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new TowardsItQuestionPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Constructs a presenter directly from the given HttpApi and Context without going through the
   * providers.
   */
  public static TowardsItQuestionPreseneter newInstance(HttpApi httpApi, Context context) {
    return new TowardsItQuestionPreseneter(httpApi, context);
  }
}
