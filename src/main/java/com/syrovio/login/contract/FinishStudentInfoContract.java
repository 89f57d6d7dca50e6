/*
 * Defines the calls between the student-info screen and its presenter. The presenter exposes three
 * requests, and the view has three callbacks for each, one per outcome.
 */
package com.syrovio.login.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateStudentInfoBean;

import retrofit2.Response;

public interface FinishStudentInfoContract {

    interface View extends BaseView {

        /**
         * Receives every argument of updateStudentInfo back alongside the response, so the view
         * has the submitted values without keeping its own copy.
         */
        void updateStudentInfoError(Response<UpdateStudentInfoBean> response, String cityId, String provinceId, String studentName, String studentSex, String gradeId, String providerId);

        /**
         * Unlike the Error and Success callbacks, the Failed variants carry no response, so the
         * view has nothing to inspect.
         */
        void updateStudentInfoFailed();

        void updateStudentInfoSuccess(Response<UpdateStudentInfoBean> response, String cityId, String provinceId, String studentName, String studentSex, String gradeId, String providerId);

        void getGradeError(Response<GradeBean> response);

        void getGradeFailed();

        void getGradeSuccess(Response<GradeBean> response);

        void getProvinceAndCityError(Response<ProvinceAndCityBean> response);

        void getProvinceAndCityFailed();

        void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response);
    }

    interface Presenter extends BasePresenter<View>{

        void updateStudentInfo(String cityId, String provinceId, String studentName, String studentSex, String gradeId, String providerId);

        void getGrade();

        void getProvinceAndCity();
    }
}
