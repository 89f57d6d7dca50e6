/*
 * Stand-in for the JPush push SDK (not served here; its jars are Android-only): the SDK's entry
 * point, with the calls the app makes.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import cn.jiguang.d.f.a;
import cn.jpush.android.service.PushService;

/**
 * Starts and stops the push service and keeps the push state (stopped, tags) in the app's
 * preferences file "cn.jpush.preferences". There is no push server behind it: the state is only
 * kept, and can be read back with isPushStopped and getTags.
 */
public class JPushInterface {

    private static final String PREFS = "cn.jpush.preferences";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_TAGS = "tags";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Starts the push service (unless push was stopped) and works out the device id in the
     * background.
     */
    public static void init(Context context) {
        if (!isPushStopped(context)) {
            context.startService(new Intent(context, PushService.class));
        }
        a.start(context.getApplicationContext());
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        context.stopService(new Intent(context, PushService.class));
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        context.startService(new Intent(context, PushService.class));
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /**
     * Replaces the device's tags; sequence only tells requests apart.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // JPush sends the tags to its server and reports the outcome to
        // JPushMessageReceiver.onTagOperatorResult; here they are only stored, and no result
        // follows.
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove(KEY_TAGS).apply();
    }

    /**
     * The tags last set (empty when none); the stand-in's way to read its state.
     */
    public static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }
}
