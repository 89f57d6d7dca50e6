/*
 * Tests a student's submitted questions from the Mine tab, through to payment for the replies. The
 * server side is set up through call: a published work, a question to a teacher, and a voice reply
 * and a text reply to it. The student then opens the question's detail, where the text stays
 * hidden and a tap on the voice asks for payment. After paying through the pay screen, the same
 * detail shows the text, the server marks the reply paid, and the voice plays.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.syrovio.main.activity.PayActivity;
import com.syrovio.main.activity.PaySuccessActivity;
import com.syrovio.mine.activity.MyQuestionDetialActivity;
import com.syrovio.mine.activity.MySubmitQuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A student's questions: a question's detail with the teacher's replies, paid for through the
 * billing stand-in, after which they show and play.
 */
public class MyQuestionTest extends MineAppTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void questionDetailShowsRepliesAndPayingUnlocksThem() {
        // Each clip reports 60 seconds so playback can start, and the storage permission lets the
        // voice be cached.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Person student = person("13900000041", "S", "李同学");
        Person teacher = person("13900000042", "T", "王老师");
        int work = publish(student, "静物");
        int question = call(student, "POST", "api/works/" + work + "/question/", "to", "" + teacher.id,
                "question", "暗部怎么画？").get("id").getAsInt();
        int clip = upload(teacher, "answer.amr", voiceClip(2));
        // Replies are posted voice first and then text, so the detail list holds the voice at
        // position 0 and the text at 1.
        call(teacher, "POST", "api/works/question/" + question + "/reply", "type", "voice", "voice", "" + clip);
        call(teacher, "POST", "api/works/question/" + question + "/reply", "type", "text", "text", "多用排线");
        signInOnDevice(student, student.token);

        tap(openMine().findViewById(R.id.rl_my_submit));
        RecyclerView questions = follow(MySubmitQuestionActivity.class).findViewById(R.id.recyclerview);
        assertEquals("暗部怎么画？", text(row(questions, 0, R.id.tv_question)));
        tap(row(questions, 0, R.id.rl_item));
        MyQuestionDetialActivity detail = follow(MyQuestionDetialActivity.class);
        RecyclerView replies = detail.findViewById(R.id.recyclerview);
        assertEquals("向王老师提问", text(detail.findViewById(R.id.tv_toolbar_center)));
        // Before payment, the text reply's content is replaced by a tap prompt.
        assertEquals("点击查看", text(row(replies, 1, R.id.tv_content)));

        // Tapping the unpaid voice opens a pay prompt instead of playing it.
        tap(row(replies, 0, R.id.rl_chat));
        assertEquals("支付后，可听取语音", text(detail.findViewById(R.id.tv_tip_content)));
        assertEquals("去支付", text(detail.findViewById(R.id.tv_right)));
        tap(detail.findViewById(R.id.rl_right_confirm));
        PayActivity pay = follow(PayActivity.class);
        // approveNextPayment lets the payment started by the confirm tap succeed; the pay screen
        // then finishes and opens the success screen.
        PayTask.approveNextPayment();
        tap(pay.findViewById(R.id.rl_confirm));
        waitUntil(pay::isFinishing);
        follow(PaySuccessActivity.class);

        // The detail screen left behind now shows the text, the server reports the first reply as
        // paid, and the voice animation runs.
        assertEquals("多用排线", text(row(replies, 1, R.id.tv_content)));
        assertTrue(call(student, "GET", "api/user/question/" + question + "/details/").getAsJsonArray("reply_list")
                .get(0).getAsJsonObject().get("is_pay").getAsBoolean());
        View anim = row(replies, 0, R.id.view_recorder_anim);
        tap(row(replies, 0, R.id.rl_chat));
        waitUntil(() -> anim.getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) anim.getBackground()).isRunning());
    }
}
