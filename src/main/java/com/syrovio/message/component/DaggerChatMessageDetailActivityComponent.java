/*
 * Implements the chat detail component. Building it wires providers once: the app component
 * supplies the Retrofit builder and OkHttp client, the module's Retrofit factory combines them,
 * and the API factory turns that Retrofit into an HttpApi, each wrapped so it is made at most once
 * per component. inject then builds a new presenter from the cached API and the app context and
 * sets it on the activity.
 */
package com.syrovio.message.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.message.activity.ChatMessageDetailActivity;
import com.syrovio.message.module.ChatMessageDetailActivityModule;
import com.syrovio.message.module.ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory;
import com.syrovio.message.module.ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory;
import com.syrovio.message.presenter.ChatMessageDetailPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerChatMessageDetailActivityComponent
    implements ChatMessageDetailActivityComponent {
  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<HttpApi> provideChatMessageDetailApiProvider;

  private Provider<Retrofit> provideChatMessageDetailRetrofitProvider;

  /**
   * Kept after initialize because each presenter creation reads the context from it again.
   */
  private final AppComponent appComponent;

  private DaggerChatMessageDetailActivityComponent(
      ChatMessageDetailActivityModule chatMessageDetailActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(chatMessageDetailActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, so each injected activity gets its own; only the
   * HttpApi beneath it is shared. A null context from the app component throws here.
   */
  private ChatMessageDetailPreseneter getChatMessageDetailPreseneter() {
    return new ChatMessageDetailPreseneter(
        provideChatMessageDetailApiProvider.get(),
        Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatMessageDetailActivityModule chatMessageDetailActivityModuleParam,
      final AppComponent appComponentParam) {
    // The app-level providers come first because the Retrofit factory takes them as arguments, and
    // the Retrofit provider must exist before the API factory is created.
    this.getRetrofitBuilderProvider =
        new AppComponentGetRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider =
        new AppComponentGetOkHttpClient(appComponentParam);
    // DoubleCheck memoizes: the first get() builds the Retrofit and later calls return that same
    // object, matching the module method's activity scope.
    this.provideChatMessageDetailRetrofitProvider =
        DoubleCheck.provider(
            ChatMessageDetailActivityModule_ProvideChatMessageDetailRetrofitFactory.create(
                chatMessageDetailActivityModuleParam,
                getRetrofitBuilderProvider,
                getOkHttpClientProvider));
    // Also memoized, so repeated presenter creation reuses one HttpApi instead of regenerating it
    // from Retrofit.
    this.provideChatMessageDetailApiProvider =
        DoubleCheck.provider(
            ChatMessageDetailActivityModule_ProvideChatMessageDetailApiFactory.create(
                chatMessageDetailActivityModuleParam,
                provideChatMessageDetailRetrofitProvider));
  }

  @Override
  public void inject(ChatMessageDetailActivity chatMessageDetailActivity) {
    injectChatMessageDetailActivity(chatMessageDetailActivity);
  }

  /**
   * The returned instance is ignored by inject; all injection happens in the presenter call.
   */
  private ChatMessageDetailActivity injectChatMessageDetailActivity(
      ChatMessageDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, getChatMessageDetailPreseneter());
    return instance;
  }

  /**
   * Adapts the app component's OkHttp getter to a Provider, calling it on each get() and throwing
   * if it returns null.
   */
  private static class AppComponentGetOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentGetOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the Retrofit builder: a fresh call to the app component per get(), with null
   * rejected.
   */
  private static class AppComponentGetRetrofitBuilder implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentGetRetrofitBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ChatMessageDetailActivityModule chatMessageDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatMessageDetailActivityModule(ChatMessageDetailActivityModule chatMessageDetailActivityModule) {
      this.chatMessageDetailActivityModule = Preconditions.checkNotNull(chatMessageDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the app component must be supplied before build; a missing one makes
     * checkBuilderRequirement throw naming its type, while the setters already reject null.
     */
    public ChatMessageDetailActivityComponent build() {
      Preconditions.checkBuilderRequirement(chatMessageDetailActivityModule, ChatMessageDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatMessageDetailActivityComponent(chatMessageDetailActivityModule, appComponent);
    }
  }
}
