/*
 * Declares a single-request contract: getMyWorks takes no arguments and answers with a MyWorksBean
 * response through Success or Error, or with nothing through Failed.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyWorksBean;

import retrofit2.Response;

public interface SelectWorksContract {

    interface View extends BaseView {

        void getMyWorksSuccess(Response<MyWorksBean> response);

        void getMyWorksError(Response<MyWorksBean> response);

        void getMyWorksFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getMyWorks();
    }
}
