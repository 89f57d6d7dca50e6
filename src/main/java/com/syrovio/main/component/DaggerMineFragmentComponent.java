/*
 * Supplies a MineFragment with a MinePreseneter. The Builder demands a MineFragmentModule and an
 * AppComponent; initialize links app-level Retrofit builder and OkHttpClient providers into a
 * memoized Retrofit and then a memoized HttpApi. On inject, a new presenter is made from that API
 * and the AppComponent's Context and assigned to the fragment through the base fragment's member
 * injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.module.MineFragmentModule;
import com.syrovio.main.module.MineFragmentModule_ProvideMineApiFactory;
import com.syrovio.main.module.MineFragmentModule_ProvideMineRetrofitFactory;
import com.syrovio.main.presenter.MinePreseneter;
import com.syrovio.main.tab.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
	private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
	private Provider<OkHttpClient> getOkHttpClientProvider;
	private Provider<Retrofit> provideMineRetrofitProvider;
	private Provider<HttpApi> provideMineApiProvider;
	/**
	 * Read again on each injection to fetch the Context passed to the presenter.
	 */
	private final AppComponent appComponent;
	private DaggerMineFragmentComponent(MineFragmentModule mineFragmentModuleParam,AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(mineFragmentModuleParam,appComponentParam);
	}
	public static Builder builder() {
		return new Builder();
	}
	/**
	 * Each call constructs a fresh presenter; only the HttpApi is reused, because its provider is
	 * wrapped in DoubleCheck. Throws NullPointerException if the AppComponent returns a null
	 * Context.
	 */
	private MinePreseneter getMinePreseneter() {
		return new MinePreseneter(provideMineApiProvider.get(),Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
	}
	/**
	 * Statements depend on earlier assignments: the Retrofit factory takes the two app providers
	 * and the API factory takes the Retrofit provider, so reordering would hand a factory a null
	 * provider.
	 */
	private void initialize(MineFragmentModule mineFragmentModuleParam, AppComponent appComponentParam) {
		this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(appComponentParam);
		this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
		this.provideMineRetrofitProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineRetrofitFactory.create(mineFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.provideMineApiProvider = DoubleCheck.provider(MineFragmentModule_ProvideMineApiFactory.create(mineFragmentModuleParam, provideMineRetrofitProvider));
	}
	@Override
	public void inject(MineFragment mineFragmentParam) {
		injectMineFragment(mineFragmentParam);
	}
	private MineFragment injectMineFragment(MineFragment instanceParam) {
		// The first call here is what triggers construction of the Retrofit and HttpApi, since the
		// memoized providers are lazy.
		BaseMVPFragment_MembersInjector.injectMPresenter(instanceParam, getMinePreseneter());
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
	 * Setters fail fast on null; build checks both parts and throws IllegalStateException naming
	 * the missing class.
	 */
	public static final class Builder {
		private MineFragmentModule mineFragmentModule;
		private AppComponent appComponent;
		private Builder() {}
		public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
			this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
			return this;
		}
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		public MineFragmentComponent build() {
			Preconditions.checkBuilderRequirement(mineFragmentModule, MineFragmentModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerMineFragmentComponent(mineFragmentModule, appComponent);
		}
	}
}
