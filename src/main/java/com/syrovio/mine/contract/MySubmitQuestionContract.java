/*
 * Declares the view and presenter for listing the questions the user submitted. The single
 * argument-free request reports success or error with the Response, or failed when no Response is
 * passed.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MySubmitQuestionBean;

import retrofit2.Response;

public interface MySubmitQuestionContract {

    interface View extends BaseView {

        void getMySubmitQuestionListSuccess(Response<MySubmitQuestionBean> response);

        void getMySubmitQuestionListError(Response<MySubmitQuestionBean> response);

        void getMySubmitQuestionListFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMySubmitQuestionList();

    }
}
