/*
 * get resolves a Retrofit.Builder and an OkHttpClient from its providers, then calls the module's
 * provideChatRetrofit with them. The static create mirrors the constructor, and the static
 * provideChatRetrofit checks that the module did not return null.
 */
package com.syrovio.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Produces the Retrofit binding of ChatActivityModule from a builder and an OkHttpClient supplied
 * by the graph.
 */
public final class ChatActivityModule_ProvideChatRetrofitFactory implements Factory<Retrofit> {
  private final ChatActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Supplies the HTTP client that the built Retrofit sends its requests through.
   */
  private final Provider<OkHttpClient> clientProvider;

  public ChatActivityModule_ProvideChatRetrofitFactory(ChatActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on every call, before the module runs.
    return provideChatRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ChatActivityModule_ProvideChatRetrofitFactory create(ChatActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ChatActivityModule_ProvideChatRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideChatRetrofit(ChatActivityModule module, Retrofit.Builder builder,
      OkHttpClient client) {
    // checkNotNull turns a null Retrofit into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideChatRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
