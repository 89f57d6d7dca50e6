/*
 * Fetches the detail of one question the current user asked, chosen by questionId, and routes the
 * outcome to the attached view. Headers come from the stored phone, httpApi builds the request
 * from them and the id, and NetUtils.postMethod runs it with the context and view; the
 * subscription goes to addSubscribe. NetUtils picks one of three callbacks: success, a response it
 * treats as a code error, or a thrown failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyQuestionDetailBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyQuestionDetialContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 我的提问详情P层
 */
public class MyQuestionDetialPreseneter extends RxPresenter<MyQuestionDetialContract.View> implements MyQuestionDetialContract.Presenter {
    private HttpApi httpApi;
    /**
     * Passed only to NetUtils.postMethod; no other use here.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MyQuestionDetialPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 我的提问详情接口请求
    @Override
    public void getMyQuestionDetailData(String questionId) {
        // Concatenating "" makes the phone a String in every case, mapping a null stored value to
        // "null".
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        // questionId goes to httpApi as given, with no "" appended as in the comment detail
        // presenter, so a null id reaches the request unchanged.
        addSubscribe(NetUtils.postMethod(httpApi.getMyQuestionDetailData(headMap, questionId), context, mView,
                new NetUtils.BaseNetListener<MyQuestionDetailBean>() {
                    @Override
                    public void onSuccess(Response<MyQuestionDetailBean> response) {
                        mView.getMyQuestionDetailDataSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<MyQuestionDetailBean> response) {
                        mView.getMyQuestionDetailDataError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the fact of failure reaches the view; the Throwable is discarded
                        // here.
                        mView.getMyQuestionDetailDataFailed();
                    }
                }));
    }
}
