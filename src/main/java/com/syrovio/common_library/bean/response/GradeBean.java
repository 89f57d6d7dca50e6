package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The grades a student can choose from.
 */
public class GradeBean extends BaseBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<GradesBean> grades;

    public List<GradesBean> getGrades() {
        return grades;
    }

    /**
     * One grade: the label shown and the value sent back to the server.
     */
    public static class GradesBean {
        private String label;
        /**
         * Send this, not label, back to the server; label is for display only.
         */
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
