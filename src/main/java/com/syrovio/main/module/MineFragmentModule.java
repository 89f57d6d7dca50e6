/*
 * Binds the host Activity, a Retrofit client for ConstantUtils.HOST and an HttpApi proxy into a
 * Dagger graph under ActivityScope, so each is built at most once per component instance. The
 * builder and OkHttpClient come from the graph, and the @BaseURL qualifier ties
 * provideMineRetrofit's result to provideMineApi's parameter.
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

@dagger.Module
public class MineFragmentModule {
    private Activity activity;
    public MineFragmentModule(Activity activity){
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
    Retrofit provideMineRetrofit(Retrofit.Builder builder, OkHttpClient client){

        // Gson decodes response bodies, and the RxJava2 adapter lets HttpApi methods return RxJava
        // 2 types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMineApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }
}
