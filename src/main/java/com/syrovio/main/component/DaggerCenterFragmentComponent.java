/*
 * Wires a CenterFragment to its presenter. Builder.build needs a CenterFragmentModule and an
 * AppComponent. The constructor chains the app's Retrofit.Builder and OkHttpClient through the
 * module into a Retrofit and then an HttpApi, and DoubleCheck caches each for the life of this
 * component. Every inject call makes a new CenterPreseneter from that shared HttpApi and the app
 * Context and places it on the fragment via the base MVP fragment's member injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.module.CenterFragmentModule;
import com.syrovio.main.module.CenterFragmentModule_ProvideCenterApiFactory;
import com.syrovio.main.module.CenterFragmentModule_ProvideCenterRetrofitFactory;
import com.syrovio.main.presenter.CenterPreseneter;
import com.syrovio.main.tab.CenterFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerCenterFragmentComponent implements CenterFragmentComponent {
  // Retained because getCenterPreseneter pulls the Context from it each time a fragment is
  // injected.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideCenterRetrofitProvider;

  // Cached by DoubleCheck, so one HttpApi is shared by every presenter this component creates.
  private Provider<HttpApi> provideCenterApiProvider;

  private DaggerCenterFragmentComponent(CenterFragmentModule centerFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(centerFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CenterPreseneter getCenterPreseneter() {
    // Creates a new presenter per call; a null Context from the AppComponent raises
    // NullPointerException here.
    return new CenterPreseneter(provideCenterApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // Each factory captures the provider fields assigned above it, so this order cannot change
  // without handing a factory null. Nothing is created until the first get().
  private void initialize(final CenterFragmentModule centerFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideCenterRetrofitProvider = DoubleCheck.provider(CenterFragmentModule_ProvideCenterRetrofitFactory.create(centerFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideCenterApiProvider = DoubleCheck.provider(CenterFragmentModule_ProvideCenterApiFactory.create(centerFragmentModuleParam, provideCenterRetrofitProvider));
  }

  @Override
  public void inject(CenterFragment fragment) {
    injectCenterFragment(fragment);
  }

  private CenterFragment injectCenterFragment(CenterFragment instance) {
    // A second inject on the same fragment swaps in another new presenter but keeps the same
    // HttpApi.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getCenterPreseneter());
    return instance;
  }

  public static final class Builder {
    private CenterFragmentModule centerFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder centerFragmentModule(CenterFragmentModule centerFragmentModule) {
      // A null module throws NullPointerException immediately.
      this.centerFragmentModule = Preconditions.checkNotNull(centerFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type if either setter was skipped; every build has
     * its own Retrofit and HttpApi caches.
     */
    public CenterFragmentComponent build() {
      Preconditions.checkBuilderRequirement(centerFragmentModule, CenterFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCenterFragmentComponent(centerFragmentModule, appComponent);
    }
  }

  // Queries the AppComponent on every get() and turns a null result into NullPointerException;
  // caching happens only in the DoubleCheck around the Retrofit provider.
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

  // Identical adapter for the OkHttpClient accessor, without caching of its own.
  private static class com_syrovio_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
