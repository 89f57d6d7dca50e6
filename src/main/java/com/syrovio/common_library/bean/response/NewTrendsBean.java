/*
 * Models the works of followed users as one list. Each work carries its id, author id, summary,
 * creation time string, like and comment counts, the caller's like flag, the author's avatar and
 * name, and the picture URL. The like count and like flag can change after parsing through
 * setters; everything else, including the comment count, stays as parsed. Unlike the feed's work
 * type, it has no title or type label but does have a creation time and an author name.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The works of the users the caller follows, newest first.
 */
public class NewTrendsBean extends BaseBean {

    private List<WorksBean> works;

    public List<WorksBean> getWorks() {
        return works;
    }

    /**
     * A followed user's work with its counts and whether the caller liked it.
     */
    public static class WorksBean {
        private int id;
        /**
         * UserBean holds only an avatar and a name, so this is the only author id in the bean.
         */
        private int user_id;
        private String summary;
        private String create_time;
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

        public String getSummary() {
            return summary;
        }

        public String getCreate_time() {
            return create_time;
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
        public static class UserBean {
            private String avatar_url;
            private String full_name;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getFull_name() {
                return full_name;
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
