/*
 * Fetches the current user's works and forwards the result to the attached view. Headers built
 * from the stored phone are the only request input; httpApi.getMyWorks turns them into a request,
 * NetUtils.postMethod runs it with the context and view, and addSubscribe holds the subscription.
 * NetUtils decides whether the outcome is success, a response classed as a code error, or a thrown
 * failure.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.MyWorkContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 我的作品P层
 */
public class MyWorkPreseneter extends RxPresenter<MyWorkContract.View> implements MyWorkContract.Presenter {
    private HttpApi httpApi;
    /**
     * Only passed through to NetUtils.postMethod.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param httpApi
     * @param context
     */
    @Inject
    public MyWorkPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    // 获取我的作品列表接口请求
    @Override
    public void getMyWorks() {
        // The + "" converts the stored phone to a String, turning null into "null".
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        addSubscribe(NetUtils.postMethod(httpApi.getMyWorks(headMap), context, mView,
                new NetUtils.BaseNetListener<MyWorksBean>() {
                    @Override
                    public void onSuccess(Response<MyWorksBean> response) {
                        mView.getMyWorksSuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<MyWorksBean> response) {
                        mView.getMyWorksError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reaches the view without the exception, so its cause is not
                        // reported.
                        mView.getMyWorksFailed();
                    }
                }));
    }
}
