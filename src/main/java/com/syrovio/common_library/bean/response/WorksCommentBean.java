package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The comments on a work, oldest first.
 */
public class WorksCommentBean extends BaseBean {

    /**
     * Null when the reply has no comments key.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One comment: text, or a voice clip the student pays to hear. isSelfSend marks a comment this
     * screen just sent; it is client-side and never read from JSON.
     */
    public static class CommentsBean {
        private int id;
        /**
         * Says which of text and voice the comment carries. It has a setter so a comment built on
         * this screen can be filled the same way.
         */
        private String type;
        private String text;
        private VoiceBean voice;
        /**
         * What the student pays to hear the voice clip.
         */
        private double price;
        private boolean is_pay;
        /**
         * Parsed from JSON, and writable through setCan_question so the screen can change it
         * without a new reply.
         */
        private boolean can_question;
        private String create_time;
        private UserBean user;

        /**
         * Set only on comments built on this screen after sending; transient, so Gson never reads
         * it.
         */
        public transient boolean isSelfSend;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        public double getPrice() {
            return price;
        }

        public boolean isIs_pay() {
            return is_pay;
        }

        public boolean isCan_question() {
            return can_question;
        }

        public void setCan_question(boolean can_question) {
            this.can_question = can_question;
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Gson skips the transient field in both directions, so the flag lives only on this object
         * in memory.
         */
        public void setSelfSend(boolean isSelfSend) {
            this.isSelfSend = isSelfSend;
        }

        public boolean isSelfSend() {
            return isSelfSend;
        }

        /**
         * An uploaded voice clip: its URL, its length in seconds and the client-side play state (0
         * idle, 1 playing, never sent by the server).
         */
        public static class VoiceBean {
            private String url;
            /**
             * A double, so fractions of a second are kept, for example 3.4.
             */
            private double duration_seconds;
            /**
             * Stays 0 (idle) for every parsed clip, because the server does not send it.
             */
            private int playState;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getDuration_seconds() {
                return duration_seconds;
            }

            public void setDuration_seconds(double duration_seconds) {
                this.duration_seconds = duration_seconds;
            }

            public int getPlayState() {
                return playState;
            }

            public void setPlayState(int playState) {
                this.playState = playState;
            }
        }

        /**
         * The commenting user.
         */
        public static class UserBean {
            /**
             * Identifies the commenter; 0 if the reply has no id.
             */
            private int id;
            private String avatar_url;
            private String full_name;
            private String work_place;
            private String city;
            private String role;

            public int getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getWork_place() {
                return work_place;
            }

            public String getCity() {
                return city;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
