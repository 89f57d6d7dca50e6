/*
 * Provides a PayActivity with its PayPreseneter. Construction goes through the Builder, which
 * needs a PayActivityModule and an AppComponent; initialize then connects the app's Retrofit
 * builder and OkHttpClient providers to a memoized Retrofit and a memoized HttpApi built from it.
 * Each inject call makes a presenter from that API and the AppComponent's Context and sets it on
 * the activity through the base activity's member injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.PayActivity;
import com.syrovio.main.module.PayActivityModule;
import com.syrovio.main.module.PayActivityModule_ProvidePayApiFactory;
import com.syrovio.main.module.PayActivityModule_ProvidePayRetrofitFactory;
import com.syrovio.main.presenter.PayPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPayActivityComponent implements PayActivityComponent {
	private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
	private Provider<OkHttpClient> getOkHttpClientProvider;
	private Provider<Retrofit> providePayRetrofitProvider;
	/**
	 * Memoized: the first get builds the API from the Retrofit provider, and every later get on
	 * this component returns that same object.
	 */
	private Provider<HttpApi> providePayApiProvider;
	private final AppComponent appComponent;
	private DaggerPayActivityComponent(PayActivityModule payActivityModuleParam,AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(payActivityModuleParam,appComponentParam);
	}
	public static Builder builder() {
		return new Builder();
	}
	/**
	 * Builds a new presenter per injection; the Context is checked here so a null from the
	 * AppComponent becomes a NullPointerException before construction.
	 */
	private PayPreseneter getPayPreseneter() {
		return new PayPreseneter(providePayApiProvider.get(),Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
	}
	/**
	 * Runs once, from the constructor; assignment order is required because each factory captures
	 * the provider references current at its creation.
	 */
	private void initialize(PayActivityModule payActivityModuleParam, AppComponent appComponentParam) {
		this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(appComponentParam);
		this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
		this.providePayRetrofitProvider = DoubleCheck.provider(PayActivityModule_ProvidePayRetrofitFactory.create(payActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.providePayApiProvider = DoubleCheck.provider(PayActivityModule_ProvidePayApiFactory.create(payActivityModuleParam, providePayRetrofitProvider));
	}
	@Override
	public void inject(PayActivity payActivityParam) {
		injectPayActivity(payActivityParam);
	}
	private PayActivity injectPayActivity(PayActivity instanceParam) {
		BaseMVPActivity_MembersInjector.injectMPresenter(instanceParam, getPayPreseneter());
		return instanceParam;
	}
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
	/**
	 * Uncached bridge: each get re-queries the AppComponent, so its result is never stored here.
	 */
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
	public static final class Builder {
		private PayActivityModule payActivityModule;
		private AppComponent appComponent;
		private Builder() {}
		public Builder payActivityModule(PayActivityModule payActivityModule) {
			this.payActivityModule = Preconditions.checkNotNull(payActivityModule);
			return this;
		}
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		/**
		 * Throws IllegalStateException when either required part was not supplied; the setters
		 * already reject null.
		 */
		public PayActivityComponent build() {
			Preconditions.checkBuilderRequirement(payActivityModule, PayActivityModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerPayActivityComponent(payActivityModule, appComponent);
		}
	}
}
