/*
 * Sends a message thread's network requests and hands each outcome back to the contract's view.
 * Every call builds a header map from the phone number saved in SpUtils, wraps one HttpApi call
 * with NetUtils and registers the subscription through addSubscribe from RxPresenter. Outcomes
 * split three ways, each mapped to its own view method: a response reported as success, a response
 * reported with an error code, and a failure with no response. A voice reply takes two calls:
 * uploadVoiceFile sends the clip and reports progress, then reply carries the clip's id with type
 * "voice".
 */
package com.syrovio.message.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.QuestionAgainRequestBean;
import com.syrovio.common_library.bean.request.ReplyRequestBean;
import com.syrovio.common_library.bean.response.ChatMessageDetailBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.ReplyBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.http.FileUploadObserver;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.MultipartBuilder;
import com.syrovio.common_library.http.UploadFileRequestBody;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.message.contract.ChatMessageDetailContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Presenter for a message's conversation: loading the thread, marking the message read, a
 * student's follow-up question, and a teacher's text or voice reply (voice clips are uploaded
 * first).
 */
public class ChatMessageDetailPreseneter extends RxPresenter<ChatMessageDetailContract.View> implements ChatMessageDetailContract.Presenter {

    /**
     * Injected together with the context below; every request in this presenter is built from it.
     */
    private HttpApi httpApi;

    /**
     * Passed to NetUtils.postMethod along with the view; uploads don't use it, because
     * postFileMethod takes only the observer.
     */
    private Context context;

    /**
     * These type strings pick the reply field; any other type sends only the type.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";

    private final String MESSAGE_TYPE_TEXT = "text";


    @Inject
    public ChatMessageDetailPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }


    /**
     * isMoveToPosition is not sent; it is handed back on success so the view knows whether to
     * scroll to the newest entry.
     */
    @Override
    public void getChatMessageDetailData(String messageId, boolean isMoveToPosition) {

        // Header map built from the saved phone number; SpUtils.getSpPhone() + "" yields the text
        // "null" when no phone is saved.
        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getChatMessageDetailData(mStringMap, "" + messageId), context, mView, new NetUtils.BaseNetListener<ChatMessageDetailBean>() {
            @Override
            public void onSuccess(Response<ChatMessageDetailBean> baseModelResponse) {

                mView.getChatMessageDetailDataSuccess(baseModelResponse, isMoveToPosition);
            }

            @Override
            public void onCodeError(Response<ChatMessageDetailBean> baseModelResponse) {

                // Gets a response that NetUtils routes here instead of to onSuccess, so the view
                // can still read it; onError below gets no response at all.
                mView.getChatMessageDetailDataError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getChatMessageDetailDataFailed();
            }
        }));
    }


    @Override
    public void questionAgain(String works_id, String teacher_id, String question) {

        // The body carries only the teacher to ask and the question text; works_id goes into the
        // call itself.
        QuestionAgainRequestBean questionAgainRequestBean = new QuestionAgainRequestBean();
        // The "" + prefix turns a null teacher_id or question into the text "null" rather than a
        // null field.
        questionAgainRequestBean.setTo("" + teacher_id);
        questionAgainRequestBean.setQuestion("" + question);

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.questionAgain(mStringMap, "" + works_id, questionAgainRequestBean), context, mView, new NetUtils.BaseNetListener<QuestionAgainBean>() {
            @Override
            public void onSuccess(Response<QuestionAgainBean> baseModelResponse) {

                mView.questionAgainSuccess(baseModelResponse);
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


    @Override
    public void uploadVoiceFile(File file) {

        Map mStringMap = AppUtil.getImageHeadMap(true, SpUtils.getSpPhone() + "", false);

        // One observer gets both the byte progress of the request body and the result.
        FileUploadObserver<Response<UploadVoiceBean>> uploadObserver = new FileUploadObserver<Response<UploadVoiceBean>>() {
            @Override
            public void onUploadSuccess(Response<UploadVoiceBean> uploadVoiceBeanResponse) {

                mView.onUploadSuccess(uploadVoiceBeanResponse);
            }

            @Override
            public void onUploadFail(Throwable e) {

                mView.onUploadFail(e);
            }

            // Forwarded to the view unchanged; the value comes through the observer that
            // UploadFileRequestBody is built with below.
            @Override
            public void onProgress(int progress) {

                mView.onProgress(progress);
            }
        };

        // Wrapping the file with the same observer ties the body's write progress to the callbacks
        // above; the wrapped body is then packed into a multipart part for the file.
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, uploadObserver);

        // The same observer is subscribed to the call, so it receives both progress and the final
        // response; there is no code-error branch here as there is with postMethod.
        addSubscribe(NetUtils.postFileMethod(httpApi.uploadVoiceFile(MultipartBuilder.fileToMultipartBody(file, uploadFileRequestBody), mStringMap), uploadObserver));
    }


    @Override
    public void markMessageRead(String messageId) {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        // Marking read has the same three outcomes as loading the thread, and it does not reload
        // the thread.
        addSubscribe(NetUtils.postMethod(httpApi.markMessageRead(mStringMap, "" + messageId), context, mView, new NetUtils.BaseNetListener<MarkMessageBean>() {
            @Override
            public void onSuccess(Response<MarkMessageBean> baseModelResponse) {

                mView.markMessageReadSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<MarkMessageBean> baseModelResponse) {

                mView.markMessageReadError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.markMessageReadFailed();
            }
        }));
    }


    /**
     * Replies to the question questionId: for voice the uploaded voiceId is sent and content is
     * ignored; for text the reverse.
     */
    @Override
    public void reply(String questionId, String voiceId, String type, String content) {

        ReplyRequestBean replyRequestBean = new ReplyRequestBean();

        replyRequestBean.setType("" + type);
        // Comparing against the constant first keeps a null type from throwing; a null type then
        // sends "null" as the type and no content.
        if (MESSAGE_TYPE_VOICE.equals(type)) {
            replyRequestBean.setVoice("" + voiceId);
        } else if (MESSAGE_TYPE_TEXT.equals(type)) {
            replyRequestBean.setText("" + content);
        }

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        // questionId goes into the call, not the body; the view learns the result through
        // replySuccess, replyError or replyFailed.
        addSubscribe(NetUtils.postMethod(httpApi.reply(mStringMap, "" + questionId, replyRequestBean), context, mView, new NetUtils.BaseNetListener<ReplyBean>() {
            @Override
            public void onSuccess(Response<ReplyBean> baseModelResponse) {

                mView.replySuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<ReplyBean> baseModelResponse) {

                mView.replyError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.replyFailed();
            }
        }));
    }
}
