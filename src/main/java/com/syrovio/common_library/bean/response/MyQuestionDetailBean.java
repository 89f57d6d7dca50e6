package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * One of the caller's questions with its replies.
 */
public class MyQuestionDetailBean extends BaseBean {

    private WorksBean works;
    private String create_time;
    private String question;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ReplyListBean> reply_list;

    public WorksBean getWorks() {
        return works;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getQuestion() {
        return question;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    /**
     * The work the question is about.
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
     * One reply: text, or a voice clip the student pays to hear; works_question is the question's
     * id.
     */
    public static class ReplyListBean {
        private int id;
        private String type;
        private String text;
        private VoiceBean voice;
        /**
         * The setter changes only this copy, so a voice reply can show as paid at once; a reload
         * brings back the server's value.
         */
        private boolean is_pay;
        /**
         * A double, so a price such as 0.1 is held as the nearest binary value; format it before
         * showing or comparing it.
         */
        private double price;
        /**
         * Every reply here answers the same question, so this holds the same id across the list.
         */
        private int works_question;
        private UserBean user;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public boolean isIs_pay() {
            return is_pay;
        }

        public void setIs_pay(boolean is_pay) {
            this.is_pay = is_pay;
        }

        public double getPrice() {
            return price;
        }

        public int getWorks_question() {
            return works_question;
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
             * Every parse starts this at 0; only 0 and 1 carry meaning.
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

            public void setPlayState(int playState) {
                this.playState = playState;
            }
        }

        /**
         * The replying teacher.
         */
        public static class UserBean {
            /**
             * Tells replies from different teachers apart; the avatar URL alone is not an id.
             */
            private int id;
            private String avatar_url;

            public int getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
