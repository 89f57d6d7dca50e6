package com.syrovio.common_library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrovio.common_library.base.BaseView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;

import retrofit2.Response;

/**
 * Runs the backend calls: the request goes out on an I/O thread and its outcome comes back on the
 * main thread to the caller's listener. The returned Disposable is what presenters keep with
 * addSubscribe.
 */
public class NetUtils {

    /**
     * Outcome of one call: a 2xx answer, any other answer (its error body still unread), or no
     * answer at all.
     */
    public interface BaseNetListener<T> {
        void onSuccess(Response<T> response);

        void onCodeError(Response<T> response);

        void onError(Throwable e);
    }

    /**
     * Sends the request for view's screen unless context reports no network, in which case
     * listener.onError is called at once and nothing is sent.
     */
    public static <T> Disposable postMethod(Flowable<Response<T>> flowable, Context context, BaseView view,
                                            final BaseNetListener<T> listener) {
        // Checked before subscribing, so with no network the flowable is never subscribed and no
        // request is sent.
        if (!isNetworkConnected(context)) {
            listener.onError(new ConnectException("网络不可用"));
            // Already disposed, so callers can keep and dispose it like a live one.
            return Disposables.disposed();
        }
        // The request runs on an I/O thread; results come back on the main thread, where listeners
        // touch views.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<T>>() {
                    @Override
                    public void accept(Response<T> response) {
                        // isSuccessful means a 2xx code. Other codes arrive here too, not in
                        // onError, because the flowable emits the Response itself.
                        if (response.isSuccessful()) {
                            listener.onSuccess(response);
                        } else {
                            listener.onCodeError(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Besides failures of the call, an exception thrown by onSuccess or
                        // onCodeError above also ends up here.
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * Sends an upload whose result (and, through its request body, progress) goes to subscriber.
     */
    public static <T> Disposable postFileMethod(Flowable<T> flowable, DisposableSubscriber<T> subscriber) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    /**
     * Tells only whether a network is connected, not whether the backend can be reached.
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
