/*
 * Declares the view and presenter for withdrawing cash, with a success, an error and a failed
 * callback for each of the two calls.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CheckDrawCacheBean;
import com.syrovio.common_library.bean.response.DrawCacheBean;

import retrofit2.Response;

/**
 * Contract for withdrawing cash: the draw call comes first, then a check call with the withdrawal
 * number it returned.
 */
public interface DrawCacheContract {

    interface View extends BaseView {

        /**
         * The amount comes back on both success paths, but neither error path nor either failed
         * path receives it.
         */
        void checkDrawCacheSuccess(Response<CheckDrawCacheBean> response, String amount);

        void checkDrawCacheError(Response<CheckDrawCacheBean> response);

        void checkDrawCacheFailed();

        void drawCacheSuccess(Response<DrawCacheBean> response, String amount);

        void drawCacheError(Response<DrawCacheBean> response);

        void drawCacheFailed();
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the amount alongside the withdrawal number so that it can reach
         * checkDrawCacheSuccess, whose signature carries it.
         */
        void checkDrawCache(String out_biz_no, String amount);

        void drawCache(String payee_account, String pay_method, String amount, String payee_type, String payee_realName);

    }
}
