/*
 * Models a list of works that belong to one user, and each work is Serializable so it can travel
 * in a Bundle. A work holds the same ids, text, counts, like flag, author avatar and picture as a
 * feed card, plus the picture's file id. The like count and like flag have setters. The comment
 * count has none and keeps its parsed value.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's works.
 */
public class MyWorksBean extends BaseBean {

    private List<WorksBean> works;

    public List<WorksBean> getWorks() {
        return works;
    }

    /**
     * A work, Serializable because it is handed to the large-image screen in a Bundle. It carries
     * the fields a home-feed card shows.
     */
    public static class WorksBean implements Serializable {
        private int id;
        private int user_id;
        private String title;
        private String type_display;
        private String summary;
        private int favorite_number;
        private int comment_number;
        private boolean is_favorite;
        /**
         * UserBean and StorageBean also implement Serializable because Java serialization writes
         * every non-transient field. A set field whose type is not Serializable would make writing
         * the work fail with NotSerializableException, so any new nested type needs the same.
         */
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

        public void setFavorite_number(int favorite_number) {
            this.favorite_number = favorite_number;
        }

        public int getComment_number() {
            return comment_number;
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
        public static class UserBean implements Serializable {
            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }

        /**
         * The stored picture of the work: its file id and URL.
         */
        public static class StorageBean implements Serializable {
            /**
             * The stored file's own id, separate from the work id in the outer class.
             */
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
