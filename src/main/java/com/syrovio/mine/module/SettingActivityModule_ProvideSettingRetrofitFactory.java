/*
 * Dagger Factory for the activity-scoped Retrofit. get() draws a Retrofit.Builder and an
 * OkHttpClient from their providers, passes both to the module's provideSettingRetrofit, and
 * throws if that returns null. The static helpers let a component build the factory or call the
 * provider method with already-resolved arguments.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivityModule_ProvideSettingRetrofitFactory implements Factory<Retrofit> {
  private final SettingActivityModule module;

  // The module sets baseUrl, client and factories on the builder it receives, so whatever builder
  // this provider hands out is changed by each get().
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SettingActivityModule_ProvideSettingRetrofitFactory(SettingActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSettingRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static SettingActivityModule_ProvideSettingRetrofitFactory create(
      SettingActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SettingActivityModule_ProvideSettingRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideSettingRetrofit(SettingActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideSettingRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
