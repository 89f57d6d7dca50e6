/*
 * Assembles what a MainActivity needs and injects its presenter. A Builder takes a
 * MainActivityModule and an AppComponent, the constructor wires providers in initialize, and each
 * inject call builds a new MainPresenter and stores it in the activity through the base activity's
 * member injector. The presenter gets two API objects, each made from its own Retrofit, plus the
 * AppComponent's Context. Both Retrofit instances and both API objects are created once per
 * component, on first use, and reused by later injections.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.LocalHttpApi;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.module.MainActivityModule;
import com.syrovio.main.module.MainActivityModule_ProvideLocalCityApiFactory;
import com.syrovio.main.module.MainActivityModule_ProvideLocalCityRetrofitFactory;
import com.syrovio.main.module.MainActivityModule_ProvideMainApiFactory;
import com.syrovio.main.module.MainActivityModule_ProvideMainRetrofitFactory;
import com.syrovio.main.presenter.MainPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMainActivityComponent implements MainActivityComponent {
	private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
	private Provider<OkHttpClient> getOkHttpClientProvider;
	private Provider<Retrofit> provideMainRetrofitProvider;
	private Provider<HttpApi> provideMainApiProvider;
	private Provider<Retrofit> provideLocalCityRetrofitProvider;
	private Provider<LocalHttpApi> provideLocalCityApiProvider;
	/**
	 * Kept after initialize because every presenter build reads the Context from it.
	 */
	private final AppComponent appComponent;
	private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam,AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(mainActivityModuleParam,appComponentParam);
	}
	public static Builder builder() {
		return new Builder();
	}
	/**
	 * Not cached, so each call yields a new presenter, but the API objects come from memoized
	 * providers and repeat across calls. A null Context throws NullPointerException here instead
	 * of reaching the presenter.
	 */
	private MainPresenter getMainPresenter() {
		return new MainPresenter(provideMainApiProvider.get(),provideLocalCityApiProvider.get(),Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
	}
	/**
	 * Order matters: each factory receives the provider fields as they stand when it is created,
	 * so the app-level providers must be set before the Retrofit factories and each Retrofit
	 * provider before its API factory, or null would be passed in.
	 */
	private void initialize(MainActivityModule mainActivityModuleParam, AppComponent appComponentParam) {
		this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(appComponentParam);
		this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
		this.provideMainRetrofitProvider = DoubleCheck.provider(MainActivityModule_ProvideMainRetrofitFactory.create(mainActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.provideMainApiProvider = DoubleCheck.provider(MainActivityModule_ProvideMainApiFactory.create(mainActivityModuleParam, provideMainRetrofitProvider));
		this.provideLocalCityRetrofitProvider = DoubleCheck.provider(MainActivityModule_ProvideLocalCityRetrofitFactory.create(mainActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.provideLocalCityApiProvider = DoubleCheck.provider(MainActivityModule_ProvideLocalCityApiFactory.create(mainActivityModuleParam, provideLocalCityRetrofitProvider));
	}
	@Override
	public void inject(MainActivity mainActivityParam) {
		injectMainActivity(mainActivityParam);
	}
	private MainActivity injectMainActivity(MainActivity instanceParam) {
		BaseMVPActivity_MembersInjector.injectMPresenter(instanceParam, getMainPresenter());
		return instanceParam;
	}
	/**
	 * Does not cache: every get asks the AppComponent again and turns a null result into a
	 * NullPointerException.
	 */
	private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
		private final AppComponent appComponent;
		AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		@Override
		public Retrofit.Builder get() {
			return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
		}
	}
	private static class AppComponentOkHttpClientProvider implements Provider<OkHttpClient> {
		private final AppComponent appComponent;
		AppComponentOkHttpClientProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		@Override
		public OkHttpClient get() {
			return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
		}
	}
	/**
	 * Setters reject null at once and keep the last value if called twice; build throws
	 * IllegalStateException if either was never set.
	 */
	public static final class Builder {
		private MainActivityModule mainActivityModule;
		private AppComponent appComponent;
		private Builder() {}
		public Builder mainActivityModule(MainActivityModule mainActivityModule) {
			this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
			return this;
		}
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		public MainActivityComponent build() {
			Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerMainActivityComponent(mainActivityModule, appComponent);
		}
	}
}
