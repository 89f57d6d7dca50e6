/*
 * Backs a screen that uploads an image, loads the list of work types and submits a work with a
 * question, reporting each outcome to TowardsItQuestionContract.View. The class stores nothing
 * from any response, so submitQuestion gets its type and storage only from its caller. Every
 * request builds headers from the stored phone, goes through NetUtils.postMethod with context,
 * mView and a listener, and is registered with addSubscribe. Success and error forward the
 * Response to the view; failure forwards nothing.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.CreateWorksRequestBean;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.TowardsItQuestionContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class TowardsItQuestionPreseneter extends RxPresenter<TowardsItQuestionContract.View> implements TowardsItQuestionContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public TowardsItQuestionPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void upLoadingImage(File file) {
        // Uploads use AppUtil.getImageHeadMap rather than getHeadMap, with the same three
        // arguments.
        Map<String, String> imageHeadMap = AppUtil.getImageHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // The whole file becomes the raw request body, labelled multipart/form-data; OkHttp reads
        // the file only when the body is written, so the file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // uploadWorkImage takes the body first and the headers second, the reverse order of the
        // other HttpApi calls in this class.
        addSubscribe(NetUtils.postMethod(httpApi.uploadWorkImage(requestBody, imageHeadMap), context, mView, new NetUtils.BaseNetListener<UploadImageBean>() {

            @Override
            public void onSuccess(Response<UploadImageBean> response) {
                mView.upLoadingImageSuccess(response);
            }

            @Override
            public void onCodeError(Response<UploadImageBean> response) {
                mView.upLoadingImageError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.upLoadingImageFailed();
            }
        }));
    }


    @Override
    public void getWorksType() {
        // The work types request sends only the headers.
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getWorksType(headMap), context, mView, new NetUtils.BaseNetListener<WorksTypeBean>() {

            @Override
            public void onSuccess(Response<WorksTypeBean> response) {
                mView.getWorksTypeSuccess(response);
            }

            @Override
            public void onCodeError(Response<WorksTypeBean> response) {
                mView.getWorksTypeError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getWorksTypeFailed();
            }
        }));
    }


    @Override
    public void submitQuestion(String type, String storage, String to, String question) {
        // is_private is always set to true, and type and storage are always set, so a null in
        // either one is sent as the text "null".
        CreateWorksRequestBean createWorksRequestBean = new CreateWorksRequestBean();
        createWorksRequestBean.setType("" + type);
        createWorksRequestBean.setIs_private(true);
        createWorksRequestBean.setStorage("" + storage);
        // to and question are set only when AppUtil.isEmpty returns false for them; otherwise
        // those bean fields are never assigned.
        if (!AppUtil.isEmpty(to))
            createWorksRequestBean.setTo("" + to);
        if (!AppUtil.isEmpty(question))
            createWorksRequestBean.setQuestion("" + question);
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // The reply type is CreateWorksBean, which the view receives through the submitQuestion
        // callbacks.
        addSubscribe(NetUtils.postMethod(httpApi.createWorksAndQuestion(headMap, createWorksRequestBean), context, mView, new NetUtils.BaseNetListener<CreateWorksBean>() {

            @Override
            public void onSuccess(Response<CreateWorksBean> response) {
                mView.submitQuestionSuccess(response);
            }

            @Override
            public void onCodeError(Response<CreateWorksBean> response) {
                mView.submitQuestionError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.submitQuestionFailed();
            }
        }));
    }

}
