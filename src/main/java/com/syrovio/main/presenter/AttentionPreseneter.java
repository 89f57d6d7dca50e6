/*
 * Loads the followed-teacher, followed-student and new-trends lists, follows or unfollows a user,
 * and likes or unlikes a work. Every method builds a header map from the stored phone, calls one
 * HttpApi method through NetUtils.postMethod and passes the result to addSubscribe. The listener
 * routes each outcome to a Success, Error or Failed view method. The follow and like methods also
 * capture the widgets and data item they were given and hand them back in the callbacks, so the
 * view can update the row that started the request.
 */
package com.syrovio.main.presenter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.bean.request.AttentionRequestBean;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.NetUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.contract.AttentionContract;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class AttentionPreseneter extends RxPresenter<AttentionContract.View> implements AttentionContract.Presenter {

    private HttpApi httpApi;

    private Context context;


    @Inject
    public AttentionPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }


    /**
     * Sends only the header map; the response arrives as an AttentionBean.
     */
    @Override
    public void getAttentionTeacherList() {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getAttentionTeacherList(mStringMap), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {
            @Override
            public void onSuccess(Response<AttentionBean> baseModelResponse) {

                mView.getAttentionTeacherListSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<AttentionBean> baseModelResponse) {

                mView.getAttentionTeacherListError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getAttentionTeacherListFailed();
            }
        }));
    }


    /**
     * Same as getAttentionTeacherList but calls getAttentionStudentList and reports through the
     * student callbacks; both lists use AttentionBean.
     */
    @Override
    public void getAttentionStudentList() {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getAttentionStudentList(mStringMap), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {
            @Override
            public void onSuccess(Response<AttentionBean> baseModelResponse) {

                mView.getAttentionStudentListSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<AttentionBean> baseModelResponse) {

                mView.getAttentionStudentListError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getAttentionStudentListFailed();
            }
        }));
    }


    /**
     * Sends only the header map and expects a NewTrendsBean.
     */
    @Override
    public void getNewTrendsList() {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.getNewTrendsList(mStringMap), context, mView, new NetUtils.BaseNetListener<NewTrendsBean>() {
            @Override
            public void onSuccess(Response<NewTrendsBean> baseModelResponse) {

                mView.getNewTrendsListSuccess(baseModelResponse);
            }

            @Override
            public void onCodeError(Response<NewTrendsBean> baseModelResponse) {

                mView.getNewTrendsListError(baseModelResponse);
            }

            @Override
            public void onError(Throwable e) {

                mView.getNewTrendsListFailed();
            }
        }));
    }

    /**
     * Only id is sent, as user_id in an AttentionRequestBean. isStudent, the RelativeLayout and
     * the UsersBean are captured by the anonymous listener and returned in the callbacks.
     */
    @Override
    public void cancelAttention(String id, boolean isStudent, RelativeLayout rl_attention, AttentionBean.UsersBean usersBean) {


        AttentionRequestBean attentionRequestBean = new AttentionRequestBean();
        attentionRequestBean.setUser_id("" + id);

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.cancelAttention(mStringMap, attentionRequestBean), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {
            @Override
            public void onSuccess(Response<AttentionBean> baseModelResponse) {

                // Only the success path receives usersBean; the Error and Failed callbacks get
                // just isStudent and the layout.
                mView.cancelAttentionSuccess(baseModelResponse, isStudent, rl_attention, usersBean);
            }

            @Override
            public void onCodeError(Response<AttentionBean> baseModelResponse) {

                mView.cancelAttentionError(baseModelResponse, isStudent, rl_attention);
            }

            @Override
            public void onError(Throwable e) {

                mView.cancelAttentionFailed(isStudent, rl_attention);
            }
        }));
    }


    /**
     * Mirrors cancelAttention but calls httpApi.addAttention and the addAttention view callbacks;
     * both requests expect an AttentionBean reply.
     */
    @Override
    public void addAttention(String id, boolean isStudent, RelativeLayout rl_attention, AttentionBean.UsersBean usersBean) {


        AttentionRequestBean attentionRequestBean = new AttentionRequestBean();
        attentionRequestBean.setUser_id("" + id);

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.addAttention(mStringMap, attentionRequestBean), context, mView, new NetUtils.BaseNetListener<AttentionBean>() {
            @Override
            public void onSuccess(Response<AttentionBean> baseModelResponse) {

                mView.addAttentionSuccess(baseModelResponse, isStudent, rl_attention, usersBean);
            }

            @Override
            public void onCodeError(Response<AttentionBean> baseModelResponse) {

                mView.addAttentionError(baseModelResponse, isStudent, rl_attention);
            }

            @Override
            public void onError(Throwable e) {

                mView.addAttentionFailed(isStudent, rl_attention);
            }
        }));
    }


    /**
     * works_id is passed to setFavorite as a plain string argument, not in a request body; the two
     * TextViews and the WorksBean go to the callbacks.
     */
    @Override
    public void setFavorite(String works_id, TextView tv_praise, TextView tv_praise_num, NewTrendsBean.WorksBean worksBean) {


        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.setFavorite(mStringMap, works_id + ""), context, mView, new NetUtils.BaseNetListener<SetFavoriteBean>() {
            @Override
            public void onSuccess(Response<SetFavoriteBean> baseModelResponse) {

                mView.setFavoriteSuccess(baseModelResponse, tv_praise, tv_praise_num, worksBean);
            }

            @Override
            public void onCodeError(Response<SetFavoriteBean> baseModelResponse) {

                // The Error and Failed paths return only tv_praise, without the count view or the
                // works bean.
                mView.setFavoriteError(baseModelResponse, tv_praise);
            }

            @Override
            public void onError(Throwable e) {

                mView.setFavoriteFailed(tv_praise);
            }
        }));
    }


    /**
     * Mirrors setFavorite through httpApi.cancelFavorite, with a CancelFavoriteBean reply and the
     * cancelFavorite view callbacks.
     */
    @Override
    public void cancelFavorite(String works_id, TextView tv_praise, TextView tv_praise_num, NewTrendsBean.WorksBean worksBean) {

        Map mStringMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone() + "", false);

        addSubscribe(NetUtils.postMethod(httpApi.cancelFavorite(mStringMap, works_id + ""), context, mView, new NetUtils.BaseNetListener<CancelFavoriteBean>() {
            @Override
            public void onSuccess(Response<CancelFavoriteBean> baseModelResponse) {

                mView.cancelFavoriteSuccess(baseModelResponse, tv_praise, tv_praise_num, worksBean);
            }

            @Override
            public void onCodeError(Response<CancelFavoriteBean> baseModelResponse) {

                mView.cancelFavoriteError(baseModelResponse, tv_praise);
            }

            @Override
            public void onError(Throwable e) {

                mView.cancelFavoriteFailed(tv_praise);
            }
        }));
    }
}
