/*
 * Provides the host activity, a Retrofit and an HttpApi proxy to an activity-scoped Dagger
 * component, building the client from an injected builder and OkHttpClient.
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
public class DrawCacheRecordActivityModule {

    private Activity activity;

    public DrawCacheRecordActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }


    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideDrawCacheRecordRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置Json转换工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Scoped, so the proxy is built once per component.
     */
    @ActivityScope
    @Provides
    HttpApi provideDrawCacheRecordApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
