/*
 * Fetches a works list for a selection screen and reports the outcome to SelectWorksContract.View.
 * Its single request follows the same pattern as the other presenters here: headers from
 * AppUtil.getHeadMap, a NetUtils.postMethod call with context, mView and a listener, and
 * registration through the inherited addSubscribe.
 */
package com.syrovio.main.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.SelectWorksContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class SelectWorksPreseneter extends RxPresenter<SelectWorksContract.View> implements SelectWorksContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public SelectWorksPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getMyWorks() {
        // getMyWorks takes no id, so the header map built from the stored phone is the only
        // user-specific input to the request.
        Map<String, String> headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getMyWorks(headMap), context, mView, new NetUtils.BaseNetListener<MyWorksBean>() {

            @Override
            public void onSuccess(Response<MyWorksBean> response) {
                mView.getMyWorksSuccess(response);
            }

            // Success and error both pass the Response on, while failure tells the view only that
            // the call failed.
            @Override
            public void onCodeError(Response<MyWorksBean> response) {
                mView.getMyWorksError(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.getMyWorksFailed();
            }
        }));
    }

}
