/*
 * Presenter for cash withdrawal: drawCache submits an account, channel, amount, payee type and
 * real name, and checkDrawCache asks about an earlier withdrawal by its order number. Each method
 * fills a request bean, builds headers from the phone number stored in SpUtils, posts through
 * NetUtils.postMethod and adds the subscription via addSubscribe. Results reach the view through
 * success, code-error and failure callbacks. Both success callbacks also receive the amount passed
 * in, so the view can show it without reading it from the response.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.CheckDrawCacheRequestBean;
import com.syrovio.common_library.bean.request.DrawCacheRequestBean;
import com.syrovio.common_library.bean.response.CheckDrawCacheBean;
import com.syrovio.common_library.bean.response.DrawCacheBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.DrawCacheContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class DrawCachePreseneter extends RxPresenter<DrawCacheContract.View> implements DrawCacheContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public DrawCachePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * 提现--提交提现账号申请
     *
     * @param payee_account  提现账号
     * @param pay_method     提现渠道
     * @param amount         提现金额
     * @param payee_realName 收款账户的真实姓名
     */
    @Override
    public void drawCache(String payee_account, String pay_method, String amount, String payee_type,
                          String payee_realName) {
        // Each value is prefixed with "", so a null argument reaches the bean as the text null.
        // payee_type has no javadoc entry but is copied the same way.
        DrawCacheRequestBean drawCacheRequestBean = new DrawCacheRequestBean();
        drawCacheRequestBean.setPayee_account("" + payee_account);
        drawCacheRequestBean.setPay_method("" + pay_method);
        drawCacheRequestBean.setAmount("" + amount);
        drawCacheRequestBean.setPayee_type("" + payee_type);
        drawCacheRequestBean.setPayee_real_name("" + payee_realName);
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // The amount later given to the success callback is the caller's value, not one parsed
        // from the response.
        addSubscribe(
                NetUtils.postMethod(httpApi.drawCache(headMap, drawCacheRequestBean), context,
                        mView, new NetUtils.BaseNetListener<DrawCacheBean>() {
                            @Override
                            public void onSuccess(Response<DrawCacheBean> response) {
                                mView.drawCacheSuccess(response, amount);
                            }

                            @Override
                            public void onCodeError(Response<DrawCacheBean> response) {
                                // Reached when NetUtils classes the response as a code error. The
                                // whole response goes to the view, without the amount.
                                mView.drawCacheError(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.drawCacheFailed();
                            }
                        }
                )
        );
    }

    /**
     * 检查提现状态
     *
     * @param out_biz_no 提现单号
     * @param amount     提现金额
     */
    @Override
    public void checkDrawCache(String out_biz_no, String amount) {
        // Only the order number goes into the request; amount is used solely for the success
        // callback.
        CheckDrawCacheRequestBean checkDrawCacheBean = new CheckDrawCacheRequestBean();
        checkDrawCacheBean.setOut_biz_no("" + out_biz_no);
        //组装http head参数
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(
                NetUtils.postMethod(httpApi.checkDrawCache(headMap, checkDrawCacheBean), context,
                        mView, new NetUtils.BaseNetListener<CheckDrawCacheBean>() {
                            @Override
                            public void onSuccess(Response<CheckDrawCacheBean> response) {
                                mView.checkDrawCacheSuccess(response, amount);
                            }

                            @Override
                            public void onCodeError(Response<CheckDrawCacheBean> response) {
                                mView.checkDrawCacheError(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The Throwable is dropped, and the view learns only that the
                                // check failed.
                                mView.checkDrawCacheFailed();
                            }
                        }
                )
        );
    }
}
