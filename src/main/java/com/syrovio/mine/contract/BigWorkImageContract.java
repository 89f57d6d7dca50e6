/*
 * Declares the view and presenter pair for adding or removing a favorite on a work. The presenter
 * gets the tapped item's icon, label and work object and hands them back to the callback, so the
 * view updates that same item.
 */
package com.syrovio.mine.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;

import retrofit2.Response;

public interface BigWorkImageContract {

    interface View extends BaseView {

        /**
         * Only the success path also gets the label and work object back; the error and failed
         * paths get just the icon.
         */
        void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean worksBean);

        void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView ivCollection);

        /**
         * Failed carries no Response, so nothing from the server is available here.
         */
        void cancelFavoriteFailed(ImageView ivCollection);

        void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean worksBean);

        void setFavoriteError(Response<SetFavoriteBean> response, ImageView ivCollection);

        void setFavoriteFailed(ImageView ivCollection);
    }


    interface Presenter extends BasePresenter<View> {

        void cancelFavorite(String artId, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean worksBean);

        void setFavorite(String artId, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean worksBean);
    }
}
