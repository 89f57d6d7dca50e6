/*
 * Starts and verifies payments. getPayInfo fills a GetPayRequestBean and posts it with the
 * phone-based headers, and checkPay does the same with a CheckPayRequestBean for an order number.
 * Each request goes through NetUtils.postMethod with the context and view, and its listener sends
 * success, code error and failure to separate view methods. The payee given to getPayInfo is
 * handed back to the view on success.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.CheckPayRequestBean;
import com.syrovio.common_library.bean.request.GetPayRequestBean;
import com.syrovio.common_library.bean.response.CheckPayBean;
import com.syrovio.common_library.bean.response.GetPayBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.PayContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class PayPreseneter extends RxPresenter<PayContract.View> implements PayContract.Presenter {

    private HttpApi httpApi;

    private Context context;

    @Inject
    public PayPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * Each String field is prefixed with "" before it is set. That leaves normal strings unchanged
     * and turns null into the text "null", so a null pay_item_class is sent as "null". amount is a
     * double and is set as given.
     */
    @Override
    public void getPayInfo(final String payee, double amount, String pay_method,
            String pay_item_id, String pay_item_class) {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        GetPayRequestBean bean = new GetPayRequestBean();
        bean.setPayee("" + payee);
        bean.setAmount(amount);
        bean.setPay_method("" + pay_method);
        bean.setPay_item_id("" + pay_item_id);
        bean.setPay_item_class("" + pay_item_class);
        addSubscribe(NetUtils.postMethod(httpApi.getPayInfo(headMap, bean), context, mView,
                new NetUtils.BaseNetListener<GetPayBean>() {
                    @Override
                    public void onSuccess(Response<GetPayBean> response) {
                        // payee comes from the original call, not from the response, so the view
                        // gets back the value it asked with.
                        mView.getPayInfoSuccess(response, payee);
                    }

                    @Override
                    public void onCodeError(Response<GetPayBean> response) {
                        mView.getPayInfoError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getPayInfoFailed();
                    }
                }));
    }

    /**
     * payee and order_no go through the same null-to-text conversion. Nothing is captured for the
     * callbacks, which receive only the response or nothing.
     */
    @Override
    public void checkPay(String payee, String order_no) {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        CheckPayRequestBean bean = new CheckPayRequestBean();
        bean.setPayee("" + payee);
        bean.setOrder_no("" + order_no);
        addSubscribe(NetUtils.postMethod(httpApi.checkPay(headMap, bean), context, mView,
                new NetUtils.BaseNetListener<CheckPayBean>() {
                    @Override
                    public void onSuccess(Response<CheckPayBean> response) {
                        mView.checkPaySuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<CheckPayBean> response) {
                        mView.checkPayError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.checkPayFailed();
                    }
                }));
    }

}
