/*
 * Request body that completes a student's profile. Its five fields match the keys
 * UpdateStudentInfoErrorBean carries messages for, so a refusal names these same fields.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body that completes a student's profile after the role choice.
 */
public class UpdateStudentInfoRequestBean extends BaseRequestBean {

    private String role;
    private String full_name;
    private String grade;
    private String province;
    private String city;

    public void setRole(String role) {
        this.role = role;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
