/*
 * Retrieves the current user's payment records and reports the outcome to the attached view. A
 * header map built from the stored phone is the sole input to httpApi.getPaymentRecord;
 * NetUtils.postMethod runs the request with the context and view, and addSubscribe keeps the
 * subscription. Inside NetUtils the result is sorted into success, a response classed as a code
 * error, or a thrown failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.PaymentRecordBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyWalletContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 账户中心P层
 */
public class MyWalletPreseneter extends RxPresenter<MyWalletContract.View> implements MyWalletContract.Presenter {
    private HttpApi httpApi;
    /**
     * Used here only when calling NetUtils.postMethod.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MyWalletPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 获取我的账户中心列表接口请求
    @Override
    public void getPaymentRecord() {
        // Appending "" guarantees a String phone value; with nothing stored, "null" is sent on.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        addSubscribe(NetUtils.postMethod(httpApi.getPaymentRecord(headMap), context, mView,
                new NetUtils.BaseNetListener<PaymentRecordBean>() {
                    @Override
                    public void onSuccess(Response<PaymentRecordBean> response) {
                        mView.getPaymentRecordSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<PaymentRecordBean> response) {
                        mView.getPaymentRecordError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable stays here; the view receives a failure call with no cause
                        // attached.
                        mView.getPaymentRecordFailed();
                    }
                }));
    }
}
