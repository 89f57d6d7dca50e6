/*
 * Holds another user's profile text, two counts and whether the caller follows them; is_followed
 * is the only field with a setter, so it alone can change once the bean is filled.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * A user's public profile as seen by the caller, with whether the caller follows them.
 */
public class PersonDetailInfoBean extends BaseBean {

    private String avatar_url;
    private String full_name;
    private String role;
    private String city;
    private String work_place;
    private String introduction;
    /**
     * Defaults to false when never assigned; setIs_followed overwrites it.
     */
    private boolean is_followed;
    /**
     * Both counts default to 0 when never assigned.
     */
    private int question_count;
    private int follow_me_count;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getRole() {
        return role;
    }

    public String getCity() {
        return city;
    }

    public String getWork_place() {
        return work_place;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public int getFollow_me_count() {
        return follow_me_count;
    }
}
