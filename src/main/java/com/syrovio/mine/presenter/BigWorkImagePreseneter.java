/*
 * Presenter that marks or unmarks a work as a favourite for the current user by posting to HttpApi
 * and routing the outcome back to the bound view. Both methods build request headers from the
 * phone number kept by SpUtils, send the call through NetUtils.postMethod, and register the
 * resulting subscription with addSubscribe from RxPresenter. Each outcome maps to one of three
 * view callbacks: success, code error or failure. The heart ImageView, count TextView and work
 * bean are passed along so the view can update that exact item.
 */
package com.syrovio.mine.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.BigWorkImageContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class BigWorkImagePreseneter extends RxPresenter<BigWorkImageContract.View> implements BigWorkImageContract.Presenter {
    private HttpApi httpApi;
    /**
     * Passed to NetUtils.postMethod with every request.
     */
    private Context context;

    @Inject
    public BigWorkImagePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * 设置用户对作品的喜欢
     */
    @Override
    public void setFavorite(String worksId, ImageView iv_heart, TextView tv_heart_num, MyWorksBean.WorksBean worksBean) {
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // mView is read inside each callback when it fires, so whichever view is bound at that
        // moment receives the result. Because "" + worksId is used, a null id is sent as the text
        // null rather than throwing.
        addSubscribe(
                NetUtils.postMethod(httpApi.setFavorite(headMap, "" + worksId), context,
                        mView, new NetUtils.BaseNetListener<SetFavoriteBean>() {
                            @Override
                            public void onSuccess(Response<SetFavoriteBean> response) {
                                mView.setFavoriteSuccess(response, iv_heart, tv_heart_num, worksBean);
                            }

                            @Override
                            public void onCodeError(Response<SetFavoriteBean> response) {
                                // Only the heart view is forwarded here, so this branch cannot
                                // change the count text.
                                mView.setFavoriteError(response, iv_heart);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.setFavoriteFailed(iv_heart);
                            }
                        }
                )
        );
    }

    /**
     * Mirrors setFavorite, differing only in the endpoint, response type and view callbacks.
     */
    @Override
    public void cancelFavorite(String worksId, ImageView iv_heart, TextView tv_heart_num, MyWorksBean.WorksBean worksBean) {
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(
                NetUtils.postMethod(httpApi.cancelFavorite(headMap, "" + worksId), context,
                        mView, new NetUtils.BaseNetListener<CancelFavoriteBean>() {
                            @Override
                            public void onSuccess(Response<CancelFavoriteBean> response) {
                                mView.cancelFavoriteSuccess(response, iv_heart, tv_heart_num, worksBean);
                            }

                            @Override
                            public void onCodeError(Response<CancelFavoriteBean> response) {
                                mView.cancelFavoriteError(response, iv_heart);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.cancelFavoriteFailed(iv_heart);
                            }
                        }
                )
        );
    }
}
