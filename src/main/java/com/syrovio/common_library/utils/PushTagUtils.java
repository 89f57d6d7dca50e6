package com.syrovio.common_library.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The signed-in user's push tags (the phone and the user id), so the backend can push to that
 * user. The tags last set are also kept under "push_tag" for getCurrentTag.
 */
public class PushTagUtils {

    private static final String SP_PUSH_TAG = "push_tag";
    private static final int SEQUENCE_SET_TAGS = 1;
    private static final int SEQUENCE_CLEAN_TAGS = 2;

    /**
     * Called at sign-in: replaces the device's push tags with the user's phone and id.
     */
    public static void initLoginAndRegistPushTag(Context context, String phone, String userId) {
        // Insertion order keeps the phone first, so the stored text reads "phone,userId"; a phone
        // equal to the id leaves a single tag.
        Set<String> tags = new LinkedHashSet<>();
        tags.add(phone);
        tags.add(userId);
        // Replaces every tag on the device rather than adding; the sequence number tells the set
        // and clean operations apart in push callbacks.
        JPushInterface.setTags(context, SEQUENCE_SET_TAGS, tags);
        // Stored at once, before the push service confirms the tags.
        SharePreUtils.putPreString(context, SP_PUSH_TAG, TextUtils.join(",", tags));
    }

    /**
     * The tags last set at sign-in, comma separated ("" once cleared).
     */
    public static String getCurrentTag(Context context) {
        String tags = SharePreUtils.getsPreString(context, SP_PUSH_TAG, "");
        LogUtil.e("PushTagUtils", "current push tags: " + tags);
        return tags;
    }

    /**
     * Called at log-out: removes all of the device's push tags.
     */
    public static void clearPushTag(Context context) {
        JPushInterface.cleanTags(context, SEQUENCE_CLEAN_TAGS);
        SharePreUtils.putPreString(context, SP_PUSH_TAG, "");
    }
}
