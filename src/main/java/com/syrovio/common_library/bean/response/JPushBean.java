package com.syrovio.common_library.bean.response;

/**
 * The message a push notification carries in its extras.
 */
public class JPushBean {

    private int id;
    private String class_name;
    private int class_id;
    /**
     * A snapshot taken when the push was sent; unlike MessagesBean there is no setter.
     */
    private boolean is_read;

    public int getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_id() {
        return class_id;
    }

    public boolean isIs_read() {
        return is_read;
    }
}
