package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * A question the caller replied to, with the caller's replies.
 */
public class MyAnswerDetailBean extends BaseBean {

    private QuestionBean question;
    /**
     * Each reply needs its type checked before text or voice is read.
     */
    private List<RepliesBean> replies;

    public QuestionBean getQuestion() {
        return question;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    /**
     * The question and the student who asked it.
     */
    public static class QuestionBean {
        /**
         * The question's text, not an id.
         */
        private String question;
        private UserBean user;

        public String getQuestion() {
            return question;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The asking student.
         */
        public static class UserBean {
            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }

    /**
     * One reply: text or a voice clip.
     */
    public static class RepliesBean {
        /**
         * Names which of text and voice holds the content; read only that one.
         */
        private String type;
        private String text;
        private VoiceBean voice;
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
             * Every parse starts this at 0, so play state resets whenever the detail is reloaded.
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
         * The replying teacher.
         */
        public static class UserBean {
            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
