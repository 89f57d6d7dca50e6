package com.syrovio.common_library.base;

/**
 * A presenter is attached to its screen before the screen starts and detached when it is
 * destroyed.
 */
public interface BasePresenter<T> {

    /**
     * Called before the screen's initialize, so requests can report to it.
     */
    void attachView(T view);

    void detachView();
}
