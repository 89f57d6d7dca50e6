/*
 * Loads the message list for a MessageContract view. getMessageList builds a header map from the
 * stored phone, sends httpApi.getMessageList through NetUtils.postMethod with the context and
 * view, and hands the result to addSubscribe. The listener forwards a successful response, a
 * response routed to onCodeError, or a thrown failure to three separate view methods. Only the
 * failure case reaches the view without a response.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.MessageContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class MessagePreseneter extends RxPresenter<MessageContract.View> implements
                                                                      MessageContract.Presenter{


    /**
     * Injected API; its getMessageList call is the only request this presenter makes.
     */
    private HttpApi httpApi;

    private Context context;


    @Inject
    public MessagePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * Takes no input. If the stored phone is null, string concatenation makes it the text "null"
     * in the header input.
     */
    @Override
    public void getMessageList() {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getMessageList(headMap),
                                         context, mView,
                                         new NetUtils.BaseNetListener<MessageBean>() {
                                             @Override
                                             public void onSuccess(
                                                     Response<MessageBean> response) {
                                                 mView.getMessageListSuccess(response);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<MessageBean> response) {
                                                 mView.getMessageListError(response);
                                             }

                                             // The Throwable is dropped, so the view is told only
                                             // that the call failed, with no detail.
                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.getMessageListFailed();
                                             }
                                         }));
    }

}
