package com.syrovio.common_library.http;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart bodies of the uploads the app sends whole (HttpApi.uploadVoiceFile).
 */
public class MultipartBuilder {

    /**
     * A form with one part "file" carrying body under the file's name.
     */
    public static MultipartBody fileToMultipartBody(File file, RequestBody body) {
        // The part name "file" and the file name go into the part's Content-Disposition. body
        // supplies its own content type.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();
    }
}
