/*
 * Models a teacher's balance and the payments received, each nesting the paying student's profile.
 * The classes define only getters, so nothing here assigns a field, and each getter hands back the
 * stored value or the same reference.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * A teacher's balance and the payments received.
 */
public class PaymentRecordBean extends BaseBean {

    /**
     * Defaults to 0.0 if never assigned, which reads the same as a real zero balance.
     */
    private double balance;
    /**
     * Stays null unless assigned, since the class never creates a list.
     */
    private List<DataBean> data;

    public double getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One payment: when, how much and who paid.
     */
    public static class DataBean {
        private String time;
        private double amount;
        /**
         * Null if never assigned; check it before calling its getters.
         */
        private UserInfoBean user_info;

        public String getTime() {
            return time;
        }

        public double getAmount() {
            return amount;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The paying student.
         */
        public static class UserInfoBean {
            private String full_name;
            private String grade_display;
            private String city;
            private String avatar_url;

            public String getFull_name() {
                return full_name;
            }

            public String getGrade_display() {
                return grade_display;
            }

            public String getCity() {
                return city;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
