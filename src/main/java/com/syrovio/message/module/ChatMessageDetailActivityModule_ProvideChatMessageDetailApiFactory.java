/*
 * Produces the HttpApi by passing a Retrofit from its provider to the module method. get() asks
 * the Retrofit provider each time; in the component that provider is memoized, so the same
 * Retrofit is reused, and the component also wraps this factory so the API is created once.
 */
package com.syrovio.message.module;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory
    implements Factory<HttpApi> {
  private final ChatMessageDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory(
      ChatMessageDetailActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideChatMessageDetailApi(module, retrofitProvider.get());
  }

  /**
   * create only stores its arguments; nothing is built until get() is called.
   */
  public static ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory create(
      ChatMessageDetailActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory(
        module, retrofitProvider);
  }

  public static HttpApi provideChatMessageDetailApi(
      ChatMessageDetailActivityModule instance,
      Retrofit retrofit) {
    // A null from the module method throws with this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideChatMessageDetailApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
