package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The teachers of one workplace.
 */
public class TeachersBean extends BaseBean {

    private List<TeacherBean> teachers;

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    /**
     * One teacher: the id a question is addressed to and the name shown.
     */
    public static class TeacherBean {
        /**
         * The value sent back when a question is addressed to this teacher. It is 0 if the reply
         * has no id, Gson's default for an int.
         */
        private int id;
        private String full_name;

        public int getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }
    }
}
