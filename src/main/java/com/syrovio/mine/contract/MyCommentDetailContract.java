/*
 * Declares the view and presenter for fetching a single comment's detail by comment id. The view
 * learns the outcome through success or error, each given the Response, or through failed, which
 * is given none.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyCommentDetailBean;

import retrofit2.Response;

public interface MyCommentDetailContract {

    interface View extends BaseView {

        void getMyCommentDetailDataSuccess(Response<MyCommentDetailBean> response);

        void getMyCommentDetailDataError(Response<MyCommentDetailBean> response);

        void getMyCommentDetailDataFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyCommentDetailData(String commentId);

    }
}
