/*
 * Declares the view and presenter pair for a screen that loads work types, teachers and work
 * spaces, uploads an image and creates a work, with or without a question. Each presenter request
 * is matched by three view callbacks. Success and Error receive the retrofit Response typed to
 * that request's bean, while Failed receives nothing. A view can therefore read a body or status
 * only in the first two.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.TeachersBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorkSpaceBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;

import java.io.File;

import retrofit2.Response;

public interface AddContract {

    interface View extends BaseView {

        void getWorksTypeSuccess(Response<WorksTypeBean> response);

        void getWorksTypeError(Response<WorksTypeBean> response);

        void getWorksTypeFailed();

        void getTeachersSuccess(Response<TeachersBean> response);

        void getTeachersError(Response<TeachersBean> response);

        void getTeachersFailed();

        void getWorkSpaceSuccess(Response<WorkSpaceBean> response);

        void getWorkSpaceError(Response<WorkSpaceBean> response);

        void getWorkSpaceFailed();

        void upLoadingImageSuccess(Response<UploadImageBean> response);

        void upLoadingImageError(Response<UploadImageBean> response);

        void upLoadingImageFailed();

        void createWorksSuccess(Response<CreateWorksBean> response);

        void createWorksError(Response<CreateWorksBean> response);

        void createWorksFailed();

        void createWorksAndQuestionSuccess(Response<CreateWorksBean> response);

        void createWorksAndQuestionError(Response<CreateWorksBean> response);

        void createWorksAndQuestionFailed();
    }

    interface Presenter extends BasePresenter<AddContract.View> {

        void getWorksType();

        /**
         * The grade id narrows the teacher list, which comes back as a TeachersBean through the
         * getTeachers callbacks.
         */
        void getTeachers(String gradeId);

        void getWorkSpace();

        /**
         * The upload result comes back as an UploadImageBean through the upLoadingImage callbacks.
         */
        void upLoadingImage(File file);

        void createWorks(String userId, String id, String spaceId, String assessStandards, String content);

        /**
         * Takes the same five arguments as createWorks plus question and allImages, and answers
         * with the same CreateWorksBean type through its own three callbacks.
         */
        void createWorksAndQuestion(String userId, String id, String spaceId, String assessStandards, String content, String question, String allImages);
    }
}
