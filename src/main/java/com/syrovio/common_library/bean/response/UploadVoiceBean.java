package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a voice clip upload: the stored file's id.
 */
public class UploadVoiceBean extends BaseBean {

    /**
     * 0 if the reply has no id, the default Gson leaves in an int.
     */
    private int id;

    public int getId() {
        return id;
    }
}
