/*
 * Dagger factory that builds a Retrofit by asking its two providers for a Retrofit.Builder and an
 * OkHttpClient, then passing both to ChooseRoleActivityModule.provideChooseRoleRetrofit.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory
    implements Factory<Retrofit> {
  private final ChooseRoleActivityModule module;

  /**
   * Held as providers rather than values, so nothing is requested until get() runs.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory(
      ChooseRoleActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() fetches fresh values from both providers and builds a new Retrofit; any caching
    // comes from a wrapper such as DoubleCheck placed around this factory.
    return provideChooseRoleRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory create(
      ChooseRoleActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideChooseRoleRetrofit(
      ChooseRoleActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Rejects a null Retrofit from the module with NullPointerException and the message shown.
    return Preconditions.checkNotNull(instance.provideChooseRoleRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
