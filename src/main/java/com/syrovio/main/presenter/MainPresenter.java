/*
 * Handles the main screen's two requests: resolving a city from a location through LocalHttpApi,
 * and checking for an app update through HttpApi. Both go through NetUtils.postMethod with a
 * three-way listener that forwards success, code error and failure to the view. The value
 * postMethod returns is handed to addSubscribe.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.LocalCityBean;
import com.syrovio.common_library.bean.response.UpdateVersionBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.http.LocalHttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.MainContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class MainPresenter extends RxPresenter<MainContract.View> implements
                                                         MainContract.Presenter {

    private HttpApi httpApi;
    /**
     * A separate API used only by getLocalCity; requests through it carry no header map.
     */
    private LocalHttpApi localHttpApi;
    private Context context;

    @Inject
    public MainPresenter(HttpApi httpApi, LocalHttpApi localHttpApi, Context context) {
        this.httpApi = httpApi;
        this.localHttpApi = localHttpApi;
        this.context = context;
    }

    /**
     * output, location and ak are forwarded unchanged to getLocalCity, with none of the
     * phone-based headers that the HttpApi calls in this class build.
     */
    @Override
    public void getLocalCity(String output, String location, String ak) {
        addSubscribe(NetUtils.postMethod(localHttpApi.getLocalCity(output, location, ak),
                context, mView,
                new NetUtils.BaseNetListener<LocalCityBean>() {
                    @Override
                    public void onSuccess(Response<LocalCityBean> response) {
                        // Each of these callbacks checks mView first; when it is null, the result
                        // is dropped instead of raising a NullPointerException.
                        if (mView != null) mView.getLocalCitySuccess(response);
                    }

                    @Override
                    public void onCodeError(Response<LocalCityBean> response) {
                        if (mView != null) mView.getLocalCityError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.getLocalCityFailed();
                    }
                }));
    }

    /**
     * The platform is sent as the fixed text "android", and the headers are built from the stored
     * phone. These callbacks use mView directly, so it must be set when the reply arrives.
     */
    @Override
    public void checkUpdate() {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.checkUpdate(headMap, "android"), context, mView,
                                         new NetUtils.BaseNetListener<UpdateVersionBean>() {
                                             @Override
                                             public void onSuccess(
                                                     Response<UpdateVersionBean> response) {
                                                 mView.checkUpdateSuccess(response);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<UpdateVersionBean> response) {
                                                 mView.checkUpdateError(response);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.checkUpdateFailed();
                                             }
                                         }));
    }

}
