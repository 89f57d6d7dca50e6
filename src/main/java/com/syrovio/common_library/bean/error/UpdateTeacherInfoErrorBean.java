package com.syrovio.common_library.bean.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused teacher profile.
 */
public class UpdateTeacherInfoErrorBean {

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
        /**
         * Message about the uploaded certificate id sent in the request.
         */
        private String certified_file;
        private String province;
        private String role;
        private String id_number;
        private String work_place;

        public String getCity() {
            return city;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getCertified_file() {
            return certified_file;
        }

        public String getProvince() {
            return province;
        }

        public String getRole() {
            return role;
        }

        public String getId_number() {
            return id_number;
        }

        public String getWork_place() {
            return work_place;
        }
    }
}
