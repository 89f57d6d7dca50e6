/*
 * Streams the file into OkHttp's sink in chunks of up to 8 KB and reports the running total after
 * each chunk; FileUploadObserver turns that count into a percent on the main thread.
 */
package com.syrovio.common_library.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A file as a request body that tells its {@link FileUploadObserver} how many bytes it has sent.
 */
public class UploadFileRequestBody extends RequestBody {

    private final File file;
    private final FileUploadObserver<?> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<?> fileUploadObserver) {
        this.file = file;
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                sink.write(buffer, 0, n);
                written += n;
                // Runs on OkHttp's writing thread. For a 20000-byte file read in full buffers, the
                // reports are 8192, 16384 and 20000, which the observer shows as 40, 81 and 100
                // percent.
                fileUploadObserver.onProgressChange(written, total);
            }
        }
    }
}
