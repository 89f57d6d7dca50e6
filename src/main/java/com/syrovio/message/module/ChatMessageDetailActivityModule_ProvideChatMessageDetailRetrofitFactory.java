/*
 * Builds the module's Retrofit. Each get() pulls a Retrofit builder and an OkHttp client from its
 * two providers and passes them to the module method, which sets the base URL, client and
 * converters and builds. The static method can be called without a factory instance and rejects a
 * null result.
 */
package com.syrovio.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory
    implements Factory<Retrofit> {
  private final ChatMessageDetailActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory(
      ChatMessageDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every get(); in the component they call the app component each
    // time, and the DoubleCheck wrapper there limits this to one call.
    return provideChatMessageDetailRetrofit(
        module, builderProvider.get(), clientProvider.get());
  }

  public static ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory create(
      ChatMessageDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideChatMessageDetailRetrofit(
      ChatMessageDetailActivityModule instance,
      Retrofit.Builder builder,
      OkHttpClient client) {
    // A null Retrofit from the module throws here rather than surfacing later in the API factory.
    return Preconditions.checkNotNull(
        instance.provideChatMessageDetailRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
