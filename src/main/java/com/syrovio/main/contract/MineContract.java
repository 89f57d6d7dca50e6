/*
 * Declares a version-check contract: checkUpdate takes no arguments and answers with an
 * UpdateVersionBean response through Success or Error, or with nothing through Failed.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.UpdateVersionBean;

import retrofit2.Response;

public interface MineContract {

    interface View extends BaseView {

        void checkUpdateSuccess(Response<UpdateVersionBean> response);

        void checkUpdateError(Response<UpdateVersionBean> response);

        void checkUpdateFailed();
    }

    interface Presenter extends BasePresenter<MineContract.View> {

        void checkUpdate();

    }
}
