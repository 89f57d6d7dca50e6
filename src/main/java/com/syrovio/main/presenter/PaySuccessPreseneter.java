/*
 * Holds the injected HttpApi and Context for a PaySuccessContract view and adds no requests of its
 * own, so its behaviour beyond storing them comes from RxPresenter.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.main.contract.PaySuccessContract;

import javax.inject.Inject;

public class PaySuccessPreseneter extends RxPresenter<PaySuccessContract.View> implements
                                                                      PaySuccessContract.Presenter{

    private HttpApi httpApi;

    private Context context;

    /**
     * Both values are only stored here.
     */
    @Inject
    public PaySuccessPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

}
