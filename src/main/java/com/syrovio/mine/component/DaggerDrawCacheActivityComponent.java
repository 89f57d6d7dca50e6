/*
 * Implements the DrawCacheActivity component. The Builder takes a DrawCacheActivityModule and an
 * AppComponent, and build refuses to continue unless both are set. initialize links AppComponent's
 * Retrofit builder and OkHttp client to a module-made Retrofit, then to a module-made HttpApi, and
 * holds both in DoubleCheck so each is created once per component. Every inject call builds a
 * fresh DrawCachePreseneter from that api and the app context and sets it through the base MVP
 * activity injector.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.DrawCacheActivity;
import com.syrovio.mine.module.DrawCacheActivityModule;
import com.syrovio.mine.module.DrawCacheActivityModule_ProvideDrawCacheApiFactory;
import com.syrovio.mine.module.DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory;
import com.syrovio.mine.presenter.DrawCachePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDrawCacheActivityComponent implements DrawCacheActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideDrawCacheRetrofitProvider;

  private Provider<HttpApi> provideDrawCacheApiProvider;

  /**
   * Held so that every presenter creation can read the application context.
   */
  private final AppComponent appComponent;

  private DaggerDrawCacheActivityComponent(DrawCacheActivityModule drawCacheActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(drawCacheActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DrawCachePreseneter getDrawCachePreseneter() {
    // The api comes from the cached provider, so every presenter made here shares one HttpApi. A
    // null context fails here.
    return new DrawCachePreseneter(provideDrawCacheApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final DrawCacheActivityModule drawCacheActivityModuleParam,
      final AppComponent appComponentParam) {
    // These adapters must exist before the Retrofit factory below is created, because create
    // receives the field values as they are at that point.
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // The Retrofit is built lazily on the first get and reused after that. The api provider on the
    // next line depends on it, so the api is built at the same moment or later.
    this.provideDrawCacheRetrofitProvider = DoubleCheck.provider(DrawCacheActivityModule_ProvideDrawCacheRetrofitFactory.create(drawCacheActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideDrawCacheApiProvider = DoubleCheck.provider(DrawCacheActivityModule_ProvideDrawCacheApiFactory.create(drawCacheActivityModuleParam, provideDrawCacheRetrofitProvider));
  }

  @Override
  public void inject(DrawCacheActivity activity) {
    injectDrawCacheActivity(activity);
  }

  private DrawCacheActivity injectDrawCacheActivity(DrawCacheActivity instance) {
    // No presenter is cached between calls, so each injected activity owns a separate
    // DrawCachePreseneter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDrawCachePreseneter());
    return instance;
  }

  public static final class Builder {
    private DrawCacheActivityModule drawCacheActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder drawCacheActivityModule(DrawCacheActivityModule drawCacheActivityModule) {
      // A null module fails here, at the setter.
      this.drawCacheActivityModule = Preconditions.checkNotNull(drawCacheActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DrawCacheActivityComponent build() {
      // Unset parts fail here, so build never produces a component with a missing dependency.
      Preconditions.checkBuilderRequirement(drawCacheActivityModule, DrawCacheActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDrawCacheActivityComponent(drawCacheActivityModule, appComponent);
    }
  }

  private static class com_syrovio_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // AppComponent is asked again on each get. A null client is turned into an exception instead
      // of being passed into the Retrofit factory.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Same rule as the client adapter: no caching, and a null builder throws.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
