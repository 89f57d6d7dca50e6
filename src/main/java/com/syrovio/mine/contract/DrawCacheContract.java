package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CheckDrawCacheBean;
import com.syrovio.common_library.bean.response.DrawCacheBean;

import retrofit2.Response;

/**
 * Contract for withdrawing cash: a check call comes first, then the draw call with the same user
 * and Alipay account.
 */
public interface DrawCacheContract {

    interface View extends BaseView {

        /**
         * The requested amount is handed back alongside the response because the check call itself
         * does not carry it.
         */
        void checkDrawCacheSuccess(Response<CheckDrawCacheBean> response, String amount);

        void checkDrawCacheError(Response<CheckDrawCacheBean> response);

        void checkDrawCacheFailed();

        void drawCacheSuccess(Response<DrawCacheBean> response, String amount);

        void drawCacheError(Response<DrawCacheBean> response);

        void drawCacheFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void checkDrawCache(String userId, String userAlipay);

        /**
         * All values are strings as sent to the server; no parsing or range check on the amount
         * happens here.
         */
        void drawCache(String userId, String userAlipay, String userName, String idNumber, String drawingsAmount);

    }
}
