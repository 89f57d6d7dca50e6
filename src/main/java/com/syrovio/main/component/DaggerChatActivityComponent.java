/*
 * Wires a ChatActivity to its presenter. Builder.build requires a ChatActivityModule and an
 * AppComponent. The constructor links the app's Retrofit.Builder and OkHttpClient through the
 * module into a Retrofit and then an HttpApi, each cached for this component's life. Every inject
 * call creates a new ChatPreseneter from that shared HttpApi and the app Context and sets it on
 * the activity.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.activity.ChatActivity;
import com.syrovio.main.module.ChatActivityModule;
import com.syrovio.main.module.ChatActivityModule_ProvideChatApiFactory;
import com.syrovio.main.module.ChatActivityModule_ProvideChatRetrofitFactory;
import com.syrovio.main.presenter.ChatPreseneter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerChatActivityComponent implements ChatActivityComponent {
  // Kept because getChatPreseneter reads the Context from it on every injection, not only in
  // initialize.
  private final AppComponent appComponent;

  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> provideChatRetrofitProvider;

  // DoubleCheck stores the first HttpApi, so all presenters from this component use one instance.
  private Provider<HttpApi> provideChatApiProvider;

  private DaggerChatActivityComponent(ChatActivityModule chatActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(chatActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChatPreseneter getChatPreseneter() {
    // One new presenter per call; a null Context from the AppComponent throws NullPointerException
    // with the given message.
    return new ChatPreseneter(provideChatApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // Order matters: each factory captures the provider fields assigned before it, so swapping lines
  // would hand it null. Building starts only at the first get().
  private void initialize(final ChatActivityModule chatActivityModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitBuilderProvider = new com_syrovio_common_library_di_component_AppComponent_getRetrofitBuilder(appComponentParam);
    this.getOkHttpClientProvider = new com_syrovio_common_library_di_component_AppComponent_getOkHttpClient(appComponentParam);
    this.provideChatRetrofitProvider = DoubleCheck.provider(ChatActivityModule_ProvideChatRetrofitFactory.create(chatActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    this.provideChatApiProvider = DoubleCheck.provider(ChatActivityModule_ProvideChatApiFactory.create(chatActivityModuleParam, provideChatRetrofitProvider));
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    // Injecting the same activity twice gives it a second new presenter while the HttpApi stays
    // shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getChatPreseneter());
    return instance;
  }

  public static final class Builder {
    private ChatActivityModule chatActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatActivityModule(ChatActivityModule chatActivityModule) {
      // A null module fails here with NullPointerException rather than in build.
      this.chatActivityModule = Preconditions.checkNotNull(chatActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type if either setter was not called; each build
     * gets its own Retrofit and HttpApi caches.
     */
    public ChatActivityComponent build() {
      Preconditions.checkBuilderRequirement(chatActivityModule, ChatActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatActivityComponent(chatActivityModule, appComponent);
    }
  }

  // Asks the AppComponent afresh on each get() and turns null into NullPointerException; caching
  // comes only from the DoubleCheck around the Retrofit provider.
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

  // Same adapter for the OkHttpClient accessor, uncached.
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
