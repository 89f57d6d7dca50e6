/*
 * Drives the home screen's network calls: loading the home feed, loading it for a city, marking
 * and unmarking works as favorites, and fetching the message list. Every method follows one
 * pattern. It builds a header map from the stored phone value, makes the matching HttpApi call,
 * and passes that call with the context, the view and a listener to NetUtils.postMethod, whose
 * return value is handed to addSubscribe. The listener splits the outcome three ways, onSuccess,
 * onCodeError and onError, and forwards each to its own view method. Values that a method takes
 * only for the view are captured as final locals and passed back untouched.
 */
package com.syrovio.main.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.HomeContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * mView, inherited from RxPresenter, is used in every listener here without a null check, so a
 * view must be attached whenever a reply is delivered.
 */
public class HomePreseneter extends RxPresenter<HomeContract.View> implements
        HomeContract.Presenter {

    private HttpApi httpApi;

    /**
     * Passed along unchanged to every postMethod call.
     */
    private Context context;

    @Inject
    public HomePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    /**
     * channel and sort are sent as decimal strings; for example, channel 3 and sort 1 become "3"
     * and "1". pageNum is never sent: it is captured and handed to whichever view callback fires,
     * so each reply is paired with the page it was requested for.
     */
    @Override
    public void getHomeData(final int pageNum, int channel, int sort) {
        // String concatenation turns a null stored phone into the text "null" rather than
        // throwing. The true/false flags are the same as in every other request in this class, so
        // a change to them here should be made everywhere.
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getHomeData(//
                                             headMap, "" + channel, "" + sort),//
                                         context, mView,
                                         new NetUtils.BaseNetListener<HomeBean>() {
                                             @Override
                                             public void onSuccess(Response<HomeBean> response) {
                                                 mView.getHomeDataSuccess(response, pageNum);
                                             }

                                             // This callback gets the whole response and passes it
                                             // on with the page number, while onError below only
                                             // has a Throwable and so reports just the page
                                             // number.
                                             @Override
                                             public void onCodeError(Response<HomeBean> response) {
                                                 mView.getHomeDataError(response, pageNum);
                                                 // Logs at error level with a fixed tag; the response
                                                 // itself is not logged.
                                                 Log.e("===111==", "=====");
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.getHomeDataFailed(pageNum);
                                                 // Only the exception message is logged; getMessage
                                                 // may return null, which concatenation prints as
                                                 // "null".
                                                 Log.e("===2222==", "=====" + e.getMessage());
                                             }
                                         }));
    }

    /**
     * Follows the same flow as getHomeData, with city added as a fourth request argument. city is
     * passed as given, without the "" + conversion, so a null city reaches getHomeCityData as
     * null.
     */
    @Override
    public void getHomeCityData(final int pageNum, int channel, int sort, String city) {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getHomeCityData(//
                                             headMap, "" + channel, "" + sort, city),//
                                         context, mView,
                                         new NetUtils.BaseNetListener<HomeBean>() {
                                             @Override
                                             public void onSuccess(Response<HomeBean> response) {
                                                 mView.getHomeCityDataSuccess(response, pageNum);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<HomeBean> response) {
                                                 mView.getHomeCityDataError(response, pageNum);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.getHomeCityDataFailed(pageNum);
                                             }
                                         }));
    }

    /**
     * iv_heart, tv_heart_num, item and isFirstPaper are never sent; they ride along to the
     * callbacks. The success callback receives all four plus the response. The error callback gets
     * only the heart image and the flag with the response, and the failure callback gets the same
     * two with no response.
     */
    @Override
    public void setFavorite(String worksId, final ImageView iv_heart,
            final TextView tv_heart_num, final HomeBean.WorksBean item, final boolean isFirstPaper) {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        // worksId is already a String, so the "" + prefix only changes null into "null".
        addSubscribe(NetUtils.postMethod(httpApi.setFavorite(headMap, "" + worksId),
                                         context, mView,
                                         new NetUtils.BaseNetListener<SetFavoriteBean>() {
                                             @Override
                                             public void onSuccess(
                                                     Response<SetFavoriteBean> response) {
                                                 mView.setFavoriteSuccess(response, iv_heart,
                                                                          tv_heart_num, item,
                                                                          isFirstPaper);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<SetFavoriteBean> response) {
                                                 mView.setFavoriteError(response, iv_heart,
                                                                        isFirstPaper);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.setFavoriteFailed(iv_heart, isFirstPaper);
                                             }
                                         }));
    }

    /**
     * Mirrors setFavorite, using httpApi.cancelFavorite and CancelFavoriteBean. The view arguments
     * reach the three callbacks in the same split.
     */
    @Override
    public void cancelFavorite(String worksId, final ImageView iv_heart,
            final TextView tv_heart_num, final HomeBean.WorksBean item,
            final boolean isFirstPaper) {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.cancelFavorite(headMap, "" + worksId),
                                         context, mView,
                                         new NetUtils.BaseNetListener<CancelFavoriteBean>() {
                                             @Override
                                             public void onSuccess(
                                                     Response<CancelFavoriteBean> response) {
                                                 mView.cancelFavoriteSuccess(response, iv_heart,
                                                                             tv_heart_num, item,
                                                                             isFirstPaper);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<CancelFavoriteBean> response) {
                                                 mView.cancelFavoriteError(response, iv_heart,
                                                                           isFirstPaper);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.cancelFavoriteFailed(iv_heart,
                                                                            isFirstPaper);
                                             }
                                         }));
    }

    /**
     * Sends only the header map. It matches MessagePreseneter.getMessageList step for step, apart
     * from the view type it reports to.
     */
    @Override
    public void getMessageList() {
        Map headMap = AppUtil.getHeadMap(true, "" + SpUtils.getSpPhone(), false);
        addSubscribe(NetUtils.postMethod(httpApi.getMessageList(headMap),
                                         context, mView,
                                         new NetUtils.BaseNetListener<MessageBean>() {
                                             @Override
                                             public void onSuccess(
                                                     Response<MessageBean> response) {
                                                 mView.getMessageListSuccess(response);
                                             }

                                             @Override
                                             public void onCodeError(
                                                     Response<MessageBean> response) {
                                                 mView.getMessageListError(response);
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 mView.getMessageListFailed();
                                             }
                                         }));
    }

}
