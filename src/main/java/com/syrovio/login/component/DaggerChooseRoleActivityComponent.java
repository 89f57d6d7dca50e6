/*
 * Implements the choose-role component with a chain of providers. The chain turns AppComponent's
 * shared Retrofit.Builder and OkHttpClient into a Retrofit and then an HttpApi, and each of the
 * two is built at most once per component instance. Callers get an instance only through
 * builder(), which requires both the module and the AppComponent before construction. On inject, a
 * new ChooseRolePreseneter is made from the cached HttpApi and AppComponent's Context and handed
 * to the activity through BaseMVPActivity_MembersInjector.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.ChooseRoleActivity;
import com.syrovio.login.module.ChooseRoleActivityModule;
import com.syrovio.login.module.ChooseRoleActivityModule_ProvideChooseRoleApiFactory;
import com.syrovio.login.module.ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory;
import com.syrovio.login.presenter.ChooseRolePreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerChooseRoleActivityComponent implements ChooseRoleActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so the module's Retrofit is created on the first get() and the same
   * object is returned for the lifetime of this component.
   */
  private Provider<Retrofit> provideChooseRoleRetrofitProvider;

  private Provider<HttpApi> provideChooseRoleApiProvider;

  /**
   * Kept for presenter creation, which asks it for the Context at each injection rather than at
   * construction.
   */
  private final AppComponent appComponent;

  private DaggerChooseRoleActivityComponent(ChooseRoleActivityModule chooseRoleActivityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(chooseRoleActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, and only the HttpApi is shared. The first call is the
   * one that creates the Retrofit and the API. A null Context from AppComponent throws
   * NullPointerException with the quoted message.
   */
  private ChooseRolePreseneter getChooseRolePreseneter() {
    return new ChooseRolePreseneter(
        provideChooseRoleApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChooseRoleActivityModule chooseRoleActivityModuleParam, 
      final AppComponent appComponentParam) {

    // Both AppComponent-backed providers must be assigned before the Retrofit factory is created,
    // because create receives these field values and would otherwise capture null.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);

    this.provideChooseRoleRetrofitProvider = DoubleCheck.provider(ChooseRoleActivityModule_ProvideChooseRoleRetrofitFactory.create(chooseRoleActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    // Must follow the Retrofit provider line for the same reason: the API factory captures
    // provideChooseRoleRetrofitProvider as it stands at this point.
    this.provideChooseRoleApiProvider = DoubleCheck.provider(ChooseRoleActivityModule_ProvideChooseRoleApiFactory.create(chooseRoleActivityModuleParam, provideChooseRoleRetrofitProvider));

  }

  @Override
  public void inject(ChooseRoleActivity activity) {
    injectChooseRoleActivity(activity);
  }

  private ChooseRoleActivity injectChooseRoleActivity(
      ChooseRoleActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, getChooseRolePreseneter());
    return instance;
  }

  public static final class Builder {
    private ChooseRoleActivityModule chooseRoleActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public Builder chooseRoleActivityModule(ChooseRoleActivityModule chooseRoleActivityModule) {
      this.chooseRoleActivityModule = Preconditions.checkNotNull(chooseRoleActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before AppComponent, so if neither was set the exception names
     * ChooseRoleActivityModule. Null arguments never get this far because the setters reject them
     * with NullPointerException.
     */
    public ChooseRoleActivityComponent build() {
      if (chooseRoleActivityModule == null) {
        throw new IllegalStateException(ChooseRoleActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseRoleActivityComponent(chooseRoleActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Queries AppComponent on every get() without caching; a null client fails with
      // NullPointerException carrying the quoted message.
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
