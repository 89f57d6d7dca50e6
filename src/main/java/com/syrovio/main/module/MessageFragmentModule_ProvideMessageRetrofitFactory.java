/*
 * Adapts MessageFragmentModule.provideMessageRetrofit to a Dagger Factory. It holds providers for
 * the Retrofit.Builder and OkHttpClient and resolves both whenever get() runs, producing the
 * @BaseURL client aimed at HOST. The static create and provideMessageRetrofit let callers build
 * the factory or call the module with values already in hand.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MessageFragmentModule_ProvideMessageRetrofitFactory implements Factory<Retrofit> {
  private final MessageFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MessageFragmentModule_ProvideMessageRetrofitFactory(
      MessageFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the client on every call, since no Retrofit is stored here.
    return provideMessageRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MessageFragmentModule_ProvideMessageRetrofitFactory create(
      MessageFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MessageFragmentModule_ProvideMessageRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideMessageRetrofit(
      MessageFragmentModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message when the module returns null instead of a
    // Retrofit.
    return Preconditions.checkNotNull(
        instance.provideMessageRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
