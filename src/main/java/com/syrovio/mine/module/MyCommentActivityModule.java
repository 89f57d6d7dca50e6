/*
 * Dagger module whose three @ActivityScope providers return the constructor's Activity, a Retrofit
 * built on ConstantUtils.HOST with the injected OkHttpClient, and an HttpApi created from that
 * Retrofit, which is matched through @BaseURL.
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
public class MyCommentActivityModule {

    private Activity activity;

    public MyCommentActivityModule(Activity activity) {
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
    Retrofit provideMyCommentRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The builder is given the host, the client, a Gson converter and an RxJava 2 call
        // adapter, then built, so HttpApi calls are serialized with Gson and can return Rx types.
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMyCommentApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

}
