package com.syrovio.common_library.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Bindings of AppComponent. The Retrofit builder is unscoped, since each screen sets its own base
 * URL and factories on it; the OkHttp client is shared so all screens use one connection pool.
 */
@Module
public class AppModule {

    private final Application application;

    /**
     * application is not checked here. A null fails only when the Context is first asked for.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // Connecting may take up to 15 seconds, and each read or write may stall for up to 30
        // seconds, before the call fails.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
