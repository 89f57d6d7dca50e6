package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The caller's withdrawals.
 */
public class DrawCacheRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One withdrawal: the payee's real name, when it was made and the amount.
     */
    public static class DataBean {
        private String full_name;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String time;
        /**
         * A double, so sums carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double amount;

        public String getFull_name() {
            return full_name;
        }

        public String getTime() {
            return time;
        }

        public double getAmount() {
            return amount;
        }
    }
}
