/*
 * Supplies MyWorkActivity with its presenter through Dagger. The Builder's MyWorkActivityModule
 * and AppComponent feed initialize, which chains the AppComponent's Retrofit.Builder and
 * OkHttpClient into a Retrofit and then an HttpApi, each cached per component. inject wraps that
 * HttpApi and the AppComponent's context in a new MyWorkPreseneter and assigns it to the
 * activity's presenter field.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyWorkActivity;
import com.syrovio.mine.module.MyWorkActivityModule;
import com.syrovio.mine.module.MyWorkActivityModule_ProvideMyWorkApiFactory;
import com.syrovio.mine.module.MyWorkActivityModule_ProvideMyWorkRetrofitFactory;
import com.syrovio.mine.presenter.MyWorkPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyWorkActivityComponent implements MyWorkActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Holds a DoubleCheck wrapper, so one Retrofit serves every request made through this component.
   */
  private Provider<Retrofit> provideMyWorkRetrofitProvider;

  private Provider<HttpApi> provideMyWorkApiProvider;

  /**
   * Read again on every presenter creation to fetch the context.
   */
  private final AppComponent appComponent;

  private DaggerMyWorkActivityComponent(
      MyWorkActivityModule myWorkActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Sets up the providers that getMyWorkPreseneter relies on; skipping it would leave them null.
    initialize(myWorkActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call gives a new presenter but the same HttpApi. A null context from the AppComponent
   * stops here with a NullPointerException.
   */
  private MyWorkPreseneter getMyWorkPreseneter() {
    return new MyWorkPreseneter(
        provideMyWorkApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MyWorkActivityModule myWorkActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // The first get builds the Retrofit from the two AppComponent providers, and later calls
    // return that instance.
    this.provideMyWorkRetrofitProvider =
        DoubleCheck.provider(
            MyWorkActivityModule_ProvideMyWorkRetrofitFactory.create(
                myWorkActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Has to follow the Retrofit provider, which its factory consumes.
    this.provideMyWorkApiProvider =
        DoubleCheck.provider(
            MyWorkActivityModule_ProvideMyWorkApiFactory.create(
                myWorkActivityModuleParam, provideMyWorkRetrofitProvider));
  }

  @Override
  public void inject(MyWorkActivity myWorkActivityParam) {
    injectMyWorkActivity(myWorkActivityParam);
  }

  private MyWorkActivity injectMyWorkActivity(MyWorkActivity instance) {
    // Writes into the mPresenter field of the base MVP activity.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyWorkPreseneter());
    return instance;
  }

  public static final class Builder {
    private MyWorkActivityModule myWorkActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myWorkActivityModule(MyWorkActivityModule myWorkActivityModule) {
      // Fails fast with a NullPointerException on null.
      this.myWorkActivityModule = Preconditions.checkNotNull(myWorkActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyWorkActivityComponent build() {
      // Either input left unset makes build throw an IllegalStateException that names the missing
      // class.
      if (myWorkActivityModule == null) {
        throw new IllegalStateException(
            MyWorkActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWorkActivityComponent(myWorkActivityModule, appComponent);
    }
  }

  /**
   * Queries appComponent on each get and caches nothing, so any reuse comes from the DoubleCheck
   * around the Retrofit factory.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mirrors the OkHttpClient adapter for the AppComponent's Retrofit.Builder, with the same null
   * check.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
