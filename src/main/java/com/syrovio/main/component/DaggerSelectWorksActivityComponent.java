/*
 * Wires the providers that give SelectWorksActivity its presenter. A Builder that requires a
 * SelectWorksActivityModule and an AppComponent creates the component, whose initialize chains the
 * AppComponent's Retrofit.Builder and OkHttpClient into a module-made Retrofit and then an
 * HttpApi. Both are held in DoubleCheck providers and so are built at most once per component.
 * Each inject call creates a new SelectWorksPreseneter from that HttpApi and a Context fetched
 * from the AppComponent at that moment.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.SelectWorksActivity;
import com.syrovio.main.module.SelectWorksActivityModule;
import com.syrovio.main.module.SelectWorksActivityModule_ProvideSelectWorksApiFactory;
import com.syrovio.main.module.SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory;
import com.syrovio.main.presenter.SelectWorksPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSelectWorksActivityComponent implements SelectWorksActivityComponent {
  /**
   * Filled in by initialize during construction; until then every provider field is null, so
   * nothing may read them earlier.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> provideSelectWorksApiProvider;

  private Provider<Retrofit> provideSelectWorksRetrofitProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Needed after construction only for getContext in getSelectWorksPreseneter.
   */
  private final AppComponent appComponent;

  private DaggerSelectWorksActivityComponent(SelectWorksActivityModule selectWorksActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(selectWorksActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The HttpApi comes from the memoized provider, so repeated calls reuse it; the Context is
   * checked each time and a null one throws NullPointerException.
   */
  private SelectWorksPreseneter getSelectWorksPreseneter() {
    return new SelectWorksPreseneter(
        provideSelectWorksApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Dependencies are created before their users: the Retrofit factory receives the two
   * AppComponent-backed providers, and the Api factory receives the Retrofit provider. Swapping
   * the steps would pass still-null fields into the factories.
   */
  private void initialize(final SelectWorksActivityModule selectWorksActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideSelectWorksRetrofitProvider =
        DoubleCheck.provider(
            SelectWorksActivityModule_ProvideSelectWorksRetrofitFactory.create(
                selectWorksActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideSelectWorksApiProvider =
        DoubleCheck.provider(
            SelectWorksActivityModule_ProvideSelectWorksApiFactory.create(
                selectWorksActivityModuleParam, provideSelectWorksRetrofitProvider));
  }

  @Override
  public void inject(SelectWorksActivity selectWorksActivityParam) {
    // The activity receives a newly built presenter on every call, while the underlying HttpApi
    // and Retrofit stay shared.
    injectSelectWorksActivity(selectWorksActivityParam);
  }

  private SelectWorksActivity injectSelectWorksActivity(SelectWorksActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSelectWorksPreseneter());
    return instance;
  }

  /**
   * A null argument to either setter throws immediately. build throws IllegalStateException if the
   * module or the AppComponent is missing.
   */
  public static final class Builder {
    private SelectWorksActivityModule selectWorksActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectWorksActivityModule(SelectWorksActivityModule selectWorksActivityModule) {
      this.selectWorksActivityModule = Preconditions.checkNotNull(selectWorksActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SelectWorksActivityComponent build() {
      Preconditions.checkBuilderRequirement(selectWorksActivityModule, SelectWorksActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectWorksActivityComponent(selectWorksActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to the AppComponent on each call and keeps no copy; a null client raises
     * NullPointerException.
     */
    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same lookup without caching for the Retrofit.Builder, with the same null check.
     */
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
