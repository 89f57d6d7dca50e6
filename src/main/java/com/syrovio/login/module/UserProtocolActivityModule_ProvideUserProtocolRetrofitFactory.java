/*
 * Creates the user-protocol Retrofit. It pulls a Retrofit.Builder and an OkHttpClient from their
 * providers and passes both to UserProtocolActivityModule.provideUserProtocolRetrofit, which
 * configures the base URL, client, Gson converter and RxJava2 adapter. The static helper wraps
 * that call in a null check.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory implements Factory<Retrofit> {
  private final UserProtocolActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(
      UserProtocolActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the builder is fetched before the client. A
    // failure in builderProvider means clientProvider is never called.
    return provideUserProtocolRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory create(
      UserProtocolActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideUserProtocolRetrofit(UserProtocolActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserProtocolRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
