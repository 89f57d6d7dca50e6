package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body that asks the server whether an order has been paid.
 */
public class CheckPayRequestBean extends BaseRequestBean {

    /**
     * The field names are the keys sent; unset fields stay null.
     */
    private String payee;
    private String order_no;

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
