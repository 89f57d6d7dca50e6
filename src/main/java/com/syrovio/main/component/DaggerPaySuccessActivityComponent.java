/*
 * Builds the dependency graph for a PaySuccessActivity and injects a PaySuccessPreseneter into it.
 * The Builder collects a PaySuccessActivityModule and an AppComponent; initialize chains the app's
 * Retrofit builder and OkHttpClient providers into a memoized Retrofit and then a memoized
 * HttpApi. Every inject call creates a new presenter from that shared API and the AppComponent's
 * Context and passes it to the base activity's member injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.PaySuccessActivity;
import com.syrovio.main.module.PaySuccessActivityModule;
import com.syrovio.main.module.PaySuccessActivityModule_ProvidePaySuccessApiFactory;
import com.syrovio.main.module.PaySuccessActivityModule_ProvidePaySuccessRetrofitFactory;
import com.syrovio.main.presenter.PaySuccessPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPaySuccessActivityComponent implements PaySuccessActivityComponent {
	private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
	private Provider<OkHttpClient> getOkHttpClientProvider;
	/**
	 * Built once per component on first request, combining the app-level builder and client
	 * through the module's factory.
	 */
	private Provider<Retrofit> providePaySuccessRetrofitProvider;
	private Provider<HttpApi> providePaySuccessApiProvider;
	private final AppComponent appComponent;
	private DaggerPaySuccessActivityComponent(PaySuccessActivityModule paySuccessActivityModuleParam,AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(paySuccessActivityModuleParam,appComponentParam);
	}
	public static Builder builder() {
		return new Builder();
	}
	/**
	 * Not memoized, so each activity injected gets its own presenter, while the HttpApi argument
	 * is the same instance each time.
	 */
	private PaySuccessPreseneter getPaySuccessPreseneter() {
		return new PaySuccessPreseneter(providePaySuccessApiProvider.get(),Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
	}
	/**
	 * The providers are set in dependency order because a factory keeps the provider it was given;
	 * creating the API factory before the Retrofit provider exists would pass it null.
	 */
	private void initialize(PaySuccessActivityModule paySuccessActivityModuleParam, AppComponent appComponentParam) {
		this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(appComponentParam);
		this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
		this.providePaySuccessRetrofitProvider = DoubleCheck.provider(PaySuccessActivityModule_ProvidePaySuccessRetrofitFactory.create(paySuccessActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.providePaySuccessApiProvider = DoubleCheck.provider(PaySuccessActivityModule_ProvidePaySuccessApiFactory.create(paySuccessActivityModuleParam, providePaySuccessRetrofitProvider));
	}
	@Override
	public void inject(PaySuccessActivity paySuccessActivityParam) {
		// Returns nothing; the activity is changed in place by setting its presenter member.
		injectPaySuccessActivity(paySuccessActivityParam);
	}
	private PaySuccessActivity injectPaySuccessActivity(PaySuccessActivity instanceParam) {
		BaseMVPActivity_MembersInjector.injectMPresenter(instanceParam, getPaySuccessPreseneter());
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
	 * Forwards to the AppComponent on each get and rejects a null client with
	 * NullPointerException.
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
		private PaySuccessActivityModule paySuccessActivityModule;
		private AppComponent appComponent;
		private Builder() {}
		public Builder paySuccessActivityModule(PaySuccessActivityModule paySuccessActivityModule) {
			this.paySuccessActivityModule = Preconditions.checkNotNull(paySuccessActivityModule);
			return this;
		}
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		/**
		 * Requires both the module and the AppComponent; a missing one throws
		 * IllegalStateException.
		 */
		public PaySuccessActivityComponent build() {
			Preconditions.checkBuilderRequirement(paySuccessActivityModule, PaySuccessActivityModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerPaySuccessActivityComponent(paySuccessActivityModule, appComponent);
		}
	}
}
