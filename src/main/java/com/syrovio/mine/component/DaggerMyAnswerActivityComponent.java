/*
 * Gives a MyAnswerActivity its presenter, made from an HttpApi plus the context taken from the
 * supplied AppComponent. Builder gathers the MyAnswerActivityModule and AppComponent, and build
 * checks both before calling the constructor, which runs initialize to chain providers.
 * AppComponent's Retrofit.Builder and OkHttpClient feed the module's Retrofit factory, and that
 * Retrofit feeds its HttpApi factory. Retrofit and HttpApi are cached per component instance, so
 * every inject call on one component shares them while each gets a fresh presenter.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyAnswerActivity;
import com.syrovio.mine.module.MyAnswerActivityModule;
import com.syrovio.mine.module.MyAnswerActivityModule_ProvideMyAnswerApiFactory;
import com.syrovio.mine.module.MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory;
import com.syrovio.mine.presenter.MyAnswerPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyAnswerActivityComponent implements MyAnswerActivityComponent {
  // Kept so getMyAnswerPreseneter can ask for the context again each time it builds a presenter.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  // The DoubleCheck wrapper means the module's Retrofit factory runs at most once per component,
  // on the first HttpApi request.
  private Provider<Retrofit> provideMyAnswerRetrofitProvider;

  private Provider<HttpApi> provideMyAnswerApiProvider;

  private DaggerMyAnswerActivityComponent(MyAnswerActivityModule myAnswerActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myAnswerActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private MyAnswerPreseneter getMyAnswerPreseneter() {
    // Builds a new presenter on every call; a null context from AppComponent throws
    // NullPointerException here instead of reaching the presenter.
    return new MyAnswerPreseneter(provideMyAnswerApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyAnswerActivityModule myAnswerActivityModuleParam,
      final AppComponent appComponentParam) {
    // Both AppComponent-backed providers must be assigned before the Retrofit factory is created,
    // or it would receive the still-null fields.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    this.provideMyAnswerRetrofitProvider = DoubleCheck.provider(MyAnswerActivityModule_ProvideMyAnswerRetrofitFactory.create(myAnswerActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // The API factory takes the cached Retrofit provider, so HttpApi is built once from that
    // single Retrofit.
    this.provideMyAnswerApiProvider = DoubleCheck.provider(MyAnswerActivityModule_ProvideMyAnswerApiFactory.create(myAnswerActivityModuleParam, provideMyAnswerRetrofitProvider));
  }

  @Override
  public void inject(MyAnswerActivity activity) {
    injectMyAnswerActivity(activity);
  }

  private MyAnswerActivity injectMyAnswerActivity(MyAnswerActivity instance) {
    // Example: two inject calls on one component give two presenters that share one HttpApi and
    // one Retrofit.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyAnswerPreseneter());
    return instance;
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Asks AppComponent on each get with no caching of its own; only the Retrofit wrapper
      // caches.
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
    private MyAnswerActivityModule myAnswerActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myAnswerActivityModule(MyAnswerActivityModule myAnswerActivityModule) {
      this.myAnswerActivityModule = Preconditions.checkNotNull(myAnswerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyAnswerActivityComponent build() {
      // Throws IllegalStateException if either setter was never called, so no providers are
      // created until both are present.
      Preconditions.checkBuilderRequirement(myAnswerActivityModule, MyAnswerActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyAnswerActivityComponent(myAnswerActivityModule, appComponent);
    }
  }
}
