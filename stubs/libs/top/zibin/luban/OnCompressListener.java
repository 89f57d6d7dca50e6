/*
 * Stand-in for the Luban image compression library (not served here): the compression callback.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread when compression starts, and then of its result.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
