/*
 * Supplies the teacher-info screen's dependencies: its activity, a Retrofit for ConstantUtils.HOST
 * built from the shared builder and client with Gson and RxJava 2 support, and an HttpApi
 * generated from it.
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
public class FinishTeacherInfoActivityModule {

    private Activity activity;

    public FinishTeacherInfoActivityModule(Activity activity) {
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
    Retrofit provideFinishTeacherInfoRetrofit(Retrofit.Builder builder, OkHttpClient client){
        return builder.baseUrl(ConstantUtils.HOST).client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Provides
    @ActivityScope
    HttpApi provideFinishTeacherInfoApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }
}
