/*
 * Dagger module created with the host Activity. It returns that Activity, assembles a Retrofit for
 * ConstantUtils.HOST from the graph's builder and OkHttpClient with Gson and RxJava2 support, and
 * creates HttpApi from it. Each binding is held once per @ActivityScope component.
 */
package com.syrovio.main.module;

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

/**
 * Provides the centre tab's host activity and its backend API (HttpApi at ConstantUtils.HOST).
 */
@dagger.Module
public class CenterFragmentModule {
    private Activity activity;
    public CenterFragmentModule(Activity activity){
        this.activity = activity;
    }
    @ActivityScope
    @Provides
    Activity provideActivity(){
        return activity;
    }

    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideCenterRetrofit(Retrofit.Builder builder, OkHttpClient client){

        // The Gson converter decodes JSON response bodies.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideCenterApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }
}
