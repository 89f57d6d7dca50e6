/*
 * Wires an AttentionFragment to its presenter. Builder.build demands both an
 * AttentionFragmentModule and an AppComponent before construction. initialize chains the app's
 * Retrofit.Builder and OkHttpClient through the module into a Retrofit and then an HttpApi, each
 * cached once per component. Every inject call makes a fresh AttentionPreseneter from that shared
 * HttpApi and the app Context and stores it on the fragment through the base MVP fragment's member
 * injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.module.AttentionFragmentModule;
import com.syrovio.main.module.AttentionFragmentModule_ProvideAttentionApiFactory;
import com.syrovio.main.module.AttentionFragmentModule_ProvideAttentionRetrofitFactory;
import com.syrovio.main.presenter.AttentionPreseneter;
import com.syrovio.main.tab.AttentionFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAttentionFragmentComponent implements AttentionFragmentComponent {
  // Held beyond construction because getAttentionPreseneter fetches the Context from it on every
  // injection.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideAttentionRetrofitProvider;

  // DoubleCheck keeps the first HttpApi it builds, so all presenters from this component share it.
  private Provider<HttpApi> provideAttentionApiProvider;

  private DaggerAttentionFragmentComponent(AttentionFragmentModule attentionFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(attentionFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AttentionPreseneter getAttentionPreseneter() {
    // A new presenter per call; if the AppComponent returns a null Context, NullPointerException
    // is thrown with the given message.
    return new AttentionPreseneter(provideAttentionApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // The assignment order is required: each factory captures the provider fields assigned before
  // it, so reordering would hand it null. No object is built yet; creation waits for the first
  // get().
  private void initialize(final AttentionFragmentModule attentionFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideAttentionRetrofitProvider = DoubleCheck.provider(AttentionFragmentModule_ProvideAttentionRetrofitFactory.create(attentionFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideAttentionApiProvider = DoubleCheck.provider(AttentionFragmentModule_ProvideAttentionApiFactory.create(attentionFragmentModuleParam, provideAttentionRetrofitProvider));
  }

  @Override
  public void inject(AttentionFragment fragment) {
    injectAttentionFragment(fragment);
  }

  private AttentionFragment injectAttentionFragment(AttentionFragment instance) {
    // Calling inject again on the same fragment replaces its presenter with another new one, while
    // the cached HttpApi is reused.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getAttentionPreseneter());
    return instance;
  }

  public static final class Builder {
    private AttentionFragmentModule attentionFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder attentionFragmentModule(AttentionFragmentModule attentionFragmentModule) {
      // Rejects a null module at once with NullPointerException.
      this.attentionFragmentModule = Preconditions.checkNotNull(attentionFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called;
     * separate builds produce separate Retrofit and HttpApi caches.
     */
    public AttentionFragmentComponent build() {
      Preconditions.checkBuilderRequirement(attentionFragmentModule, AttentionFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAttentionFragmentComponent(attentionFragmentModule, appComponent);
    }
  }

  // Each get() asks the AppComponent again and converts a null result into NullPointerException;
  // only the DoubleCheck wrapping the Retrofit provider limits how often that happens.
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

  // The same adapter for the OkHttpClient accessor, with no caching of its own.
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
