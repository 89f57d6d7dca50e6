/*
 * Declares the view and presenter for loading one answer's detail by its id. The result arrives
 * through a success or error callback carrying the Response, or a failed callback carrying
 * nothing.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyAnswerDetailBean;

import retrofit2.Response;

public interface MyAnswerDetailContract {

    interface View extends BaseView {

        void getMyAnswerDetailDataSuccess(Response<MyAnswerDetailBean> response);

        void getMyAnswerDetailDataError(Response<MyAnswerDetailBean> response);

        void getMyAnswerDetailDataFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyAnswerDetailData(String answerId);

    }
}
