package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; a new AttentionPreseneter is made on each get() from the current provider
 * values.
 */
public final class AttentionPreseneter_Factory implements Factory<AttentionPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public AttentionPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionPreseneter get() {
    return new AttentionPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static AttentionPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new AttentionPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static AttentionPreseneter newInstance(HttpApi httpApi, Context context) {
    return new AttentionPreseneter(httpApi, context);
  }
}
