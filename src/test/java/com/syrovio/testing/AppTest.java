package com.syrovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Base of the app's tests: the app starts from its manifest (BaseApplication, ARouter with the
 * generated route tables); helpers follow ARouter's navigations the way the device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks, including delayed ones, up to the given time. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started (through ARouter, from any context), or null. */
    protected Intent nextStarted() {
        idle(0);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent;
    }

    /** Starts the next started activity as the system would, and returns it. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller.get();
    }

    protected String lastToast() {
        idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** ARouter keeps static state; each test's Application starts it again. */
    @After
    public void resetRouter() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field field = Class.forName(name).getDeclaredField("hasInit");
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse")
                .getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
