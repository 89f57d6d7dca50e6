/*
 * Builds the MyWalletActivity injector. MyWalletActivityModule and AppComponent go in through the
 * Builder, and the AppComponent's Retrofit.Builder and OkHttpClient become a Retrofit, then an
 * HttpApi. Each inject call pairs that HttpApi with the AppComponent's context in a new
 * MyWalletPreseneter and stores it on the activity. The Retrofit and the HttpApi are shared by all
 * injections through one component instance, while presenters are not.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyWalletActivity;
import com.syrovio.mine.module.MyWalletActivityModule;
import com.syrovio.mine.module.MyWalletActivityModule_ProvideMyWalletApiFactory;
import com.syrovio.mine.module.MyWalletActivityModule_ProvideMyWalletRetrofitFactory;
import com.syrovio.mine.presenter.MyWalletPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyWalletActivityComponent implements MyWalletActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Created at most once per component through DoubleCheck.
   */
  private Provider<Retrofit> provideMyWalletRetrofitProvider;

  private Provider<HttpApi> provideMyWalletApiProvider;

  /**
   * Still needed after construction, because getMyWalletPreseneter reads the context from it on
   * every call.
   */
  private final AppComponent appComponent;

  private DaggerMyWalletActivityComponent(
      MyWalletActivityModule myWalletActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Fills every provider field; until this runs, the fields are null.
    initialize(myWalletActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call; the HttpApi inside it is the cached one. A null context
   * raises a NullPointerException here.
   */
  private MyWalletPreseneter getMyWalletPreseneter() {
    return new MyWalletPreseneter(
        provideMyWalletApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MyWalletActivityModule myWalletActivityModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Lazily builds and memoises the Retrofit, so the module's factory runs once no matter how
    // many activities are injected.
    this.provideMyWalletRetrofitProvider =
        DoubleCheck.provider(
            MyWalletActivityModule_ProvideMyWalletRetrofitFactory.create(
                myWalletActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Depends on the Retrofit provider just assigned, so this step has to come second.
    this.provideMyWalletApiProvider =
        DoubleCheck.provider(
            MyWalletActivityModule_ProvideMyWalletApiFactory.create(
                myWalletActivityModuleParam, provideMyWalletRetrofitProvider));
  }

  @Override
  public void inject(MyWalletActivity myWalletActivityParam) {
    injectMyWalletActivity(myWalletActivityParam);
  }

  private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    // The presenter lands in the mPresenter field that BaseMVPActivity declares.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyWalletPreseneter());
    return instance;
  }

  public static final class Builder {
    private MyWalletActivityModule myWalletActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myWalletActivityModule(MyWalletActivityModule myWalletActivityModule) {
      // Null arguments throw a NullPointerException immediately instead of surfacing later in
      // build.
      this.myWalletActivityModule = Preconditions.checkNotNull(myWalletActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyWalletActivityComponent build() {
      // Checks the module first and then the AppComponent; whichever is unset causes an
      // IllegalStateException naming that type.
      if (myWalletActivityModule == null) {
        throw new IllegalStateException(
            MyWalletActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletActivityComponent(myWalletActivityModule, appComponent);
    }
  }

  /**
   * Delegates to appComponent on each get with no caching of its own, and turns a null result into
   * a NullPointerException.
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
   * Same adapter pattern for the Retrofit.Builder held by the AppComponent.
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
