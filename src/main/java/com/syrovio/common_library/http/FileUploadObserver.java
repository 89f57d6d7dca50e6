package com.syrovio.common_library.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Receives one upload: the server's answer (subscribed through NetUtils.postFileMethod) and the
 * bytes sent so far (from the {@link UploadFileRequestBody} it is given to). An answer that is not
 * a 2xx counts as a failed upload.
 */
public abstract class FileUploadObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        // Only a retrofit Response is checked. Any other answer type counts as a success.
        if (t instanceof Response && !((Response<?>) t).isSuccessful()) {
            onUploadFail(new HttpException((Response<?>) t));
        } else {
            onUploadSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    /**
     * Nothing to do here, because the outcome was already reported through onNext or onError.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Called by the request body while it writes, off the main thread; onProgress gets the
     * percent on the main thread.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // contentLength must be above 0. Long arithmetic keeps bytesWritten * 100 from
        // overflowing; for example, 2048 of 8192 gives 25.
        final int progress = (int) (bytesWritten * 100 / contentLength);
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onProgress(progress);
            }
        });
    }

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(int progress);
}
