package com.syrovio.common_library.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.syrovio.common_library.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide helpers: input checks, request headers, sizes and versions, dates, small view
 * animations and styled text.
 */
public class AppUtil {

    /**
     * In milliseconds. A click closer than this to the last accepted one is dropped.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static final long ANIM_DURATION = 300;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    /**
     * These are the weights for the first 17 digits. ID_CARD_CHECK_CODES maps sum % 11 to the
     * check character, so remainder 0 gives '1' and remainder 2 gives 'X'.
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * Time of the last accepted click; starts one interval back so the first click always counts.
     */
    private static long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    /**
     * True when this click comes within 500 ms of the last accepted one, which callers then drop.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        // A rejected click leaves lastClickTime alone. With clicks at 0, 300 and 600 ms, the third
        // is accepted, being 600 ms after the one at 0.
        if (interval >= 0 && interval < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * A resident ID number: 18 characters whose last is the ISO 7064 MOD 11-2 check character of
     * the first 17 digits (X for 10), or the old 15-digit form.
     */
    public static boolean isIdentityCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // The 15-digit form is accepted with no check character to verify.
        if (ID_CARD_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only digits reach here, since ID_CARD_18 matched. Seventeen 1s give a sum of 100,
            // and 100 % 11 = 1, so the check character must be '0'.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x pass as X.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * True for a non-empty string of digits only.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headers for a backend call: "phone" (the phone given), the stored token as
     * "Authorization: Token ..." when isToken, and a JSON content type when isJson.
     */
    public static Map<String, String> getHeadMap(boolean isToken, String phone, boolean isJson) {
        Map<String, String> headMap = new HashMap<>();
        // The phone header is always set, even when phone is null.
        headMap.put("phone", phone);
        if (isToken) {
            headMap.put("Authorization", "Token " + SpUtils.getSpToken());
        }
        if (isJson) {
            headMap.put("Content-Type", "application/json");
        }
        return headMap;
    }

    /**
     * Headers for an upload: as getHeadMap without a content type (isJson is not used), since the
     * multipart body carries its own.
     */
    public static Map<String, String> getImageHeadMap(boolean isToken, String phone, boolean isJson) {
        return getHeadMap(isToken, phone, false);
    }

    /**
     * The size the server announces for url (a GET whose body is not read); 0 when it cannot be
     * had. Blocks, so callers run it off the main thread.
     */
    public static long getContentLength(String url) {
        Request request = new Request.Builder().url(url).build();
        // Closing the response without reading the body drops it, so only the headers are waited
        // for.
        try (Response response = BaseApplication.getAppComponent().getOkHttpClient().newCall(request).execute()) {
            // contentLength is -1 when the answer carries no length, so callers then get -1 rather
            // than 0.
            return response.isSuccessful() ? response.body().contentLength() : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A server time such as "2020-03-15T12:30:45.123+08:00" or "2020-03-15 12:30:45" as
     * "2020-03-15 12:30"; null when it is not one.
     */
    public static String getFormatTime(String time) {
        // 19 is the length of "yyyy-MM-dd HH:mm:ss". The cut drops milliseconds and any offset, so
        // the time is kept as sent.
        if (time == null || time.length() < 19) {
            return null;
        }
        try {
            // A new formatter per call, because SimpleDateFormat instances cannot be shared
            // between threads.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse(time.substring(0, 19).replace('T', ' '));
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm", the form getFormatTime gives.
     */
    public static String strToDateLong(long time) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static int dip2px(float dp) {
        return dp2px(BaseApplication.getInstance(), dp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getInstance().getResources().getStringArray(resId);
    }

    /**
     * The installed version code; 0 if the package cannot be read.
     */
    public static int getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed version name; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A content Uri for file through the app's FileProvider, whose authority is given (the
     * application id from AppService).
     */
    public static Uri getUriForFile(Context context, File file, String authority) {
        // authority must match a FileProvider declared in the manifest, or FileProvider throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Opens the camera to take a picture into file; the result comes back with requestCode.
     */
    public static void startActionCapture(Activity activity, File file, int requestCode, String authority) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file, authority));
        // Lets the camera app write the picture through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True unless the app's process is the one in the foreground.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null, which counts as background below.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A process missing from the list counts as background.
        return true;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the cursor after the text.
     */
    public static void setEditTextCursorLocation(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Shows view and grows its height from 0 to height.
     */
    public static void animateOpen(View view, int height) {
        view.setVisibility(View.VISIBLE);
        // Afterwards the height stays fixed at height instead of wrapping the content.
        heightAnimator(view, 0, height).start();
    }

    /**
     * Shrinks view's height to 0, then hides it.
     */
    public static void animateClose(final View view) {
        // Starts from the laid-out height. A view not yet measured gives 0 and is simply hidden.
        ValueAnimator animator = heightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Needs existing layout params, so the view must already be in a layout. Each
                // frame sets the height and lays the view out again.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    /**
     * Turns an arrow from pointing up to pointing down (a list opened).
     */
    public static void rotateDown(View view) {
        // Always starts from 0 degrees, whatever the arrow's current angle.
        ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(ANIM_DURATION).start();
    }

    /**
     * Turns an arrow back to pointing up (a list closed).
     */
    public static void rotateUp(View view) {
        // Always starts from 180 degrees, whatever the arrow's current angle.
        ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(ANIM_DURATION).start();
    }

    /**
     * Fades in a dim background shown behind a popup.
     */
    public static void propetyAnim(View view) {
        view.setVisibility(View.VISIBLE);
        // Always starts from fully transparent, whatever the current alpha.
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIM_DURATION).start();
    }

    /**
     * Fades out the dim background of propetyAnim, then hides it.
     */
    public static void propetyAnim2(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(ANIM_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * A short pop (grow and back) on a tapped icon.
     */
    public static void setScalse(View view) {
        AnimatorSet set = new AnimatorSet();
        // 1.3 is the peak scale. Both axes run together and return to 1.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f));
        set.setDuration(ANIM_DURATION);
        set.start();
    }

    /**
     * Shows text with its first len characters in color1 and the rest in color2.
     */
    public static void setTextStyle(String text, TextView textView, int len, int color1, int color2) {
        SpannableString span = new SpannableString(text);
        // len must lie between 0 and text.length(), or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color1), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color2), len, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * As setTextStyle, with the first len characters (a count) also larger than the rest.
     */
    public static void setTextSizeStyle(String text, TextView textView, int len, int color1, int color2) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color1), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.4f), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color2), len, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Shows text with its first len characters at size1 dp and the rest at size2 dp.
     */
    public static void setTwoTextSizeStyle(String text, TextView textView, int len, int size1, int size2) {
        SpannableString span = new SpannableString(text);
        // true makes both sizes dip, so they scale with screen density.
        span.setSpan(new AbsoluteSizeSpan(size1, true), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(size2, true), len, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
