/*
 * Sends the teacher profile requests: loading provinces and cities, uploading a qualification
 * certificate file, and saving the teacher's details. Each method builds a header map from the
 * stored phone, passes the HttpApi call with the context and mView to NetUtils.postMethod, and
 * hands the result to addSubscribe. Outcomes reach the view through a listener whose three
 * callbacks map to the matching Success, Error and Failed view methods. updateTeacherInfo takes
 * certified_file as a plain string and does not start the upload itself.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.UpdateTeacherInfoRequestBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateTeacherInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.login.contract.FinishTeacherInfoContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FinishTeacherInfoPreseneter extends RxPresenter<FinishTeacherInfoContract.View> implements FinishTeacherInfoContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public FinishTeacherInfoPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getProvinceAndCity() {
        // String concatenation gives a String even when the stored phone is null; in that case the
        // header receives the text "null".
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
    public void uploadQualificationCertificate(File file) {
        // The upload uses getImageHeadMap rather than getHeadMap. It passes the same true and
        // false flags as the profile save below.
        Map<String, String> headMap = AppUtil.getImageHeadMap(true, SpUtils.getSpPhone() + "", false);
        // The whole file becomes one request body labelled multipart/form-data. No separate
        // multipart parts are assembled here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        addSubscribe(NetUtils.postMethod(httpApi.uploadQualificationCertificate(requestBody, headMap), context, mView, new NetUtils.BaseNetListener<UploadImageBean>() {
            @Override
            public void onSuccess(Response<UploadImageBean> response) {
                mView.uploadQualificationCertificateSuccess(response);
            }

            @Override
            public void onCodeError(Response<UploadImageBean> response) {
                mView.uploadQualificationCertificateError(response);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not forwarded; the view only learns that the upload failed.
                mView.uploadQualificationCertificateFailed();
            }
        }));
    }

    @Override
    public void updateTeacherInfo(String role, String full_name, String id_number, String province, String city, String work_place, String certified_file) {
        // Every field is set as value + "", so a null argument reaches the request as the text
        // "null".
        UpdateTeacherInfoRequestBean bean = new UpdateTeacherInfoRequestBean();
        bean.setRole(role + "");
        bean.setFull_name(full_name + "");
        bean.setId_number(id_number + "");
        bean.setProvince(province + "");
        bean.setCity(city + "");
        bean.setWork_place(work_place + "");
        bean.setCertified_file(certified_file + "");
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);
        addSubscribe(NetUtils.postMethod(httpApi.updateTeacherInfo(headMap,bean), context, mView, new NetUtils.BaseNetListener<UpdateTeacherInfoBean>() {
            @Override
            public void onSuccess(Response<UpdateTeacherInfoBean> response) {
                // The listener captures all seven arguments, so the view gets back the submitted
                // values together with the response, on both the success and the code-error path.
                mView.updateTeacherInfoSuccess(response,role,full_name,id_number,province,city,work_place,certified_file);
            }

            @Override
            public void onCodeError(Response<UpdateTeacherInfoBean> response) {
                mView.updateTeacherInfoError(response,role,full_name,id_number,province,city,work_place,certified_file);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateTeacherInfoFailed();
            }
        }));
    }
}
