/*
 * get takes a Retrofit from retrofitProvider and passes it to the module's provideChatApi through
 * the static method. It fails with a NullPointerException if the module returns null.
 */
package com.syrovio.main.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the HttpApi binding of ChatActivityModule from whatever Retrofit the provider yields.
 */
public final class ChatActivityModule_ProvideChatApiFactory implements Factory<HttpApi> {
  private final ChatActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatActivityModule_ProvideChatApiFactory(ChatActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Holds no instance itself: every call asks the provider and the module again.
    return provideChatApi(module, retrofitProvider.get());
  }

  public static ChatActivityModule_ProvideChatApiFactory create(ChatActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatActivityModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  /**
   * This static form takes the Retrofit directly, so a caller can skip the provider.
   */
  public static HttpApi provideChatApi(ChatActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
