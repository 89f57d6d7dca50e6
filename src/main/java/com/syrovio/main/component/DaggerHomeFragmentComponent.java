/*
 * Wires a HomeFragment to its presenter. Builder.build requires a HomeFragmentModule and an
 * AppComponent. The constructor chains the app's Retrofit.Builder and OkHttpClient through the
 * module into a Retrofit and then an HttpApi, each cached once per component. Every inject call
 * makes a new HomePreseneter from that shared HttpApi and the app Context and stores it on the
 * fragment via the base MVP fragment's member injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.module.HomeFragmentModule;
import com.syrovio.main.module.HomeFragmentModule_ProvideHomeApiFactory;
import com.syrovio.main.module.HomeFragmentModule_ProvideHomeRetrofitFactory;
import com.syrovio.main.presenter.HomePreseneter;
import com.syrovio.main.tab.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  // Kept because getHomePreseneter reads the Context from it on every injection.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideHomeRetrofitProvider;

  // DoubleCheck caches the first HttpApi, so every presenter from this component shares it.
  private Provider<HttpApi> provideHomeApiProvider;

  private DaggerHomeFragmentComponent(HomeFragmentModule homeFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePreseneter getHomePreseneter() {
    // Builds a new presenter per call; a null Context from the AppComponent throws
    // NullPointerException here.
    return new HomePreseneter(provideHomeApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // Each factory captures provider fields assigned earlier, so this order must hold or a factory
  // would be handed null. No object exists until the first get().
  private void initialize(final HomeFragmentModule homeFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideHomeRetrofitProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeRetrofitFactory.create(homeFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideHomeApiProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeApiFactory.create(homeFragmentModuleParam, provideHomeRetrofitProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Injecting the same fragment twice gives it another new presenter while the HttpApi stays
    // shared.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getHomePreseneter());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      // A null module throws NullPointerException immediately.
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type if either setter was skipped; separate builds
     * have separate Retrofit and HttpApi caches.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentModule, appComponent);
    }
  }

  // Asks the AppComponent on every get() and turns a null result into NullPointerException;
  // caching comes only from the DoubleCheck around the Retrofit provider.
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

  // Same adapter for the OkHttpClient accessor, with no caching of its own.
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
