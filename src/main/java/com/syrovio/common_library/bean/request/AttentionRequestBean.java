package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

/**
 * Body of a follow or unfollow request: the user to follow or stop following.
 */
public class AttentionRequestBean extends BaseRequestBean {

    /**
     * The field name is the key sent in the body.
     */
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
