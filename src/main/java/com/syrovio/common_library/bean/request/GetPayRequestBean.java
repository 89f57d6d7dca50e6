/*
 * Request body for a payment call. It adds payee, pay_method, amount, pay_item_class and
 * pay_item_id to the inherited BaseRequestBean fields, and each one is read and written through a
 * plain getter and setter pair.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

public class GetPayRequestBean extends BaseRequestBean {

    public String getPayee() {
        return payee;
    }

    public void setPayee( String payee ) {
        this.payee = payee;
    }

    private String payee;
    private String pay_method;
    /**
     * A primitive double, so an amount never set reads as 0.0, while the String fields here read
     * as null when unset.
     */
    private double amount;
    private String pay_item_class;
    private String pay_item_id;

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method( String pay_method ) {
        this.pay_method = pay_method;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount( double amount ) {
        this.amount = amount;
    }

    public String getPay_item_class() {
        return pay_item_class;
    }

    public void setPay_item_class( String pay_item_class ) {
        this.pay_item_class = pay_item_class;
    }

    public String getPay_item_id() {
        return pay_item_id;
    }

    public void setPay_item_id( String pay_item_id ) {
        this.pay_item_id = pay_item_id;
    }
}
