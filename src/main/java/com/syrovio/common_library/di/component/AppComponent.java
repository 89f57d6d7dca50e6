package com.syrovio.common_library.di.component;

import android.content.Context;

import com.syrovio.common_library.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App-wide bindings that every screen's component depends on: the application Context, a fresh
 * Retrofit builder per request and the one shared OkHttp client.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Always the Application, so it may be kept beyond the life of any screen.
     */
    Context getContext();

    /**
     * A new builder on every call.
     */
    Retrofit.Builder getRetrofitBuilder();

    /**
     * The same client on every call of this component.
     */
    OkHttpClient getOkHttpClient();
}
