package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a login: the token, and the profile when the user is already known.
 */
public class LoginBean extends BaseBean {

    private String token;
    /**
     * Null for a user not yet known; only the token is usable then.
     */
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * The signed-in user's stored profile; role is "S" or "T" once chosen.
     */
    public static class UserInfoBean {
        private int id;
        /**
         * Null until a role is chosen; compare with "S".equals(role) so a null role is never
         * dereferenced.
         */
        private String role;
        private String full_name;
        private String grade;
        private String province;
        private String city;
        private String avatar_url;
        private String work_place;

        /**
         * An int, so a missing id reads as 0.
         */
        public int getId() {
            return id;
        }

        public String getRole() {
            return role;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getGrade() {
            return grade;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getWork_place() {
            return work_place;
        }
    }
}
