/*
 * Supplies a Retrofit instance to Dagger by calling the module's provider method with a
 * Retrofit.Builder and an OkHttpClient taken from their own providers. The static helper refuses a
 * null result, so callers of get() never receive null.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory implements Factory<Retrofit> {
  private final TowardsItQuestionActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory(
      TowardsItQuestionActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked for a value on every get() call, and nothing is cached here.
    // Whether the builder and client are shared between calls depends on how those providers are
    // scoped.
    return provideTowardsItQuestionRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory create(
      TowardsItQuestionActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideTowardsItQuestionRetrofit(
      TowardsItQuestionActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the object being injected.
    return Preconditions.checkNotNull(instance
        .provideTowardsItQuestionRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
