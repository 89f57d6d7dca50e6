/*
 * Declares the view and presenter for loading the wallet's payment record: a single argument-free
 * request reported as success or error with the Response, or as failed with none.
 */
package com.syrovio.mine.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.PaymentRecordBean;

import retrofit2.Response;

public interface MyWalletContract {

    interface View extends BaseView {

        void getPaymentRecordSuccess(Response<PaymentRecordBean> response);

        void getPaymentRecordError(Response<PaymentRecordBean> response);

        void getPaymentRecordFailed();
    }


    interface Presenter extends BasePresenter<View> {

        void getPaymentRecord();

    }
}
