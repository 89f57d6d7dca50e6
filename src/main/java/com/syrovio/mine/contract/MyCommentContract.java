/*
 * Declares the view and presenter for loading the user's comment list. Its one argument-free
 * request ends in success or error with the Response, or in failed without it.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MyCommentBean;

import retrofit2.Response;

public interface MyCommentContract {

    interface View extends BaseView {

        void getMyCommentListSuccess(Response<MyCommentBean> response);

        void getMyCommentListError(Response<MyCommentBean> response);

        void getMyCommentListFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getMyCommentList();

    }
}
