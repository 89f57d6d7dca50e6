/*
 * Wires the dependencies of a MessageFragment and injects its presenter. After the Builder
 * supplies a MessageFragmentModule and an AppComponent, initialize chains four providers: the
 * app's Retrofit builder and OkHttpClient feed one memoized Retrofit, which feeds one memoized
 * HttpApi. Each inject call constructs a new MessagePreseneter from that shared API and the
 * AppComponent's Context and sets it on the fragment via the base fragment's member injector.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.module.MessageFragmentModule;
import com.syrovio.main.module.MessageFragmentModule_ProvideMessageApiFactory;
import com.syrovio.main.module.MessageFragmentModule_ProvideMessageRetrofitFactory;
import com.syrovio.main.presenter.MessagePreseneter;
import com.syrovio.main.tab.MessageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMessageFragmentComponent implements MessageFragmentComponent {
	private Provider<Retrofit.Builder> getRetrofitBuilderProvider;
	private Provider<OkHttpClient> getOkHttpClientProvider;
	private Provider<Retrofit> provideMessageRetrofitProvider;
	private Provider<HttpApi> provideMessageApiProvider;
	private final AppComponent appComponent;
	/**
	 * The AppComponent is stored as well as passed on, since presenter construction needs it again
	 * after wiring.
	 */
	private DaggerMessageFragmentComponent(MessageFragmentModule messageFragmentModuleParam,AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(messageFragmentModuleParam,appComponentParam);
	}
	public static Builder builder() {
		return new Builder();
	}
	/**
	 * A new presenter per call; the HttpApi is the single instance held by the memoized provider,
	 * so two fragments injected by one component share it.
	 */
	private MessagePreseneter getMessagePreseneter() {
		return new MessagePreseneter(provideMessageApiProvider.get(),Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
	}
	/**
	 * Provider fields are captured by value when each factory is created, so this sequence must
	 * run top to bottom; the DoubleCheck wrappers delay building the Retrofit and API until the
	 * first injection asks for them.
	 */
	private void initialize(MessageFragmentModule messageFragmentModuleParam, AppComponent appComponentParam) {
		this.getRetrofitBuilderProvider = new AppComponentRetrofitBuilderProvider(appComponentParam);
		this.getOkHttpClientProvider = new AppComponentOkHttpClientProvider(appComponentParam);
		this.provideMessageRetrofitProvider = DoubleCheck.provider(MessageFragmentModule_ProvideMessageRetrofitFactory.create(messageFragmentModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
		this.provideMessageApiProvider = DoubleCheck.provider(MessageFragmentModule_ProvideMessageApiFactory.create(messageFragmentModuleParam, provideMessageRetrofitProvider));
	}
	@Override
	public void inject(MessageFragment messageFragmentParam) {
		injectMessageFragment(messageFragmentParam);
	}
	private MessageFragment injectMessageFragment(MessageFragment instanceParam) {
		BaseMVPFragment_MembersInjector.injectMPresenter(instanceParam, getMessagePreseneter());
		return instanceParam;
	}
	/**
	 * A thin bridge from AppComponent to Provider with no memoizing, so each get calls the
	 * AppComponent and fails with NullPointerException on null.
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
	 * Both parts are mandatory: a null argument fails in the setter, and an unset part fails in
	 * build with IllegalStateException.
	 */
	public static final class Builder {
		private MessageFragmentModule messageFragmentModule;
		private AppComponent appComponent;
		private Builder() {}
		public Builder messageFragmentModule(MessageFragmentModule messageFragmentModule) {
			this.messageFragmentModule = Preconditions.checkNotNull(messageFragmentModule);
			return this;
		}
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		public MessageFragmentComponent build() {
			Preconditions.checkBuilderRequirement(messageFragmentModule, MessageFragmentModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerMessageFragmentComponent(messageFragmentModule, appComponent);
		}
	}
}
