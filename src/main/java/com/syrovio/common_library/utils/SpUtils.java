/*
 * Keeps the shared preference keys for user and session data, with one static getter per key and
 * one reset routine. Every getter reads through SharePreUtils using the application instance from
 * BaseApplication, so callers need no Context, and each passes an empty string as the fallback.
 * clearSpData is the logout path: it blanks the per-user keys, clears push tags and then stops the
 * JPush service.
 */
package com.syrovio.common_library.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.syrovio.common_library.base.BaseApplication;

public class SpUtils {

    /**
     * Renaming any key string makes values already saved under the old string unreachable through
     * these getters.
     */
    public static final String SP_USER_PROFILE = "user_profile";
    public static final String SP_TOKEN = "token";
    public static final String SP_PHONE = "phone";
    public static final String SP_AVATAR = "avatar";
    /**
     * clearSpData does not blank this key, so a value saved here outlives a logout.
     */
    public static final String SP_DEFAULT_PHONE = "default_phone";
    public static final String SP_NAME="name";
    public static final String SP_WORK_SPACE="work_space";
    public static final String SP_ID_CARD="id_card";
    public static final String SP_CERTIFIED_FILE="certified_file";
    public static final String SP_ROLE="role";
    public static final String SP_GRADE_NAME="gradeName";
    public static final String SP_GRADE_ID="gradeId";
    public static final String SP_PROVINCE="province";
    public static final String SP_CITY="city";
    public static final String SP_LOCAL_CITY="local_city";
    /**
     * Read by getSpUserId, but clearSpData leaves this key untouched, unlike the token and profile
     * fields.
     */
    public static final String SP_USER_ID="user_id";
    /**
     * No getter or reset in this class reads or writes this key.
     */
    public static final String SP_VERSION_NAME = "version_name";

    /**
     * SharePreference获取Token
     *
     * @return 存储的Token
     */
    public static String getSpToken() {
        // Uses the application instance rather than a caller's Context, so it can be called from
        // any class, not only from activities.
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_TOKEN, "");
    }

    /**
     * SharePreference获取手机号
     *
     * @return 存储的手机号
     */
    public static String getSpPhone() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_PHONE, "");
    }

    /**
     * SharePreference获取头像
     *
     * @return 存储的头像
     */
    public static String getSpAvatar() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_AVATAR, "");
    }

    /**
     * SharePreference获取默认手机号
     *
     * @return 存储的默认手机号
     */
    public static String getSpDefaultPhone() {
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_DEFAULT_PHONE, "");
    }

    /**
     * SharePreference获取用户名
     * @return 存储的用户名
     */
    public static String getSpName(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_NAME,"");
    }

    /**
     * SharePreference获取工作空间
     * @return 存储的工作空间
     */
    public static String getSpWorkSpace(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_WORK_SPACE,"");
    }

    /**
     * SharePreference获取用户的个人配置信息
     *
     * @return 存储的用户个人配置信息
     */
    public static String getSpUserProfile() {
        // The profile comes back as one string; any parsing into fields is left to the caller.
        return SharePreUtils.getsPreString(BaseApplication.getInstance(), SP_USER_PROFILE, "");
    }

    /**
     * SharePreference获取身份证号
     * @return 存储的身份证号
     */
    public static String getSpIdCard(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_ID_CARD,"");
    }

    /**
     * SharePreference获取资格证上传地址
     * @return 存储的资格证上传地址
     */
    public static String getCertifiedFile(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_CERTIFIED_FILE,"");
    }

    /**
     * SharePreference获取角色类型
     * @return 存储的角色类型
     */
    public static String getSpRole(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_ROLE,"");
    }

    /**
     * SharePreference获取年级类型
     * @return 存储的年级类型
     */
    public static String getSpGradeName(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_GRADE_NAME,"");
    }

    /**
     * SharePreference获取年级id
     * @return  存储的年级id
     */
    public static String getSpGradeId(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_GRADE_ID,"");
    }

    /**
     * SharePreference获取省
     * @return  存储的省
     */
    public static String getSpProvince(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_PROVINCE,"");
    }

    /**
     * SharePreference获取市
     * @return 存储的市
     */
    public static String getSpCity(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_CITY,"");
    }

    /**
     * SharePreference获取区
     * @return 存储的区
     */
    public static String getSpLocalCity(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_LOCAL_CITY,"");
    }

    /**
     * SharePreference获取用户id
     * @return 存储的用户id
     */
    public static String getSpUserId(){
        return SharePreUtils.getsPreString(BaseApplication.getInstance(),SP_USER_ID,"");
    }

    /**
     * 清除所有和用户相关的缓存
     * @param context 上下文
     */
    public static void clearSpData(Context context) {
        // Writes an empty string over each key instead of removing it, so the getters then read
        // back an empty string. Thirteen keys are blanked; user profile, default phone, user id
        // and version name keep their values.
        SharePreUtils.putPreString(context, SP_TOKEN, "");
        SharePreUtils.putPreString(context, SP_PHONE, "");
        SharePreUtils.putPreString(context, SP_AVATAR, "");
        SharePreUtils.putPreString(context, SP_NAME, "");
        SharePreUtils.putPreString(context, SP_WORK_SPACE, "");
        SharePreUtils.putPreString(context, SP_ID_CARD, "");
        SharePreUtils.putPreString(context, SP_CERTIFIED_FILE, "");
        SharePreUtils.putPreString(context, SP_ROLE, "");
        SharePreUtils.putPreString(context, SP_GRADE_NAME, "");
        SharePreUtils.putPreString(context, SP_GRADE_ID, "");
        SharePreUtils.putPreString(context, SP_PROVINCE, "");
        SharePreUtils.putPreString(context, SP_CITY, "");
        SharePreUtils.putPreString(context, SP_LOCAL_CITY, "");
        // Clears the push tags tied to this user before the push service is stopped below.
        PushTagUtils.clearPushTag(context);

        //停止极光推送服务
        JPushInterface.stopPush(context);

    }
}
