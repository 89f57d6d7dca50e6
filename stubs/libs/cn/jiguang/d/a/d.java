/*
 * Stand-in for the JPush push SDK's internals (not served here): its stored settings, with the
 * calls cn.jiguang.d.f.b makes.
 */
package cn.jiguang.d.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the device id and the time it was stored in the app's preferences file
 * "cn.jpush.preferences" (keys "udid" and "udid_time").
 */
public final class d {

    private static final String PREFS = "cn.jpush.preferences";
    private static final String KEY_UDID = "udid";
    private static final String KEY_UDID_TIME = "udid_time";

    private d() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored device id, or null.
     */
    public static String r(Context context) {
        return prefs(context).getString(KEY_UDID, null);
    }

    /**
     * When the device id was stored, or -1.
     */
    public static long t(Context context) {
        return prefs(context).getLong(KEY_UDID_TIME, -1L);
    }

    public static void f(Context context, long time) {
        prefs(context).edit().putLong(KEY_UDID_TIME, time).commit();
    }

    public static void f(Context context, String udid) {
        prefs(context).edit().putString(KEY_UDID, udid).commit();
    }

    /**
     * This app's uid.
     */
    public static long c(Context context) {
        return context.getApplicationInfo().uid;
    }
}
