/*
 * Sends the student profile requests: loading the grade list, loading provinces and cities, and
 * saving the student's details. Each method builds a header map from the stored phone, passes the
 * HttpApi call together with the context and mView to NetUtils.postMethod, and hands the result to
 * addSubscribe. Results reach the view through a listener whose three callbacks map one-to-one to
 * the request's Success, Error and Failed view methods.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.UpdateStudentInfoRequestBean;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateStudentInfoBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.login.contract.FinishStudentInfoContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class FinishStudentInfoPreseneter extends RxPresenter<FinishStudentInfoContract.View> implements FinishStudentInfoContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public FinishStudentInfoPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getGrade() {
        // Appending an empty string turns the stored phone into a String, so a null value becomes
        // the text "null". The two list lookups pass false and true to getHeadMap, while the save
        // call below passes true and false.
        Map<String, String> headMap = AppUtil.getHeadMap(false, SpUtils.getSpPhone() + "", true);
        // Only onSuccess and onCodeError pass the Response on to the view. onError drops the
        // Throwable and just signals the failure.
        addSubscribe(NetUtils.postMethod(httpApi.getGrade(headMap), context, mView, new NetUtils.BaseNetListener<GradeBean>() {
            @Override
            public void onSuccess(Response<GradeBean> response) {
                mView.getGradeSuccess(response);
            }

            @Override
            public void onCodeError(Response<GradeBean> response) {
                mView.getGradeError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getGradeFailed();
            }
        }));
    }

    @Override
    public void getProvinceAndCity() {
        Map<String, String> headMap = AppUtil.getHeadMap(false, SpUtils.getSpPhone() + "", true);
        addSubscribe(NetUtils.postMethod(httpApi.getProvinceAndCity(headMap), context, mView, new NetUtils.BaseNetListener<ProvinceAndCityBean>() {
            @Override
            public void onSuccess(Response<ProvinceAndCityBean> response) {
                mView.getProvinceAndCitySuccess(response);
            }

            @Override
            public void onCodeError(Response<ProvinceAndCityBean> response) {
                mView.getProvinceAndCityError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getProvinceAndCityFailed();
            }
        }));
    }

    @Override
    public void updateStudentInfo(String role, String full_name, String grade, String gradeName, String province, String city) {
        // Each field is set as value + "", so a null argument is sent as the text "null" rather
        // than being left out.
        UpdateStudentInfoRequestBean bean = new UpdateStudentInfoRequestBean();
        bean.setRole(role + "");
        bean.setFull_name(full_name + "");
        bean.setGrade(grade + "");
        bean.setProvince(province + "");
        bean.setCity(city + "");
        // gradeName is never put into the request bean. It only travels to the view callbacks
        // below.
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        addSubscribe(NetUtils.postMethod(httpApi.updateStudentInfo(headMap,bean), context, mView, new NetUtils.BaseNetListener<UpdateStudentInfoBean>() {
            @Override
            public void onSuccess(Response<UpdateStudentInfoBean> response) {
                // The anonymous listener captures the method's arguments, so the view receives
                // exactly the submitted values alongside the response. onError passes neither the
                // values nor the response.
                mView.updateStudentInfoSuccess(response,role,full_name,grade,gradeName,province,city);
            }

            @Override
            public void onCodeError(Response<UpdateStudentInfoBean> response) {
                mView.updateStudentInfoError(response,role,full_name,grade,gradeName,province,city);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateStudentInfoFailed();
            }
        }));
    }
}
