/*
 * Dagger passes the graph's Retrofit.Builder and OkHttpClient to provideAddRetrofit. The resulting
 * Retrofit, tagged @BaseURL, feeds provideAddApi. Each of the three bindings is kept once per
 * @ActivityScope component.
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
 * Per-activity bindings of the publish screen: the host Activity plus a Retrofit and HttpApi
 * aimed at ConstantUtils.HOST.
 */
@dagger.Module
public class AddActivityModule {

    private Activity activity;

    public AddActivityModule(Activity activity) {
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
    Retrofit provideAddRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The Gson converter turns JSON bodies into the response beans. The RxJava2 adapter lets
        // HttpApi methods return Rx types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideAddApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
