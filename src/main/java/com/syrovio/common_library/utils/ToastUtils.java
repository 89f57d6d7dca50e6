/*
 * Shows a Toast through the application context and picks the short or long duration from the
 * message length.
 */
package com.syrovio.common_library.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.syrovio.common_library.base.BaseApplication;

/**
 * 自定义吐丝简单吐丝工具类，根据字数调整吐丝显示时间
 *
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(CharSequence string) {
        // The cutoff is 10 characters: a 9-character message shows briefly and a 10-character one
        // shows long. A null message throws NullPointerException here.
        if (string.length() < 10) {
            Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastCenter(String msg) {
        Toast toast;
        if (msg.length() < 10) {
            toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.show();
    }
}
