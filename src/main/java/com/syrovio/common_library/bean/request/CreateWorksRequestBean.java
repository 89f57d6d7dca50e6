/*
 * Request body for publishing a work, which callers fill through the setters. Any string left
 * unset stays null, and nothing here checks that the fields fit together.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body that publishes a work, optionally with a question to a teacher (to, question); storage is
 * the uploaded picture's id.
 */
public class CreateWorksRequestBean extends BaseRequestBean {

    private String type;
    private String storage;
    private String title;
    private String summary;
    private String location;
    /**
     * A primitive boolean can't be left unset: without a call to setIs_private it is false.
     */
    private boolean is_private;
    /**
     * This class requires neither field, and both stay null when the work asks no question.
     */
    private String to;
    private String question;

    public void setType(String type) {
        this.type = type;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
