/*
 * Sends the two phone-login requests: asking for a verification code, and logging in with the
 * phone and that code. Both build the header map from the phone argument itself, not from a stored
 * phone. Each passes the HttpApi call to NetUtils.postMethod with the context and mView, then
 * hands the result to addSubscribe. A listener forwards success, code error and failure to the
 * matching view methods.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.LoginRequestBean;
import com.syrovio.common_library.bean.request.VerifyCodeRequestBean;
import com.syrovio.common_library.bean.response.LoginBean;
import com.syrovio.common_library.bean.response.VerifyCodeBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.login.contract.VerifyCodeContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class VerifyCodePreseneter extends RxPresenter<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public VerifyCodePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getVerifyCodeMethod(String phone) {
        VerifyCodeRequestBean bean = new VerifyCodeRequestBean();
        bean.setPhone(phone + "");
        // The header gets the phone as passed, while the body gets phone + "". A null phone is
        // therefore null in the header but the text "null" in the body.
        Map<String, String> headMap = AppUtil.getHeadMap(false, phone, true);
        addSubscribe(NetUtils.postMethod(httpApi.getVerifyCodeMethod(headMap, bean), context, mView, new NetUtils.BaseNetListener<VerifyCodeBean>() {
            @Override
            public void onSuccess(Response<VerifyCodeBean> response) {
                mView.getVerifyCodeMethodSuccess(response);
            }

            @Override
            public void onCodeError(Response<VerifyCodeBean> response) {
                mView.getVerifyCodeMethodError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getVerifyCodeMethodFailed();
            }
        }));
    }

    @Override
    public void login(String phone, String smsCode) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setPhone(phone + "");
        // smsCode follows the same rule as the phone, so a null value is sent as the text "null".
        bean.setSms_code(smsCode + "");
        Map<String, String> headMap = AppUtil.getHeadMap(false, phone, true);
        addSubscribe(NetUtils.postMethod(httpApi.loginMethod(headMap, bean), context, mView, new NetUtils.BaseNetListener<LoginBean>() {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                mView.loginSuccess(response);
            }

            @Override
            public void onCodeError(Response<LoginBean> response) {
                mView.loginError(response);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on; the view only learns that the login call failed.
                mView.loginFailed();
            }
        }));
    }
}
