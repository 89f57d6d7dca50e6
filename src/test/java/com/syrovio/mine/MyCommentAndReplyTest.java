package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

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

    private Person student;
    private Person teacher;
    private int work;

    @Before
    public void teacherCommentedAndReplied() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        student = person("13900000021", "S", "李同学");
        teacher = person("13900000022", "T", "王老师");
        work = publish(student, "静物");
        call(student, "POST", "api/works/" + work + "/question/", "to", "" + teacher.id, "question", "暗部怎么画？");
        signInOnDevice(teacher, teacher.token);
    }

    private int voice(String name, int seconds) {
        return upload(teacher, name, voiceClip(seconds));
    }

    private View row(RecyclerView list, int position, int id) {
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the voice row's bubble; answers its animation once the clip is cached and plays. */
    private AnimationDrawable play(RecyclerView list, int position, String clip) {
        View anim = row(list, position, R.id.view_recorder_anim);
        tap(row(list, position, R.id.rl_chat));
        waitUntil(() -> anim.getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) anim.getBackground()).isRunning());
        String[] cached = new File(ConstantUtils.VIDEO_PATH_CACHE).list();
        assertTrue(Arrays.stream(cached).anyMatch(name -> name.endsWith("-" + clip)));
        return (AnimationDrawable) anim.getBackground();
    }

    @Test
    public void myCommentOpensDetailWhereVoicePlays() {
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "text", "text", "明暗交界线再重一些");
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("comment1.amr", 3));
        MyCommentActivity comments = launch(MyCommentActivity.class, new Intent(app(), MyCommentActivity.class));
        tap(row(comments.findViewById(R.id.recyclerview), 0, R.id.rl_item));

        MyCommentDetailActivity detail = follow(MyCommentDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        play(list, 1, "comment1.amr");
    }

    /** Another voice stops the first, whose row is then idle again: a tap plays it once more. */
    @Test
    public void firstVoicePlaysAgainAfterAnother() {
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("first.amr", 2));
        call(teacher, "POST", "api/works/" + work + "/comment/", "type", "voice", "voice", "" + voice("second.amr", 2));
        MyCommentActivity comments = launch(MyCommentActivity.class, new Intent(app(), MyCommentActivity.class));
        tap(row(comments.findViewById(R.id.recyclerview), 0, R.id.rl_item));
        RecyclerView list = follow(MyCommentDetailActivity.class).findViewById(R.id.recyclerview);

        play(list, 0, "first.amr");
        play(list, 1, "second.amr");
        play(list, 0, "first.amr");
    }

    @Test
    public void myReplyOpensDetailWhereVoicePlaysAndWorkOpensPager() {
        int question = call(student, "GET", "api/user/question/").getAsJsonArray("questions")
                .get(0).getAsJsonObject().get("id").getAsInt();
        call(teacher, "POST", "api/works/question/" + question + "/reply", "type", "voice", "voice", "" + voice("reply1.amr", 2));
        MyAnswerActivity replies = launch(MyAnswerActivity.class, new Intent(app(), MyAnswerActivity.class));
        tap(row(replies.findViewById(R.id.recyclerview), 0, R.id.rl_item));

        MyAnswerDetailActivity detail = follow(MyAnswerDetailActivity.class);
        play(detail.findViewById(R.id.recyclerview), 0, "reply1.amr");

        tap(detail.findViewById(R.id.iv_works));
        Intent pager = nextStarted();
        assertEquals(ScrollImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getStringArrayListExtra("urls").size());
    }
}
