/*
 * Builds requests for creating works, reading work types, workspaces and teachers, and uploading
 * an image, then routes each outcome back to the view. Every request method follows one path. It
 * builds a header map from the phone number SpUtils has stored and calls the matching HttpApi
 * method. It then wraps that call in NetUtils.postMethod with a BaseNetListener, and passes the
 * result to addSubscribe inherited from RxPresenter. The listener's three callbacks forward to the
 * view's Success, Error or Failed method. The httpApi and context fields are set once by the
 * constructor and shared by every method.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.CreateWorksRequestBean;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.TeachersBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorkSpaceBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.AddContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class AddPreseneter extends RxPresenter<AddContract.View> implements AddContract.Presenter {

    private HttpApi httpApi;

    private Context context;


    @Inject
    public AddPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }


    /**
     * Sends the same five base fields as createWorks plus the optional to and question, to
     * httpApi.createWorksAndQuestion, and reports through the createWorksAndQuestion view
     * callbacks.
     */
    @Override
    public void createWorksAndQuestion(String type, String storage, String title, String summary, String location, String to, String question) {


        CreateWorksRequestBean createWorksRequestBean = new CreateWorksRequestBean();

        // Concatenating with an empty string turns each argument into a String, so a null argument
        // is sent as the text "null" rather than left unset; for example, location null becomes
        // "null".
        createWorksRequestBean.setType("" + type);
        createWorksRequestBean.setStorage("" + storage);
        createWorksRequestBean.setTitle("" + title);
        createWorksRequestBean.setSummary("" + summary);
        createWorksRequestBean.setLocation("" + location);
        // Works created here are always marked not private; no parameter lets a caller change it.
        createWorksRequestBean.setIs_private(false);

        // to and question are set only when AppUtil.isEmpty reports a value, so an empty or
        // missing value leaves that field of the bean untouched instead of sending an empty
        // string.
        if (!AppUtil.isEmpty(to)) {
            createWorksRequestBean.setTo("" + to);
        }
        if (!AppUtil.isEmpty(question)) {
            createWorksRequestBean.setQuestion("" + question);
        }


        // The same getHeadMap call with the same flags is repeated in every request method, so a
        // change to the request headers must be made in each one; a null stored phone becomes
        // "null".
        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        // Besides the listener, postMethod also receives context and mView; the value it returns
        // is handed to addSubscribe.
        addSubscribe(NetUtils.postMethod(httpApi.createWorksAndQuestion(mStringMap, createWorksRequestBean), context, mView, new NetUtils.BaseNetListener<CreateWorksBean>() {
            @Override
            public void onSuccess(Response<CreateWorksBean> baseModelResponse) {

                mView.createWorksAndQuestionSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<CreateWorksBean> baseModelResponse) {

                mView.createWorksAndQuestionError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                // The Throwable is not passed on, so the view learns only that the call failed,
                // not why.
                mView.createWorksAndQuestionFailed();
            }
        }));
    }


    /**
     * Same request body as createWorksAndQuestion without to and question, sent to
     * httpApi.createWorks.
     */
    @Override
    public void createWorks(String type, String storage, String title, String summary, String location) {


        CreateWorksRequestBean createWorksRequestBean = new CreateWorksRequestBean();

        createWorksRequestBean.setType("" + type);
        createWorksRequestBean.setStorage("" + storage);
        createWorksRequestBean.setTitle("" + title);
        createWorksRequestBean.setSummary("" + summary);
        createWorksRequestBean.setLocation("" + location);
        createWorksRequestBean.setIs_private(false);


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.createWorks(mStringMap, createWorksRequestBean), context, mView, new NetUtils.BaseNetListener<CreateWorksBean>() {
            @Override
            public void onSuccess(Response<CreateWorksBean> baseModelResponse) {

                mView.createWorksSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<CreateWorksBean> baseModelResponse) {

                mView.createWorksError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.createWorksFailed();
            }
        }));
    }


    /**
     * Sends no body; the header map is the only input.
     */
    @Override
    public void getWorksType() {


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getWorksType(mStringMap), context, mView, new NetUtils.BaseNetListener<WorksTypeBean>() {
            @Override
            public void onSuccess(Response<WorksTypeBean> baseModelResponse) {

                mView.getWorksTypeSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<WorksTypeBean> baseModelResponse) {

                mView.getWorksTypeError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getWorksTypeFailed();
            }
        }));
    }

    @Override
    public void getWorkSpace() {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getWorkSpace(mStringMap), context, mView, new NetUtils.BaseNetListener<WorkSpaceBean>() {
            @Override
            public void onSuccess(Response<WorkSpaceBean> baseModelResponse) {

                mView.getWorkSpaceSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<WorkSpaceBean> baseModelResponse) {

                mView.getWorkSpaceError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getWorkSpaceFailed();
            }
        }));
    }


    /**
     * school_id goes through the same empty-string concatenation, so null is sent as "null".
     */
    @Override
    public void getTeachers(String school_id) {


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getTeachers(mStringMap,school_id + ""), context, mView, new NetUtils.BaseNetListener<TeachersBean>() {
            @Override
            public void onSuccess(Response<TeachersBean> baseModelResponse) {

                mView.getTeachersSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<TeachersBean> baseModelResponse) {

                mView.getTeachersError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getTeachersFailed();
            }
        }));
    }


    /**
     * Uses getImageHeadMap instead of getHeadMap, and sends the whole file as a
     * multipart/form-data body through uploadQualificationCertificate; unlike the voice upload in
     * ChatPreseneter, no progress is reported.
     */
    @Override
    public void upLoadingImage(File file) {
        Map mStringMap = AppUtil.getImageHeadMap(true, SpUtils.getSpPhone() + "", false);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);


        addSubscribe(NetUtils.postMethod(httpApi.uploadQualificationCertificate(requestFile, mStringMap), context, mView, new NetUtils.BaseNetListener<UploadImageBean>() {
            @Override
            public void onSuccess(Response<UploadImageBean> baseModelResponse) {

                mView.upLoadingImageSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<UploadImageBean> baseModelResponse) {

                mView.upLoadingImageError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.upLoadingImageFailed();
            }
        }));
    }

}
