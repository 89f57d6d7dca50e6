/*
 * Declares the contract for starting a payment and then checking it: getPayInfo requests payment
 * details and checkPay queries their outcome, each answered by the Success, Error and Failed
 * triple.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.CheckPayBean;
import com.syrovio.common_library.bean.response.GetPayBean;

import retrofit2.Response;

public interface PayContract {

    interface View extends BaseView {

        /**
         * The payType given to getPayInfo is returned only on success; Error and Failed do not
         * carry it.
         */
        void getPayInfoSuccess(Response<GetPayBean> response, String payType);

        void getPayInfoError(Response<GetPayBean> response);

        void getPayInfoFailed();

        void checkPaySuccess(Response<CheckPayBean> response);

        void checkPayError(Response<CheckPayBean> response);

        void checkPayFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getPayInfo(String userId, double money, String pressRoom, String payType, String auditionId);

        /**
         * Takes a payUrl and the payType, both passed in by the caller.
         */
        void checkPay(String payUrl, String payType);
    }
}
