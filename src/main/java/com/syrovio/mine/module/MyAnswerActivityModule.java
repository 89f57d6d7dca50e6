/*
 * Dagger module that exposes, once per @ActivityScope, the Activity passed to its constructor, a
 * Retrofit aimed at ConstantUtils.HOST, and an HttpApi created from that Retrofit. The @BaseURL
 * qualifier links the HttpApi provider to this Retrofit binding.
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
public class MyAnswerActivityModule {

    private Activity activity;

    public MyAnswerActivityModule(Activity activity) {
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
    Retrofit provideMyAnswerRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The injected builder gets the host, the client, a Gson converter for bodies and an
        // RxJava 2 call adapter so HttpApi methods can return Rx types, then build() produces the
        // Retrofit.
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyAnswerApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

}
