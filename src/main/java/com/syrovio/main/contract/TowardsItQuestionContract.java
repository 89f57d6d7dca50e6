/*
 * Declares the contract for a screen that loads work types, uploads an image and submits a
 * question. It reuses the WorksTypeBean, UploadImageBean and CreateWorksBean response types found
 * in the add-work contract, each answered by the Success, Error and Failed triple.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;

import java.io.File;

import retrofit2.Response;

public interface TowardsItQuestionContract {

    interface View extends BaseView {

        void getWorksTypeSuccess(Response<WorksTypeBean> response);

        void getWorksTypeError(Response<WorksTypeBean> response);

        void getWorksTypeFailed();

        void upLoadingImageSuccess(Response<UploadImageBean> response);

        void upLoadingImageError(Response<UploadImageBean> response);

        void upLoadingImageFailed();

        /**
         * A submitted question is answered with a CreateWorksBean, the same type that work
         * creation returns.
         */
        void submitQuestionSuccess(Response<CreateWorksBean> response);

        void submitQuestionError(Response<CreateWorksBean> response);

        void submitQuestionFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getWorksType();

        void upLoadingImage(File file);

        /**
         * Takes four strings, id, aads, content and pres, and sends no file; any image is uploaded
         * earlier through upLoadingImage.
         */
        void submitQuestion(String id,String aads,String content,String pres);
    }
}
