/*
 * Runs comment threads between a student's work and a teacher against the test server. Comments
 * are seeded through the API, the app is signed in as one side, and the thread is opened from the
 * first card of the home feed. A teacher gets the input bar and can send text or record voice. A
 * student sees unpaid comments locked, pays through PayActivity and PaySuccessActivity, then hears
 * the clip or asks a follow-up question. Checks cover the adapter's rows, what the server stores
 * and, through listenToPlayer, which file the player was handed.
 */
package com.syrovio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovio.common_library.adapter.CommonAdapter;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.main.activity.ChatActivity;
import com.syrovio.main.activity.PayActivity;
import com.syrovio.main.activity.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * A work's comment thread, opened from the home feed's comment button: teachers comment in text
 * and voice, students pay to hear a comment and ask a follow-up question.
 */
public class CommentsTest extends MainAppTest {

    /** A 3 s AMR clip: what the microphone records. */
    private static final byte[] CLIP = voiceClip(3);

    private int comment(User teacher, int work, Map<String, String> body) {
        // Posts a comment as the teacher and answers the id the server gives it. The body's keys
        // choose between text and voice.
        return api("POST", "api/works/" + work + "/comment/", teacher.token, body).get("id").getAsInt();
    }

    private int voiceComment(User teacher, int work) {
        // A voice comment takes two calls: the clip is uploaded first, and the comment then refers
        // to the upload by its id.
        int clip = upload(teacher.token, "clip.amr", CLIP);
        return comment(teacher, work, Map.of("type", "voice", "voice", "" + clip));
    }

    private JsonArray comments(User user, int work) {
        return api("GET", "api/works/" + work + "/comment/", user.token, null).getAsJsonArray("comments");
    }

    /** Starts the app and opens the first work's comments from the feed, once they have loaded. */
    private ChatActivity openThread() {
        RecyclerView feed = feed(startApp(), 0);
        // Waits for exactly one work, so each test must publish a single work, and that work is
        // the one whose thread opens.
        waitUntil(() -> works(feed).size() == 1);
        tap(firstCard(feed).findViewById(R.id.ll_recomment));
        ChatActivity chat = follow(ChatActivity.class);
        // Waiting for the newest dialog to close marks the thread as loaded. If no dialog was ever
        // shown, getLatestDialog answers null and this line throws.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return chat;
    }

    private static CommonAdapter adapter(ChatActivity chat) {
        return (CommonAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** The thread's row at position, as laid out on screen. */
    private static View row(ChatActivity chat, int position) {
        return row((RecyclerView) chat.findViewById(R.id.recyclerview), position);
    }

    /** Where the voice cache keeps the clip of the thread's row at position. */
    private static File cachedClip(ChatActivity chat, int position) {
        // Rebuilds the cache path from the row's voice URL by appending everything from the last
        // slash onward to the cache directory. A URL ending in /media/a1.amr maps to
        // VIDEO_PATH_CACHE + "/a1.amr". A URL with no slash makes substring(-1) throw.
        String url = adapter(chat).getData().get(position).getData().getVoice().getUrl();
        return new File(ConstantUtils.VIDEO_PATH_CACHE + url.substring(url.lastIndexOf("/")));
    }

    @Test
    public void teacherCommentsInTextAndVoice() throws IOException {
        User student = signUpStudent("13900000121", "李同学");
        User teacher = signUpTeacher("13900000122", "王老师");
        int work = publish(student, "静物", "北京");
        voiceComment(teacher, work);
        // Starts capturing played data sources before the thread opens, so any play from the
        // thread is recorded.
        List<String> played = listenToPlayer();
        signIn(teacher, "T");
        ChatActivity chat = openThread();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_bottom).getVisibility());

        // An empty send is refused with a toast.
        tap(chat.findViewById(R.id.rl_send));
        assertEquals("点评内容不能为空", lastToast());
        ((EditText) chat.findViewById(R.id.et_input_comment)).setText("构图不错，暗部再压一压");
        tap(chat.findViewById(R.id.rl_send));
        // One row came from the server, the sent text makes two and the recording makes three, so
        // each wait marks the end of one send.
        waitUntil(() -> adapter(chat).getData().size() == 2);
        // Records the clip for 3000 ms. That length shows on the new row as 3 seconds and is
        // stored by the server as 3.0.
        record(chat, CLIP, 3000);
        waitUntil(() -> adapter(chat).getData().size() == 3);

        assertEquals("3条评论", ((TextView) chat.findViewById(R.id.tv_comment_nums)).getText().toString());
        assertEquals("构图不错，暗部再压一压",
                ((TextView) row(chat, 1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("3\"", ((TextView) row(chat, 2).findViewById(R.id.tv_recorder_time)).getText().toString());
        JsonArray onServer = comments(teacher, work);
        assertEquals(3, onServer.size());
        assertEquals("构图不错，暗部再压一压", onServer.get(1).getAsJsonObject().get("text").getAsString());
        JsonObject voice = onServer.get(2).getAsJsonObject().getAsJsonObject("voice");
        // The server stores the recorded bytes unchanged.
        assertArrayEquals(CLIP, fetch(voice.get("url").getAsString()));
        assertEquals(3.0, voice.get("duration_seconds").getAsDouble(), 0.01);

        // The teacher's own voice comment from the server plays beside the text just sent.
        tap(row(chat, 0).findViewById(R.id.fl_recorder_length));
        waitUntil(() -> !played.isEmpty());
        // Row 0's clip is played from its voice-cache path, not from its URL.
        assertEquals(DataSource.toDataSource(cachedClip(chat, 0).getPath()).toString(), played.get(0));
    }

    @Test
    public void studentPaysToHearVoiceComment() throws IOException {
        User student = signUpStudent("13900000131", "李同学");
        User teacher = signUpTeacher("13900000132", "王老师");
        int work = publish(student, "静物", "北京");
        comment(teacher, work, Map.of("type", "text", "text", "高光太亮"));
        voiceComment(teacher, work);
        List<String> played = listenToPlayer();
        signIn(student, "S");
        ChatActivity chat = openThread();
        // A student gets no input bar. A text comment not yet paid for shows a placeholder instead
        // of its text, while the voice row still shows its length.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("点击查看", ((TextView) row(chat, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("3\"", ((TextView) row(chat, 1).findViewById(R.id.tv_recorder_time)).getText().toString());

        // Tapping an unpaid voice row raises a tip asking for payment, and its confirm button
        // opens the pay screen.
        tap(row(chat, 1).findViewById(R.id.fl_recorder_length));
        assertEquals("支付后，可听取语音", ((TextView) chat.findViewById(R.id.tv_tip_content)).getText().toString());
        assertEquals("去支付", ((TextView) chat.findViewById(R.id.tv_right)).getText().toString());
        tap(chat.findViewById(R.id.rl_right_confirm));
        PayActivity pay = follow(PayActivity.class);

        // Nobody pays at the billing service: the order stays unpaid.
        tap(pay.findViewById(R.id.rl_confirm));
        waitUntil(() -> "支付失败".equals(lastToast()));
        // A failed payment keeps the pay screen open, and the server keeps the comment unpaid.
        assertFalse(pay.isFinishing());
        assertFalse(comments(student, work).get(1).getAsJsonObject().get("is_pay").getAsBoolean());

        PayTask.approveNextPayment();
        tap(pay.findViewById(R.id.rl_confirm));
        waitUntil(pay::isFinishing);
        PaySuccessActivity success = follow(PaySuccessActivity.class);
        waitUntil(success::isFinishing);
        // Once the success screen has closed, the open thread marks row 1 as paid without being
        // reopened.
        waitUntil(() -> adapter(chat).getData().get(1).getData().isIs_pay());
        assertTrue(comments(student, work).get(1).getAsJsonObject().get("is_pay").getAsBoolean());
        // The teacher's balance, read with the payee's token, now reflects the paid order.
        assertEquals(6.0, api("POST", "api/order/payment_record", teacher.token, Map.of())
                .get("balance").getAsDouble(), 0.001);

        // The clip is fetched into the voice cache and played from there.
        tap(row(chat, 1).findViewById(R.id.fl_recorder_length));
        waitUntil(() -> !played.isEmpty());
        File cached = cachedClip(chat, 1);
        assertEquals(DataSource.toDataSource(cached.getPath()).toString(), played.get(0));
        assertArrayEquals(CLIP, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void studentAsksFollowUpOnPaidComment() {
        User student = signUpStudent("13900000141", "李同学");
        User teacher = signUpTeacher("13900000142", "王老师");
        int work = publish(student, "静物", "北京");
        int comment = comment(teacher, work, Map.of("type", "text", "text", "高光太亮"));
        // The student has paid for it: the test pays the order at the billing service itself.
        JsonObject order = api("POST", "api/order/", student.token, Map.of("payee", "" + teacher.id,
                "amount", 6.0, "pay_method", "2", "pay_item_id", "" + comment, "pay_item_class", "WorksComment"));
        PayTask.approveNextPayment();
        String orderString = order.get("order_string").getAsString();
        assertEquals("9000", new PayTask(null).payV2(orderString, true).get("resultStatus"));
        signIn(student, "S");
        ChatActivity chat = openThread();

        // A paid comment that still accepts a question shows the follow-up button.
        View ask = row(chat, 0).findViewById(R.id.tv_again_question);
        assertEquals(View.VISIBLE, ask.getVisibility());
        tap(ask);
        tap(chat.findViewById(R.id.rl_confirm));
        assertEquals("请输入提问内容", lastToast());
        ((EditText) chat.findViewById(R.id.et_question_content)).setText("暗部应该怎么处理？");
        tap(chat.findViewById(R.id.rl_confirm));
        waitUntil(() -> "提交成功".equals(lastToast()));

        // After one question the button is hidden, the server lists the question as addressed to
        // the teacher, and the comment reports that it can take no further question.
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.tv_again_question).getVisibility());
        JsonObject question = api("GET", "api/user/question/", student.token, null).getAsJsonArray("questions")
                .get(0).getAsJsonObject();
        assertEquals("暗部应该怎么处理？", question.get("question").getAsString());
        assertEquals(teacher.id, question.getAsJsonObject("to").get("id").getAsInt());
        assertFalse(comments(student, work).get(0).getAsJsonObject().get("can_question").getAsBoolean());
    }

    /** A clip the server refuses (the sign-in on the device has expired) is not posted. */
    @Test
    public void refusedVoiceUploadPostsNothing() throws IOException {
        User student = signUpStudent("13900000151", "李同学");
        User teacher = signUpTeacher("13900000152", "王老师");
        int work = publish(student, "静物", "北京");
        signIn(teacher, "T");
        ChatActivity chat = openThread();
        // The token is invalidated only after the thread has loaded, so the thread opens normally
        // and just the clip upload is refused.
        server.token(teacher.phone);

        record(chat, CLIP, 2000);
        waitUntil(() -> "上传失败".equals(lastToast()));
        // Neither the screen nor the server gains a comment.
        assertEquals(0, adapter(chat).getData().size());
        assertEquals(0, comments(student, work).size());
    }
}
