/*
 * Models the list of comments the caller wrote. Each has an id, a creation time kept as the
 * server's string, and the commented work, which gives a title, a picture URL and its author's
 * name and grade label. Nothing here has a setter. Any nested object may be null when its key is
 * absent, so getWorks().getStorage().getUrl() needs a check at each step.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The comments the caller wrote.
 */
public class MyCommentBean extends BaseBean {

    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One comment with the work it is on.
     */
    public static class CommentsBean {
        /**
         * The comment's id; no work id is carried, so the work is known here only by its title,
         * picture and author.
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
         * The commented work and its author.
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
