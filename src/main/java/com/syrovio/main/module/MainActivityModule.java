/*
 * Binds the host Activity and two Retrofit/API pairs into a Dagger graph under ActivityScope. The
 * @BaseURL pair targets ConstantUtils.HOST and yields HttpApi. The unqualified pair targets
 * ConstantUtils.LOCAL_HOST and yields LocalHttpApi. The qualifier keeps the two Retrofit bindings
 * apart, so each API interface is created from the client aimed at its own host.
 */
package com.syrovio.main.module;

import android.app.Activity;

import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.LocalHttpApi;
import com.syrovio.common_library.qualifier.BaseURL;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.common_library.utils.ConstantUtils;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MainActivityModule {
    private Activity activity;
    public MainActivityModule(Activity activity){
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
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client){

        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideMainApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

    @ActivityScope
    @Provides
    Retrofit provideLocalCityRetrofit(Retrofit.Builder builder, OkHttpClient client){

        return builder.baseUrl(ConstantUtils.LOCAL_HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The unqualified parameter resolves to provideLocalCityRetrofit, so LocalHttpApi requests go
     * to LOCAL_HOST rather than HOST.
     */
    @ActivityScope
    @Provides
    LocalHttpApi provideLocalCityApi(Retrofit retrofit){
        return retrofit.create(LocalHttpApi.class);
    }

}
