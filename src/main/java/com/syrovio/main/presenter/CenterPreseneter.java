/*
 * Presenter that only stores the injected HttpApi and Context; it declares no request methods of
 * its own.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.contract.CenterContract;

import javax.inject.Inject;

public class CenterPreseneter extends RxPresenter<CenterContract.View> implements CenterContract.Presenter {

    private HttpApi httpApi;

    private Context context;


    @Inject
    public CenterPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
