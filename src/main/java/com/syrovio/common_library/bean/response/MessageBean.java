/*
 * Models the caller's message list. Each entry holds its text, the push time as the server formats
 * it, a read flag and a class_name/class_id pair naming the object it refers to.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The caller's messages, newest first.
 */
public class MessageBean extends BaseBean {

    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    /**
     * One message; class_name and class_id name what it is about (CustomUser opens that user's
     * page).
     */
    public static class MessagesBean {
        private int id;
        private String message;
        private String push_time;
        private boolean is_read;
        private String class_name;
        private int class_id;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getPush_time() {
            return push_time;
        }

        public boolean isIs_read() {
            return is_read;
        }

        /**
         * This is the only setter in the file, so a message can be marked read on the loaded
         * object; every other field keeps its parsed value.
         */
        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getClass_id() {
            return class_id;
        }
    }
}
