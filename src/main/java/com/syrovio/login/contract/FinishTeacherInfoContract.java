/*
 * Defines the teacher-info screen's contract: the presenter uploads a certificate image, submits
 * profile fields and loads regions. Each request reports back to the view through an Error, Failed
 * or Success callback.
 */
package com.syrovio.login.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateTeacherInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;

import java.io.File;

import retrofit2.Response;

public interface FinishTeacherInfoContract {

    interface View extends BaseView {

        /**
         * Error and Success both receive the upload response, while the Failed callback below
         * takes no argument.
         */
        void uploadQualificationCertificateError(Response<UploadImageBean> response);

        void uploadQualificationCertificateFailed();

        void uploadQualificationCertificateSuccess(Response<UploadImageBean> response);

        void updateTeacherInfoError(Response<UpdateTeacherInfoBean> response, String cityId, String provinceId, String teacherName, String teacherSex, String teacherCertificate, String qualificationCertificate, String expertGradeId);

        void updateTeacherInfoFailed();

        /**
         * Echoes all seven submitted fields back with the response, in the same order as
         * updateTeacherInfo's parameters.
         */
        void updateTeacherInfoSuccess(Response<UpdateTeacherInfoBean> response, String cityId, String provinceId, String teacherName, String teacherSex, String teacherCertificate, String qualificationCertificate, String expertGradeId);

        void getProvinceAndCityError(Response<ProvinceAndCityBean> response);

        void getProvinceAndCityFailed();

        void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response);
    }

    interface Presenter extends BasePresenter<View>{

        /**
         * Takes the image as a File, whereas updateTeacherInfo takes the qualification certificate
         * as a String.
         */
        void uploadQualificationCertificate(File qualificationCertificateImage);

        void updateTeacherInfo(String cityId, String provinceId, String teacherName, String teacherSex, String teacherCertificate, String qualificationCertificate, String expertGradeId);

        /**
         * Its result arrives through the three getProvinceAndCity callbacks on the view.
         */
        void getProvinceAndCity();
    }
}
