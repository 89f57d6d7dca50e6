package com.syrovio.common_library.utils;

import android.util.Log;

/**
 * Logging entry point of the app.
 */
public class LogUtil {

    /**
     * Always logs at error level, whatever the message's weight.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
