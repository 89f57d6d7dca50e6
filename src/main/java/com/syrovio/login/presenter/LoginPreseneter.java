/*
 * Stores the HTTP API and Android context given to its injected constructor for the login view. It
 * adds no request methods of its own.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.contract.LoginContract;

import javax.inject.Inject;

public class LoginPreseneter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public LoginPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
