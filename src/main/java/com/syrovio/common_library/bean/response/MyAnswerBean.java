/*
 * Models the list of replies the caller wrote. Each entry has an id, a creation time kept as the
 * raw string, and the work behind the question, given by title, picture URL and the author's name
 * and grade label. No type here has a setter. Any nested level can be null when its key is
 * missing, so reaching the URL through getWorks, getStorage and getUrl needs a check at each step.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The replies the caller wrote.
 */
public class MyAnswerBean extends BaseBean {

    private List<ReplyBean> reply;

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * One reply with the work its question is about.
     */
    public static class ReplyBean {
        /**
         * The reply's own id; the bean carries no id for the work or the question.
         */
        private int id;
        private String create_time;
        private WorksBean works;

        public int getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public WorksBean getWorks() {
            return works;
        }

        /**
         * The work and its author.
         */
        public static class WorksBean {
            private String title;
            private StorageBean storage;
            private UserBean user;

            public String getTitle() {
                return title;
            }

            public StorageBean getStorage() {
                return storage;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * The stored picture of the work.
             */
            public static class StorageBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * The work's author.
             */
            public static class UserBean {
                private String full_name;
                private String grade_display;

                public String getFull_name() {
                    return full_name;
                }

                public String getGrade_display() {
                    return grade_display;
                }
            }
        }
    }
}
