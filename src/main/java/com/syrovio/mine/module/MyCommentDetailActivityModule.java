/*
 * Dagger module that provides, within @ActivityScope, the Activity given to its constructor, a
 * Retrofit aimed at ConstantUtils.HOST with the supplied OkHttpClient plus Gson and RxJava 2
 * factories, and an HttpApi built from that Retrofit.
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
public class MyCommentDetailActivityModule {

    private Activity activity;

    public MyCommentDetailActivityModule(Activity activity) {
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
    Retrofit provideMyCommentDetailRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Gson handles body conversion and the RxJava 2 adapter lets HttpApi methods return Rx
        // types; build() finishes the chain and returns the configured Retrofit.
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyCommentDetailApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
