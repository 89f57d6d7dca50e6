package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a withdrawal request: code "10000" with out_biz_no when accepted, otherwise another code
 * and a message.
 */
public class DrawCacheBean extends BaseBean {

    /**
     * A String: test acceptance with "10000".equals(code), not ==, which compares references.
     */
    private String code;
    /**
     * Null when the request was not accepted.
     */
    private String out_biz_no;
    private String message;

    public String getCode() {
        return code;
    }

    public String getOut_biz_no() {
        return out_biz_no;
    }

    public String getMessage() {
        return message;
    }
}
