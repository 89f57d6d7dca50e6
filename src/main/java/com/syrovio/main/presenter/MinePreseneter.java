/*
 * Runs the app update check for a MineContract view. checkUpdate sends the phone-based header map
 * and the fixed platform text "android" to httpApi.checkUpdate through NetUtils.postMethod. The
 * listener forwards success, code error or failure to the matching view method, and the
 * subscription goes to addSubscribe.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.UpdateVersionBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.MineContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class MinePreseneter extends RxPresenter<MineContract.View> implements
        MineContract.Presenter {

    private HttpApi httpApi;

    private Context context;

    @Inject
    public MinePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void checkUpdate() {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.checkUpdate(headMap, "android"), context, mView,
                new NetUtils.BaseNetListener<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(
                            Response<UpdateVersionBean> response) {
                        mView.checkUpdateSuccess(response);
                    }

                    @Override
                    public void onCodeError(
                            Response<UpdateVersionBean> response) {
                        mView.checkUpdateError(response);
                    }

                    // The exception is discarded; checkUpdateFailed carries no detail.
                    @Override
                    public void onError(Throwable e) {
                        mView.checkUpdateFailed();
                    }
                }));
    }

}
