/*
 * Declares the view and presenter for fetching one question's detail by question id. The id is the
 * only input, and the result comes back as success or error with the Response, or failed with
 * nothing.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyQuestionDetailBean;

import retrofit2.Response;

public interface MyQuestionDetialContract {

    interface View extends BaseView {

        void getMyQuestionDetailDataSuccess(Response<MyQuestionDetailBean> response);

        void getMyQuestionDetailDataError(Response<MyQuestionDetailBean> response);

        void getMyQuestionDetailDataFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyQuestionDetailData(String questionId);

    }
}
