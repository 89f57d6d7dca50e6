/*
 * Supplies a MyCommentDetailActivity with a presenter built from an HttpApi and the context that
 * AppComponent returns. Builder records a MyCommentDetailActivityModule and an AppComponent, and
 * build checks each before constructing the component. The constructor's initialize call wires the
 * providers: AppComponent's OkHttpClient and Retrofit.Builder go into the module's Retrofit
 * factory, whose output goes into its HttpApi factory. DoubleCheck caching keeps one Retrofit and
 * one HttpApi per component, so repeated injections share them while each receives its own
 * presenter.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyCommentDetailActivity;
import com.syrovio.mine.module.MyCommentDetailActivityModule;
import com.syrovio.mine.module.MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory;
import com.syrovio.mine.module.MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory;
import com.syrovio.mine.presenter.MyCommentDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCommentDetailActivityComponent implements MyCommentDetailActivityComponent {
  // Held for the context lookup that runs every time a presenter is created.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  // Wrapped so the module's Retrofit factory runs once per component instance, on first demand,
  // and returns that instance afterwards.
  private Provider<Retrofit> provideMyCommentDetailRetrofitProvider;

  private Provider<HttpApi> provideMyCommentDetailApiProvider;

  private DaggerMyCommentDetailActivityComponent(MyCommentDetailActivityModule myCommentDetailActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myCommentDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private MyCommentDetailPreseneter getMyCommentDetailPreseneter() {
    // Creates a separate presenter on every call; a null context from AppComponent makes this
    // throw NullPointerException.
    return new MyCommentDetailPreseneter(provideMyCommentDetailApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyCommentDetailActivityModule myCommentDetailActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Ordering matters: the builder and client providers are assigned just above, and before that
    // the fields are null, which the factory would capture.
    this.provideMyCommentDetailRetrofitProvider = DoubleCheck.provider(MyCommentDetailActivityModule_ProvideMyCommentDetailRetrofitFactory.create(myCommentDetailActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Built on the cached Retrofit provider, so the first HttpApi request builds the Retrofit as
    // well.
    this.provideMyCommentDetailApiProvider = DoubleCheck.provider(MyCommentDetailActivityModule_ProvideMyCommentDetailApiFactory.create(myCommentDetailActivityModuleParam, provideMyCommentDetailRetrofitProvider));
  }

  @Override
  public void inject(MyCommentDetailActivity activity) {
    injectMyCommentDetailActivity(activity);
  }

  private MyCommentDetailActivity injectMyCommentDetailActivity(MyCommentDetailActivity instance) {
    // Construction is deferred to here, so building the component does no network setup until the
    // first inject.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyCommentDetailPreseneter());
    return instance;
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // No caching in this wrapper; a null OkHttpClient from AppComponent throws
      // NullPointerException with the message shown.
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

  public static final class Builder {
    private MyCommentDetailActivityModule myCommentDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myCommentDetailActivityModule(
        MyCommentDetailActivityModule myCommentDetailActivityModule) {
      // Null is rejected immediately; a second call replaces the module stored by the first.
      this.myCommentDetailActivityModule = Preconditions.checkNotNull(myCommentDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyCommentDetailActivityComponent build() {
      // Throws IllegalStateException for whichever of the two setters was never called.
      Preconditions.checkBuilderRequirement(myCommentDetailActivityModule, MyCommentDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCommentDetailActivityComponent(myCommentDetailActivityModule, appComponent);
    }
  }
}
