package com.syrovio.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.stub.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Base of the app's tests: the app starts from its manifest (BaseApplication, ARouter with the
 * generated route tables); helpers follow ARouter's navigations the way the device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The backend stand-in, one per test run; ConstantUtils.HOST points at it. */
    protected static final BackendServer server = BackendServer.start(0);

    static {
        // Set at class load so the property exists before any app class first reads the host.
        System.setProperty("syrovio.host", server.url());
    }

    /** What the app's Rx chains let fall: on a device, the app's crash. */
    private final List<Throwable> crashes = new ArrayList<>();

    /** Robolectric's bitmaps refuse data a device can't decode (an empty file, say), as a device does. */
    @Before
    public void resetServer() {
        // Every test starts from empty server data.
        server.reset();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Errors are collected instead of thrown on a background thread, so noCrash can fail the
        // test.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        // Reset before asserting, so a failed assertion does not leave the handler in place for
        // the next test.
        RxJavaPlugins.reset();
        // Comparing as a string puts every collected error into the failure message.
        assertEquals("[]", crashes.toString());
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks, including delayed ones, up to the given time. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view as a person would: after the app's double-tap guard (500 ms) has passed. */
    protected void tap(android.view.View view) {
        // 600 ms is past the 500 ms guard since the previous tap.
        idle(600);
        view.performClick();
        // Runs what the click posted, such as an ARouter navigation.
        idle(0);
    }

    /** The next activity the app started (through ARouter, from any context), or null. */
    protected Intent nextStarted() {
        // Idling first lets navigations posted to the looper start.
        idle(0);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent;
    }

    /** Starts the next started activity as the system would, and returns it. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        // Intents without a component are rejected along with wrong targets.
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller.get();
    }

    /** Lets the app's requests and the main looper run until the condition holds (10 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        // Real time, because the app's requests run on other threads; each round advances the
        // looper 50 ms and sleeps 10 ms to let them progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The picture the tests pick from the gallery or camera: a 5x3 PNG. */
    protected static final byte[] PICKED = picture(5, 3);

    private static byte[] picture(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /** The file the server keeps at url is the picked picture: it decodes, to the picked size. */
    protected static void assertPicked(String url) {
        try {
            // ImageIO.read returns null for data it cannot decode, and the assertion below catches
            // that.
            BufferedImage kept = ImageIO.read(new URL(url));
            assertNotNull(url + " holds no picture", kept);
            assertEquals(5, kept.getWidth());
            assertEquals(3, kept.getHeight());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected String lastToast() {
        idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A process keeps static state that a new process would not have: ARouter's (each test's
     * Application starts it again), the double-tap guard's last tap time, FileProvider's roots
     * (each test has its own data directories) and EventBus's subscribers (a test's screens are
     * never destroyed).
     */
    @After
    public void resetProcessState() throws Exception {
        Field lastClick = AppUtil.class.getDeclaredField("lastClickTime");
        Field interval = AppUtil.class.getDeclaredField("DOUBLE_CLICK_INTERVAL");
        lastClick.setAccessible(true);
        interval.setAccessible(true);
        // Minus the interval, so a tap at clock time zero in the next test already passes the
        // guard.
        lastClick.setLong(null, -((Number) interval.get(null)).longValue());
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field field = Class.forName(name).getDeclaredField("hasInit");
            field.setAccessible(true);
            // With hasInit false, the next test's Application initializes ARouter again.
            field.setBoolean(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse")
                .getDeclaredMethod("clear");
        clear.setAccessible(true);
        // Drops the route tables loaded for the previous Application.
        clear.invoke(null);
        Field fileProviderRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileProviderRoots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The next test gets a new default bus, free of subscribers from screens that were never
        // destroyed.
        bus.set(null, null);
    }
}
