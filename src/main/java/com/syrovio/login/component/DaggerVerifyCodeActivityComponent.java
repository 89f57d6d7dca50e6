/*
 * Wires VerifyCodeActivity's presenter from the activity module plus the app-wide AppComponent.
 * The builder collects both, the constructor chains the providers, and inject() then hands the
 * activity a newly built presenter. The OkHttpClient and Retrofit.Builder come from AppComponent,
 * and the module turns them into one Retrofit and one HttpApi, both cached for the life of this
 * component instance.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.VerifyCodeActivity;
import com.syrovio.login.module.VerifyCodeActivityModule;
import com.syrovio.login.module.VerifyCodeActivityModule_ProvideVerifyCodeApiFactory;
import com.syrovio.login.module.VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory;
import com.syrovio.login.presenter.VerifyCodePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerVerifyCodeActivityComponent implements VerifyCodeActivityComponent {
  // Kept only for the presenter's context; the network pieces reach AppComponent through the
  // provider wrappers instead.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  // Wrapped in DoubleCheck, so the Retrofit and the HttpApi built from it are created at most once
  // per component, however many activities are injected.
  private Provider<Retrofit> provideVerifyCodeRetrofitProvider;

  private Provider<HttpApi> provideVerifyCodeApiProvider;

  private DaggerVerifyCodeActivityComponent(VerifyCodeActivityModule verifyCodeActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(verifyCodeActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter on each call, though the HttpApi it receives is the cached one; a null
  // context from AppComponent throws NullPointerException with the message shown.
  private VerifyCodePreseneter getVerifyCodePreseneter() {
    return new VerifyCodePreseneter(provideVerifyCodeApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VerifyCodeActivityModule verifyCodeActivityModuleParam,
      final AppComponent appComponentParam) {
    // These two wrappers do no caching, so every Retrofit build asks AppComponent again; here that
    // happens once, because the Retrofit provider built from them is memoized.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Order matters: each factory captures the provider objects passed to create(), so a field
    // must be set before the factory that reads it is created, or that factory would hold null.
    this.provideVerifyCodeRetrofitProvider = DoubleCheck.provider(VerifyCodeActivityModule_ProvideVerifyCodeRetrofitFactory.create(verifyCodeActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    this.provideVerifyCodeApiProvider = DoubleCheck.provider(VerifyCodeActivityModule_ProvideVerifyCodeApiFactory.create(verifyCodeActivityModuleParam, provideVerifyCodeRetrofitProvider));
  }

  @Override
  public void inject(VerifyCodeActivity arg0) {
    injectVerifyCodeActivity(arg0);
  }

  private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
    // Sets the activity's presenter through the base class's injector; injecting the same activity
    // twice replaces it with a second presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getVerifyCodePreseneter());
    return instance;
  }

  private static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Both setters reject null immediately; build() throws IllegalStateException if either was never
  // called.
  public static final class Builder {
    private VerifyCodeActivityModule verifyCodeActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder verifyCodeActivityModule(VerifyCodeActivityModule verifyCodeActivityModule) {
      this.verifyCodeActivityModule = Preconditions.checkNotNull(verifyCodeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VerifyCodeActivityComponent build() {
      Preconditions.checkBuilderRequirement(verifyCodeActivityModule, VerifyCodeActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVerifyCodeActivityComponent(verifyCodeActivityModule, appComponent);
    }
  }
}
