/*
 * Declares the view and presenter behind a profile settings screen: uploading a header image and a
 * qualification certificate from files, saving student or teacher details, and loading province,
 * city and grade choices. Each of the six presenter calls has its own success, error and failed
 * callback on the view. Error carries the Response and failed carries none.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateNameInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;

import java.io.File;

import retrofit2.Response;

public interface SettingContract {

    interface View extends BaseView {

        void uploadHeaderImageSuccess(Response<UploadImageBean> response);

        void uploadHeaderImageError(Response<UploadImageBean> response);

        void uploadHeaderImageFailed();

        void uploadQualificationCertificateSuccess(Response<UploadImageBean> response);

        void uploadQualificationCertificateError(Response<UploadImageBean> response);

        void uploadQualificationCertificateFailed();

        /**
         * Receives the header id, name, place, grade and profile as plain strings beside the
         * Response, while the header url passed to updateStudentInfo has no counterpart here.
         */
        void updateStudentInfoSuccess(Response<UpdateNameInfoBean> response, String headerId, String name, String provinceName, String cityName, String gradeId, String gradeName, String userProfile);

        void updateStudentInfoError(Response<UpdateNameInfoBean> response);

        void updateStudentInfoFailed();

        /**
         * The teacher variant echoes a different set of fields: ID number, workplace and the
         * certificate's id and url in place of the grade.
         */
        void updateTeacherInfoSuccess(Response<UpdateNameInfoBean> response, String headerId, String name, String provinceName, String cityName, String idCard, String workSpace, String uploadQualificationCertificateImageId, String uploadQualificationCertificateImageUrl, String userProfile);

        void updateTeacherInfoError(Response<UpdateNameInfoBean> response);

        void updateTeacherInfoFailed();

        void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response);

        void getProvinceAndCityError(Response<ProvinceAndCityBean> response);

        void getProvinceAndCityFailed();

        void getGradeSuccess(Response<GradeBean> response);

        void getGradeError(Response<GradeBean> response);

        void getGradeFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void uploadHeaderImage(File imageFile);

        /**
         * Has its own callback triad, separate from the header image's, so the view can tell which
         * of the two uploads finished.
         */
        void uploadQualificationCertificate(File imageFile);

        void updateStudentInfo(String uploadHeaderImageId, String uploadHeaderImageUrl, String name, String provinceValue, String cityValue, String gradeValue, String gradeLable, String profileValue);

        /**
         * Takes the header image's id and url and the certificate's id and url, yet only the
         * certificate's url reaches the success callback.
         */
        void updateTeacherInfo(String uploadHeaderImageId, String uploadHeaderImageUrl, String name, String provinceValue, String cityValue, String idcard, String workspace, String uploadQualificationCertificateImageId, String uploadQualificationCertificateImageUrl, String profileValue);

        /**
         * Province and city come back together in one response type, so a single call serves both.
         */
        void getProvinceAndCity();

        void getGrade();

    }
}
