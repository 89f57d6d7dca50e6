/*
 * Request body that completes a teacher's profile. Its seven fields match the keys
 * UpdateTeacherInfoErrorBean carries messages for, so a refusal names these same fields.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body that completes a teacher's profile after the role choice; certified_file is the uploaded
 * certificate's id.
 */
public class UpdateTeacherInfoRequestBean extends BaseRequestBean {

    private String role;
    private String full_name;
    /**
     * Held as a string, so leading zeros and a letter check digit are kept as typed.
     */
    private String id_number;
    private String province;
    private String city;
    private String work_place;
    /**
     * The upload of the certificate has to finish before this body is sent, since only its id goes
     * here.
     */
    private String certified_file;

    public void setRole(String role) {
        this.role = role;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public void setCertified_file(String certified_file) {
        this.certified_file = certified_file;
    }
}
