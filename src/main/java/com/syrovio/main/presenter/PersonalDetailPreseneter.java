/*
 * Sends the requests behind a person's detail screen (profile info, follow and unfollow, that
 * person's works, and marking a message read) and routes each reply to the matching view callback.
 * Every method follows one path: it builds a header map from the stored phone with
 * AppUtil.getHeadMap, passes the HttpApi call, the context, mView and a NetUtils.BaseNetListener
 * to NetUtils.postMethod, and hands what that returns to the inherited addSubscribe. Each listener
 * maps onSuccess to a Success view call and onCodeError to an Error view call, both with the
 * Response, and maps onError to a Failed call that drops the Throwable. No method reads state left
 * by another, so they can be called in any order.
 */
package com.syrovio.main.presenter;

import android.content.Context;
import android.util.Log;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.AttentionRequestBean;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.PersonDetailInfoBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.PersonalDetailContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class PersonalDetailPreseneter extends RxPresenter<PersonalDetailContract.View> implements PersonalDetailContract.Presenter {
    /**
     * Both fields are set once by the injected constructor and read by every request method;
     * context is passed to NetUtils.postMethod together with mView.
     */
    private HttpApi httpApi;
    private Context context;

    @Inject
    public PersonalDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getPersonDetailInfo(String userId) {
        // The header map is rebuilt on every call from the phone stored through SpUtils rather
        // than cached, and prefixing "" turns a null phone into the text "null".
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // The id is sent as "" + userId, so a null id becomes the string "null" instead of failing
        // here.
        addSubscribe(NetUtils.postMethod(httpApi.getPersonDetailInfo(headMap, "" + userId), context, mView, new NetUtils.BaseNetListener<PersonDetailInfoBean>() {

            @Override
            public void onSuccess(Response<PersonDetailInfoBean> response) {
                mView.getPersonDetailInfoSuccess(response);
            }

            @Override
            public void onCodeError(Response<PersonDetailInfoBean> response) {
                // The error path keeps the Response for the view, while the failure path below
                // passes nothing at all.
                mView.getPersonDetailInfoError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getPersonDetailInfoFailed();
            }
        }));
    }


    @Override
    public void addAttention(String userId, boolean isStudent) {
        AttentionRequestBean attentionRequestBean = new AttentionRequestBean();
        attentionRequestBean.setUser_id("" + userId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.addAttention(headMap, attentionRequestBean), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {

            @Override
            public void onSuccess(Response<AttentionBean> response) {
                mView.addAttentionSuccess(response, isStudent);
            }

            @Override
            public void onCodeError(Response<AttentionBean> response) {
                mView.addAttentionError(response, isStudent);
            }

            @Override
            public void onError(Throwable e) {
                mView.addAttentionFailed(isStudent);
            }
        }));
    }


    @Override
    public void cancelAttention(String userId, boolean isStudent) {
        AttentionRequestBean attentionRequestBean = new AttentionRequestBean();
        attentionRequestBean.setUser_id("" + userId);
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.cancelAttention(headMap, attentionRequestBean), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {

            @Override
            public void onSuccess(Response<AttentionBean> response) {
                mView.cancelAttentionSuccess(response, isStudent);
            }

            @Override
            public void onCodeError(Response<AttentionBean> response) {
                mView.cancelAttentionError(response, isStudent);
            }

            @Override
            public void onError(Throwable e) {
                mView.cancelAttentionFailed(isStudent);
            }
        }));
    }


    @Override
    public void getPersonWorks(String userId, String type) {
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getPersonWorks(headMap, "" + userId, type), context, mView, new NetUtils.BaseNetListener<MyWorksBean>() {

            @Override
            public void onSuccess(Response<MyWorksBean> response) {
                mView.getPersonWorksSuccess(response);
            }

            @Override
            public void onCodeError(Response<MyWorksBean> response) {
                // The error and failure paths here log the response message or exception message
                // before notifying the view; these are the only log calls in this presenter.
                Log.e("===A=======","========="+response.message()+"===");
                mView.getPersonWorksError(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("===B=======","========="+e.getMessage()+"===");
                mView.getPersonWorksFailed();
            }
        }));
    }


    @Override
    public void markMessageRead(String messageId) {
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.markMessageRead(headMap, "" + messageId), context, mView, new NetUtils.BaseNetListener<MarkMessageBean>() {

            @Override
            public void onSuccess(Response<MarkMessageBean> response) {
                mView.markMessageReadSuccess(response);
            }

            @Override
            public void onCodeError(Response<MarkMessageBean> response) {
                mView.markMessageReadError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.markMessageReadFailed();
            }
        }));
    }

}
