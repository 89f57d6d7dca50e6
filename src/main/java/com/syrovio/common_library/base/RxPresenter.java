package com.syrovio.common_library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that keeps every request it starts, so that detaching from the screen cancels the
 * requests still running and no callback reaches a destroyed screen.
 */
public class RxPresenter<T> implements BasePresenter<T> {

    protected T mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // clear disposes the current requests but keeps the container usable, so the presenter can
        // be attached again later.
        mCompositeDisposable.clear();
        this.mView = null;
    }
}
