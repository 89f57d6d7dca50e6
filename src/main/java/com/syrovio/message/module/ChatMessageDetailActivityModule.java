/*
 * Supplies the activity-scoped objects for the chat detail screen: the activity it was built with,
 * a Retrofit pointed at ConstantUtils.HOST using the app's builder and client, and an HttpApi
 * generated from that Retrofit.
 */
package com.syrovio.message.module;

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
public class ChatMessageDetailActivityModule {
    private Activity activity;

    public ChatMessageDetailActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity(){
        return this.activity;
    }

    /**
     * The BaseURL qualifier pairs this Retrofit with the qualified parameter of
     * provideChatMessageDetailApi; removing it from either side would make that parameter seek an
     * unqualified Retrofit binding.
     */
    @BaseURL
    @ActivityScope
    @Provides
    Retrofit provideChatMessageDetailRetrofit(Retrofit.Builder builder, OkHttpClient client){
        // Gson converts response bodies and the RxJava2 adapter lets HttpApi methods return Rx
        // types.
        return builder
                .baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideChatMessageDetailApi(@BaseURL Retrofit retrofit){
        return retrofit.create(HttpApi.class);
    }

}
