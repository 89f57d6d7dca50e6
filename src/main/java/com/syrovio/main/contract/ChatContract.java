/*
 * Declares the contract for a chat-style screen that loads a work's comments, posts a scored
 * comment, asks a follow-up question and uploads a voice file. The comment and question requests
 * use the Success, Error and Failed triple. The voice upload has its own callbacks.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CommentWorksBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.bean.response.WorksCommentBean;

import java.io.File;

import retrofit2.Response;

public interface ChatContract {

    interface View extends BaseView {

        void getWorksCommentSuccess(Response<WorksCommentBean> response);

        void getWorksCommentError(Response<WorksCommentBean> response);

        void getWorksCommentFailed();

        /**
         * Only worksId, tutorId, score and content from commentWorks come back with the response;
         * usersGroupId and fileUrl are not returned.
         */
        void commentWorksSuccess(Response<CommentWorksBean> response, String worksId, String tutorId, double score, String content);

        void commentWorksError(Response<CommentWorksBean> response);

        void commentWorksFailed();

        /**
         * Only the worksId from questionAgain is returned on success.
         */
        void questionAgainSuccess(Response<QuestionAgainBean> response, String worksId);

        void questionAgainError(Response<QuestionAgainBean> response);

        void questionAgainFailed();

        /**
         * The voice upload reports progress as an int, failure as a Throwable with no response,
         * and success as the response together with a score and a url.
         */
        void onUploadSuccess(Response<UploadVoiceBean> response, double score, String url);

        void onUploadFail(Throwable throwable);

        void onProgress(int progress);
    }

    interface Presenter extends BasePresenter<View> {

        void getWorksComment(String userId);

        void commentWorks(String worksId, String tutorId, String usersGroupId, String content, double score, String fileUrl);

        void questionAgain(String worksId, String tutorId, String usersGroupId, String content);

        void uploadVoiceFile(File file, double score, String userId);
    }
}
