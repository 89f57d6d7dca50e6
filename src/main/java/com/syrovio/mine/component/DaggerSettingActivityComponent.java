/*
 * Assembles what SettingActivity needs: the Builder takes a SettingActivityModule and an
 * AppComponent, and initialize links the AppComponent's Retrofit.Builder and OkHttpClient to a
 * Retrofit and then to an HttpApi. Both are memoised per component instance. inject creates a
 * SettingPreseneter from that HttpApi and the AppComponent's context, then places it on the
 * activity.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.SettingActivity;
import com.syrovio.mine.module.SettingActivityModule;
import com.syrovio.mine.module.SettingActivityModule_ProvideSettingApiFactory;
import com.syrovio.mine.module.SettingActivityModule_ProvideSettingRetrofitFactory;
import com.syrovio.mine.presenter.SettingPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSettingActivityComponent implements SettingActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * One Retrofit per component, because DoubleCheck wraps the factory.
   */
  private Provider<Retrofit> provideSettingRetrofitProvider;

  private Provider<HttpApi> provideSettingApiProvider;

  /**
   * Kept so that each presenter creation can request the context.
   */
  private final AppComponent appComponent;

  private DaggerSettingActivityComponent(
      SettingActivityModule settingActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Every get method below depends on the fields this sets, so it runs before the constructor
    // returns.
    initialize(settingActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call around the shared HttpApi. A null context yields a
   * NullPointerException with the message shown.
   */
  private SettingPreseneter getSettingPreseneter() {
    return new SettingPreseneter(
        provideSettingApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SettingActivityModule settingActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Built on the first get from the AppComponent's builder and client, then reused on later
    // calls.
    this.provideSettingRetrofitProvider =
        DoubleCheck.provider(
            SettingActivityModule_ProvideSettingRetrofitFactory.create(
                settingActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Uses the Retrofit provider assigned on the line above, so these two steps must stay in this
    // order.
    this.provideSettingApiProvider =
        DoubleCheck.provider(
            SettingActivityModule_ProvideSettingApiFactory.create(
                settingActivityModuleParam, provideSettingRetrofitProvider));
  }

  @Override
  public void inject(SettingActivity settingActivityParam) {
    injectSettingActivity(settingActivityParam);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Fills the mPresenter field that BaseMVPActivity declares.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSettingPreseneter());
    return instance;
  }

  public static final class Builder {
    private SettingActivityModule settingActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder settingActivityModule(SettingActivityModule settingActivityModule) {
      // Rejects null at once with a NullPointerException.
      this.settingActivityModule = Preconditions.checkNotNull(settingActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingActivityComponent build() {
      // Build needs both inputs; the first one missing causes an IllegalStateException naming its
      // type.
      if (settingActivityModule == null) {
        throw new IllegalStateException(
            SettingActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingActivityComponent(settingActivityModule, appComponent);
    }
  }

  /**
   * Fetches the client from appComponent on each get without caching it, and throws a
   * NullPointerException if the result is null.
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
   * Same adapter for the Retrofit.Builder, with the same null check.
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
