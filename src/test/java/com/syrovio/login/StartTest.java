/*
 * Drives the app's first screens under Robolectric. The splash must finish and hand over to the
 * login screen. That screen fills in a stored phone number, rejects an empty or malformed number
 * with a toast, and passes a valid number to the verify-code screen. Its protocol link opens a
 * page whose web view loads the protocol URL. Every test enters through openLoginFromSplash, so
 * all of them fail if the splash has not finished after its idle time.
 */
package com.syrovio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.login.activity.UserProtocolActivity;
import com.syrovio.login.activity.VerifyCodeActivity;
import com.syrovio.main.activity.SplashActivity;
import com.syrovio.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: splash, the phone entry screen and the user protocol.
 */
public class StartTest extends AppTest {

    /**
     * Shared entry point: it builds and sets up the splash, lets 300 ms of idle time pass,
     * requires the splash to be finishing by then, and answers the login screen that was started.
     */
    private LoginActivity openLoginFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash picture is the PNG the screen sets.
        assertTrue(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable() instanceof BitmapDrawable);
        idle(300);
        assertTrue(splash.isFinishing());
        return follow(LoginActivity.class);
    }

    @Test
    public void splashWithoutRoleOpensLogin() {
        openLoginFromSplash();
    }

    @Test
    public void phoneEntryChecksNumberThenOpensVerifyCode() {
        // Stored before the splash is built, so the login screen finds the number when it creates
        // its phone field.
        SharePreUtils.putPreString(app(), "default_phone", "13800001111");
        LoginActivity login = openLoginFromSplash();
        EditText phone = login.findViewById(R.id.et_login_phone);
        assertEquals("13800001111", phone.getText().toString());

        phone.setText("");
        tap(login.findViewById(R.id.rl_next));
        assertEquals("请输入手机号", lastToast());

        // A number that is not empty but is malformed gets past the empty check and is stopped by
        // the format check, which has its own toast.
        phone.setText("2380000111");
        tap(login.findViewById(R.id.rl_next));
        assertEquals("手机号码格式有误", lastToast());

        phone.setText("13800001111");
        tap(login.findViewById(R.id.rl_next));
        Intent next = nextStarted();
        assertEquals(VerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800001111", next.getStringExtra("phone"));
    }

    @Test
    public void protocolLinkLoadsProtocolPage() {
        LoginActivity login = openLoginFromSplash();
        tap(login.findViewById(R.id.tv_protocal));
        UserProtocolActivity protocol = follow(UserProtocolActivity.class);
        WebView web = protocol.findViewById(R.id.webview);
        assertEquals(ConstantUtils.USER_PROTOCOL_URL, shadowOf(web).getLastLoadedUrl());
    }
}
