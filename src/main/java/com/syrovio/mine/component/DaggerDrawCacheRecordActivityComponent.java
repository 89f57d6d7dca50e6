/*
 * Implements the DrawCacheRecordActivity component. Its Builder requires both
 * DrawCacheRecordActivityModule and AppComponent, and its constructor builds a chain of providers
 * once. AppComponent supplies the Retrofit builder and OkHttp client, the module turns them into a
 * Retrofit and then into an HttpApi, and DoubleCheck keeps one of each for the life of the
 * component. inject creates a new DrawCacheRecordPreseneter from that api and the application
 * context and hands it to the base MVP activity injector.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.DrawCacheRecordActivity;
import com.syrovio.mine.module.DrawCacheRecordActivityModule;
import com.syrovio.mine.module.DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory;
import com.syrovio.mine.module.DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory;
import com.syrovio.mine.presenter.DrawCacheRecordPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDrawCacheRecordActivityComponent implements DrawCacheRecordActivityComponent {
  /**
   * The four providers are filled only by initialize, so none of them is usable before the
   * constructor has finished.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideDrawCacheRecordRetrofitProvider;

  private Provider<HttpApi> provideDrawCacheRecordApiProvider;

  /**
   * Stored because each presenter construction needs the context from it, not only initialize.
   */
  private final AppComponent appComponent;

  private DaggerDrawCacheRecordActivityComponent(DrawCacheRecordActivityModule drawCacheRecordActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(drawCacheRecordActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DrawCacheRecordPreseneter getDrawCacheRecordPreseneter() {
    // The HttpApi comes from its cached provider and is therefore shared, while the presenter is
    // new on every call. A null context from AppComponent throws instead of being passed on.
    return new DrawCacheRecordPreseneter(provideDrawCacheRecordApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final DrawCacheRecordActivityModule drawCacheRecordActivityModuleParam,
      final AppComponent appComponentParam) {
    // The order of these four assignments follows their dependencies. The Retrofit factory reads
    // the two adapter fields, and the api factory reads the Retrofit provider, so any earlier
    // placement would pass null.
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // DoubleCheck delays the module's Retrofit creation until the first get and then returns that
    // same Retrofit, which also decides when the adapters are first queried.
    this.provideDrawCacheRecordRetrofitProvider = DoubleCheck.provider(DrawCacheRecordActivityModule_ProvideDrawCacheRecordRetrofitFactory.create(drawCacheRecordActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideDrawCacheRecordApiProvider = DoubleCheck.provider(DrawCacheRecordActivityModule_ProvideDrawCacheRecordApiFactory.create(drawCacheRecordActivityModuleParam, provideDrawCacheRecordRetrofitProvider));
  }

  @Override
  public void inject(DrawCacheRecordActivity activity) {
    injectDrawCacheRecordActivity(activity);
  }

  private DrawCacheRecordActivity injectDrawCacheRecordActivity(DrawCacheRecordActivity instance) {
    // Because the presenter is created inside this call, injecting twice replaces the activity's
    // presenter with a new one that uses the same api.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDrawCacheRecordPreseneter());
    return instance;
  }

  public static final class Builder {
    private DrawCacheRecordActivityModule drawCacheRecordActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder drawCacheRecordActivityModule(
        DrawCacheRecordActivityModule drawCacheRecordActivityModule) {
      // The setter rejects null at once, so a later build cannot receive a null module.
      this.drawCacheRecordActivityModule = Preconditions.checkNotNull(drawCacheRecordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DrawCacheRecordActivityComponent build() {
      // Both parts must have been set. Whichever is missing makes build throw an error that names
      // its class.
      Preconditions.checkBuilderRequirement(drawCacheRecordActivityModule, DrawCacheRecordActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDrawCacheRecordActivityComponent(drawCacheRecordActivityModule, appComponent);
    }
  }

  private static class com_syrovio_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Queries AppComponent on each get and keeps nothing, and a null client raises an exception.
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
      // Works like the client adapter: it queries AppComponent each time and throws if the builder
      // is null.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
