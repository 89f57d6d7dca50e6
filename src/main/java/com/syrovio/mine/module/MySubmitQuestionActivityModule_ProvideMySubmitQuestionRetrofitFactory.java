/*
 * Supplies the Retrofit binding by drawing a builder and an OkHttpClient from their providers and
 * calling the module's provideMySubmitQuestionRetrofit with them. That method applies the HOST
 * base URL, the client, a Gson converter and an RxJava2 call adapter to the builder, then builds.
 * The factory holds no result, so every get() repeats these steps.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory implements Factory<Retrofit> {
  private final MySubmitQuestionActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory(
      MySubmitQuestionActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Left-to-right argument evaluation means the builder is obtained before the client on each
    // call.
    return provideMySubmitQuestionRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory create(
      MySubmitQuestionActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMySubmitQuestionRetrofit(
      MySubmitQuestionActivityModule instance,
      Retrofit.Builder builder,
      OkHttpClient client) {
    // A null from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMySubmitQuestionRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
