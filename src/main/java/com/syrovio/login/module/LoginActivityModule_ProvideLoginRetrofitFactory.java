/*
 * Builds the login Retrofit. It takes a Retrofit.Builder and an OkHttpClient from providers and
 * passes them to LoginActivityModule.provideLoginRetrofit, which sets the base URL to
 * ConstantUtils.HOST, the client, Gson conversion and the RxJava2 call adapter. The result passes
 * a null check before it is returned.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginActivityModule_ProvideLoginRetrofitFactory implements Factory<Retrofit> {
  private final LoginActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LoginActivityModule_ProvideLoginRetrofitFactory(LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are fetched on each call: the builder first, then the client.
    return provideLoginRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static LoginActivityModule_ProvideLoginRetrofitFactory create(LoginActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new LoginActivityModule_ProvideLoginRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideLoginRetrofit(LoginActivityModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    // A null Retrofit from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
