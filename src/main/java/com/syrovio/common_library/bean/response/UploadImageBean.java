package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a picture upload: the stored file's id and the URL it is served at.
 */
public class UploadImageBean extends BaseBean {

    /**
     * 0 if the reply has no id, the default Gson leaves in an int field.
     */
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
