/*
 * Provides the host activity, a configured Retrofit and the HttpApi made from it to an
 * activity-scoped Dagger component.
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
public class DrawCacheActivityModule {

    private Activity activity;

    public DrawCacheActivityModule(Activity activity) {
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
    Retrofit provideDrawCacheRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()) //设置Json转换工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Being scoped, the proxy is created once and reused within the component.
     */
    @ActivityScope
    @Provides
    HttpApi provideDrawCacheApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
