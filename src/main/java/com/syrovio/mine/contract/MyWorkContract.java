/*
 * Declares the view and presenter for loading the user's works list, ending in a success or error
 * callback with the Response, or a failed callback with none.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyWorksBean;

import retrofit2.Response;

public interface MyWorkContract {

    interface View extends BaseView {

        void getMyWorksSuccess(Response<MyWorksBean> response);

        void getMyWorksError(Response<MyWorksBean> response);

        void getMyWorksFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyWorks();

    }
}
