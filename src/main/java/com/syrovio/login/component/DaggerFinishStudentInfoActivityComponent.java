/*
 * Builds and injects the presenter for FinishStudentInfoActivity. A chain of providers carries
 * AppComponent's Retrofit.Builder and OkHttpClient through FinishStudentInfoActivityModule into a
 * Retrofit and then an HttpApi, both cached per component instance by DoubleCheck. The Builder
 * must receive the module and the AppComponent before build() constructs the component, and the
 * constructor wires the chain once. Every inject call creates a fresh FinishStudentInfoPreseneter
 * around the shared HttpApi and AppComponent's Context.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.activity.FinishStudentInfoActivity;
import com.syrovio.login.module.FinishStudentInfoActivityModule;
import com.syrovio.login.module.FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory;
import com.syrovio.login.module.FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory;
import com.syrovio.login.presenter.FinishStudentInfoPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerFinishStudentInfoActivityComponent implements FinishStudentInfoActivityComponent {
  /**
   * Reads AppComponent anew on each get(); it is consumed only by the Retrofit factory set up in
   * initialize.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideFinishStudentInfoRetrofitProvider;

  /**
   * Cached, so two injections through one component receive presenters built around the same
   * HttpApi object.
   */
  private Provider<HttpApi> provideFinishStudentInfoApiProvider;

  private final AppComponent appComponent;

  private DaggerFinishStudentInfoActivityComponent(
      FinishStudentInfoActivityModule finishStudentInfoActivityModuleParam,
      AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(finishStudentInfoActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new presenter, so presenters are never shared between injections, while
   * the HttpApi inside them is. The Context comes from AppComponent at this moment, and a null one
   * aborts injection with NullPointerException.
   */
  private FinishStudentInfoPreseneter getFinishStudentInfoPreseneter() {
    return new FinishStudentInfoPreseneter(
        provideFinishStudentInfoApiProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FinishStudentInfoActivityModule finishStudentInfoActivityModuleParam, 
      final AppComponent appComponentParam) {

    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);

    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);

    // The two plain providers above must already be assigned, because create() is handed their
    // current field values; swapping the lines would pass null.
    this.provideFinishStudentInfoRetrofitProvider = DoubleCheck.provider(FinishStudentInfoActivityModule_ProvideFinishStudentInfoRetrofitFactory.create(finishStudentInfoActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));

    // Depends on provideFinishStudentInfoRetrofitProvider being set on the line above. The first
    // get() here builds the Retrofit and then the API from it, and both are reused after that.
    this.provideFinishStudentInfoApiProvider = DoubleCheck.provider(FinishStudentInfoActivityModule_ProvideFinishStudentInfoApiFactory.create(finishStudentInfoActivityModuleParam, provideFinishStudentInfoRetrofitProvider));

  }

  @Override
  public void inject(FinishStudentInfoActivity activity) {
    injectFinishStudentInfoActivity(activity);
  }

  private FinishStudentInfoActivity injectFinishStudentInfoActivity(
      FinishStudentInfoActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, getFinishStudentInfoPreseneter());
    return instance;
  }

  public static final class Builder {
    private FinishStudentInfoActivityModule finishStudentInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }


    /**
     * Null is refused at once with NullPointerException, so build() can treat null as meaning the
     * setter was never called.
     */
    public Builder finishStudentInfoActivityModule(FinishStudentInfoActivityModule finishStudentInfoActivityModule) {
      this.finishStudentInfoActivityModule = Preconditions.checkNotNull(finishStudentInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(c).build() without a module throws IllegalStateException
     * naming FinishStudentInfoActivityModule. The module check runs first, so it is also the one
     * reported when both parts are missing.
     */
    public FinishStudentInfoActivityComponent build() {
      if (finishStudentInfoActivityModule == null) {
        throw new IllegalStateException(FinishStudentInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinishStudentInfoActivityComponent(finishStudentInfoActivityModule, appComponent);
    }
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
      // No caching here; a null builder from AppComponent fails with NullPointerException carrying
      // the quoted message.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
