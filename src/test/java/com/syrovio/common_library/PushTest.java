/*
 * Each test fakes a push broadcast addressed to the app's package and checks what follows. The
 * outcomes checked are a reloaded message list, the screen an opened notification leads to, the
 * push service started at boot, and no screen at all without a payload. Users, works and questions
 * are set up through the server API helpers from MainAppTest before the broadcast is sent.
 */
package com.syrovio.common_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.common_library.adapter.MessageAdapter;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.MainAppTest;
import com.syrovio.main.R;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.tab.MessageFragment;
import com.syrovio.message.activity.ChatMessageDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

/**
 * The push service's broadcasts as MyReceiver handles them, and the push state at sign-in and
 * log-out.
 */
public class PushTest extends MainAppTest {

    /** Sends the push service's broadcast for a notification with the given payload (or none). */
    private void push(String action, String payload) {
        // The intent names the app's package as its category and carries the payload JSON under
        // the push library's extra key; a null payload leaves the extra out.
        Intent intent = new Intent(action).addCategory(app().getPackageName());
        if (payload != null) {
            intent.putExtra("cn.jpush.android.EXTRA", payload);
        }
        app().sendBroadcast(intent);
        idle(0);
    }

    /**
     * Publishes a work for the student, then posts a question on it to the teacher and returns the
     * new question's id from the response.
     */
    private int ask(User student, User teacher, String question) {
        int work = publish(student, "静物", "北京");
        return api("POST", "api/works/" + work + "/question/", student.token,
                Map.of("to", "" + teacher.id, "question", question)).get("id").getAsInt();
    }

    @Test
    public void receivedNotificationReloadsOpenMessageTab() {
        User student = signUpStudent("13900001301", "李同学");
        User teacher = signUpTeacher("13900001302", "王老师");
        storeSignIn(teacher, "王老师");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_message));
        // The list is taken from whichever MessageFragment the main activity holds after the tab
        // tap.
        RecyclerView list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                list = fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        idle(1000);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        // A fresh teacher starts with no messages, so only the reload below can bring the count to
        // one.
        assertEquals(0, adapter.getData().size());

        ask(student, teacher, "暗部怎么处理？");
        // A received notification, not an opened one, of class WorksQuestion; the test passes only
        // if the open tab reloads without any tap.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"id\":1,\"class_name\":\"WorksQuestion\"}");
        waitUntil(() -> adapter.getData().size() == 1);
    }

    @Test
    public void openedNotificationRoutesByClassName() {
        User student = signUpStudent("13900001303", "李同学");
        User teacher = signUpTeacher("13900001304", "王老师");
        storeSignIn(teacher, "王老师");
        // A CustomUser notification routes by class_id to that user's page and marks the start as
        // coming from push.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"id\":5,\"class_name\":\"CustomUser\",\"class_id\":" + student.id + ",\"is_read\":false}");
        Intent personal = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("" + student.id, personal.getStringExtra("user_id"));
        assertTrue(personal.getBooleanExtra("isFromPush", false));

        ask(student, teacher, "暗部怎么处理？");
        // Reports the app's process as cached, and the isBackGroud extra asserted below must then
        // come back true for the opened WorksQuestion notification.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        // The first message in the teacher's list is the one the question just created.
        int message = api("GET", "api/user/message/", teacher.token, null)
                .getAsJsonArray("messages").get(0).getAsJsonObject().get("id").getAsInt();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"id\":" + message + ",\"class_name\":\"WorksQuestion\",\"is_read\":false}");
        ChatMessageDetailActivity chat = follow(ChatMessageDetailActivity.class);
        assertEquals("" + message, chat.getIntent().getStringExtra("messageId"));
        assertTrue(chat.getIntent().getBooleanExtra("isBackGroud", false));
        // Leaving a chat that was opened from the background starts MainActivity.
        tap(chat.findViewById(R.id.iv_toolbar_left));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bootStartsPushServiceAndLogOutClearsTags() {
        push(Intent.ACTION_BOOT_COMPLETED, null);
        Intent started;
        // Other services may start first, so the loop skips them until it finds PushService or
        // runs out.
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (started != null && !PushService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());

        JPushInterface.setTags(app(), 1, Set.of("13900001305", "7"));
        // Log-out is simulated by clearing the saved data, which must also drop the tags set just
        // above and stop push.
        SpUtils.clearSpData(app());
        assertTrue(JPushInterface.getTags(app()).isEmpty());
        assertTrue(JPushInterface.isPushStopped(app()));
    }

    @Test
    public void openedNotificationWithoutPayloadOpensNothing() {
        // An opened notification without the extra must not start any activity.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        assertNull(nextStarted());
    }
}
