/*
 * Declares the contract for a person's detail page, which loads their profile and works, follows
 * or unfollows them and marks messages as read. Each request has Success, Error and Failed
 * callbacks. Unlike the attention list, follow requests carry no widget or bean, only a flag.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.PersonDetailInfoBean;

import retrofit2.Response;

public interface PersonalDetailContract {

    interface View extends BaseView {

        void getPersonDetailInfoSuccess(Response<PersonDetailInfoBean> response);

        void getPersonDetailInfoError(Response<PersonDetailInfoBean> response);

        void getPersonDetailInfoFailed();

        void getPersonWorksSuccess(Response<MyWorksBean> response);

        void getPersonWorksError(Response<MyWorksBean> response);

        void getPersonWorksFailed();

        /**
         * The isTeacher flag from addAttention or cancelAttention comes back in each of the six
         * follow callbacks, including Failed.
         */
        void addAttentionSuccess(Response<AttentionBean> response, boolean isTeacher);

        void addAttentionError(Response<AttentionBean> response, boolean isTeacher);

        void addAttentionFailed(boolean isTeacher);

        void cancelAttentionSuccess(Response<AttentionBean> response, boolean isTeacher);

        void cancelAttentionError(Response<AttentionBean> response, boolean isTeacher);

        void cancelAttentionFailed(boolean isTeacher);

        void markMessageReadSuccess(Response<MarkMessageBean> response);

        void markMessageReadError(Response<MarkMessageBean> response);

        void markMessageReadFailed();
    }

    interface Presenter extends BasePresenter<PersonalDetailContract.View> {

        void getPersonDetailInfo(String userId);

        /**
         * The worksType string selects which of the person's works are loaded, and the result
         * comes back as a MyWorksBean.
         */
        void getPersonWorks(String userId, String worksType);

        void addAttention(String userId, boolean isTeacher);

        void cancelAttention(String userId, boolean isTeacher);

        /**
         * Takes only a userId; the result returns as a MarkMessageBean.
         */
        void markMessageRead(String userId);
    }
}
