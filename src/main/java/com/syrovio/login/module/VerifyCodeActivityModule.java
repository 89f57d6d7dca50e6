/*
 * Dagger module for the verify-code screen. It stores the Activity from its constructor and,
 * within the activity scope, provides that Activity, a Retrofit aimed at ConstantUtils.HOST, and
 * an HttpApi created from it. The @BaseURL qualifier appears on both the Retrofit provider and the
 * HttpApi parameter, so Dagger matches the API to this Retrofit.
 */
package com.syrovio.login.module;

import android.app.Activity;

import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.qualifier.BaseURL;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.common_library.utils.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class VerifyCodeActivityModule {

    /**
     * Set once in the constructor and handed out unchanged by provideActivity.
     */
    private Activity activity;

    public VerifyCodeActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return this.activity;
    }


    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideVerifyCodeRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Sets the base URL, the shared client, the Gson converter for bodies, and the RxJava2
        // adapter for HttpApi return types, then builds.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideVerifyCodeApi(@BaseURL Retrofit retrofit) {
        // Retrofit returns a dynamic implementation of HttpApi backed by the configured Retrofit.
        return retrofit.create(HttpApi.class);
    }
}
