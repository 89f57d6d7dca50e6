/*
 * Builds what PersonalDetailActivity needs and hands it a presenter. The Builder collects a
 * PersonalDetailActivityModule and an AppComponent, and the constructor wires the providers in
 * initialize. The module turns the AppComponent's OkHttpClient and Retrofit.Builder into a
 * Retrofit and then an HttpApi, and both are cached per component instance. inject then gives the
 * activity a fresh PersonalDetailPreseneter built from that HttpApi and the AppComponent's
 * Context.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.module.PersonalDetailActivityModule;
import com.syrovio.main.module.PersonalDetailActivityModule_ProvidePersonalDetailApiFactory;
import com.syrovio.main.module.PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory;
import com.syrovio.main.presenter.PersonalDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPersonalDetailActivityComponent implements PersonalDetailActivityComponent {
  /**
   * Assigned once in initialize; the Retrofit and HttpApi providers are DoubleCheck wrappers, so
   * each yields one shared instance for the life of this component.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> providePersonalDetailApiProvider;

  private Provider<Retrofit> providePersonalDetailRetrofitProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Kept after initialize because getPersonalDetailPreseneter reads the Context from it on every
   * injection.
   */
  private final AppComponent appComponent;

  private DaggerPersonalDetailActivityComponent(PersonalDetailActivityModule personalDetailActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(personalDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter, but the HttpApi it receives is the one cached instance; a
   * null Context from the AppComponent throws NullPointerException with the message shown.
   */
  private PersonalDetailPreseneter getPersonalDetailPreseneter() {
    return new PersonalDetailPreseneter(
        providePersonalDetailApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each factory captures the provider fields passed to it. The builder and client
   * providers must be assigned before the Retrofit factory, and the Retrofit provider before the
   * Api factory, or a factory would capture null.
   */
  private void initialize(final PersonalDetailActivityModule personalDetailActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.providePersonalDetailRetrofitProvider =
        DoubleCheck.provider(
            PersonalDetailActivityModule_ProvidePersonalDetailRetrofitFactory.create(
                personalDetailActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.providePersonalDetailApiProvider =
        DoubleCheck.provider(
            PersonalDetailActivityModule_ProvidePersonalDetailApiFactory.create(
                personalDetailActivityModuleParam, providePersonalDetailRetrofitProvider));
  }

  @Override
  public void inject(PersonalDetailActivity personalDetailActivityParam) {
    // Two calls, on the same or different activities, give each its own presenter, and the
    // presenters share one HttpApi.
    injectPersonalDetailActivity(personalDetailActivityParam);
  }

  private PersonalDetailActivity injectPersonalDetailActivity(PersonalDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getPersonalDetailPreseneter());
    return instance;
  }

  /**
   * Both setters reject null at once, and build throws IllegalStateException naming the class if
   * either was never set, so the constructor always gets two non-null arguments.
   */
  public static final class Builder {
    private PersonalDetailActivityModule personalDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personalDetailActivityModule(
        PersonalDetailActivityModule personalDetailActivityModule) {
      this.personalDetailActivityModule = Preconditions.checkNotNull(personalDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonalDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(personalDetailActivityModule, PersonalDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonalDetailActivityComponent(personalDetailActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here: every get asks the AppComponent again and fails fast on null;
     * caching happens only in the DoubleCheck providers built in initialize.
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
     * Works like OkHttpClientProvider: no caching, and a null from getRetrofitBuilder throws
     * NullPointerException.
     */
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
