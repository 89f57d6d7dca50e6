/*
 * Presenter that loads the current user's withdrawal history. getDrawCacheRecord sends only
 * headers built from the stored phone number, posts through NetUtils.postMethod, registers the
 * subscription with addSubscribe and hands the outcome to the view's success, code-error or
 * failure callback.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.DrawCacheRecordBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.DrawCacheRecordContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class DrawCacheRecordPreseneter extends RxPresenter<DrawCacheRecordContract.View> implements DrawCacheRecordContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public DrawCacheRecordPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * 获取提现记录
     */
    @Override
    public void getDrawCacheRecord() {
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // No body or paging arguments are sent, so repeated calls send identical requests.
        addSubscribe(
                NetUtils.postMethod(httpApi.getDrawCacheRecord(headMap), context,
                        mView, new NetUtils.BaseNetListener<DrawCacheRecordBean>() {
                            @Override
                            public void onSuccess(Response<DrawCacheRecordBean> response) {
                                // The raw Retrofit Response is passed on unchanged, and unwrapping
                                // the body is left to the view.
                                mView.getDrawCacheRecordSuccess(response);
                            }

                            @Override
                            public void onCodeError(Response<DrawCacheRecordBean> response) {
                                mView.getDrawCacheRecordError(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The Throwable is discarded, so the view only learns that loading
                                // failed.
                                mView.getDrawCacheRecordFailed();
                            }
                        }
                )
        );
    }
}
