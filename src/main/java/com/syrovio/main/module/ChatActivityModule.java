/*
 * Builds a Retrofit for ConstantUtils.HOST from the graph's builder and OkHttpClient, with Gson
 * and RxJava2 support, and creates HttpApi from it. Both bindings are held once per @ActivityScope
 * component.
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
 * Dagger module of the comment thread screen: the backend API its presenter calls.
 */
@dagger.Module
public class ChatActivityModule {
    private Activity activity;
    public ChatActivityModule(Activity activity){
        this.activity = activity;
    }

    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideChatRetrofit(Retrofit.Builder builder, OkHttpClient client){

        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideChatApi(@BaseURL Retrofit retrofit){
        // The returned HttpApi proxy sends each call relative to HOST.
        return retrofit.create(HttpApi.class);
    }
}
