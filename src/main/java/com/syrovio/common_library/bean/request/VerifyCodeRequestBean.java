package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of the SMS code request: the phone number the code is sent to.
 */
public class VerifyCodeRequestBean extends BaseRequestBean {

    /**
     * No getter exists; the value leaves this object only when the bean is serialized.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
