/*
 * Declares the view and presenter for loading the user's answer list: one argument-free request,
 * reported as success or error with the Response, or as failed without one.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyAnswerBean;

import retrofit2.Response;

public interface MyAnswerContract {

    interface View extends BaseView {

        void getMyAnswerListSuccess(Response<MyAnswerBean> response);

        void getMyAnswerListError(Response<MyAnswerBean> response);

        void getMyAnswerListFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyAnswerList();

    }
}
