/*
 * Request body that adds one string field, out_biz_no, to whatever BaseRequestBean already
 * carries.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

public class CheckDrawCacheRequestBean extends BaseRequestBean {

    private String out_biz_no;

    public String getOut_biz_no() {
        return out_biz_no;
    }

    public void setOut_biz_no(String out_biz_no) {
        this.out_biz_no = out_biz_no;
    }
}
