/*
 * Supplies LoginActivity with its presenter. AppComponent's Retrofit.Builder and OkHttpClient pass
 * through LoginActivityModule's factories to a Retrofit and then an HttpApi, each memoized per
 * component instance with DoubleCheck. The component can only be made through Builder, which
 * requires the module and AppComponent. Inject creates a LoginPreseneter from that HttpApi and
 * AppComponent's Context, then assigns it via BaseMVPActivity_MembersInjector.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.login.module.LoginActivityModule;
import com.syrovio.login.module.LoginActivityModule_ProvideLoginApiFactory;
import com.syrovio.login.module.LoginActivityModule_ProvideLoginRetrofitFactory;
import com.syrovio.login.presenter.LoginPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideLoginRetrofitProvider;

  /**
   * Memoized: the first get() triggers Retrofit creation through provideLoginRetrofitProvider, and
   * later calls return the stored API.
   */
  private Provider<HttpApi> provideLoginApiProvider;

  private final AppComponent appComponent;

  private DaggerLoginActivityComponent(LoginActivityModule loginActivityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(loginActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter per call. The Context is read from AppComponent each time, and a
   * null value throws NullPointerException with the quoted text.
   */
  private LoginPreseneter getLoginPreseneter() {
    return new LoginPreseneter(
        provideLoginApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginActivityModule loginActivityModuleParam,
      final AppComponent appComponentParam) {

    // Assigned before the factories below because they receive these fields by value; moving this
    // after them would hand the factories null.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);

    this.provideLoginRetrofitProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginRetrofitFactory.create(loginActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    // Relies on provideLoginRetrofitProvider from the preceding line, so the Retrofit and API stay
    // one pair for this component.
    this.provideLoginApiProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginApiFactory.create(loginActivityModuleParam, provideLoginRetrofitProvider));

  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPreseneter());
    return instance;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      // Rejects null right away with NullPointerException; build() relies on null meaning the
      // setter was never called.
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before AppComponent, so with both missing the IllegalStateException
     * names LoginActivityModule.
     */
    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(loginActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Delegates to AppComponent without storing the result; a null client fails here with
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Same pattern for the Retrofit.Builder: no caching, and null is rejected with
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
