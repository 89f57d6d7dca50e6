/*
 * Supplies PersonalDetailPreseneter instances to the dependency graph from two providers, one for
 * HttpApi and one for Context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDetailPreseneter_Factory implements Factory<PersonalDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PersonalDetailPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalDetailPreseneter get() {
    // Each get() builds a new presenter and asks both providers again, so nothing is cached here;
    // whether the same HttpApi or Context comes back each time is up to the providers.
    return new PersonalDetailPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static PersonalDetailPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new PersonalDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Skips the providers and calls the constructor directly with values already in hand.
   */
  public static PersonalDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new PersonalDetailPreseneter(httpApi, context);
  }
}
