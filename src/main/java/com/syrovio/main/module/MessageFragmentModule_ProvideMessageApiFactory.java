/*
 * Adapts MessageFragmentModule.provideMessageApi to a Dagger Factory. get() takes a Retrofit from
 * the supplied provider, which the graph wires to the @BaseURL binding, and hands it to the module
 * to create HttpApi.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageFragmentModule_ProvideMessageApiFactory implements Factory<HttpApi> {
  private final MessageFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessageFragmentModule_ProvideMessageApiFactory(
      MessageFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The provider is asked on every call. Reuse of the Retrofit and HttpApi comes from scoping,
    // not from this class.
    return provideMessageApi(module, retrofitProvider.get());
  }

  public static MessageFragmentModule_ProvideMessageApiFactory create(
      MessageFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageFragmentModule_ProvideMessageApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMessageApi(MessageFragmentModule instance, Retrofit retrofit) {
    // A null proxy from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
