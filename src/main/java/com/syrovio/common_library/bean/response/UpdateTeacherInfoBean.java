package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a completed teacher profile: the user's id and phone.
 */
public class UpdateTeacherInfoBean extends BaseBean {

    /**
     * Names match the reply's JSON keys, which Gson fills by name.
     */
    private int id;
    private String phone;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
