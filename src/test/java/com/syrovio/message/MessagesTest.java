/*
 * Drives the message tab and a message's conversation under Robolectric, with questions, replies
 * and follows set up through the server's API before the device signs in as one user. messageTab
 * starts the app, switches to the tab and waits for its list. open taps a row and waits for the
 * conversation data. The tests then check rows on screen, the adapters' data, and the server's
 * messages and chat_detail thread for the same conversation. Voice replies are uploads of CLIP,
 * and playback is observed through the list listenToPlayer returns.
 */
package com.syrovio.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovio.common_library.adapter.ChatMessageAdapter;
import com.syrovio.common_library.adapter.MessageAdapter;
import com.syrovio.main.MainAppTest;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.PayActivity;
import com.syrovio.main.activity.PaySuccessActivity;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.tab.MessageFragment;
import com.syrovio.message.activity.ChatMessageDetailActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The message tab and a message's conversation: a teacher answers a student's question in text
 * and voice, the student pays to hear the reply and asks again.
 */
public class MessagesTest extends MainAppTest {

    /** A 3 s AMR clip: what the microphone records. */
    private static final byte[] CLIP = voiceClip(3);

    /** The student asks the teacher about the work; answers the question's id. */
    private int ask(User student, User teacher, int work, String question) {
        // The question is posted against the work and addressed to the teacher by id. The server's
        // response carries the new question's id.
        return api("POST", "api/works/" + work + "/question/", student.token,
                Map.of("to", "" + teacher.id, "question", question)).get("id").getAsInt();
    }

    private void reply(User teacher, int question, Map<String, String> body) {
        api("POST", "api/works/question/" + question + "/reply", teacher.token, body);
    }

    private void voiceReply(User teacher, int question) {
        // The clip is uploaded first. The reply then points at the upload's stored id, sent as a
        // string.
        int clip = upload(teacher.token, "clip.amr", CLIP);
        reply(teacher, question, Map.of("type", "voice", "voice", "" + clip));
    }

    private JsonArray messagesOf(User user) {
        return api("GET", "api/user/message/", user.token, null).getAsJsonArray("messages");
    }

    /** Starts the app, opens the message tab and answers its list once it has loaded. */
    private RecyclerView messageTab() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_message));
        // The tab's fragment is found by type among the main screen's fragments. The wait ends
        // once the adapter has any row; with no messages, the empty view's row still counts, as
        // noMessagesShowsEmptyView relies on.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
                waitUntil(() -> list.getAdapter().getItemCount() > 0);
                return list;
            }
        }
        // Reached only when no MessageFragment is attached after the tab tap.
        throw new AssertionError("no message tab");
    }

    private static MessageAdapter messages(RecyclerView list) {
        return (MessageAdapter) list.getAdapter();
    }

    /** Opens the message in row position and waits for its conversation. */
    private ChatMessageDetailActivity open(RecyclerView list, int position) {
        tap(row(list, position).findViewById(R.id.rl_message));
        ChatMessageDetailActivity chat = follow(ChatMessageDetailActivity.class);
        // The conversation fetches its data after opening, so the screen is returned only once it
        // holds at least the question.
        waitUntil(() -> !chat(chat).getData().isEmpty());
        return chat;
    }

    private static ChatMessageAdapter chat(ChatMessageDetailActivity chat) {
        return (ChatMessageAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** The play state (1 playing) the screen keeps for the voice entry at index of its data. */
    private static int playState(ChatMessageDetailActivity chat, int index) {
        // Each entry wraps its message data. 0 means stopped, as the tests read it.
        return chat(chat).getData().get(index).getData().getVoice().getPlayState();
    }

    /**
     * Conversation rows run one ahead of data indices: row 2 holds data index 1, as
     * tapsSwitchAndStopClips relies on when it reads the play state.
     */
    private static View row(ChatMessageDetailActivity chat, int position) {
        return row((RecyclerView) chat.findViewById(R.id.recyclerview), position);
    }

    private static int icon(View messageRow) {
        // Compares icons by the resource id their drawable was created from, which the shadow
        // records.
        return shadowOf(((ImageView) messageRow.findViewById(R.id.circularImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void teacherOpensQuestionAndRepliesInTextAndVoice() throws IOException {
        User student = signUpStudent("13900000801", "李同学");
        User teacher = signUpTeacher("13900000802", "王老师");
        int work = publish(student, "静物", "北京");
        ask(student, teacher, work, "暗部怎么处理？");
        signIn(teacher, "T");
        RecyclerView list = messageTab();
        // An unread message shows the plain message icon.
        assertEquals(R.drawable.icon_message, icon(row(list, 0)));

        ChatMessageDetailActivity chat = open(list, 0);
        assertEquals("暗部怎么处理？", text(row(chat, 1), R.id.tv_text_content));
        // Opening the conversation marks the message read. The list's data, the row icon and the
        // server's is_read all follow.
        waitUntil(() -> messages(list).getData().get(0).isIs_read());
        assertEquals(R.drawable.icon_message_have_read, icon(row(list, 0)));
        assertTrue(messagesOf(teacher).get(0).getAsJsonObject().get("is_read").getAsBoolean());

        tap(chat.findViewById(R.id.rl_send));
        // Sending with an empty input is refused with a toast and adds nothing.
        assertEquals("回复内容不能为空", lastToast());
        ((EditText) chat.findViewById(R.id.et_input_comment)).setText("先把明暗交界线找准");
        tap(chat.findViewById(R.id.rl_send));
        waitUntil(() -> chat(chat).getData().size() == 2);
        // record, from the base class, sends the clip as a 3000 ms recording. The row shows it as
        // 3 whole seconds.
        record(chat, CLIP, 3000);
        waitUntil(() -> chat(chat).getData().size() == 3);
        assertEquals("先把明暗交界线找准", text(row(chat, 2), R.id.tv_content));
        assertEquals("3\"", text(row(chat, 3), R.id.tv_recorder_time));

        int message = messagesOf(teacher).get(0).getAsJsonObject().get("id").getAsInt();
        JsonArray thread = api("GET", "api/user/message/" + message + "/chat_detail/", teacher.token, null)
                .getAsJsonArray("chat_list");
        // The thread holds three entries in order: the question, the text reply and the voice
        // reply.
        assertEquals(3, thread.size());
        assertEquals("先把明暗交界线找准", thread.get(1).getAsJsonObject().get("text").getAsString());
        JsonObject voice = thread.get(2).getAsJsonObject().getAsJsonObject("voice");
        // The voice reply's url serves exactly the recorded bytes.
        assertArrayEquals(CLIP, fetch(voice.get("url").getAsString()));
    }

    @Test
    public void studentPaysForReplyHearsItAndAsksAgain() {
        User student = signUpStudent("13900000811", "李同学");
        User teacher = signUpTeacher("13900000812", "王老师");
        int work = publish(student, "静物", "北京");
        int question = ask(student, teacher, work, "暗部怎么处理？");
        // Both replies are made through the API before the student signs in, so the conversation
        // opens with three entries.
        reply(teacher, question, Map.of("type", "text", "text", "先把明暗交界线找准"));
        voiceReply(teacher, question);
        List<String> played = listenToPlayer();
        signIn(student, "S");
        ChatMessageDetailActivity chat = open(messageTab(), 0);
        waitUntil(() -> chat(chat).getData().size() == 3);
        // Before payment, the text reply's row shows a placeholder instead of the reply.
        assertEquals("点击查看", text(row(chat, 2), R.id.tv_content));

        tap(row(chat, 3).findViewById(R.id.rl_chat));
        // Tapping the voice reply opens a tip dialog. It is looked up from the window's decor view
        // because it is not in the activity's content.
        assertEquals("支付后，可听取语音", text(chat.getWindow().getDecorView(), R.id.tv_tip_content));
        tap(chat.findViewById(R.id.rl_right_confirm));
        PayActivity pay = follow(PayActivity.class);
        // The pay screen receives the question id as a string extra.
        assertEquals("" + question, pay.getIntent().getStringExtra("questionId"));
        tap(pay.findViewById(R.id.rl_confirm));
        // The first payment attempt fails with a toast and the pay screen stays open.
        waitUntil(() -> "支付失败".equals(lastToast()));
        PayTask.approveNextPayment();
        // After approveNextPayment, the retry finishes the pay screen and leads to the success
        // screen.
        tap(pay.findViewById(R.id.rl_confirm));
        waitUntil(pay::isFinishing);
        follow(PaySuccessActivity.class);
        // Back in the conversation, the entry at data index 2 turns paid, and the text reply then
        // shows its real content.
        waitUntil(() -> chat(chat).getData().get(2).getData().isIs_pay());
        assertEquals("先把明暗交界线找准", text(row(chat, 2), R.id.tv_content));

        tap(row(chat, 3).findViewById(R.id.rl_chat));
        // Once paid, tapping the voice reply starts playback.
        waitUntil(() -> !played.isEmpty());

        tap(chat.findViewById(R.id.rl_question));
        ((EditText) chat.findViewById(R.id.et_question_content)).setText("那亮部呢？");
        tap(chat.findViewById(R.id.rl_confirm));
        waitUntil(() -> "提交成功".equals(lastToast()));
        // The follow-up question is added to the same conversation, bringing it to four entries.
        waitUntil(() -> chat(chat).getData().size() == 4);

        JsonObject asked = messagesOf(teacher).get(0).getAsJsonObject();
        assertEquals("李同学向你提问：那亮部呢？", asked.get("message").getAsString());
        JsonArray thread = api("GET", "api/user/message/" + asked.get("id").getAsInt() + "/chat_detail/",
                teacher.token, null).getAsJsonArray("chat_list");
        // On the server the follow-up is the thread's fourth entry, at index 3.
        assertEquals("那亮部呢？", thread.get(3).getAsJsonObject().get("question").getAsString());
    }

    @Test
    public void messageAboutUserOpensTheirPage() {
        User student = signUpStudent("13900000821", "李同学");
        User follower = signUpStudent("13900000822", "张同学");
        api("POST", "api/user/follow/", follower.token, Map.of("user_id", "" + student.id));
        signIn(student, "S");
        RecyclerView list = messageTab();
        // A follow produces a message to the followed user that names the follower.
        assertEquals("张同学关注了你", text(row(list, 0), R.id.tv_message_tip));

        tap(row(list, 0).findViewById(R.id.rl_message));
        // Rather than follow the activity, the started intent is inspected for the follower's page
        // and its extras.
        Intent page = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("" + follower.id, page.getStringExtra("user_id"));
        assertTrue(page.getBooleanExtra("isFromMessage", false));
        // The message id is passed along so the page opened from a message can refer back to it.
        assertEquals("" + messages(list).getData().get(0).getId(), page.getStringExtra("messageId"));
    }

    @Test
    public void noMessagesShowsEmptyView() {
        signIn(signUpStudent("13900000831", "李同学"), "S");
        RecyclerView list = messageTab();
        assertEquals(0, messages(list).getData().size());
        // With no data, the only row is the empty view, which shows the no-messages string.
        assertEquals(app().getString(R.string.no_message_str1), text(row(list, 0), R.id.tv_empty_1));
    }

    /** A tap on another clip takes the play state from the one playing; a tap on the playing clip stops it. */
    @Test
    public void tapsSwitchAndStopClips() {
        User student = signUpStudent("13900000841", "李同学");
        User teacher = signUpTeacher("13900000842", "王老师");
        int question = ask(student, teacher, publish(student, "静物", "北京"), "暗部怎么处理？");
        // Two voice replies make data indices 1 and 2 both voice clips, shown in rows 2 and 3.
        voiceReply(teacher, question);
        voiceReply(teacher, question);
        List<String> played = listenToPlayer();
        signIn(teacher, "T");
        ChatMessageDetailActivity chat = open(messageTab(), 0);

        tap(row(chat, 2).findViewById(R.id.rl_chat));
        waitUntil(() -> played.size() == 1);
        tap(row(chat, 3).findViewById(R.id.rl_chat));
        waitUntil(() -> played.size() == 2);
        // Starting the second clip resets the first clip's state to 0 and marks the second as
        // playing (1).
        assertEquals(0, playState(chat, 1));
        assertEquals(1, playState(chat, 2));
        tap(row(chat, 3).findViewById(R.id.rl_chat));
        assertEquals(0, playState(chat, 2));
        // Tapping the playing clip stops it without starting another playback, so the count stays
        // at 2.
        assertEquals(2, played.size());
    }
}
