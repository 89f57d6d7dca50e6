/*
 * Tests the lists of a teacher's own comments and replies and the detail screens they open. The
 * setup publishes a student's work, has the student ask the teacher a question, and signs the
 * teacher in on the device. Each test posts comments or replies as the teacher, walks list to
 * detail, and uses play to tap a voice bubble. play then waits for the running animation and
 * checks that the clip was written to the voice cache directory.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.main.activity.ScrollImagePagerActivity;
import com.syrovio.mine.activity.MyAnswerActivity;
import com.syrovio.mine.activity.MyAnswerDetailActivity;
import com.syrovio.mine.activity.MyCommentActivity;
import com.syrovio.mine.activity.MyCommentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Arrays;

/**
 * A teacher's own comments and replies: list → detail, where a voice plays once it is fetched into
 * the voice cache.
 */
public class MyCommentAndReplyTest extends MineAppTest {

    private Person teacher;
    private int work;
    private int question;

    @Before
    public void teacherCommentedAndReplied() {
        // Every media source reports 60 seconds, so the player can prepare each clip. The storage
        // write permission lets the clip be saved into the voice cache.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Person student = person("13900000021", "S", "李同学");
        teacher = person("13900000022", "T", "王老师");
        work = publish(student, "静物");
        // The student asks the teacher about the work, which gives the reply test a question to
        // answer; after that the teacher is the user signed in on the device.
        question = call(student, "POST", "api/works/" + work + "/question/", "to", "" + teacher.id,
                "question", "暗部怎么画？").get("id").getAsInt();
        signInOnDevice(teacher, teacher.token);
    }

    /**
     * Uploads a clip of the given length as the teacher and returns the upload's id, which the
     * comment and reply calls send as their voice field.
     */
    private int voice(String name, int seconds) {
        return upload(teacher, name, voiceClip(seconds));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the voice row's bubble; returns once the clip is cached and plays. */
    private void play(RecyclerView list, int position, String clip) {
        // The animation view is looked up before the tap so the wait keeps watching that same row
        // view.
        View anim = row(list, position, R.id.view_recorder_anim);
        tap(row(list, position, R.id.rl_chat));
        waitUntil(() -> anim.getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) anim.getBackground()).isRunning());
        // A cached file name ends with a dash and the upload name: for reply1.amr any name ending
        // in -reply1.amr matches.
        String[] cached = new File(ConstantUtils.VIDEO_PATH_CACHE).list();
        assertTrue(Arrays.stream(cached).anyMatch(name -> name.endsWith("-" + clip)));
    }

    @Test
    public void myCommentOpensDetailWhereVoicePlays() {
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "text", "text", "明暗交界线再重一些");
        // Both comments are on one work, so the list shows a single row for it, and the detail
        // lists them in posting order: text at position 0, voice at 1.
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("comment1.amr", 3));
        tap(openMine().findViewById(R.id.rl_my_comment));
        RecyclerView comments = follow(MyCommentActivity.class).findViewById(R.id.recyclerview);
        assertEquals("李同学", text(row(comments, 0, R.id.tv_name)));
        tap(row(comments, 0, R.id.rl_item));

        RecyclerView list = follow(MyCommentDetailActivity.class).findViewById(R.id.recyclerview);
        assertEquals("明暗交界线再重一些", text(row(list, 0, R.id.tv_content)));
        play(list, 1, "comment1.amr");
    }

    /** A tap on the voice that plays stops it; the next tap plays it again. */
    @Test
    public void tapOnPlayingVoiceStopsIt() throws InterruptedException {
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("first.amr", 2));
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("second.amr", 2));
        tap(openMine().findViewById(R.id.rl_my_comment));
        tap(row(follow(MyCommentActivity.class).findViewById(R.id.recyclerview), 0, R.id.rl_item));
        RecyclerView list = follow(MyCommentDetailActivity.class).findViewById(R.id.recyclerview);

        play(list, 0, "first.amr");
        tap(row(list, 0, R.id.rl_chat));
        // Twenty rounds of idling the main looper for 50 ms and sleeping 25 ms give the stop time
        // to reach the player before the row is checked.
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(25);
        }
        // Once stopped, the bubble no longer holds an AnimationDrawable; the second play then
        // proves the same clip starts again.
        assertFalse(row(list, 0, R.id.view_recorder_anim).getBackground() instanceof AnimationDrawable);
        play(list, 0, "first.amr");
    }

    @Test
    public void myReplyOpensDetailWhereVoicePlaysAndWorkOpensPager() {
        call(teacher, "POST", "api/works/question/" + question + "/reply", "type", "voice", "voice", "" + voice("reply1.amr", 2));
        tap(openMine().findViewById(R.id.rl_my_answer));
        RecyclerView replies = follow(MyAnswerActivity.class).findViewById(R.id.recyclerview);
        assertEquals("李同学", text(row(replies, 0, R.id.tv_name)));
        tap(row(replies, 0, R.id.rl_item));

        MyAnswerDetailActivity detail = follow(MyAnswerDetailActivity.class);
        // The question text loads after the screen opens, so the test waits for it before playing.
        waitUntil(() -> text(detail.findViewById(R.id.tv_text_content)).equals("暗部怎么画？"));
        play(detail.findViewById(R.id.recyclerview), 0, "reply1.amr");

        tap(detail.findViewById(R.id.iv_works));
        Intent pager = nextStarted();
        assertEquals(ScrollImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The work was published with one picture, so the pager receives a single url.
        assertEquals(1, pager.getStringArrayListExtra("urls").size());
    }
}
