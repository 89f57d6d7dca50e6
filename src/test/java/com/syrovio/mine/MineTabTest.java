/*
 * Tests the Mine tab against a signed-in user stored on the device. Each test signs a user in,
 * opens the tab through openMine, then checks visible rows and texts, or taps rows and follows the
 * screen each one starts. The role stored at sign-in decides which rows show. The token decides
 * whether a row opens its screen or sends the user to login. Log out is checked twice: with a
 * token it clears the stored user, and without one it only toasts.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.mine.activity.AboutUsActivity;

import org.junit.Test;

/**
 * The Mine tab: the stored user's name and the rows of their role, About, and log out.
 */
public class MineTabTest extends MineAppTest {

    /**
     * Checks each given row id against View.VISIBLE when shown is true and View.GONE otherwise, so
     * a row that is only INVISIBLE fails either way.
     */
    private static void assertShown(View mine, boolean shown, int... rows) {
        for (int row : rows) {
            assertEquals(shown ? View.VISIBLE : View.GONE, mine.findViewById(row).getVisibility());
        }
    }

    @Test
    public void studentAndTeacherSeeTheirRowsAndName() {
        Person student = person("13900000031", "S", "李同学");
        signInOnDevice(student, student.token);
        // openMine returns the main screen, so the root view is taken from one of its rows and
        // text and assertShown can then search the whole window.
        View mine = openMine().findViewById(R.id.rl_my_works).getRootView();
        assertEquals("李同学", text(mine, R.id.tv_phone));
        // A student's second line is the city alone, while the teacher below gets the workplace
        // and the city joined by a middle dot.
        assertEquals("杭州", text(mine, R.id.tv_school_and_city));
        assertShown(mine, true, R.id.rl_my_works, R.id.rl_my_submit);
        assertShown(mine, false, R.id.rl_my_comment, R.id.rl_my_answer, R.id.rl_my_wallet, R.id.rl_my_videos);

        // Signing in again on the same device replaces the student's stored user, and the tab is
        // opened again so it reads the teacher's role.
        Person teacher = person("13900000032", "T", "王老师");
        signInOnDevice(teacher, teacher.token);
        mine = openMine().findViewById(R.id.rl_my_works).getRootView();
        assertEquals("王老师", text(mine, R.id.tv_phone));
        assertEquals("美术学院 · 杭州", text(mine, R.id.tv_school_and_city));
        assertShown(mine, true, R.id.rl_my_works, R.id.rl_my_comment, R.id.rl_my_answer, R.id.rl_my_wallet);
        assertShown(mine, false, R.id.rl_my_submit, R.id.rl_my_videos);
    }

    @Test
    public void withoutTokenEachRowOpensLogin() {
        // An empty token still leaves the role stored, so the teacher's rows are shown, yet the
        // settings icon and every one of these rows must route to login.
        signInOnDevice(person("13900000033", "T", "王老师"), "");
        MainActivity main = openMine();
        for (int row : new int[]{R.id.iv_setting, R.id.rl_my_works, R.id.rl_my_comment, R.id.rl_my_answer,
                R.id.rl_my_wallet}) {
            tap(main.findViewById(row));
            // follow consumes the started login screen, so each row in the loop is checked on its
            // own.
            follow(LoginActivity.class);
        }
        // The submit row is shown only to students, so a student role is needed before it can be
        // tapped.
        signInOnDevice(person("13900000034", "S", "李同学"), "");
        tap(openMine().findViewById(R.id.rl_my_submit));
        follow(LoginActivity.class);
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        Person student = person("13900000035", "S", "李同学");
        signInOnDevice(student, student.token);
        tap(openMine().findViewById(R.id.rl_about));
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_toolbar_center));
        assertEquals("艺术点评", text(about.getWindow().getDecorView(), R.id.tv_app_name));
        assertEquals("V1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    public void logOutClearsUserAndOpensLogin() {
        Person teacher = person("13900000036", "T", "王老师");
        signInOnDevice(teacher, teacher.token);
        MainActivity main = openMine();
        tap(main.findViewById(R.id.rl_exit));
        assertEquals("确认退出当前账号？", text(main.getWindow().getDecorView(), R.id.tv_tip_content));
        tap(main.findViewById(R.id.rl_right_confirm));
        assertEquals("用户已退出", lastToast());
        // Confirming log out empties both the token and the role instead of keeping the old
        // values.
        assertEquals("", SpUtils.getSpToken());
        assertEquals("", SpUtils.getSpRole());
        follow(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutWithoutTokenOnlyToasts() {
        signInOnDevice(person("13900000037", "S", "李同学"), "");
        MainActivity main = openMine();
        tap(main.findViewById(R.id.rl_exit));
        tap(main.findViewById(R.id.rl_right_confirm));
        assertEquals("尚未登录！", lastToast());
        // With no token the confirm only toasts: the stored role survives and the main screen
        // stays open.
        assertEquals("S", SpUtils.getSpRole());
        assertFalse(main.isFinishing());
    }
}
