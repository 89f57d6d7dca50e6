/*
 * Wires FinishTeacherInfoActivity to its presenter. The constructor links provider objects so that
 * AppComponent's Retrofit.Builder and OkHttpClient feed FinishTeacherInfoActivityModule's Retrofit
 * factory, whose result feeds the module's HttpApi factory. DoubleCheck makes each of these two
 * results a single object per component. Construction happens only through Builder.build(), after
 * both the module and AppComponent are supplied. Each inject builds a new
 * FinishTeacherInfoPreseneter from the shared HttpApi and AppComponent's Context.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.FinishTeacherInfoActivity;
import com.syrovio.login.module.FinishTeacherInfoActivityModule;
import com.syrovio.login.module.FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory;
import com.syrovio.login.module.FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory;
import com.syrovio.login.presenter.FinishTeacherInfoPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerFinishTeacherInfoActivityComponent implements FinishTeacherInfoActivityComponent {
  /**
   * This field and the next are thin adapters over AppComponent, created in initialize; they hold
   * no value of their own.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Single Retrofit per component: created on the first get() from the module factory, then
   * returned unchanged.
   */
  private Provider<Retrofit> provideFinishTeacherInfoRetrofitProvider;

  private Provider<HttpApi> provideFinishTeacherInfoApiProvider;

  /**
   * Read at injection time for the Context the presenter needs.
   */
  private final AppComponent appComponent;

  private DaggerFinishTeacherInfoActivityComponent(
      FinishTeacherInfoActivityModule finishTeacherInfoActivityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(finishTeacherInfoActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: a second inject with the same component yields a second presenter, while
   * provideFinishTeacherInfoApiProvider.get() returns the same HttpApi both times. A null Context
   * stops injection with NullPointerException.
   */
  private FinishTeacherInfoPreseneter getFinishTeacherInfoPreseneter() {
    return new FinishTeacherInfoPreseneter(
        provideFinishTeacherInfoApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FinishTeacherInfoActivityModule finishTeacherInfoActivityModuleParam, 
      final AppComponent appComponentParam) {

    // Order matters in this method because each create() call captures provider fields that must
    // already hold their objects. The AppComponent adapters therefore come first, then Retrofit,
    // then the API.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);

    this.provideFinishTeacherInfoRetrofitProvider = DoubleCheck.provider(FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoRetrofitFactory.create(finishTeacherInfoActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    this.provideFinishTeacherInfoApiProvider = DoubleCheck.provider(FinishTeacherInfoActivityModule_ProvideFinishTeacherInfoApiFactory.create(finishTeacherInfoActivityModuleParam, provideFinishTeacherInfoRetrofitProvider));

  }

  @Override
  public void inject(FinishTeacherInfoActivity activity) {
    injectFinishTeacherInfoActivity(activity);
  }

  private FinishTeacherInfoActivity injectFinishTeacherInfoActivity(
      FinishTeacherInfoActivity instance) {
    // Delegates the field assignment to the base activity's members injector, passing a presenter
    // made just now.
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, getFinishTeacherInfoPreseneter());
    return instance;
  }

  public static final class Builder {
    private FinishTeacherInfoActivityModule finishTeacherInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public Builder finishTeacherInfoActivityModule(FinishTeacherInfoActivityModule finishTeacherInfoActivityModule) {
      this.finishTeacherInfoActivityModule = Preconditions.checkNotNull(finishTeacherInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are required. The module is validated first, so a builder given neither throws
     * IllegalStateException about FinishTeacherInfoActivityModule.
     */
    public FinishTeacherInfoActivityComponent build() {
      if (finishTeacherInfoActivityModule == null) {
        throw new IllegalStateException(FinishTeacherInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinishTeacherInfoActivityComponent(finishTeacherInfoActivityModule, appComponent);
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Fetched from AppComponent on each call; a null client throws NullPointerException with the
      // quoted message rather than reaching the Retrofit factory.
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
