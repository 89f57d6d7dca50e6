/*
 * Drives the app's screens under Robolectric against the shared server to test publishing works,
 * personal pages with follows and likes, questions to teachers, picking a work, and the image
 * pager. Each test creates users on the server with user, often publishes works for them through
 * the API, then signs one in with signIn before startApp, because the stored role decides what the
 * screens show. Screens are reached by tapping views and then following the activity that was
 * started. Asynchronous loads are awaited with waitUntil. Results are checked on screen and again
 * by reading the server through api with the relevant user's token.
 */
package com.syrovio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.othershe.nicedialog.BaseNiceDialog;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.activity.ScrollImagePagerActivity;
import com.syrovio.main.activity.SelectWorksActivity;
import com.syrovio.main.activity.TowardsItQuestionActivity;
import com.syrovio.mine.activity.BigWorkImageActivity;
import com.syrovio.mine.activity.MyWorkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Works and questions: publishing from the centre button, a user's page with follows and likes,
 * asking a teacher with a picture from My Works, and the image pager.
 */
public class WorksTest extends MainAppTest {


    /** A user with a finished profile, signed in on the server. */
    private static User user(String phone, String role, String name) {
        // The server returns the new user's id. The token is fetched separately by phone, so later
        // API calls act as this user.
        int id = server.addUser(phone, role, name);
        return new User(phone, server.token(phone), id);
    }

    /** Stores the user as signed in on the device, with camera and storage available. */
    private void signIn(User user, String role, String name) {
        // storeSignIn, from the base class, writes the user and name. The role is stored next
        // because screens read it from preferences.
        storeSignIn(user, name);
        SharePreUtils.putPreString(app(), "role", role);
        // The shadow environment reports external storage as mounted and these permissions as
        // granted, so picture picking starts straight away instead of asking first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the app fresh and taps the centre tab. follow then expects the next started activity
     * to be the add screen.
     */
    private AddActivity openAddFromCentre() {
        tap(startApp().findViewById(R.id.rl_tab_center));
        return follow(AddActivity.class);
    }

    /** The home feed's first card's author page. */
    private PersonalDetailActivity openFirstAuthorsPage() {
        // Index 0 is the home feed. The wait lets its first page load before the first card is
        // used.
        RecyclerView feed = feed(startApp(), 0);
        waitUntil(() -> works(feed).size() > 0);
        tap(firstCard(feed).findViewById(R.id.circular_image_head_img));
        PersonalDetailActivity page = follow(PersonalDetailActivity.class);
        // The top section becomes visible only once the page's profile data has arrived, so the
        // checks that follow see loaded values.
        waitUntil(() -> page.findViewById(R.id.rl_top_content).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Sets the text directly rather than typing keys, so text watchers run once with the whole
     * string.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Answers the gallery pick the screen started with a picture, and waits for its upload. */
    private void pickPhoto(Activity screen, int pictureView) {
        ImageView picture = screen.findViewById(pictureView);
        // The current drawable is kept so that a change of reference shows the picked picture has
        // been shown. Reference inequality means any new drawable counts, even one that looks the
        // same.
        Drawable before = picture.getDrawable();
        // This takes the intent the screen started for a result. The caller must already have
        // tapped the view that starts the gallery pick.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves PICKED for this uri, so the screen reads those bytes
        // when it opens the returned uri.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PICKED));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> picture.getDrawable() != before);
    }

    /** Opens a wheel dialog by tapping row (it loads its list from the server) and confirms the first item. */
    private void pickFirst(AppCompatActivity screen, int row) {
        // The wheel appears only after its list has come from the server, hence the wait.
        // Confirming without scrolling keeps whichever item is shown first.
        tap(screen.findViewById(row));
        waitUntil(() -> wheel(screen) != null);
        tap(wheel(screen).findViewById(R.id.tv_confirm));
    }

    private View wheel(AppCompatActivity screen) {
        // A dialog dismissed by an earlier pickFirst can still be in the fragment list while it is
        // being removed. Skipping removing fragments stops it from being returned in place of the
        // new one, and null means no wheel is showing yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static <V extends View> V layout(V view) {
        // Views here are not laid out by a real window. Measuring at an exact 1080 width and at
        // most 1920 height, then laying out to that box, makes the list create its rows.
        // findViewHolderForAdapterPosition and getChildAt need those rows to exist.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private boolean followed(User viewer, User user) {
        // Reads the server's follow flag as the viewer sees it. The viewer's token is what makes
        // is_followed relative to them.
        return api("GET", "api/user/info/?id=" + user.id, viewer.token, null).get("is_followed").getAsBoolean();
    }

    @Test
    public void teacherPublishesWorkFromCentreButton() {
        User teacher = user("13800000001", "T", "王老师");
        // Another user's work is published first, so the feed holds exactly one card before the
        // new work arrives.
        publish(user("13800000013", "S", "赵同学"), "石膏像", "北京");
        signIn(teacher, "T", "王老师");
        MainActivity main = startApp();
        RecyclerView feed = feed(main, 0);
        waitUntil(() -> works(feed).size() == 1);
        tap(main.findViewById(R.id.rl_tab_center));
        AddActivity add = follow(AddActivity.class);
        // With the teacher role stored, the school row is hidden. Only a student picks a school
        // and teacher.
        assertEquals(View.GONE, add.findViewById(R.id.rl_select_school).getVisibility());
        type(add, R.id.et_title, "静物");
        type(add, R.id.et_description, "第一张静物素描");
        // Tapping the picture starts the gallery pick that pickPhoto then answers.
        tap(add.findViewById(R.id.iv_picture));
        pickPhoto(add, R.id.iv_picture);
        pickFirst(add, R.id.rl_works_type);
        assertEquals("素描", text(add, R.id.tv_works_type));
        tap(add.findViewById(R.id.rl_confirm));
        waitUntil(add::isFinishing);
        assertEquals("发布作品成功", lastToast());

        // Publishing leads to the works screen. The wait is for its grid adapter to report two
        // entries.
        GridView myWorks = follow(MyWorkActivity.class).findViewById(R.id.gridview);
        waitUntil(() -> myWorks.getAdapter() != null && myWorks.getAdapter().getCount() == 2);
        // The main screen it was published from shows the new work first, without a pull.
        waitUntil(() -> works(feed).size() == 2);
        // The new work comes before the one published earlier.
        assertEquals(List.of("静物", "石膏像"), titles(feed));
        JsonObject work = api("GET", "api/works/", teacher.token, null).getAsJsonArray("works").get(0).getAsJsonObject();
        assertEquals("北京", work.get("location").getAsString());
        // assertPicked, from the base class, checks the url the server stored for the picture.
        assertPicked(work.getAsJsonObject("storage").get("url").getAsString());
    }

    @Test
    public void studentPublishesWorkWithQuestionToChosenTeacher() {
        User teacher = user("13800000002", "T", "王老师");
        // Giving the teacher a work place puts it on the school wheel. The student later picks the
        // first school, and expects it to be this one.
        api("PATCH", "api/user/info/", teacher.token, Map.of("work_place", "美术学院"));
        User student = user("13800000003", "S", "李同学");
        signIn(student, "S", "李同学");
        AddActivity add = openAddFromCentre();
        type(add, R.id.et_title, "色彩");
        type(add, R.id.et_description, "水果");
        type(add, R.id.et_submit_question, "颜色对吗？");
        tap(add.findViewById(R.id.iv_picture));
        pickPhoto(add, R.id.iv_picture);
        pickFirst(add, R.id.rl_works_type);
        // Opening the teacher row before a school is chosen only shows a toast; the school must be
        // picked first.
        tap(add.findViewById(R.id.rl_select_teacher));
        assertEquals("请先选择学校", lastToast());
        pickFirst(add, R.id.rl_select_school);
        assertEquals("美术学院", text(add, R.id.tv_school_value));
        pickFirst(add, R.id.rl_select_teacher);
        assertEquals("王老师", text(add, R.id.tv_teacher_value));
        tap(add.findViewById(R.id.rl_confirm));
        waitUntil(add::isFinishing);

        String messages = api("GET", "api/user/message/", teacher.token, null).toString();
        // The teacher's messages carry the question with the asking student's name in front.
        assertTrue(messages, messages.contains("李同学向你提问：颜色对吗？"));
    }

    @Test
    public void personalPageFollowsAndOpensWorkToLike() {
        User other = user("13800000004", "S", "赵同学");
        publish(other, "石膏像", "北京");
        User me = user("13800000005", "T", "王老师");
        signIn(me, "T", "王老师");
        PersonalDetailActivity page = openFirstAuthorsPage();
        assertEquals("赵同学", text(page, R.id.tv_name));
        // The student follow button starts unfollowed. Each tap flips the label, and the server's
        // flag is read after each flip.
        assertEquals("+ 关注", text(page, R.id.tv_student_attention));

        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("取消关注"));
        assertTrue(followed(me, other));
        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("+ 关注"));
        assertFalse(followed(me, other));

        RecyclerView grid = page.findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The grid has to be laid out before its first row's view holder exists.
        tap(layout(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture));
        BigWorkImageActivity big = follow(BigWorkImageActivity.class);
        // The title shown joins the work type and the work title with a hyphen.
        assertEquals("素描-石膏像", text(big, R.id.tv_title));
        tap(big.findViewById(R.id.iv_heart));
        waitUntil(() -> text(big, R.id.tv_heart_num).equals("1"));
        // The like reaches the server: the author's only image work now has a favourite count of
        // 1.
        assertEquals(1, api("GET", "api/user/" + other.id + "/works/?storage_type=image", me.token, null)
                .getAsJsonArray("works").get(0).getAsJsonObject().get("favorite_number").getAsInt());

        // A followed teacher's page unfollows, and follows again, from its own button.
        User teacher = user("13800000008", "T", "李老师");
        // The teacher is followed through the API before the page is opened, so the page should
        // start in the followed state.
        api("POST", "api/user/follow", me.token, Map.of("user_id", "" + teacher.id));
        // This work is newer than the student's, so it leads the feed and openFirstAuthorsPage
        // opens the teacher's page. A teacher's page uses its own follow button, not the student
        // one.
        publish(teacher, "范画", "北京");
        PersonalDetailActivity teacherPage = openFirstAuthorsPage();
        assertEquals("取消关注", text(teacherPage, R.id.tv_teacher_attention));
        tap(teacherPage.findViewById(R.id.rl_teacher_attention));
        waitUntil(() -> text(teacherPage, R.id.tv_teacher_attention).equals("+ 关注"));
        assertFalse(followed(me, teacher));
        tap(teacherPage.findViewById(R.id.rl_teacher_attention));
        waitUntil(() -> text(teacherPage, R.id.tv_teacher_attention).equals("取消关注"));
        assertTrue(followed(me, teacher));
    }

    @Test
    public void studentAsksTeacherWithPictureFromMyWorks() {
        User student = user("13800000007", "S", "李同学");
        publish(student, "风景", "北京");
        User teacher = user("13800000006", "T", "王老师");
        // The teacher publishes last, so the first card, and the page opened, belong to the
        // teacher.
        publish(teacher, "范画", "北京");
        signIn(student, "S", "李同学");
        PersonalDetailActivity page = openFirstAuthorsPage();
        tap(page.findViewById(R.id.rl_question));
        TowardsItQuestionActivity ask = follow(TowardsItQuestionActivity.class);
        type(ask, R.id.et_question_content, "构图怎么改？");
        // The counter shows characters typed out of 100: the question is 6 characters, question
        // mark included, giving 6/100.
        assertEquals("6/100", text(ask, R.id.tv_num));

        tap(ask.findViewById(R.id.iv_add_work));
        // The add-work tap opens a popup window. Its my-works option is found through the latest
        // popup the shadow app recorded.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_my_works));
        Intent select = shadowOf(ask).getNextStartedActivityForResult().intent;
        // The selection screen is launched by hand with the exact intent the question screen
        // started for a result.
        SelectWorksActivity works = launch(SelectWorksActivity.class, select);
        GridView grid = works.findViewById(R.id.gridview);
        // The grid lists the signed-in student's works, and there is one.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        tap(layout(grid).getChildAt(0));
        tap(works.findViewById(R.id.rl_confirm));
        // Confirming with a picture chosen finishes at once, with no server call to wait for.
        assertTrue(works.isFinishing());
        // The result is handed back by hand, with the code and intent the selection screen set,
        // because the shadow does not route it on its own.
        shadowOf(ask).receiveResult(select, shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());

        pickFirst(ask, R.id.rl_works_type);
        tap(ask.findViewById(R.id.rl_submit));
        waitUntil(ask::isFinishing);
        assertEquals("提问成功", lastToast());
        // The server counts one question for the teacher.
        assertEquals(1, api("GET", "api/user/info/?id=" + teacher.id, student.token, null).get("question_count").getAsInt());
        assertTrue(api("GET", "api/user/message/", teacher.token, null).toString().contains("构图怎么改？"));
    }

    /** Opened by the route and extras the screens with a work picture use. */
    @Test
    public void imagePagerShowsGivenPosition() {
        User student = user("13800000012", "S", "李同学");
        publish(student, "一", "北京");
        publish(student, "二", "北京");
        ArrayList<String> urls = new ArrayList<>();
        // The urls are taken in the order the server lists the works, and position 1 is the second
        // of them.
        for (JsonElement work : api("GET", "api/works/", student.token, null).getAsJsonArray("works")) {
            urls.add(work.getAsJsonObject().getAsJsonObject("storage").get("url").getAsString());
        }
        ARouter.getInstance().build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", urls).withInt("pagerPosition", 1).navigation();
        ViewPager pager = follow(ScrollImagePagerActivity.class).findViewById(R.id.hacky_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem returns the fragment for position 1; its view holds the loader and the
        // image.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // The loading spinner is hidden once the picture has loaded, and only then is the drawable
        // checked.
        waitUntil(() -> page.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertTrue(((ImageView) page.findViewById(R.id.iv_image_detail)).getDrawable() != null);

        ARouter.getInstance().build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", new ArrayList<>()).navigation();
        follow(ScrollImagePagerActivity.class);
        assertEquals("获取图片数据出错", lastToast());
    }

    @Test
    public void publishingWithoutTitleIsRefused() {
        signIn(user("13800000008", "T", "王老师"), "T", "王老师");
        AddActivity add = openAddFromCentre();
        // Only a description is typed, so the title check fails before anything is sent.
        type(add, R.id.et_description, "描述");
        tap(add.findViewById(R.id.rl_confirm));
        assertEquals("请输入作品标题", lastToast());
        assertFalse(add.isFinishing());
    }

    /** The follow button of a followed student's page must unfollow (it used to follow again). */
    @Test
    public void followedStudentsPageUnfollowsOnFirstTap() {
        User other = user("13800000009", "S", "赵同学");
        publish(other, "石膏像", "北京");
        User me = user("13800000010", "S", "李同学");
        // The follow is made through the API before sign-in, so the page opens already followed.
        api("POST", "api/user/follow/", me.token, Map.of("user_id", "" + other.id));
        signIn(me, "S", "李同学");
        PersonalDetailActivity page = openFirstAuthorsPage();
        assertEquals("取消关注", text(page, R.id.tv_student_attention));
        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("+ 关注"));
        assertFalse(followed(me, other));
    }

    @Test
    public void confirmingWithoutChoosingAPictureIsRefused() {
        signIn(user("13800000011", "S", "李同学"), "S", "李同学");
        // Built directly with no intent extras and with nothing selected in the grid.
        SelectWorksActivity works = Robolectric.buildActivity(SelectWorksActivity.class).setup().get();
        waitUntil(() -> ((GridView) works.findViewById(R.id.gridview)).getAdapter() != null);
        tap(works.findViewById(R.id.rl_confirm));
        // Confirming with no selection shows a toast and leaves the screen open.
        assertEquals("请选择图片", lastToast());
        assertFalse(works.isFinishing());
    }
}
