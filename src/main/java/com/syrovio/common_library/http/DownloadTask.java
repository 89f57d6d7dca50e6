package com.syrovio.common_library.http;

import android.os.AsyncTask;

import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.utils.ConstantUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a voice clip into the voice cache (ConstantUtils.VIDEO_PATH_CACHE), under the name the
 * players look for: the clip URL's text from its last "/" on. execute(url) starts it; the result
 * and the progress go to the listener on the main thread. A clip already there is fetched again
 * (callers come here when the cached copy is not complete).
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Passed from doInBackground to onPostExecute. Any value other than TYPE_SUCCESS reports a
     * failure.
     */
    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;

    private final DownloadListener listener;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        String url = params[0];
        File file = new File(ConstantUtils.VIDEO_PATH_CACHE + url.substring(url.lastIndexOf("/")));
        // Its result is ignored. A folder that cannot be made shows up below as an IOException and
        // a failure.
        file.getParentFile().mkdirs();
        Request request = new Request.Builder().url(url).build();
        // Closing the response frees the connection on every path, including the early failure
        // return.
        try (Response response = BaseApplication.getAppComponent().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return TYPE_FAILED;
            }
            ResponseBody body = response.body();
            // This is -1 when the server sends no length. No progress is published then.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    if (total > 0) {
                        // Long arithmetic keeps written * 100 from overflowing on large clips. For
                        // example, 4096 of 8192 bytes gives 50.
                        publishProgress((int) (written * 100 / total));
                    }
                }
            }
            return TYPE_SUCCESS;
        } catch (IOException e) {
            return TYPE_FAILED;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (status == TYPE_SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }
}
