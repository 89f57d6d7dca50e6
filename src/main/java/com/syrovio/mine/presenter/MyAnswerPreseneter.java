/*
 * Presenter that loads the user's list of Q&A answers. It sends only headers derived from the
 * phone number in SpUtils, posts through NetUtils.postMethod and relays the outcome to the view as
 * success, code error or failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyAnswerBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyAnswerContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class MyAnswerPreseneter extends RxPresenter<MyAnswerContract.View> implements MyAnswerContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public MyAnswerPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * 获取我的问答回答列表
     */
    @Override
    public void getMyAnswerList() {
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // The subscription is kept by addSubscribe. mView is dereferenced when a callback runs, so
        // the view bound at that moment is the one updated.
        addSubscribe(
                NetUtils.postMethod(httpApi.getMyAnswerList(headMap), context,
                        mView, new NetUtils.BaseNetListener<MyAnswerBean>() {
                            @Override
                            public void onSuccess(Response<MyAnswerBean> response) {
                                // No filtering or mapping happens in the presenter.
                                mView.getMyAnswerListSuccess(response);
                            }

                            @Override
                            public void onCodeError(Response<MyAnswerBean> response) {
                                // The response is forwarded as-is, and interpreting its error code
                                // is left to the view.
                                mView.getMyAnswerListError(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The Throwable is dropped here.
                                mView.getMyAnswerListFailed();
                            }
                        }
                )
        );
    }
}
