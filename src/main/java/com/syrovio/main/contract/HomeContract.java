/*
 * Declares the contract for a paged home feed, which comes as either a general feed or a feed for
 * a city, plus favouriting works and loading messages. The page index sent with each feed request
 * is returned in each of its callbacks, so a late answer can be matched to its page. The favourite
 * calls carry their widgets and a city flag back to the view in the same way.
 */
package com.syrovio.main.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;

import retrofit2.Response;

public interface HomeContract {

    interface View extends BaseView {

        /**
         * Success, Error and Failed all receive indexPage, so the view can tell, for example,
         * whether to replace the list for the first page or append to it for a later one.
         */
        void getHomeDataSuccess(Response<HomeBean> response, int indexPage);

        void getHomeDataError(Response<HomeBean> response, int indexPage);

        void getHomeDataFailed(int indexPage);

        void getHomeCityDataSuccess(Response<HomeBean> response, int indexPage);

        void getHomeCityDataError(Response<HomeBean> response, int indexPage);

        void getHomeCityDataFailed(int indexPage);

        /**
         * The isCityKind flag from the request comes back in each favourite callback, telling the
         * view which feed holds the row.
         */
        void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works, boolean isCityKind);

        /**
         * Error and Failed return only the icon and the flag, not the count text or the work.
         */
        void setFavoriteError(Response<SetFavoriteBean> response, ImageView favoriteIcon, boolean isCityKind);

        void setFavoriteFailed(ImageView favoriteIcon, boolean isCityKind);

        void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works,  boolean isCityKind);

        void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView favoriteIcon,  boolean isCityKind);

        void cancelFavoriteFailed(ImageView favoriteIcon,  boolean isCityKind);

        void getMessageListSuccess(Response<MessageBean> response);

        void getMessageListError(Response<MessageBean> response);

        void getMessageListFailed();
    }

    interface Presenter extends BasePresenter<HomeContract.View> {

        void getHomeData(int indexPage, int workkindID,  int type);

        /**
         * Takes the same arguments as getHomeData plus cityName, and answers through the separate
         * getHomeCityData callbacks.
         */
        void getHomeCityData(int indexPage, int workkindID,  int type, String cityName);

        void setFavorite(String worksId, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works, boolean isCityKind);

        void cancelFavorite(String worksId, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works, boolean isCityKind);

        void getMessageList();
    }
}
