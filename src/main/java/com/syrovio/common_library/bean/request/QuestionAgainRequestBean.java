package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of a follow-up question on a work, addressed to the teacher in to.
 */
public class QuestionAgainRequestBean extends BaseRequestBean {

    /**
     * Same key as QuestionAgainErrorBean's to, which reports problems with it.
     */
    private String to;
    private String question;

    public void setTo(String to) {
        this.to = to;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
