/*
 * Gives a MyAnswerDetailActivity its presenter, built from an HttpApi and the context held by the
 * AppComponent. Builder stores a MyAnswerDetailActivityModule and an AppComponent, and build
 * refuses to proceed unless both are set, then the constructor runs initialize to link the
 * providers. The OkHttpClient and Retrofit.Builder come from AppComponent, go into the module's
 * Retrofit factory, and that Retrofit goes into its HttpApi factory. Because both factories are
 * wrapped in DoubleCheck, one component hands the same HttpApi to every presenter it creates.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyAnswerDetailActivity;
import com.syrovio.mine.module.MyAnswerDetailActivityModule;
import com.syrovio.mine.module.MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory;
import com.syrovio.mine.module.MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory;
import com.syrovio.mine.presenter.MyAnswerDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyAnswerDetailActivityComponent implements MyAnswerDetailActivityComponent {
  // Retained beyond construction because the context lookup happens at presenter build time, not
  // in initialize.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<Retrofit> provideMyAnswerDetailRetrofitProvider;

  // Cached per component; a second component instance builds its own Retrofit and HttpApi.
  private Provider<HttpApi> provideMyAnswerDetailApiProvider;

  private DaggerMyAnswerDetailActivityComponent(MyAnswerDetailActivityModule myAnswerDetailActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myAnswerDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private MyAnswerDetailPreseneter getMyAnswerDetailPreseneter() {
    // Each call creates a separate presenter; the context check throws NullPointerException if
    // AppComponent yields null.
    return new MyAnswerDetailPreseneter(provideMyAnswerDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyAnswerDetailActivityModule myAnswerDetailActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Relies on the two lines above having already assigned the builder and client providers;
    // reordering would pass null fields to the factory.
    this.provideMyAnswerDetailRetrofitProvider = DoubleCheck.provider(MyAnswerDetailActivityModule_ProvideMyAnswerDetailRetrofitFactory.create(myAnswerDetailActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The HttpApi factory pulls from the cached Retrofit, so its first get also triggers the
    // Retrofit build.
    this.provideMyAnswerDetailApiProvider = DoubleCheck.provider(MyAnswerDetailActivityModule_ProvideMyAnswerDetailApiFactory.create(myAnswerDetailActivityModuleParam, provideMyAnswerDetailRetrofitProvider));
  }

  @Override
  public void inject(MyAnswerDetailActivity activity) {
    injectMyAnswerDetailActivity(activity);
  }

  private MyAnswerDetailActivity injectMyAnswerDetailActivity(MyAnswerDetailActivity instance) {
    // The presenter is created here, at injection time, so nothing network-related is built until
    // the first inject.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyAnswerDetailPreseneter());
    return instance;
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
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
      // Delegates on every get; a null Retrofit.Builder from AppComponent throws
      // NullPointerException with the message shown.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MyAnswerDetailActivityModule myAnswerDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myAnswerDetailActivityModule(MyAnswerDetailActivityModule myAnswerDetailActivityModule) {
      // A null argument fails immediately with NullPointerException; calling this twice keeps the
      // later module.
      this.myAnswerDetailActivityModule = Preconditions.checkNotNull(myAnswerDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyAnswerDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(myAnswerDetailActivityModule, MyAnswerDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyAnswerDetailActivityComponent(myAnswerDetailActivityModule, appComponent);
    }
  }
}
