/*
 * Sets up one activity's graph with three @ActivityScope bindings: the Activity passed in, a
 * Retrofit built on the HOST base URL with Gson conversion and an RxJava2 call adapter, and an
 * HttpApi from that Retrofit. Because the HttpApi parameter is @BaseURL-qualified, it receives the
 * Retrofit bound here, and the scope gives one instance of each per component.
 */
package com.syrovio.mine.module;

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
public class MyWorkActivityModule {
    private Activity activity;

    public MyWorkActivityModule(Activity activity) {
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
    Retrofit provideMyWorkRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyWorkApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
