/*
 * Produces the presenter for TowardsItQuestionActivity. The Builder insists on a
 * TowardsItQuestionActivityModule and an AppComponent, and the constructor passes both to
 * initialize. initialize links AppComponent-backed providers for OkHttpClient and Retrofit.Builder
 * to module factories for a Retrofit and then an HttpApi, each wrapped in DoubleCheck so it is
 * built once per component. inject then supplies a new TowardsItQuestionPreseneter built from the
 * shared HttpApi and the AppComponent's Context.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.TowardsItQuestionActivity;
import com.syrovio.main.module.TowardsItQuestionActivityModule;
import com.syrovio.main.module.TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory;
import com.syrovio.main.module.TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory;
import com.syrovio.main.presenter.TowardsItQuestionPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTowardsItQuestionActivityComponent implements TowardsItQuestionActivityComponent {
  /**
   * None of these provider fields is final, because they are set in initialize rather than in the
   * constructor body; they are not changed afterwards.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> provideTowardsItQuestionApiProvider;

  private Provider<Retrofit> provideTowardsItQuestionRetrofitProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Held so the presenter factory method can ask for the Context on each injection.
   */
  private final AppComponent appComponent;

  private DaggerTowardsItQuestionActivityComponent(TowardsItQuestionActivityModule towardsItQuestionActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(towardsItQuestionActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter per call around the single cached HttpApi. If getContext returns
   * null, construction stops with NullPointerException carrying the message shown.
   */
  private TowardsItQuestionPreseneter getTowardsItQuestionPreseneter() {
    return new TowardsItQuestionPreseneter(
        provideTowardsItQuestionApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The two AppComponent providers are created first because the Retrofit factory captures them.
   * The Retrofit provider must exist before the Api factory captures it. Reordering these steps
   * would hand null providers to the factories.
   */
  private void initialize(final TowardsItQuestionActivityModule towardsItQuestionActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideTowardsItQuestionRetrofitProvider =
        DoubleCheck.provider(
            TowardsItQuestionActivityModule_ProvideTowardsItQuestionRetrofitFactory.create(
                towardsItQuestionActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    this.provideTowardsItQuestionApiProvider =
        DoubleCheck.provider(
            TowardsItQuestionActivityModule_ProvideTowardsItQuestionApiFactory.create(
                towardsItQuestionActivityModuleParam, provideTowardsItQuestionRetrofitProvider));
  }

  @Override
  public void inject(TowardsItQuestionActivity towardsItQuestionActivityParam) {
    // Every call yields a distinct presenter; only the HttpApi and its Retrofit are reused across
    // calls on this component.
    injectTowardsItQuestionActivity(towardsItQuestionActivityParam);
  }

  private TowardsItQuestionActivity injectTowardsItQuestionActivity(TowardsItQuestionActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getTowardsItQuestionPreseneter());
    return instance;
  }

  /**
   * The setters fail fast with NullPointerException on null. build fails with
   * IllegalStateException when either value was never given, so a component never exists without
   * both.
   */
  public static final class Builder {
    private TowardsItQuestionActivityModule towardsItQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder towardsItQuestionActivityModule(
        TowardsItQuestionActivityModule towardsItQuestionActivityModule) {
      this.towardsItQuestionActivityModule = Preconditions.checkNotNull(towardsItQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TowardsItQuestionActivityComponent build() {
      Preconditions.checkBuilderRequirement(towardsItQuestionActivityModule, TowardsItQuestionActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTowardsItQuestionActivityComponent(towardsItQuestionActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries the AppComponent each time without storing the result; a null client becomes a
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
     * Same as the client provider: a fresh lookup every call, null rejected.
     */
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
