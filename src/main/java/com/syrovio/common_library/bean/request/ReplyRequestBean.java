package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of a reply to a question: type "text" carries text, type "voice" carries the uploaded clip's
 * id.
 */
public class ReplyRequestBean extends BaseRequestBean {

    /**
     * Fill only the one of voice or text that matches type; the other stays null.
     */
    private String type;
    private String voice;
    private String text;

    public void setType(String type) {
        this.type = type;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setText(String text) {
        this.text = text;
    }
}
