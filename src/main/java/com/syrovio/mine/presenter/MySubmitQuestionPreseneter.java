/*
 * Loads the list of questions the current user has submitted and passes the result to the attached
 * view. The only input is a header map built from the stored phone; httpApi wraps it into a
 * request that NetUtils.postMethod runs with the context and view, and addSubscribe keeps the
 * returned subscription. NetUtils chooses the callback: success, a response classed as a code
 * error, or a thrown failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MySubmitQuestionBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MySubmitQuestionContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 我的提问列表P层
 */
public class MySubmitQuestionPreseneter extends RxPresenter<MySubmitQuestionContract.View> implements MySubmitQuestionContract.Presenter {
    private HttpApi httpApi;
    /**
     * Serves only as an argument to NetUtils.postMethod.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MySubmitQuestionPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 获取我的提问列表接口请求
    @Override
    public void getMySubmitQuestionList() {
        // A null stored phone becomes the string "null" through the + "", so getHeadMap always
        // gets a String.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        // mView is looked up when a callback fires, so it reflects the view attached at that
        // moment.
        addSubscribe(NetUtils.postMethod(httpApi.getMySubmitQuestionList(headMap), context, mView,
                new NetUtils.BaseNetListener<MySubmitQuestionBean>() {
                    @Override
                    public void onSuccess(Response<MySubmitQuestionBean> response) {
                        mView.getMySubmitQuestionListSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<MySubmitQuestionBean> response) {
                        mView.getMySubmitQuestionListError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No exception details are passed on; the view only learns the request
                        // failed.
                        mView.getMySubmitQuestionListFailed();
                    }
                }));
    }
}
