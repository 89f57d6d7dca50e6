/*
 * Reads and writes strings in one private preferences file, which each call looks up again from
 * the context.
 */
package com.syrovio.common_library.utils;

import android.content.Context;

/**
 * String values kept in the app's one SharedPreferences file.
 */
public class SharePreUtils {

    private static final String SP_NAME = "syrovio_comment";

    public static void putPreString(Context context, String key, String value) {
        // apply writes in the background, so the value reads back at once in this process.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getsPreString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
