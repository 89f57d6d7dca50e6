package com.syrovio.common_library.bean.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused student profile.
 */
public class UpdateStudentInfoErrorBean {

    /**
     * The error body's "detail" object: one message per rejected request field.
     */
    @SerializedName("detail")
    private DetailInfoBean detailInfo;

    /**
     * Null when the error body has no detail object.
     */
    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    /**
     * Messages keyed by the request field they concern; a field without a problem is absent.
     */
    public static class DetailInfoBean {
        /**
         * Each name matches the request key it answers, so the JSON fills it by name. Null means
         * that field was accepted.
         */
        private String city;
        private String full_name;
        private String grade;
        private String province;
        private String role;

        public String getCity() {
            return city;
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

        public String getRole() {
            return role;
        }
    }
}
