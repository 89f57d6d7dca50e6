/*
 * Declares a single-request contract: getMessageList takes no arguments, and its MessageBean
 * response returns through the Success or Error callback, or nothing returns through Failed.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.MessageBean;

import retrofit2.Response;

public interface MessageContract {

    interface View extends BaseView {

        void getMessageListSuccess(Response<MessageBean> response);

        void getMessageListError(Response<MessageBean> response);

        void getMessageListFailed();
    }

    interface Presenter extends BasePresenter<MessageContract.View> {

        void getMessageList();
    }
}
