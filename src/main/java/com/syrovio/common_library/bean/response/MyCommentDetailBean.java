package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The caller's comments on one work.
 */
public class MyCommentDetailBean extends BaseBean {

    /**
     * Carries only the picture, with no id or title.
     */
    private WorksBean works;
    private List<CommentsBean> comments;

    public WorksBean getWorks() {
        return works;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * The commented work.
     */
    public static class WorksBean {
        private StorageBean storage;

        public StorageBean getStorage() {
            return storage;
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

    /**
     * One comment: text or a voice clip.
     */
    public static class CommentsBean {
        /**
         * Names which of text and voice holds the content; read only that one.
         */
        private String type;
        private String text;
        private VoiceBean voice;
        /**
         * The commenting user carries only an avatar, with no id or name.
         */
        private UserBean user;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * An uploaded voice clip: its URL, its length in seconds and the client-side play state (0
         * idle, 1 playing, never sent by the server).
         */
        public static class VoiceBean {
            private String url;
            private double duration_seconds;
            /**
             * Every parse starts this at 0, so play state is lost whenever the comments are
             * reloaded.
             */
            private int playState;

            public String getUrl() {
                return url;
            }

            public double getDuration_seconds() {
                return duration_seconds;
            }

            public int getPlayState() {
                return playState;
            }

            /**
             * Only 0 and 1 carry meaning; any other value matches neither state.
             */
            public void setPlayState(int playState) {
                this.playState = playState;
            }
        }

        /**
         * The commenting user.
         */
        public static class UserBean {
            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
