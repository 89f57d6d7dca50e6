/*
 * Injects a MyQuestionDetialActivity with a presenter constructed from an HttpApi and the context
 * held by AppComponent. Builder keeps a MyQuestionDetialActivityModule and an AppComponent, and
 * build confirms both are present before the constructor runs initialize. There, AppComponent's
 * OkHttpClient and Retrofit.Builder are handed to the module's Retrofit factory, and that Retrofit
 * is handed to its HttpApi factory. Both results are cached per component by DoubleCheck, so every
 * presenter this component creates talks through the same HttpApi.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.mine.activity.MyQuestionDetialActivity;
import com.syrovio.mine.module.MyQuestionDetialActivityModule;
import com.syrovio.mine.module.MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory;
import com.syrovio.mine.module.MyQuestionDetialActivityModule_ProvideMyQuestionDetialRetrofitFactory;
import com.syrovio.mine.presenter.MyQuestionDetialPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyQuestionDetialActivityComponent implements MyQuestionDetialActivityComponent {
  // Read again on each presenter build for the context, which is why it is stored as a field.
  private final AppComponent appComponent;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<Retrofit> provideMyQuestionDetialRetrofitProvider;

  // Reused across all inject calls on this component; another component instance gets its own.
  private Provider<HttpApi> provideMyQuestionDetialApiProvider;

  private DaggerMyQuestionDetialActivityComponent(
      MyQuestionDetialActivityModule myQuestionDetialActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myQuestionDetialActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private MyQuestionDetialPreseneter getMyQuestionDetialPreseneter() {
    // A fresh presenter per call; a null context from AppComponent throws NullPointerException
    // here.
    return new MyQuestionDetialPreseneter(provideMyQuestionDetialApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyQuestionDetialActivityModule myQuestionDetialActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // Must come after the two provider assignments above, since the factory captures their current
    // values and they start as null.
    this.provideMyQuestionDetialRetrofitProvider = DoubleCheck.provider(MyQuestionDetialActivityModule_ProvideMyQuestionDetialRetrofitFactory.create(myQuestionDetialActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Its first get also builds the cached Retrofit, and later calls return the same HttpApi.
    this.provideMyQuestionDetialApiProvider = DoubleCheck.provider(MyQuestionDetialActivityModule_ProvideMyQuestionDetialApiFactory.create(myQuestionDetialActivityModuleParam, provideMyQuestionDetialRetrofitProvider));
  }

  @Override
  public void inject(MyQuestionDetialActivity activity) {
    injectMyQuestionDetialActivity(activity);
  }

  private MyQuestionDetialActivity injectMyQuestionDetialActivity(MyQuestionDetialActivity instance) {
    // Example: injecting two activities through one component gives two presenters that share one
    // HttpApi.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMyQuestionDetialPreseneter());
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
      // Calls AppComponent on each get; in practice once per component, since the Retrofit that
      // consumes it is cached.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MyQuestionDetialActivityModule myQuestionDetialActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myQuestionDetialActivityModule(
        MyQuestionDetialActivityModule myQuestionDetialActivityModule) {
      // Null fails at once with NullPointerException rather than later at build.
      this.myQuestionDetialActivityModule = Preconditions.checkNotNull(myQuestionDetialActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyQuestionDetialActivityComponent build() {
      // Throws IllegalStateException if this module or the AppComponent was never supplied, before
      // any provider exists.
      Preconditions.checkBuilderRequirement(myQuestionDetialActivityModule, MyQuestionDetialActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyQuestionDetialActivityComponent(myQuestionDetialActivityModule, appComponent);
    }
  }
}
