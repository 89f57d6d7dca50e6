/*
 * Wires an AddActivity to its presenter. Builder.build checks that an AddActivityModule and an
 * AppComponent were given. The constructor then links the app's Retrofit.Builder and OkHttpClient
 * through the module into a Retrofit and then an HttpApi, and each is cached for this component's
 * life. Every inject call creates a new AddPreseneter from that shared HttpApi and the app Context
 * and sets it on the activity.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.main.module.AddActivityModule;
import com.syrovio.main.module.AddActivityModule_ProvideAddApiFactory;
import com.syrovio.main.module.AddActivityModule_ProvideAddRetrofitFactory;
import com.syrovio.main.presenter.AddPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAddActivityComponent implements AddActivityComponent {
  // Kept because getAddPreseneter reads the Context from it on every injection, not only during
  // initialize.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAddRetrofitProvider;

  // DoubleCheck caches the first HttpApi, so every presenter built by this component shares one
  // instance.
  private Provider<HttpApi> provideAddApiProvider;

  private DaggerAddActivityComponent(AddActivityModule addActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(addActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter per call; a null Context from the AppComponent throws
  // NullPointerException here instead of reaching the presenter.
  private AddPreseneter getAddPreseneter() {
    return new AddPreseneter(provideAddApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // Order matters: each provider must be assigned before the next factory captures it, or that
  // factory would be handed null. Nothing is built here; work starts at the first get().
  private void initialize(final AddActivityModule addActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideAddRetrofitProvider = DoubleCheck.provider(AddActivityModule_ProvideAddRetrofitFactory.create(addActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideAddApiProvider = DoubleCheck.provider(AddActivityModule_ProvideAddApiFactory.create(addActivityModuleParam, provideAddRetrofitProvider));
  }

  @Override
  public void inject(AddActivity activity) {
    injectAddActivity(activity);
  }

  private AddActivity injectAddActivity(AddActivity instance) {
    // Injecting the same activity twice gives it a second new presenter while the HttpApi stays
    // shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAddPreseneter());
    return instance;
  }

  public static final class Builder {
    private AddActivityModule addActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addActivityModule(AddActivityModule addActivityModule) {
      // A null module fails here with NullPointerException, not later in build.
      this.addActivityModule = Preconditions.checkNotNull(addActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type if either setter was skipped; each build yields
     * its own separate cache of Retrofit and HttpApi.
     */
    public AddActivityComponent build() {
      Preconditions.checkBuilderRequirement(addActivityModule, AddActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddActivityComponent(addActivityModule, appComponent);
    }
  }

  // Asks the AppComponent anew on each get() and turns a null result into NullPointerException;
  // caching comes only from the DoubleCheck wrapper around the Retrofit provider.
  private static class com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_syrovio_common_library_di_component_AppComponent_getOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
