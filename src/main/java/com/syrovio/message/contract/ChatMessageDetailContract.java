/*
 * Pairs the chat detail screen with its presenter. The presenter takes requests to load messages,
 * ask again, upload a voice file, mark a message read and reply. The view has a group of callbacks
 * per request, generally success with the response, failed, and error with the response, while the
 * upload reports progress, failure with its throwable, or success with the response.
 */
package com.syrovio.message.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.ChatMessageDetailBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.ReplyBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;

import java.io.File;

import retrofit2.Response;

public interface ChatMessageDetailContract {
    interface View extends BaseView{
        /**
         * The isLoadMore flag matches the parameter of getChatMessageDetailData, letting the view
         * tell a paged load from a first load.
         */
        void getChatMessageDetailDataSuccess(Response<ChatMessageDetailBean> datas, boolean isLoadMore);
        void getChatMessageDetailDataFailed();
        void getChatMessageDetailDataError(Response<ChatMessageDetailBean> response);


        void onProgress(int percent);
        void onUploadFail(Throwable e);
        void onUploadSuccess(Response<UploadVoiceBean> response);

        void questionAgainSuccess(Response<QuestionAgainBean> datas);
        void questionAgainFailed();
        void questionAgainError(Response<QuestionAgainBean> response);

        void markMessageReadSuccess(Response<MarkMessageBean> datas);
        void markMessageReadFailed();
        void markMessageReadError(Response<MarkMessageBean> response);

        void replySuccess(Response<ReplyBean> datas);
        void replyFailed();
        void replyError(Response<ReplyBean> response);


    }

    interface Presenter extends BasePresenter<View>{
        void getChatMessageDetailData(String id ,boolean isLoadMore);
        void questionAgain(String customerQuestionId, String title, String content);
        void uploadVoiceFile(File file);
        void markMessageRead(String id);
        /**
         * A reply can carry a choice value, a voice URL and text content together in one request.
         */
        void reply(String messageId, String choiceValue, String voiceUrl, String content);
    }
}
