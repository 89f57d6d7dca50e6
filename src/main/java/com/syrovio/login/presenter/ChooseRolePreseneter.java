/*
 * Holds the HTTP API and Android context passed to its injected constructor for the role-choice
 * view. It declares no request methods of its own.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.contract.ChooseRoleContract;

import javax.inject.Inject;

public class ChooseRolePreseneter extends RxPresenter<ChooseRoleContract.View> implements ChooseRoleContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public ChooseRolePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
