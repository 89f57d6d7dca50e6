/*
 * Loads the current user's comment list and reports the result to the attached view. No argument
 * is needed: headers built from the stored phone are the only input to httpApi.getMyCommentList,
 * and NetUtils.postMethod runs the request with the context and view while addSubscribe keeps the
 * subscription. Which callback fires, success, a response classed as a code error, or a thrown
 * failure, is decided inside NetUtils.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyCommentBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyCommentContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 我的评论列表P层
 */
public class MyCommentPreseneter extends RxPresenter<MyCommentContract.View> implements MyCommentContract.Presenter {
    private HttpApi httpApi;
    /**
     * Only handed on to NetUtils.postMethod; nothing else in this class uses it.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MyCommentPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 获取我的评论列表接口请求
    @Override
    public void getMyCommentList() {
        // The + "" yields a non-null String even when no phone is stored; that case becomes
        // "null".
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        addSubscribe(NetUtils.postMethod(httpApi.getMyCommentList(headMap), context, mView,
                new NetUtils.BaseNetListener<MyCommentBean>() {
                    @Override
                    public void onSuccess(Response<MyCommentBean> response) {
                        mView.getMyCommentListSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<MyCommentBean> response) {
                        mView.getMyCommentListError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not forwarded, so the view gets a bare failure signal
                        // with no cause.
                        mView.getMyCommentListFailed();
                    }
                }));
    }
}
