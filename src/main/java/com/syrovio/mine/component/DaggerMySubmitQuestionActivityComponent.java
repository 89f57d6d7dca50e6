/*
 * Wires the Dagger object graph for MySubmitQuestionActivity. The Builder collects a
 * MySubmitQuestionActivityModule and an AppComponent, the constructor turns them into a chain of
 * providers, and inject gives the activity a new MySubmitQuestionPreseneter. Data flows from the
 * AppComponent's Retrofit.Builder and OkHttpClient into a Retrofit, then into an HttpApi, and then
 * into the presenter together with the AppComponent's context. The Retrofit and the HttpApi are
 * each made once per component instance and shared by every later inject call on it.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MySubmitQuestionActivity;
import com.syrovio.mine.module.MySubmitQuestionActivityModule;
import com.syrovio.mine.module.MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory;
import com.syrovio.mine.module.MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory;
import com.syrovio.mine.presenter.MySubmitQuestionPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMySubmitQuestionActivityComponent implements MySubmitQuestionActivityComponent {
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped by DoubleCheck, so this yields one Retrofit for the life of this component.
   */
  private Provider<Retrofit> provideMySubmitQuestionRetrofitProvider;

  private Provider<HttpApi> provideMySubmitQuestionApiProvider;

  /**
   * Kept past initialize because each presenter creation asks it for the context again.
   */
  private final AppComponent appComponent;

  private DaggerMySubmitQuestionActivityComponent(
      MySubmitQuestionActivityModule mySubmitQuestionActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // This must run in the constructor, because every get method reads the provider fields and
    // they stay null until initialize sets them.
    initialize(mySubmitQuestionActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call, and only the HttpApi is reused. A null context from
   * appComponent fails here with a NullPointerException carrying the message shown, so it never
   * reaches the presenter.
   */
  private MySubmitQuestionPreseneter getMySubmitQuestionPreseneter() {
    return new MySubmitQuestionPreseneter(
        provideMySubmitQuestionApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MySubmitQuestionActivityModule mySubmitQuestionActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // DoubleCheck creates the Retrofit on the first get and returns that same object afterwards,
    // locking so that concurrent first calls still build it only once.
    this.provideMySubmitQuestionRetrofitProvider =
        DoubleCheck.provider(
            MySubmitQuestionActivityModule_ProvideMySubmitQuestionRetrofitFactory.create(
                mySubmitQuestionActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Assigned after the Retrofit provider because its factory takes that provider; reversing the
    // two would hand the factory a field not yet set.
    this.provideMySubmitQuestionApiProvider =
        DoubleCheck.provider(
            MySubmitQuestionActivityModule_ProvideMySubmitQuestionApiFactory.create(
                mySubmitQuestionActivityModuleParam, provideMySubmitQuestionRetrofitProvider));
  }

  @Override
  public void inject(MySubmitQuestionActivity mySubmitQuestionActivityParam) {
    injectMySubmitQuestionActivity(mySubmitQuestionActivityParam);
  }

  private MySubmitQuestionActivity injectMySubmitQuestionActivity(
      MySubmitQuestionActivity instance) {
    // Sets the activity's mPresenter field, which is declared on the base MVP activity.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMySubmitQuestionPreseneter());
    return instance;
  }

  public static final class Builder {
    private MySubmitQuestionActivityModule mySubmitQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mySubmitQuestionActivityModule(
        MySubmitQuestionActivityModule mySubmitQuestionActivityModule) {
      // A null module is rejected here with a NullPointerException, so build only has to catch a
      // setter that was never called.
      this.mySubmitQuestionActivityModule = Preconditions.checkNotNull(mySubmitQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MySubmitQuestionActivityComponent build() {
      // Both inputs are required, and the first one missing stops the build with an
      // IllegalStateException naming its class.
      if (mySubmitQuestionActivityModule == null) {
        throw new IllegalStateException(
            MySubmitQuestionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySubmitQuestionActivityComponent(mySubmitQuestionActivityModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.getOkHttpClient to a Provider. It asks appComponent on every get and
   * caches nothing itself; reuse comes only from the DoubleCheck wrapped around the Retrofit
   * factory.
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
