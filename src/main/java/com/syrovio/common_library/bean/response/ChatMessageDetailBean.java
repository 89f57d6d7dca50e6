package com.syrovio.common_library.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * A message's conversation: the work, the teacher asked, and the questions, comments and replies in
 * order.
 */
public class ChatMessageDetailBean extends BaseBean {

    private WorksBean works;
    private int teacher_id;
    /**
     * Kept in the server's order; questions, comments and replies are not grouped or sorted here.
     */
    private List<ChatListBean> chat_list;

    public WorksBean getWorks() {
        return works;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public List<ChatListBean> getChat_list() {
        return chat_list;
    }

    /**
     * The work the conversation is about.
     */
    public static class WorksBean {
        private int id;
        private StorageBean storage;

        public int getId() {
            return id;
        }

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
     * One entry; classX (JSON key "class") is WorksQuestion, WorksComment or WorksQuestionReply,
     * and type is text or voice for the latter two.
     */
    public static class ChatListBean {
        private int id;

        /**
         * "class" is a Java keyword, so the field needs another name; the annotation keeps the
         * JSON key, and without it classX would stay null.
         */
        @SerializedName("class")
        private String classX;

        /**
         * Set only for WorksComment and WorksQuestionReply entries; expect null on a
         * WorksQuestion.
         */
        private String type;
        private String question;
        private String text;
        private VoiceBean voice;
        /**
         * The setter lets the client mark the entry paid in place; only this copy changes, and a
         * reload brings back the server's value.
         */
        private boolean is_pay;
        /**
         * A double, so a price such as 0.1 is held as the nearest binary value; format it rather
         * than printing it raw.
         */
        private double price;
        /**
         * The id of the question a reply answers; 0 when the key is absent.
         */
        private int works_question;
        private UserBean user;

        public int getId() {
            return id;
        }

        public String getClassX() {
            return classX;
        }

        public String getType() {
            return type;
        }

        public String getQuestion() {
            return question;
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
             * Every parse starts this at 0 (idle), so play state is lost whenever the conversation
             * is reloaded.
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
         * The user who wrote the entry.
         */
        public static class UserBean {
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
