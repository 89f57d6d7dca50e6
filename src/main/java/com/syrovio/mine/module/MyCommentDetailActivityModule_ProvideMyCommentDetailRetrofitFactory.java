/*
 * Supplies a Retrofit on request by asking one provider for a Retrofit.Builder and another for an
 * OkHttpClient, then passing both, with the held module, to the module's
 * provideMyCommentDetailRetrofit method. The factory stores no result, so every get() call
 * produces whatever that module method returns.
 */
package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory implements Factory<Retrofit> {
  private final MyCommentDetailActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory(
      MyCommentDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider is asked before the client
    // provider on every call.
    return provideMyCommentDetailRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory create(
      MyCommentDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyCommentDetailRetrofit(
      MyCommentDetailActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // If the module method returns null, this throws NullPointerException with the message rather
    // than handing null on.
    return Preconditions.checkNotNull(instance.provideMyCommentDetailRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
