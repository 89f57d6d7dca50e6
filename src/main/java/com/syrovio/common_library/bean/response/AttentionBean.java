/*
 * Holds a parsed follow reply as two lists of one shared user type: the users already followed and
 * the suggested ones. The class has only getters, so its values come from parsing, and a missing
 * key leaves a list null rather than empty.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * Follows of one role: the users the caller follows and recommended users not yet followed.
 */
public class AttentionBean extends BaseBean {

    private List<UsersBean> users;
    private List<UsersBean> recommends;

    public List<UsersBean> getUsers() {
        return users;
    }

    public List<UsersBean> getRecommends() {
        return recommends;
    }

    /**
     * One user in a follow list.
     */
    public static class UsersBean {
        /**
         * With no setters these fields keep only parsed values; an absent id reads as 0 and an
         * absent string as null.
         */
        private int id;
        private String avatar_url;
        private String full_name;
        private String grade_display;
        private String work_place;
        private String city;

        public int getId() {
            return id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getGrade_display() {
            return grade_display;
        }

        public String getWork_place() {
            return work_place;
        }

        public String getCity() {
            return city;
        }
    }
}
