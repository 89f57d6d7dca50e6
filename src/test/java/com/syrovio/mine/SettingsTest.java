/*
 * Tests the profile settings screen end to end against the test server. Each test signs a user up,
 * writes the sign-in into preferences, and opens settings through openSettings. Text is typed
 * directly, wheel choices are made through choose and wheelDialog, and images are picked through
 * gallery and crop results. Outcomes are checked in three places: the server's stored user via
 * profile, the preferences via SpUtils, and the Mine tab behind the screen.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.othershe.nicedialog.BaseNiceDialog;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.MainAppTest;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;

/**
 * Profile settings, opened from the Mine tab's settings icon: a student's name, grade and city, a
 * teacher's avatar and workplace, and what the screen refuses.
 */
public class SettingsTest extends MainAppTest {


    /** Stores a teacher's sign-in, as the code screen stores it for the server's profile. */
    private void storeTeacher(User teacher, String workPlace, String province, String city) {
        // Writes the role and the profile preferences under their keys after storeSignIn; they
        // decide the Mine tab's rows and the fields the settings screen starts with.
        storeSignIn(teacher, "王老师");
        SharePreUtils.putPreString(app(), "role", "T");
        SharePreUtils.putPreString(app(), "work_space", workPlace);
        SharePreUtils.putPreString(app(), "province", province);
        SharePreUtils.putPreString(app(), "city", city);
    }

    /**
     * The settings icon is on the Mine tab, so the tab is selected first.
     */
    private SettingActivity openSettings(MainActivity main) {
        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.iv_setting));
        return follow(SettingActivity.class);
    }

    /** Taps row, waits for its wheel dialog, turns the wheel to item and confirms. */
    private void choose(SettingActivity settings, int row, int item) {
        tap(settings.findViewById(row));
        // The dialog appears asynchronously, so it is polled before its wheel is turned.
        waitUntil(() -> wheelDialog(settings) != null);
        View dialog = wheelDialog(settings);
        ((WheelView) dialog.findViewById(R.id.id_grade)).setCurrentItem(item);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    private View wheelDialog(SettingActivity settings) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            // A dialog still being removed after the previous choice is skipped, so each choose
            // acts on its own new dialog.
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JsonObject profile(User user) {
        // Reads the user as the test server stores it, found by phone, to check what a save
        // reached.
        return JsonParser.parseString(server.userByPhone(user.phone)).getAsJsonObject();
    }

    /** A teacher can save only once the certificate row shows a picture (loaded at start). */
    /** The view shows a loaded picture, not the avatar placeholder (itself a bitmap). */
    private static boolean showsPicture(ImageView view) {
        // getCreatedFromResId tells a loaded bitmap apart from the default avatar resource, which
        // is also a bitmap.
        return view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.default_header_img;
    }

    private void saveTeacher(SettingActivity settings) {
        ImageView certificate = settings.findViewById(R.id.iv_qualification);
        // Waits until the certificate row has a drawable before confirming.
        waitUntil(() -> certificate.getDrawable() != null);
        tap(settings.findViewById(R.id.rl_confirm));
    }

    @Test
    public void studentChangesNameGradeAndCity() {
        User student = signUpStudent("13700000001", "李同学");
        storeSignIn(student, "李同学");
        MainActivity main = startApp();
        SettingActivity settings = openSettings(main);
        // The ID card row is hidden for students.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_idcard).getVisibility());
        type(settings, R.id.et_name, "李小明");
        choose(settings, R.id.rl_grade, 3);
        choose(settings, R.id.rl_province, 2);
        choose(settings, R.id.rl_city, 1);
        // Grade wheel item 3 shows its label on the row and is saved on the server as grade 12, as
        // asserted below.
        assertEquals("高三", text(settings, R.id.tv_grade_value));
        tap(settings.findViewById(R.id.rl_confirm));
        waitUntil(settings::isFinishing);
        assertEquals("保存成功", lastToast());

        JsonObject profile = profile(student);
        assertEquals("李小明", profile.get("full_name").getAsString());
        assertEquals("12", profile.get("grade").getAsString());
        assertEquals("浙江", profile.get("province").getAsString());
        assertEquals("宁波", profile.get("city").getAsString());
        assertEquals("高三", SpUtils.getSpGradeName());
        assertEquals("宁波", SpUtils.getSpCity());
        // The Mine tab behind settings is refreshed by the save: the name on the first line, and
        // for a student the city alone on the second.
        assertEquals("李小明", text(main, R.id.tv_phone));
        assertEquals("宁波", text(main, R.id.tv_school_and_city));
    }

    @Test
    public void teacherChangesAvatarAndWorkplace() {
        User teacher = signUpTeacher("13700000002", "王老师", "美术学院");
        storeTeacher(teacher, "美术学院", "北京", "北京");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startApp();
        SettingActivity settings = openSettings(main);

        ImageView head = settings.findViewById(R.id.circular_image_head_img);
        tap(head);
        // Tapping the avatar opens a popup, and its photo button starts a gallery pick for a
        // result.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_photo));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PICKED));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked uri is passed on to a crop request; the crop's output extra gets the same
        // bytes so the cropped result can be read.
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getData());
        shadowOf(app().getContentResolver()).registerInputStream(crop.getParcelableExtra("output"),
                new ByteArrayInputStream(PICKED));
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil(() -> showsPicture(head));

        type(settings, R.id.et_idcard_value, "11010519491231002X");
        type(settings, R.id.et_work_space_value, "设计学院");
        saveTeacher(settings);
        waitUntil(settings::isFinishing);

        JsonObject profile = profile(teacher);
        String avatar = profile.get("avatar_url").getAsString();
        // The uploaded avatar is named with a prefix, a dash and the temporary header file name.
        assertTrue(avatar, avatar.endsWith("-temp_header_photo.jpg"));
        assertPicked(avatar);
        assertEquals("设计学院", profile.get("work_place").getAsString());
        assertEquals(avatar, SpUtils.getSpAvatar());
        assertEquals("设计学院", SpUtils.getSpWorkSpace());
        // A teacher's second line joins the new workplace and the stored city with a middle dot.
        assertEquals("设计学院 · 北京", text(main, R.id.tv_school_and_city));
        ImageView mineHead = main.findViewById(R.id.circular_image_head_img);
        waitUntil(() -> showsPicture(mineHead));
    }

    @Test
    public void malformedIdNumberAndCityBeforeProvinceAreRefused() {
        User teacher = signUpTeacher("13700000003", "王老师");
        storeTeacher(teacher, "", "", "");
        SettingActivity settings = openSettings(startApp());
        tap(settings.findViewById(R.id.rl_city));
        // Choosing a city before any province toasts a prompt and opens no wheel.
        assertEquals("请先选择省份", lastToast());
        assertNull(wheelDialog(settings));

        choose(settings, R.id.rl_province, 2);
        choose(settings, R.id.rl_city, 0);
        type(settings, R.id.et_idcard_value, "110105194912310021");
        type(settings, R.id.et_work_space_value, "美术学院");
        saveTeacher(settings);
        // The ID number is rejected on the device: the screen stays open and the server's city is
        // still empty.
        assertEquals("您输入的身份证号格式不正确", lastToast());
        assertFalse(settings.isFinishing());
        assertEquals("", profile(teacher).get("city").getAsString());
    }

    /** A new province drops the city chosen for the old one: saving then asks for a city. */
    @Test
    public void choosingAnotherProvinceClearsTheCity() {
        User student = signUpStudent("13700000004", "李同学");
        storeSignIn(student, "李同学");
        SettingActivity settings = openSettings(startApp());
        assertEquals("北京", text(settings, R.id.tv_city_value));
        choose(settings, R.id.rl_province, 2);
        // Changing the province clears the city line to an empty string.
        assertEquals("", text(settings, R.id.tv_city_value));
        tap(settings.findViewById(R.id.rl_confirm));
        assertEquals("请选择城市", lastToast());
        assertEquals("北京", profile(student).get("city").getAsString());
    }

    /** Signed in again elsewhere, the device's token is refused: nothing is saved or stored. */
    @Test
    public void refusedSaveKeepsScreenAndPrefs() {
        User student = signUpStudent("13700000005", "李同学");
        storeSignIn(student, "李同学");
        SettingActivity settings = openSettings(startApp());
        // Issues a new token for the phone on the server, so the token stored on the device no
        // longer works.
        server.token(student.phone);
        type(settings, R.id.et_name, "李小明");
        choose(settings, R.id.rl_grade, 1);
        tap(settings.findViewById(R.id.rl_confirm));
        waitUntil(() -> "更新信息失败".equals(lastToast()));
        assertFalse(settings.isFinishing());
        // The failed save leaves both the stored name and the server's name unchanged.
        assertEquals("李同学", SpUtils.getSpName());
        assertEquals("李同学", profile(student).get("full_name").getAsString());
    }
}
