package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.LocalCityBean;
import com.syrovio.common_library.bean.response.UpdateVersionBean;

import retrofit2.Response;

/**
 * Pairs the main screen with its presenter: the update check and the local city lookup.
 */
public interface MainContract {

    interface View extends BaseView {

        void checkUpdateSuccess(Response<UpdateVersionBean> response);

        void checkUpdateError(Response<UpdateVersionBean> response);

        void checkUpdateFailed();

        void getLocalCitySuccess(Response<LocalCityBean> response);

        void getLocalCityError(Response<LocalCityBean> response);

        void getLocalCityFailed();
    }

    interface Presenter extends BasePresenter<MainContract.View> {

        void checkUpdate();

        /**
         * Asks the geocoder for the place at location ("latitude,longitude"), answered in output
         * format with developer key ak; the result arrives in getLocalCitySuccess.
         */
        void getLocalCity(String output, String location, String ak);
    }
}
