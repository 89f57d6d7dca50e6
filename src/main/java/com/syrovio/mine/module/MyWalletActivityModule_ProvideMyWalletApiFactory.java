package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the HttpApi binding by pulling a Retrofit from its provider and handing it to the
 * module's provideMyWalletApi, which calls retrofit.create(HttpApi.class). Nothing is cached here,
 * so reuse of the HttpApi depends on what wraps this factory.
 */
public final class MyWalletActivityModule_ProvideMyWalletApiFactory implements Factory<HttpApi> {
  private final MyWalletActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyWalletActivityModule_ProvideMyWalletApiFactory(MyWalletActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Queries the Retrofit provider every time get() runs.
    return provideMyWalletApi(module, retrofitProvider.get());
  }

  public static MyWalletActivityModule_ProvideMyWalletApiFactory create(MyWalletActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyWalletActivityModule_ProvideMyWalletApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyWalletApi(MyWalletActivityModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyWalletApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
