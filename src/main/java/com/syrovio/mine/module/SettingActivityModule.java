/*
 * Dagger module that supplies, within one activity scope, the host activity, a Retrofit aimed at
 * ConstantUtils.HOST with Gson conversion and RxJava2 call adapters, and an HttpApi built from
 * that Retrofit. The @BaseURL qualifier on both the Retrofit provider and the API parameter ties
 * the API to this particular Retrofit.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.qualifier.BaseURL;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.common_library.utils.ConstantUtils;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class SettingActivityModule {
    /**
     * Set once by the constructor and returned unchanged by provideActivity.
     */
    private Activity activity;

    public SettingActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    @BaseURL
    Retrofit provideSettingRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @ActivityScope
    @Provides
    HttpApi provideSettingApi(@BaseURL Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }

}
