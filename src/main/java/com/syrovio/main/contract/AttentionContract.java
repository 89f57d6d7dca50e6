/*
 * Declares the contract for a screen listing followed teachers, followed students and a feed of
 * new works, whose rows can be followed, unfollowed, favourited and unfavourited. Each request
 * that changes one row carries that row's widgets and bean through the presenter and back into its
 * callback, so the view can update that exact row without searching for it. Success callbacks get
 * the most context, Error callbacks get the response plus the widget, and Failed callbacks get no
 * response.
 */
package com.syrovio.main.contract;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;

import retrofit2.Response;

public interface AttentionContract {

    interface View extends BaseView {

        void getAttentionTeacherListSuccess(Response<AttentionBean> response);

        void getAttentionTeacherListError(Response<AttentionBean> response);

        void getAttentionTeacherListFailed();

        void getAttentionStudentListSuccess(Response<AttentionBean> response);

        void getAttentionStudentListError(Response<AttentionBean> response);

        void getAttentionStudentListFailed();

        void getNewTrendsListSuccess(Response<NewTrendsBean> response);

        void getNewTrendsListError(Response<NewTrendsBean> response);

        void getNewTrendsListFailed();

        /**
         * The isStudent flag (true from the students page, false from the teachers page), the
         * RelativeLayout and the UsersBean given to addAttention are handed back here, so the view
         * can update the row that started the call.
         */
        void addAttentionSuccess(Response<AttentionBean> response, boolean isStudent, RelativeLayout relativeLayout, AttentionBean.UsersBean usersBean);

        /**
         * The Error and Failed callbacks carry no UsersBean; only the isStudent flag and the
         * layout come back.
         */
        void addAttentionError(Response<AttentionBean> response, boolean isStudent, RelativeLayout relativeLayout);

        /**
         * A failure brings back only the flag and the layout, so the view can restore that row but
         * has no response to inspect.
         */
        void addAttentionFailed(boolean isStudent, RelativeLayout relativeLayout);

        /**
         * The unfollow callbacks mirror the follow ones exactly, including the UsersBean appearing
         * only on success.
         */
        void cancelAttentionSuccess(Response<AttentionBean> response, boolean isStudent, RelativeLayout relativeLayout, AttentionBean.UsersBean usersBean);

        void cancelAttentionError(Response<AttentionBean> response, boolean isStudent, RelativeLayout relativeLayout);

        void cancelAttentionFailed(boolean isStudent, RelativeLayout relativeLayout);

        /**
         * The two TextViews and the WorksBean given to setFavorite return here, so the view can
         * change both the favourite label and its count for that work.
         */
        void setFavoriteSuccess(Response<SetFavoriteBean> response, TextView favoriteText, TextView countText, NewTrendsBean.WorksBean works);

        /**
         * Error and Failed return only the favourite label and not the count or the work, so they
         * can reset the label but not adjust the count.
         */
        void setFavoriteError(Response<SetFavoriteBean> response, TextView favoriteText);

        void setFavoriteFailed(TextView favoriteText);

        /**
         * The unfavourite callbacks follow the same split as setFavorite: full context on success,
         * only the label otherwise.
         */
        void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, TextView favoriteText, TextView countText, NewTrendsBean.WorksBean works);

        void cancelFavoriteError(Response<CancelFavoriteBean> response, TextView favoriteText);

        void cancelFavoriteFailed(TextView favoriteText);
    }

    interface Presenter extends BasePresenter<View> {

        void getAttentionTeacherList();

        void getAttentionStudentList();

        void getNewTrendsList();

        void addAttention(String userId, boolean isStudent, RelativeLayout relativeLayout, AttentionBean.UsersBean usersBean);

        void cancelAttention(String userId, boolean isStudent, RelativeLayout relativeLayout, AttentionBean.UsersBean usersBean);

        /**
         * The first argument is named userId even though the request concerns the work passed as
         * works, and both favourite calls use the same parameter list.
         */
        void setFavorite(String userId, TextView favoriteText, TextView countText, NewTrendsBean.WorksBean works);

        void cancelFavorite(String userId, TextView favoriteText, TextView countText, NewTrendsBean.WorksBean works);
    }
}
