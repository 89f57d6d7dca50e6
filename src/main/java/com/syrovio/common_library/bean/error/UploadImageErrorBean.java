package com.syrovio.common_library.bean.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused upload.
 */
public class UploadImageErrorBean {

    /**
     * The error body's "detail" object: one message per rejected request field.
     */
    @SerializedName("detail")
    private DetailInfoBean detailInfo;

    /**
     * Null when the error body has no detail object.
     */
    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    /**
     * Messages keyed by the request field they concern; a field without a problem is absent.
     */
    public static class DetailInfoBean {
        /**
         * Message about the uploaded file; null when the file was accepted.
         */
        private String file;

        public String getFile() {
            return file;
        }
    }
}
