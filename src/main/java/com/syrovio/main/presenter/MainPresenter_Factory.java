/*
 * Supplies MainPresenter objects through dagger's Factory interface. It holds a Provider for each
 * of the three constructor arguments: HttpApi, LocalHttpApi and Context.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.LocalHttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<LocalHttpApi> localHttpApiProvider;

  private final Provider<Context> contextProvider;

  public MainPresenter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<LocalHttpApi> localHttpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.localHttpApiProvider = localHttpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls all three providers on every get, in constructor order, and returns a new presenter each
   * time. Whether the providers hand back shared objects is up to them.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(httpApiProvider.get(), localHttpApiProvider.get(),
        contextProvider.get());
  }

  public static MainPresenter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<LocalHttpApi> localHttpApiProvider, Provider<Context> contextProvider) {
    return new MainPresenter_Factory(httpApiProvider, localHttpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers.
   */
  public static MainPresenter newInstance(HttpApi httpApi, LocalHttpApi localHttpApi,
      Context context) {
    return new MainPresenter(httpApi, localHttpApi, context);
  }
}
