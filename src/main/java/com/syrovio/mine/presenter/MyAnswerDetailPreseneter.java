/*
 * Presenter that fetches the detail of one of the user's Q&A answers by id. It builds headers from
 * the stored phone number, posts the request with NetUtils.postMethod, registers it through
 * addSubscribe and forwards the result to the view's success, code-error or failure callback.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyAnswerDetailBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyAnswerDetailContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class MyAnswerDetailPreseneter extends RxPresenter<MyAnswerDetailContract.View> implements MyAnswerDetailContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public MyAnswerDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * 获取我的问答回答详情
     */
    @Override
    public void getMyAnswerDetailData(String answerId) {
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // "" + answerId turns a null id into the text null instead of throwing. The id is the only
        // value that varies between calls.
        addSubscribe(
                NetUtils.postMethod(httpApi.getMyAnswerDetailData(headMap, "" + answerId), context,
                        mView, new NetUtils.BaseNetListener<MyAnswerDetailBean>() {
                            @Override
                            public void onSuccess(Response<MyAnswerDetailBean> response) {
                                mView.getMyAnswerDetailDataSuccess(response);
                            }

                            @Override
                            public void onCodeError(Response<MyAnswerDetailBean> response) {
                                // The whole response is handed over so the view can read the
                                // server's error payload.
                                mView.getMyAnswerDetailDataError(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failure; the cause is not passed on.
                                mView.getMyAnswerDetailDataFailed();
                            }
                        }
                )
        );
    }
}
