/*
 * Request body for a partial profile edit, in which each setter fills one field and the rest stay
 * null. Student fields such as grade and teacher fields such as id_number, work_place and
 * certified_file share this one class, so the caller sets only those that fit the user's role.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of a profile edit from the settings screen. Only the fields the caller sets are sent; avatar
 * and certified_file are uploaded ids.
 */
public class UpdateInfoRequestBean extends BaseRequestBean {

    private String avatar;
    private String full_name;
    private String province;
    private String city;
    private String grade;
    /**
     * introduction is in this body only and not in either role-completion body, so it can be set
     * only through this edit.
     */
    private String introduction;
    /**
     * Held as a string, so the number keeps leading zeros and any letters as typed.
     */
    private String id_number;
    private String work_place;
    private String certified_file;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public void setCertified_file(String certified_file) {
        this.certified_file = certified_file;
    }
}
