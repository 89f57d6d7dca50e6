package com.syrovio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.login.activity.ChooseRoleActivity;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.login.activity.VerifyCodeActivity;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.SplashActivity;
import com.syrovio.main.tab.AttentionFragment;
import com.syrovio.main.tab.CenterFragment;
import com.syrovio.main.tab.HomeFragment;
import com.syrovio.main.tab.MessageFragment;
import com.syrovio.main.tab.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The main screen: reached from the splash and from sign-in, its five tabs, and the exit through
 * the MainService provider from the login and role screens.
 */
public class MainScreenTest extends MainAppTest {

    /** The one fragment of the main screen that is showing. */
    private Fragment shownTab(MainActivity main) {
        // Stays null when no fragment is visible, so the callers' instanceof checks then fail.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fires on the second visible fragment, so a restored tab left showing under
                // another fails the test instead of being skipped.
                assertEquals("one tab at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void signedInUserStartsOnHomeFeedAndEachTabShowsItsFragment() {
        // The author is a different student from the viewer, so the viewer's feed on page 0 should
        // hold both of the author's works.
        User author = signUpStudent("13900000011", "作者");
        publish(author, "第一幅", "北京");
        publish(author, "第二幅", "北京");
        User user = signUpStudent("13900000012", "同学");
        storeSignIn(user, "同学");

        MainActivity main = startApp();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.ll_tab_home).isSelected());
        RecyclerView feed = feed(main, 0);
        // The feed fills after the screen is up, so the test polls until both works have arrived.
        waitUntil(() -> works(feed).size() == 2);
        // The work published last comes first.
        assertEquals(Arrays.asList("第二幅", "第一幅"), titles(feed));
        // The card's title is the work's type label ahead of its title, joined by a hyphen;
        // publish always sends the type "sketch".
        assertEquals("素描-第二幅", text(firstCard(feed), R.id.tv_title));

        // The two arrays are parallel, tab row i against fragment class i; home comes last, so the
        // loop also checks a return to the first tab.
        int[] tabs = {R.id.ll_tab_attention, R.id.ll_tab_message, R.id.ll_tab_mine, R.id.ll_tab_home};
        Class<?>[] fragments = {AttentionFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertTrue(fragments[i].isInstance(shownTab(main)));
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }

        // The centre shows its placeholder and opens the publish screen for a new work.
        tap(main.findViewById(R.id.rl_tab_center));
        assertTrue(shownTab(main) instanceof CenterFragment);
        // With a default of true, assertFalse passes only if the intent carries the extra set to
        // false.
        Intent add = nextStarted();
        assertEquals(AddActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("isFromMyWork", true));
    }

    /** Recreated by the system, the main screen shows its first tab alone, not over the restored one. */
    @Test
    public void recreatedMainScreenShowsOneTab() {
        // MainActivity is built without the splash, so the stored sign-in is its only input.
        storeSignIn(signUpStudent("13900000013", "同学"), "同学");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get().findViewById(R.id.ll_tab_mine));
        // recreate destroys the screen and rebuilds it from saved state while the mine tab is
        // showing.
        controller.recreate();
        assertTrue(shownTab(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void signInOfKnownUserEndsInMainScreen() {
        // The user exists on the server but no sign-in is stored, so the splash goes to the login
        // screen.
        signUpStudent("13900000013", "老同学");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(300);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000013");
        tap(login.findViewById(R.id.rl_next));
        VerifyCodeActivity verify = follow(VerifyCodeActivity.class);
        waitUntil(() -> server.lastSmsCode("13900000013") != null);
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13900000013"));
        // No button is tapped after the code is entered; the test only waits for the code screen
        // to finish.
        waitUntil(verify::isFinishing);

        MainActivity main = follow(MainActivity.class);
        assertTrue(shownTab(main) instanceof HomeFragment);
        // The known user's role from sign-up, S, ends up stored on the device.
        assertEquals("S", SharePreUtils.getsPreString(app(), "role", ""));
    }

    @Test
    public void backTwiceOnRoleScreenLeavesAppThroughMainService() {
        // A role but no token, so the mine tab's row opens the login screen.
        SharePreUtils.putPreString(app(), "role", "S");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.rl_my_works));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000014");
        tap(login.findViewById(R.id.rl_next));
        VerifyCodeActivity verify = follow(VerifyCodeActivity.class);
        waitUntil(() -> server.lastSmsCode("13900000014") != null);
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13900000014"));
        waitUntil(verify::isFinishing);
        // The phone was never signed up, so after the code the role screen follows instead of the
        // main screen.
        ChooseRoleActivity choose = follow(ChooseRoleActivity.class);

        // A single back press leaves the role screen open.
        choose.onBackPressed();
        assertFalse(choose.isFinishing());
        // The second press comes 500 ms later on the test clock and finishes both the role screen
        // and the main screen beneath it.
        idle(500);
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceOnLoginLeavesAppThroughMainService() {
        // A user with a role but no token: the mine tab's rows open the login screen.
        SharePreUtils.putPreString(app(), "role", "S");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.rl_my_works));
        LoginActivity login = follow(LoginActivity.class);

        login.onBackPressed();
        // The first press only shows the press-again toast.
        assertEquals("再按一次退出", lastToast());
        assertFalse(login.isFinishing());
        idle(500);
        login.onBackPressed();
        // Here the test idles once more before checking that both screens are finishing.
        idle(0);
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
    }
}
