/*
 * Implements the BigWorkImageActivity component. A Builder collects the module and AppComponent,
 * build checks that both are present, and the constructor wires a provider chain once. The chain
 * takes the Retrofit builder and OkHttp client from AppComponent, makes a Retrofit through the
 * module, and makes an HttpApi from that Retrofit. DoubleCheck caches each of the last two for the
 * life of this component. inject builds a new BigWorkImagePreseneter from that api and the app
 * context and passes it to the base MVP activity injector.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.BigWorkImageActivity;
import com.syrovio.mine.module.BigWorkImageActivityModule;
import com.syrovio.mine.module.BigWorkImageActivityModule_ProvideBigWorkImageApiFactory;
import com.syrovio.mine.module.BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory;
import com.syrovio.mine.presenter.BigWorkImagePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerBigWorkImageActivityComponent implements BigWorkImageActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideBigWorkImageRetrofitProvider;

  private Provider<HttpApi> provideBigWorkImageApiProvider;

  /**
   * Kept after initialize because each presenter creation reads the context from it.
   */
  private final AppComponent appComponent;

  private DaggerBigWorkImageActivityComponent(BigWorkImageActivityModule bigWorkImageActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(bigWorkImageActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private BigWorkImagePreseneter getBigWorkImagePreseneter() {
    // A new presenter is made on every call, but the HttpApi inside it is the component's single
    // cached instance. A null context throws here instead of reaching the presenter.
    return new BigWorkImagePreseneter(provideBigWorkImageApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final BigWorkImageActivityModule bigWorkImageActivityModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here. Each provider is passed into the one assigned after it, and moving an
    // assignment earlier would pass a field that is still null.
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    // DoubleCheck runs the module's Retrofit factory only on the first get. The two adapters are
    // asked for the builder and the client at that moment, not when the component is built.
    this.provideBigWorkImageRetrofitProvider = DoubleCheck.provider(BigWorkImageActivityModule_ProvideBigWorkImageRetrofitFactory.create(bigWorkImageActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideBigWorkImageApiProvider = DoubleCheck.provider(BigWorkImageActivityModule_ProvideBigWorkImageApiFactory.create(bigWorkImageActivityModuleParam, provideBigWorkImageRetrofitProvider));
  }

  @Override
  public void inject(BigWorkImageActivity activity) {
    injectBigWorkImageActivity(activity);
  }

  private BigWorkImageActivity injectBigWorkImageActivity(BigWorkImageActivity instance) {
    // Two inject calls, whether on one activity or on two, each get their own presenter, and both
    // presenters share one api.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getBigWorkImagePreseneter());
    return instance;
  }

  public static final class Builder {
    private BigWorkImageActivityModule bigWorkImageActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bigWorkImageActivityModule(BigWorkImageActivityModule bigWorkImageActivityModule) {
      // A null argument is rejected right away, not when build runs.
      this.bigWorkImageActivityModule = Preconditions.checkNotNull(bigWorkImageActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BigWorkImageActivityComponent build() {
      // Both parts are required, and leaving either unset makes build throw an error that names
      // the missing class.
      Preconditions.checkBuilderRequirement(bigWorkImageActivityModule, BigWorkImageActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBigWorkImageActivityComponent(bigWorkImageActivityModule, appComponent);
    }
  }

  private static class com_syrovio_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // The client is fetched from AppComponent on every get, with no caching at this level, and a
      // null result becomes an exception.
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
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
