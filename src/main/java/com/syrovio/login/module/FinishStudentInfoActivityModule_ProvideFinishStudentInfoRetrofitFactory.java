/*
 * Dagger factory that builds a Retrofit by asking its two providers for a Retrofit.Builder and an
 * OkHttpClient, then passing both to
 * FinishStudentInfoActivityModule.provideFinishStudentInfoRetrofit.
 */
package com.syrovio.login.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory implements Factory<Retrofit> {
  private final FinishStudentInfoActivityModule module;

  // Held as providers rather than values, so nothing is requested from them until get() runs.
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory(
      FinishStudentInfoActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() fetches fresh values from both providers and builds a new Retrofit; any caching
    // comes from a wrapper such as DoubleCheck placed around this factory.
    return provideFinishStudentInfoRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory create(
      FinishStudentInfoActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  public static Retrofit provideFinishStudentInfoRetrofit(
      FinishStudentInfoActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Rejects a null Retrofit from the module with NullPointerException and the message shown.
    return Preconditions.checkNotNull(instance.provideFinishStudentInfoRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
