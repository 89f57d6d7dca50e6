/*
 * Dagger Factory for the HttpApi from SettingActivityModule: each get() pulls a Retrofit from the
 * supplied provider, hands it to the module's provideSettingApi, and null-checks the result. The
 * static create and provideSettingApi let callers build the factory or invoke the provider method
 * directly.
 */
package com.syrovio.mine.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivityModule_ProvideSettingApiFactory implements Factory<HttpApi> {
  private final SettingActivityModule module;

  // Queried again on every get(), so whether each call sees the same Retrofit depends on the
  // provider passed in.
  private final Provider<Retrofit> retrofitProvider;

  public SettingActivityModule_ProvideSettingApiFactory(SettingActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideSettingApi(module, retrofitProvider.get());
  }

  public static SettingActivityModule_ProvideSettingApiFactory create(SettingActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingActivityModule_ProvideSettingApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideSettingApi(SettingActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSettingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
