package com.syrovio.common_library.http;

/**
 * What a {@link DownloadTask} reports to its screen, on the main thread.
 */
public interface DownloadListener {

    /**
     * Percent of the clip written so far.
     */
    void onProgress(int progress);

    /**
     * The clip is complete in the voice cache.
     */
    void onSuccess();

    /**
     * Called on a non-2xx answer, or on an I/O error while fetching or writing.
     */
    void onFailed();

    /**
     * For a download paused or cancelled part way; DownloadTask itself offers neither.
     */
    void onPaused();

    void onCanceled();
}
