/*
 * Dagger module for the user-protocol screen. It keeps the Activity given to its constructor and,
 * within the activity scope, provides that Activity, a Retrofit based at ConstantUtils.HOST, and
 * an HttpApi built from it. The matching @BaseURL qualifiers on the Retrofit provider and on the
 * HttpApi parameter make the API use this Retrofit rather than some other one.
 */
package com.syrovio.login.module;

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
public class UserProtocolActivityModule {

    /**
     * Assigned only in the constructor and returned as is by provideActivity.
     */
    private Activity activity;

    public UserProtocolActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return this.activity;
    }

    @ActivityScope
    @BaseURL
    @Provides
    Retrofit provideUserProtocolRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The client handles transport, Gson maps JSON to objects, and the RxJava2 adapter lets
        // HttpApi methods return RxJava2 types.
        return builder.baseUrl(ConstantUtils.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    HttpApi provideUserProtocolApi(@BaseURL Retrofit retrofit) {
        // Retrofit generates the HttpApi implementation at runtime from the interface's
        // annotations.
        return retrofit.create(HttpApi.class);
    }
}
