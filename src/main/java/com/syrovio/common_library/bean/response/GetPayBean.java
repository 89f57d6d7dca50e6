/*
 * Payment response that adds order_no, order_string and res to what BaseBean carries. Callers read
 * these values back through the getters after the response is filled in.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

public class GetPayBean extends BaseBean {

    private String order_no;
    private String order_string;
    /**
     * A primitive int, so a response without this value reads as 0 rather than null.
     */
    private int res;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no( String order_no ) {
        this.order_no = order_no;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string( String order_string ) {
        this.order_string = order_string;
    }
}
