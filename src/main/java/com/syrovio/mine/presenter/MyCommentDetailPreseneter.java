/*
 * Requests the detail of one of the current user's comments, chosen by a message id, and passes
 * the outcome to the attached view. Headers are built from the stored phone, httpApi turns them
 * and the id into a request, and NetUtils.postMethod runs it with the context and view; the
 * returned subscription is handed to RxPresenter through addSubscribe. NetUtils decides which of
 * three callbacks runs: success, a response it classes as a code error, or a thrown failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyCommentDetailBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyCommentDetailContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 我的评论详情P层
 */
public class MyCommentDetailPreseneter extends RxPresenter<MyCommentDetailContract.View> implements MyCommentDetailContract.Presenter {
    private HttpApi httpApi;
    /**
     * Used only as an argument to NetUtils.postMethod; this class reads it nowhere else.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MyCommentDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 我的评论详情接口请求
    @Override
    public void getMyCommentDetailData(String messageId) {
        // Appending "" turns whatever the stored phone is into a String, so a null phone arrives
        // at getHeadMap as the text "null", never as null.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        // The id gets the same treatment, so a null messageId is sent as "null". mView is read
        // when each callback runs, not when the request starts.
        addSubscribe(NetUtils.postMethod(httpApi.getMyCommentDetailData(headMap, messageId + ""), context, mView,
                new NetUtils.BaseNetListener<MyCommentDetailBean>() {
                    @Override
                    public void onSuccess(Response<MyCommentDetailBean> response) {
                        mView.getMyCommentDetailDataSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<MyCommentDetailBean> response) {
                        mView.getMyCommentDetailDataError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the view learns only that the call failed,
                        // not why.
                        mView.getMyCommentDetailDataFailed();
                    }
                }));
    }
}
