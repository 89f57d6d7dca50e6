/*
 * Supplies the choose-role screen's dependencies: the activity it was built with, a Retrofit aimed
 * at ConstantUtils.HOST using the shared builder and client, and an HttpApi created from that
 * Retrofit.
 */
package com.syrovio.login.module;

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
public class ChooseRoleActivityModule {

    private Activity activity;

    public ChooseRoleActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity(){
        return activity;
    }

    @Provides
    @BaseURL
    @ActivityScope
    Retrofit provideChooseRoleRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Provides
    @ActivityScope
    HttpApi provideChooseRoleApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }
}
