/*
 * Walks the sign-in screens with Robolectric against the test server: splash, phone entry, SMS
 * code, role choice and the student or teacher profile form. Helpers chain these steps, each one
 * following the next started activity, and they read the expected SMS code from the server. Tests
 * then check what sign-in leaves behind in SpUtils, on the server and in the push tags, plus the
 * toasts that reject bad input.
 */
package com.syrovio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.login.activity.ChooseRoleActivity;
import com.syrovio.login.activity.FinishStudentInfoActivity;
import com.syrovio.login.activity.FinishTeacherInfoActivity;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.login.activity.VerifyCodeActivity;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.SplashActivity;
import com.syrovio.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sign-in against the backend stand-in: SMS code, role choice and profile completion.
 */
public class SignInTest extends AppTest {

    /** Splash → phone entry → code screen, which asks the server for a code at once. */
    private VerifyCodeActivity openVerifyCode(String phone) {
        // setup() runs the splash through its lifecycle; the idle lets it move on to the login
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(300);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        tap(login.findViewById(R.id.rl_next));
        VerifyCodeActivity verify = follow(VerifyCodeActivity.class);
        // Waits for the countdown label before returning, so callers type a code only once the
        // screen shows it.
        waitUntil(() -> verify.findViewById(R.id.tv_code_time).getVisibility() == View.VISIBLE);
        return verify;
    }

    private void typeCode(VerifyCodeActivity verify, String code) {
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(code);
    }

    /**
     * Types the real code for the phone, waits for the code screen to finish, picks the role by
     * tapping roleView and then next, and returns the form activity of the given class.
     */
    private <T extends Activity> T chooseRole(VerifyCodeActivity verify, int roleView, Class<T> form) {
        // A new phone reaches role choice; a phone the server already knows goes straight to
        // MainActivity instead, as the known-user test shows.
        typeCode(verify, server.lastSmsCode(phoneOf(verify)));
        waitUntil(verify::isFinishing);
        ChooseRoleActivity choose = follow(ChooseRoleActivity.class);
        tap(choose.findViewById(roleView));
        tap(choose.findViewById(R.id.rl_next));
        return follow(form);
    }

    private String phoneOf(VerifyCodeActivity verify) {
        return verify.getIntent().getStringExtra("phone");
    }

    /** Opens a dropdown of the form (it loads its list from the server) and picks the first row. */
    private void pickFirst(Activity form, int row, int list) {
        tap(form.findViewById(row));
        RecyclerView recycler = form.findViewById(list);
        waitUntil(() -> recycler.getAdapter().getItemCount() > 0);
        idle(1000);
        // The list is measured and laid out by hand, 1080 wide and at most 1920 tall, so that a
        // view holder exists for position 0 to tap.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 1920);
        tap(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
    }

    private void pickPlace(Activity form) {
        pickFirst(form, R.id.rl_province, R.id.recyclerview_province);
        pickFirst(form, R.id.rl_city, R.id.recyclerview_city);
    }

    @Test
    public void newStudentCompletesProfile() {
        VerifyCodeActivity verify = openVerifyCode("13900000001");
        FinishStudentInfoActivity form = chooseRole(verify, R.id.ll_student, FinishStudentInfoActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("李同学");
        pickFirst(form, R.id.rl_grade, R.id.recyclerview_grade);
        pickPlace(form);
        // The chosen city depends on the server's first row, so it is read from the form before
        // confirming and then compared with what was saved.
        String city = ((TextView) form.findViewById(R.id.tv_city)).getText().toString();
        tap(form.findViewById(R.id.rl_confirm));
        waitUntil(form::isFinishing);
        follow(MainActivity.class);

        // The saved role is S on the student path and T on the teacher paths below.
        assertEquals("S", SpUtils.getSpRole());
        assertEquals("李同学", SpUtils.getSpName());
        assertEquals(city, SpUtils.getSpCity());
        assertTrue(server.userByPhone("13900000001").toString().contains("李同学"));
    }

    @Test
    public void newTeacherUploadsQualificationAndCompletesProfile() {
        // Storage is mounted and camera and storage permissions are granted before the form opens,
        // so the qualification picker can run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VerifyCodeActivity verify = openVerifyCode("13900000002");
        FinishTeacherInfoActivity form = chooseRole(verify, R.id.ll_teacher, FinishTeacherInfoActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("王老师");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110105491231002");
        ((EditText) form.findViewById(R.id.et_work_name)).setText("美术学院");
        pickPlace(form);

        tap(form.findViewById(R.id.iv_qualification));
        // The popup's photo button must start an ACTION_PICK request for a result.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_photo));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Reading the picked URI yields the bytes of PICKED.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PICKED));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The upload counter rising shows the picked photo was sent before confirming.
        waitUntil(() -> server.userByPhone("13900000002") != null && server.uploadCount() > 0);

        tap(form.findViewById(R.id.rl_confirm));
        waitUntil(form::isFinishing);
        assertEquals("T", SpUtils.getSpRole());
        assertEquals("美术学院", SpUtils.getSpWorkSpace());
        assertPicked(JsonParser.parseString(server.userByPhone("13900000002")).getAsJsonObject()
                .get("certified_file_url").getAsString());
    }

    /** The camera writes the photo to the file it was given and hands back no result intent. */
    @Test
    public void teacherTakesQualificationPhotoWithCamera() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VerifyCodeActivity verify = openVerifyCode("13900000005");
        FinishTeacherInfoActivity form = chooseRole(verify, R.id.ll_teacher, FinishTeacherInfoActivity.class);
        tap(form.findViewById(R.id.iv_qualification));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_cam));
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes where the activity looks for it: the Com_Art_Comment_Temp folder on
        // external storage, named by the last path segment of the URI the capture intent carries.
        Files.write(new File(Environment.getExternalStorageDirectory(), "Com_Art_Comment_Temp/" + output.getLastPathSegment()).toPath(), PICKED);
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        // An upload after the null result shows the activity read the file it had chosen itself.
        waitUntil(() -> server.uploadCount() > 0);
    }

    @Test
    public void knownUserSignsInStraightAndWrongCodeStays() {
        // Registering the user first means a correct code goes straight to MainActivity with no
        // role choice.
        server.addUser("13900000003", "T", "张老师");
        VerifyCodeActivity verify = openVerifyCode("13900000003");
        // Picks a code sure to be wrong: if the real code is 000000 it types 111111, otherwise
        // 000000.
        typeCode(verify, "000000".equals(server.lastSmsCode("13900000003")) ? "111111" : "000000");
        waitUntil(() -> lastToast() != null);
        assertEquals("验证码错误", lastToast());
        assertTrue(!verify.isFinishing());

        typeCode(verify, server.lastSmsCode("13900000003"));
        waitUntil(verify::isFinishing);
        follow(MainActivity.class);
        assertEquals("T", SpUtils.getSpRole());
        assertEquals("张老师", SpUtils.getSpName());
        assertNotNull(SpUtils.getSpToken());
        // Sign-in tags the push service with the phone number and the saved user id.
        assertEquals(Set.of("13900000003", SpUtils.getSpUserId()), JPushInterface.getTags(app()));
    }

    @Test
    public void formsCheckTheirFirstFieldAndRoleChoice() {
        VerifyCodeActivity verify = openVerifyCode("13900000004");
        typeCode(verify, server.lastSmsCode("13900000004"));
        waitUntil(verify::isFinishing);
        ChooseRoleActivity choose = follow(ChooseRoleActivity.class);
        // Tapping next with no role chosen only shows a toast.
        tap(choose.findViewById(R.id.rl_next));
        assertEquals("请选择登录角色", lastToast());

        // These forms are opened directly, outside the flow, to check how they respond to empty or
        // bad input.
        FinishStudentInfoActivity student = Robolectric.buildActivity(FinishStudentInfoActivity.class).setup().get();
        tap(student.findViewById(R.id.rl_confirm));
        assertEquals("请输入您的姓名", lastToast());
        tap(student.findViewById(R.id.iv_toolbar_left));
        assertTrue(student.isFinishing());

        FinishTeacherInfoActivity teacher = Robolectric.buildActivity(FinishTeacherInfoActivity.class).setup().get();
        ((EditText) teacher.findViewById(R.id.et_name)).setText("王老师");
        ((EditText) teacher.findViewById(R.id.et_id_card)).setText("110105194912310021");
        // The id number typed above is turned down with the format message, unlike the one
        // accepted in the teacher upload test.
        tap(teacher.findViewById(R.id.rl_confirm));
        assertEquals("您输入的身份证号格式不正确", lastToast());
    }
}
