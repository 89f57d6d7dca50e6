/*
 * Request body for a withdrawal. Each setter fills one field with no checks, so the account,
 * method and payee details go out exactly as given.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of a withdrawal request to the payee's account; the amount is sent as typed.
 */
public class DrawCacheRequestBean extends BaseRequestBean {

    private String payee_account;
    private String pay_method;
    /**
     * Held as a string, so the amount keeps whatever the user typed, decimals or an empty value
     * included, with no conversion.
     */
    private String amount;
    private String payee_type;
    private String payee_real_name;

    public void setPayee_account(String payee_account) {
        this.payee_account = payee_account;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayee_type(String payee_type) {
        this.payee_type = payee_type;
    }

    public void setPayee_real_name(String payee_real_name) {
        this.payee_real_name = payee_real_name;
    }
}
