/*
 * Dagger module for the login screen. It holds the Activity it was built with and, within the
 * activity scope, offers that Activity, a Retrofit pointed at ConstantUtils.HOST, and an HttpApi
 * made from that Retrofit. The @BaseURL qualifier on both the Retrofit provider and the HttpApi
 * parameter pairs them, so the API is created from this exact Retrofit.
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
public class LoginActivityModule {

    /**
     * Set once in the constructor and returned unchanged by provideActivity.
     */
    private Activity activity;

    public LoginActivityModule(Activity activity) {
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
    Retrofit provideLoginRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Gson converts request and response bodies, and the RxJava2 adapter lets HttpApi methods
        // return RxJava2 types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideLoginApi(@BaseURL Retrofit retrofit) {
        // Retrofit builds a proxy implementation of the HttpApi interface that sends its calls
        // through the configured client.
        return retrofit.create(HttpApi.class);
    }


}
