/*
 * Handles a profile settings screen: each public method sends one HttpApi call through
 * NetUtils.postMethod and reports the outcome to the view held in mView. Every call builds its
 * headers from the value returned by SpUtils.getSpPhone(). Each listener maps outcomes the same
 * way: onSuccess goes to the view's Success method, onCodeError to its Error method, and onError
 * to its parameterless Failed method. The two image uploads and the two info updates are
 * independent calls. The update methods send image ids, not URLs.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.UpdateInfoRequestBean;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateNameInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.mine.contract.SettingContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Each method is fire-and-forget: results arrive only through the SettingContract.View callbacks,
 * never as return values.
 */
public class SettingPreseneter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Supplies the Retrofit call objects that NetUtils.postMethod executes.
     */
    private HttpApi httpApi;
    /**
     * Not used here directly; it is passed to every NetUtils.postMethod call.
     */
    private Context context;

    /**
     * Dagger builds this through SettingPreseneter_Factory, which supplies both arguments from its
     * providers.
     */
    @Inject
    public SettingPreseneter(HttpApi httpApi, Context context) {

        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void uploadQualificationCertificate(File file) {
        // Concatenating with "" turns a null result into the text "null" instead of passing null
        // to the header builder.
        String spToken = SpUtils.getSpPhone();
        Map<String, String> headMap = AppUtil.getImageHeadMap(true, spToken + "", false);


        // The whole file becomes the request body, typed multipart/form-data; OkHttp reads it only
        // when the request is written, so the file must still exist at that point.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // addSubscribe hands the subscription from postMethod to RxPresenter, so its lifetime
        // follows the presenter rather than this method.
        addSubscribe(NetUtils.postMethod(httpApi.uploadQualificationCertificate(requestFile, headMap), context, mView, new NetUtils.BaseNetListener<UploadImageBean>() {
            @Override
            public void onSuccess(Response<UploadImageBean> t) {

                mView.uploadQualificationCertificateSuccess(t);

            }

            @Override
            public void onCodeError(Response<UploadImageBean> t) {
                mView.uploadQualificationCertificateError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.uploadQualificationCertificateFailed();
            }
        }));


    }

    @Override
    public void uploadHeaderImage(File file) {
        String spToken = SpUtils.getSpPhone();
        // Same header setup as the certificate upload, including getImageHeadMap with flags true
        // and false.
        Map<String, String> headMap = AppUtil.getImageHeadMap(true, spToken + "", false);


        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Follows the certificate upload exactly, differing only in the endpoint and the view
        // callbacks.
        addSubscribe(NetUtils.postMethod(httpApi.uploadHeaderImage(requestFile, headMap), context, mView, new NetUtils.BaseNetListener<UploadImageBean>() {
            @Override
            public void onSuccess(Response<UploadImageBean> t) {

                mView.uploadHeaderImageSuccess(t);

            }

            @Override
            public void onCodeError(Response<UploadImageBean> t) {
                mView.uploadHeaderImageError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.uploadHeaderImageFailed();
            }
        }));
    }

    @Override
    public void getGrade() {
        String spToken = SpUtils.getSpPhone();
        // Uses getHeadMap with flags false and true, the reverse of the update calls; the request
        // has no body.
        Map<String, String> headMap = AppUtil.getHeadMap(false, spToken + "", true);

        addSubscribe(NetUtils.postMethod(httpApi.getGrade( headMap), context, mView, new NetUtils.BaseNetListener<GradeBean>() {
            @Override
            public void onSuccess(Response<GradeBean> t) {

                mView.getGradeSuccess(t);

            }

            @Override
            public void onCodeError(Response<GradeBean> t) {
                mView.getGradeError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.getGradeFailed();
            }
        }));
    }

    @Override
    public void getProvinceAndCity() {
        String spToken = SpUtils.getSpPhone();
        // Headers are built the same way as in getGrade; only the endpoint and response type
        // differ.
        Map<String, String> headMap = AppUtil.getHeadMap(false, spToken + "", true);

        addSubscribe(NetUtils.postMethod(httpApi.getProvinceAndCity( headMap), context, mView, new NetUtils.BaseNetListener<ProvinceAndCityBean>() {
            @Override
            public void onSuccess(Response<ProvinceAndCityBean> t) {

                mView.getProvinceAndCitySuccess(t);

            }

            @Override
            public void onCodeError(Response<ProvinceAndCityBean> t) {
                mView.getProvinceAndCityError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.getProvinceAndCityFailed();
            }
        }));
    }

    @Override
    public void updateStudentInfo(String uploadHeaderImageId, String uploadHeaderImageUrl, String name, String provinceValue, String cityValue, String gradeValue, String gradeLable, String profileValue) {

        // Optional fields are set only when AppUtil.isEmpty rejects them as empty, so blank inputs
        // leave those fields unset in the request.
        UpdateInfoRequestBean updateInfoRequestBean = new UpdateInfoRequestBean();
        if (!AppUtil.isEmpty(uploadHeaderImageId))
            updateInfoRequestBean.setAvatar(uploadHeaderImageId + "");
        // The full name is always set; a null name is sent as the text "null" because of the
        // concatenation.
        updateInfoRequestBean.setFull_name(name + "");   //全名
        if (!AppUtil.isEmpty(provinceValue))
            updateInfoRequestBean.setProvince(provinceValue + "");
        if (!AppUtil.isEmpty(cityValue))
            updateInfoRequestBean.setCity(cityValue + "");

        if (!AppUtil.isEmpty(gradeValue))
            updateInfoRequestBean.setGrade(gradeValue + "");
        if (!AppUtil.isEmpty(profileValue))
            updateInfoRequestBean.setIntroduction(profileValue + "");


        String spToken = SpUtils.getSpPhone();
        Map<String, String> headMap = AppUtil.getHeadMap(true, spToken + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.updateNameInfo(headMap, updateInfoRequestBean), context, mView, new NetUtils.BaseNetListener<UpdateNameInfoBean>() {
            @Override
            public void onSuccess(Response<UpdateNameInfoBean> t) {

                // Passes the caller's original arguments back with the response. These include
                // uploadHeaderImageUrl and gradeLable, which are never sent to the server.
                mView.updateStudentInfoSuccess(t, uploadHeaderImageUrl, name, provinceValue, cityValue, gradeValue, gradeLable, profileValue);

            }

            @Override
            public void onCodeError(Response<UpdateNameInfoBean> t) {
                mView.updateStudentInfoError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateStudentInfoFailed();
            }
        }));
    }

    @Override
    public void updateTeacherInfo(String uploadHeaderImageId, String uploadHeaderImageUrl, String name, String provinceValue, String cityValue, String idcard, String workspace, String uploadQualificationCertificateImageId, String uploadQualificationCertificateImageUrl, String profileValue) {
        // Shares avatar, name, province, city and introduction handling with updateStudentInfo,
        // and adds the ID number, workplace and certificate id.
        UpdateInfoRequestBean updateInfoRequestBean = new UpdateInfoRequestBean();
        if (!AppUtil.isEmpty(uploadHeaderImageId))
            updateInfoRequestBean.setAvatar(uploadHeaderImageId + "");
        updateInfoRequestBean.setFull_name(name + "");   //全名
        if (!AppUtil.isEmpty(provinceValue))
            updateInfoRequestBean.setProvince(provinceValue + "");
        if (!AppUtil.isEmpty(cityValue))
            updateInfoRequestBean.setCity(cityValue + "");

        if (!AppUtil.isEmpty(idcard))
            updateInfoRequestBean.setId_number(idcard + "");  //证件号码
        if (!AppUtil.isEmpty(workspace))
            updateInfoRequestBean.setWork_place(workspace + "");//工作单位
        // Only the certificate image id is sent; uploadQualificationCertificateImageUrl is used
        // only in the success callback.
        if (!AppUtil.isEmpty(uploadQualificationCertificateImageId))
            updateInfoRequestBean.setCertified_file(uploadQualificationCertificateImageId + "");//证件 imageid

        if (!AppUtil.isEmpty(profileValue))
            updateInfoRequestBean.setIntroduction(profileValue + "");


        String spToken = SpUtils.getSpPhone();
        Map<String, String> headMap = AppUtil.getHeadMap(true, spToken + "", false);

        // Uses the same updateNameInfo endpoint and header flags as updateStudentInfo; only the
        // body fields and callbacks differ.
        addSubscribe(NetUtils.postMethod(httpApi.updateNameInfo(headMap, updateInfoRequestBean), context, mView, new NetUtils.BaseNetListener<UpdateNameInfoBean>() {
            @Override
            public void onSuccess(Response<UpdateNameInfoBean> t) {

                // Returns every original argument, including both URLs, to the view along with the
                // response.
                mView.updateTeacherInfoSuccess(t, uploadHeaderImageUrl, name, provinceValue, cityValue, idcard, workspace, uploadQualificationCertificateImageId, uploadQualificationCertificateImageUrl, profileValue);

            }

            @Override
            public void onCodeError(Response<UpdateNameInfoBean> t) {
                mView.updateTeacherInfoError(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateTeacherInfoFailed();
            }
        }));

    }
}
