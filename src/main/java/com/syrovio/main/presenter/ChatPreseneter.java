/*
 * Loads the comments on a work, uploads a voice file with progress, posts a text or voice comment,
 * and sends a follow-up question to a teacher. The voice upload and the comment are separate
 * calls: commentWorks takes the file id as an argument. The upload path uses a FileUploadObserver
 * and NetUtils.postFileMethod, while the other three methods use postMethod with a
 * BaseNetListener. Every method builds a header map from the stored phone and passes its
 * subscription to addSubscribe.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.CommentWorksRequestBean;
import com.syrovio.common_library.bean.request.QuestionAgainRequestBean;
import com.syrovio.common_library.bean.response.CommentWorksBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.bean.response.WorksCommentBean;
import com.syrovio.common_library.http.FileUploadObserver;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.MultipartBuilder;
import com.syrovio.common_library.http.UploadFileRequestBody;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.ChatContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class ChatPreseneter extends RxPresenter<ChatContract.View> implements ChatContract.Presenter {

    private HttpApi httpApi;

    private Context context;


    /**
     * These two strings are compared with the type argument of commentWorks to choose which
     * request field carries the content.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";

    private final String MESSAGE_TYPE_TEXT = "text";


    @Inject
    public ChatPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }


    /**
     * works_id is passed as a string argument with only the header map; a null id is sent as
     * "null".
     */
    @Override
    public void getWorksComment(String works_id) {


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getWorksComment(mStringMap, works_id + ""), context, mView, new NetUtils.BaseNetListener<WorksCommentBean>() {
            @Override
            public void onSuccess(Response<WorksCommentBean> baseModelResponse) {

                mView.getWorksCommentSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<WorksCommentBean> baseModelResponse) {

                mView.getWorksCommentError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getWorksCommentFailed();
            }
        }));
    }


    /**
     * Uses getImageHeadMap like the image upload. during and localPath are not sent; they are
     * captured and returned in onUploadSuccess.
     */
    @Override
    public void uploadVoiceFile(File file, double during, String localPath) {

        Map mStringMap = AppUtil.getImageHeadMap(true, SpUtils.getSpPhone() + "", false);

        // The same observer object is passed both to UploadFileRequestBody and to postFileMethod,
        // so its progress, success and failure callbacks all forward to the view.
        FileUploadObserver<Response<UploadVoiceBean>> uploadObserver = new FileUploadObserver<Response<UploadVoiceBean>>() {
            @Override
            public void onUploadSuccess(Response<UploadVoiceBean> uploadVoiceBeanResponse) {

                mView.onUploadSuccess(uploadVoiceBeanResponse, during, localPath);
            }

            @Override
            public void onUploadFail(Throwable e) {

                // Unlike the postMethod listeners, this passes the Throwable on to the view.
                mView.onUploadFail(e);
            }

            @Override
            public void onProgress(int progress) {

                mView.onProgress(progress);
            }
        };

        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, uploadObserver);


        // Unlike postMethod, postFileMethod is given neither context nor mView; the file is
        // wrapped into a multipart body by MultipartBuilder together with the progress-reporting
        // body.
        addSubscribe(NetUtils.postFileMethod(httpApi.uploadVoiceFile(MultipartBuilder.fileToMultipartBody(file, uploadFileRequestBody), mStringMap), uploadObserver));
    }


    @Override
    public void commentWorks(String id, String fileId, String type, String textMessageContent, double voiceTime, String voicePath) {

        CommentWorksRequestBean commentWorksRequestBean = new CommentWorksRequestBean();

        commentWorksRequestBean.setType("" + type);
        // type chooses the payload: "voice" sets voice from fileId, "text" sets text from
        // textMessageContent, and any other value sends only the type. For example, type "text"
        // with fileId "42" ignores the 42.
        if (MESSAGE_TYPE_VOICE.equals(type)) {
            commentWorksRequestBean.setVoice("" + fileId);
        } else if (MESSAGE_TYPE_TEXT.equals(type)) {
            commentWorksRequestBean.setText("" + textMessageContent);
        }

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        // id is passed to commentWorks as a separate string argument, not inside the request body.
        addSubscribe(NetUtils.postMethod(httpApi.commentWorks(mStringMap, "" + id, commentWorksRequestBean), context, mView, new NetUtils.BaseNetListener<CommentWorksBean>() {
            @Override
            public void onSuccess(Response<CommentWorksBean> baseModelResponse) {

                // Success returns the type, text, voice time and local path the caller supplied,
                // none of which are read from the response.
                mView.commentWorksSuccess(baseModelResponse, type, textMessageContent, voiceTime, voicePath);
            }

            @Override
            public void onCodeError(Response<CommentWorksBean> baseModelResponse) {
                mView.commentWorksError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.commentWorksFailed();
            }
        }));
    }


    /**
     * teacher_id is sent as to and question as question, with works_id as a separate argument. id
     * is never sent; it is only handed back through questionAgainSuccess.
     */
    @Override
    public void questionAgain(String works_id, String teacher_id, String question, String id) {

        QuestionAgainRequestBean questionAgainRequestBean = new QuestionAgainRequestBean();
        questionAgainRequestBean.setTo("" + teacher_id);
        questionAgainRequestBean.setQuestion("" + question);


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.questionAgain(mStringMap, "" + works_id, questionAgainRequestBean), context, mView, new NetUtils.BaseNetListener<QuestionAgainBean>() {
            @Override
            public void onSuccess(Response<QuestionAgainBean> baseModelResponse) {

                mView.questionAgainSuccess(baseModelResponse, id);
            }

            @Override
            public void onCodeError(Response<QuestionAgainBean> baseModelResponse) {

                mView.questionAgainError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.questionAgainFailed();
            }
        }));
    }
}
