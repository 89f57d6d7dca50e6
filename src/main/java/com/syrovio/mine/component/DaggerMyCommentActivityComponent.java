/*
 * Injects a MyCommentActivity with a presenter made from an HttpApi and the context supplied by
 * AppComponent. Builder takes a MyCommentActivityModule and an AppComponent, and build verifies
 * both and constructs the component, whose initialize links the providers in dependency order.
 * AppComponent provides the OkHttpClient and Retrofit.Builder, which the module turns into a
 * Retrofit and then an HttpApi. Those two objects are made once per component and reused, while
 * each inject call constructs its own presenter.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyCommentActivity;
import com.syrovio.mine.module.MyCommentActivityModule;
import com.syrovio.mine.module.MyCommentActivityModule_ProvideMyCommentApiFactory;
import com.syrovio.mine.module.MyCommentActivityModule_ProvideMyCommentRetrofitFactory;
import com.syrovio.mine.presenter.MyCommentPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCommentActivityComponent implements MyCommentActivityComponent {
  // Needed after initialize because getMyCommentPreseneter reads the context from it on each call.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  // Lazily filled: the module's Retrofit factory runs only when the HttpApi is first requested,
  // then the result is reused.
  private Provider<Retrofit> provideMyCommentRetrofitProvider;

  private Provider<HttpApi> provideMyCommentApiProvider;

  private DaggerMyCommentActivityComponent(MyCommentActivityModule myCommentActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myCommentActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private MyCommentPreseneter getMyCommentPreseneter() {
    // A new presenter per injection, sharing the cached HttpApi; a null context throws
    // NullPointerException at this point.
    return new MyCommentPreseneter(provideMyCommentApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyCommentActivityModule myCommentActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Must follow the assignments above, since the factory captures whatever the two provider
    // fields hold at this moment.
    this.provideMyCommentRetrofitProvider = DoubleCheck.provider(MyCommentActivityModule_ProvideMyCommentRetrofitFactory.create(myCommentActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Depends on the cached Retrofit provider, so every HttpApi request is served from one
    // Retrofit.
    this.provideMyCommentApiProvider = DoubleCheck.provider(MyCommentActivityModule_ProvideMyCommentApiFactory.create(myCommentActivityModuleParam, provideMyCommentRetrofitProvider));
  }

  @Override
  public void inject(MyCommentActivity activity) {
    injectMyCommentActivity(activity);
  }

  private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
    // Sets the presenter through the base activity's injector; two inject calls produce two
    // presenters backed by one HttpApi.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyCommentPreseneter());
    return instance;
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Fetches from AppComponent each time get is called; it is called once per component because
      // the Retrofit result is cached.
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
    private MyCommentActivityModule myCommentActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myCommentActivityModule(MyCommentActivityModule myCommentActivityModule) {
      this.myCommentActivityModule = Preconditions.checkNotNull(myCommentActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyCommentActivityComponent build() {
      // Fails with IllegalStateException when the module or AppComponent setter was skipped.
      Preconditions.checkBuilderRequirement(myCommentActivityModule, MyCommentActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCommentActivityComponent(myCommentActivityModule, appComponent);
    }
  }
}
