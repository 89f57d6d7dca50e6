package com.syrovio.common_library.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to the SMS code request; when the server refuses the phone, detail carries its message.
 */
public class VerifyCodeBean extends BaseBean {

    /**
     * Null whenever the reply has no detail key.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * The server's message about the phone number.
     */
    public static class DetailBean {
        /**
         * The JSON key is phone, so the Java field can keep its own name only through this
         * annotation.
         */
        @SerializedName("phone")
        private String phoneX;

        public String getPhoneX() {
            return phoneX;
        }
    }
}
