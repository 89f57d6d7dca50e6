/*
 * Models one feed page as a list of works. Each work carries its author's avatar, its picture URL,
 * the like and comment counts and the caller's like flag. Parsing fills every field. Afterwards
 * only the two counts and the like flag can change, through setters on the work, so the loaded
 * item can be updated in place. The author and the picture sit in small nested types that each
 * expose one URL.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * One page of the works feed, newest first.
 */
public class HomeBean extends BaseBean {

    /**
     * Null when the reply has no works key. getWorks returns this same list object, so changes
     * made through it change the bean.
     */
    private List<WorksBean> works;

    public List<WorksBean> getWorks() {
        return works;
    }

    /**
     * A work in the feed, with its author, picture, counts and whether the caller liked it.
     */
    public static class WorksBean {
        private int id;
        private int user_id;
        private String title;
        private String type_display;
        private String summary;
        private int favorite_number;
        private int comment_number;
        private boolean is_favorite;
        private UserBean user;
        private StorageBean storage;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType_display() {
            return type_display;
        }

        public String getSummary() {
            return summary;
        }

        public int getFavorite_number() {
            return favorite_number;
        }

        /**
         * Writes the count with no bound check. Keeping it in step with is_favorite is up to the
         * caller, for example 5 becoming 6 when the flag turns true.
         */
        public void setFavorite_number(int favorite_number) {
            this.favorite_number = favorite_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public void setComment_number(int comment_number) {
            this.comment_number = comment_number;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public UserBean getUser() {
            return user;
        }

        public StorageBean getStorage() {
            return storage;
        }

        /**
         * The work's author.
         */
        public static class UserBean {
            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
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
    }
}
