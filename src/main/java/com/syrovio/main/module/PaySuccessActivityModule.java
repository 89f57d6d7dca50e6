/*
 * Supplies one Activity's dependencies: the Activity passed to the constructor, a @BaseURL
 * Retrofit aimed at ConstantUtils.HOST, and an HttpApi built from that Retrofit. All three are
 * @ActivityScope, so each is made once per scoped component.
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
public class PaySuccessActivityModule {
    private Activity activity;

    public PaySuccessActivityModule(Activity activity) {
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
    Retrofit providePaySuccessRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Gson converts request and response bodies, and the RxJava2 adapter lets HttpApi methods
        // return RxJava 2 types; the @BaseURL qualifier matches the parameter of
        // providePaySuccessApi.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @ActivityScope
    @Provides
    HttpApi providePaySuccessApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
