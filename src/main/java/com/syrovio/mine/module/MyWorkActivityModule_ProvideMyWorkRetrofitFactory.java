package com.syrovio.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit binding by drawing a builder and an OkHttpClient from their providers and
 * calling the module's provideMyWorkRetrofit, which applies the HOST base URL, the client, a Gson
 * converter and an RxJava2 call adapter, then builds. No result is stored, so every get() repeats
 * this.
 */
public final class MyWorkActivityModule_ProvideMyWorkRetrofitFactory implements Factory<Retrofit> {
  private final MyWorkActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyWorkActivityModule_ProvideMyWorkRetrofitFactory(MyWorkActivityModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java's left-to-right argument order means the builder is fetched before the client on every
    // call.
    return provideMyWorkRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static MyWorkActivityModule_ProvideMyWorkRetrofitFactory create(
      MyWorkActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyWorkActivityModule_ProvideMyWorkRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyWorkRetrofit(MyWorkActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMyWorkRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
