package com.syrovio.common_library.di.component;

import android.content.Context;

import com.syrovio.common_library.di.module.AppModule;
import com.syrovio.common_library.di.module.AppModule_ProvideContextFactory;
import com.syrovio.common_library.di.module.AppModule_ProvideOkHttpClientFactory;
import com.syrovio.common_library.di.module.AppModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one OkHttp client, made lazily and kept for this instance; the Context and a new Retrofit
 * builder come straight from the module on every call.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  /**
   * Set once in initialize. The memoizing provider makes every getOkHttpClient call return one
   * client, even when called from several threads.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    // Memoized: the @Singleton client is built on first use and shared by every screen.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

  }

  @Override
  public Context getContext() {
    // Unscoped, so the module is asked again each time. It throws NullPointerException if the
    // module holds no application.
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public Retrofit.Builder getRetrofitBuilder() {
    // Unscoped, so each caller gets its own builder to configure.
    return AppModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(appModule);
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module at once with NullPointerException, before build is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException when the module was not set; a null passed to the setter
     * already threw NullPointerException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(appModule);
    }
  }
}
