/*
 * Defines the verification-code screen's contract: asking for a code for a phone value and logging
 * in with it, each reported through Error, Failed and Success callbacks.
 */
package com.syrovio.login.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.LoginBean;
import com.syrovio.common_library.bean.response.VerifyCodeBean;

import retrofit2.Response;

public interface VerifyCodeContract {

    interface View extends BaseView {

        void getVerifyCodeMethodError(Response<VerifyCodeBean> response);

        void getVerifyCodeMethodFailed();

        void getVerifyCodeMethodSuccess(Response<VerifyCodeBean> response);

        void loginError(Response<LoginBean> response);

        void loginFailed();

        void loginSuccess(Response<LoginBean> response);
    }

    interface Presenter extends BasePresenter<View>{

        void getVerifyCodeMethod(String phoneCode);

        /**
         * Takes the phone value alongside the verification code; the result arrives through
         * loginError, loginFailed or loginSuccess.
         */
        void login(String phoneCode, String verificationCode);
    }
}
