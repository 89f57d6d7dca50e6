/*
 * Yields the Retrofit configured by PersonalDetailActivityModule. On get() it first obtains a
 * Retrofit.Builder and then an OkHttpClient from the stored providers and passes them to
 * providePersonalDetailRetrofit, the static method that calls the module and refuses a null
 * result. create() is a static alternative to the constructor and takes the same arguments.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory implements Factory<Retrofit> {
  private final PersonalDetailActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory(
      PersonalDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providePersonalDetailRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory create(
      PersonalDetailActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit providePersonalDetailRetrofit(PersonalDetailActivityModule module,
      Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNull returns the module's Retrofit as is when present; a null throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePersonalDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
