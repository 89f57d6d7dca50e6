package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of the login request: the phone number and the SMS code it received.
 */
public class LoginRequestBean extends BaseRequestBean {

    private String phone;
    /**
     * Names match LoginErrorBean's keys, so each refusal points back at one of these inputs.
     */
    private String sms_code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
