/*
 * Declares the view and presenter for loading the withdrawal record list. The presenter's one
 * argument-free call ends in success or error, both with the Response, or in failed with none.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.DrawCacheRecordBean;

import retrofit2.Response;

public interface DrawCacheRecordContract {

    interface View extends BaseView {

        void getDrawCacheRecordSuccess(Response<DrawCacheRecordBean> response);

        void getDrawCacheRecordError(Response<DrawCacheRecordBean> response);

        void getDrawCacheRecordFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getDrawCacheRecord();

    }
}
