/*
 * Creates the object graph behind UserProtocolActivity's presenter. Provider fields, linked once
 * in the constructor, take AppComponent's Retrofit.Builder and OkHttpClient into
 * UserProtocolActivityModule's Retrofit factory and then its HttpApi factory. DoubleCheck keeps
 * one result of each per component instance. Builder enforces that the module and AppComponent are
 * both present before construction. For each inject, a new UserProtocolPreseneter is built from
 * the HttpApi and AppComponent's Context and passed to the activity by
 * BaseMVPActivity_MembersInjector.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.UserProtocolActivity;
import com.syrovio.login.module.UserProtocolActivityModule;
import com.syrovio.login.module.UserProtocolActivityModule_ProvideUserProtocolApiFactory;
import com.syrovio.login.module.UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory;
import com.syrovio.login.presenter.UserProtocolPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerUserProtocolActivityComponent implements UserProtocolActivityComponent {
  /**
   * Both AppComponent adapters are read only by the Retrofit factory created in initialize.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideUserProtocolRetrofitProvider;

  /**
   * One HttpApi per component, built from provideUserProtocolRetrofitProvider on first use.
   */
  private Provider<HttpApi> provideUserProtocolApiProvider;

  private final AppComponent appComponent;

  private DaggerUserProtocolActivityComponent(
      UserProtocolActivityModule userProtocolActivityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(userProtocolActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Produces a new presenter on every call, sharing only the cached HttpApi. The Context lookup
   * happens here, so a null Context surfaces at injection as a NullPointerException.
   */
  private UserProtocolPreseneter getUserProtocolPreseneter() {
    return new UserProtocolPreseneter(
        provideUserProtocolApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final UserProtocolActivityModule userProtocolActivityModuleParam, 
      final AppComponent appComponentParam) {

    // These assignments come first because the Retrofit factory below captures the current values
    // of both fields; if it ran earlier it would capture null.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);

    this.provideUserProtocolRetrofitProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolRetrofitFactory.create(userProtocolActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    // Needs the Retrofit provider assigned just above. The first API request builds the Retrofit
    // too, and later requests reuse both.
    this.provideUserProtocolApiProvider = DoubleCheck.provider(UserProtocolActivityModule_ProvideUserProtocolApiFactory.create(userProtocolActivityModuleParam, provideUserProtocolRetrofitProvider));

  }

  @Override
  public void inject(UserProtocolActivity activity) {
    // Each call builds and hands over a new presenter, even for an activity that was injected
    // before.
    injectUserProtocolActivity(activity);
  }

  private UserProtocolActivity injectUserProtocolActivity(UserProtocolActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, getUserProtocolPreseneter());
    return instance;
  }

  public static final class Builder {
    private UserProtocolActivityModule userProtocolActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public Builder userProtocolActivityModule(UserProtocolActivityModule userProtocolActivityModule) {
      this.userProtocolActivityModule = Preconditions.checkNotNull(userProtocolActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().userProtocolActivityModule(m).build() throws IllegalStateException naming
     * AppComponent, because the module check passes and the second check fails.
     */
    public UserProtocolActivityComponent build() {
      if (userProtocolActivityModule == null) {
        throw new IllegalStateException(UserProtocolActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProtocolActivityComponent(userProtocolActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Not cached; a null client from AppComponent fails with NullPointerException and the quoted
      // message.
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
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
