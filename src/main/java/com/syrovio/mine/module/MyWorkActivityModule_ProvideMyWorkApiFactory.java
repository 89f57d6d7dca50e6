package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides HttpApi by fetching a Retrofit from its provider and passing it to the module's
 * provideMyWorkApi, which calls retrofit.create(HttpApi.class). The factory itself keeps no
 * instance, so any caching comes from the wrapper around it.
 */
public final class MyWorkActivityModule_ProvideMyWorkApiFactory implements Factory<HttpApi> {
  private final MyWorkActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyWorkActivityModule_ProvideMyWorkApiFactory(MyWorkActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each call asks the Retrofit provider again.
    return provideMyWorkApi(module, retrofitProvider.get());
  }

  public static MyWorkActivityModule_ProvideMyWorkApiFactory create(MyWorkActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyWorkActivityModule_ProvideMyWorkApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyWorkApi(MyWorkActivityModule instance, Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyWorkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
