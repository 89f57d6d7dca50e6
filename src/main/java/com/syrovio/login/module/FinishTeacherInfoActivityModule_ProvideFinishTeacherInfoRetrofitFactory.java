/*
 * Produces a Retrofit for the teacher-info module. It draws a Retrofit.Builder and an OkHttpClient
 * from their providers and passes both to the module's provideFinishTeacherInfoRetrofit. The
 * static helper wraps that call in a null check. get runs the whole chain afresh each time, so any
 * caching comes from scoping outside this class.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory implements Factory<Retrofit> {
  private final FinishTeacherInfoActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory(
      FinishTeacherInfoActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so builderProvider is read before clientProvider. An
    // exception from the builder provider therefore stops the client from being fetched.
    return provideFinishTeacherInfoRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory create(
      FinishTeacherInfoActivityModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideFinishTeacherInfoRetrofit(FinishTeacherInfoActivityModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    // Fails with NullPointerException if the module returns no Retrofit.
    return Preconditions.checkNotNull(instance.provideFinishTeacherInfoRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
