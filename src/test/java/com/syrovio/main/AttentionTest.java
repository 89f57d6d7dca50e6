/*
 * Exercises the follows tab end to end against the test server. Users are signed up and followed
 * through the API, the app is started with a student signed in, and each page of the tab's pager
 * is reached by tapping its title. The helpers read each page's lists straight from the adapters
 * and cross-check them with what the server lists for the same token. This way every follow,
 * unfollow and like is checked both on screen and on the server. The tests keep using a page view
 * they obtained earlier even after switching to another page.
 */
package com.syrovio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.main.activity.ChatActivity;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.activity.ScrollImagePagerActivity;
import com.syrovio.main.tab.AttentionFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The follows tab: its teachers, students and new-works pages, reached from the app's start.
 */
public class AttentionTest extends MainAppTest {

    /**
     * Page indices in tab order. The empty-view test loops from TEACHERS to NEW_WORKS, so these
     * must stay consecutive from 0 and match the rows of its expected table.
     */
    private static final int TEACHERS = 0;
    private static final int STUDENTS = 1;
    private static final int NEW_WORKS = 2;

    private AttentionFragment tab;

    /** A student signed in on the device. */
    private User viewer() {
        // Each test calls this before openFollows, so the app starts already signed in as this
        // student.
        User user = signUpStudent("13900000500", "我");
        storeSignIn(user, "我");
        return user;
    }

    private void follow(User user, User whom) {
        // Follows through the API rather than the screen, so the teacher is already followed when
        // the tab first loads.
        api("POST", "api/user/follow/", user.token, Map.of("user_id", "" + whom.id));
    }

    /** Starts the app, opens the follows tab (on its teachers page) and answers its view. */
    private View openFollows() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_attention));
        // Searches the activity's fragments after the tap. If none is an AttentionFragment, the
        // test fails with its own AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttentionFragment) {
                tab = (AttentionFragment) fragment;
                return tab.getView();
            }
        }
        throw new AssertionError("no follows tab");
    }

    /** Taps the tab of the page and answers the page's view. */
    private View page(View follows, int page) {
        ViewPager pager = follows.findViewById(R.id.view_pager);
        SlidingTabLayout tabs = follows.findViewById(R.id.slidingTabLayout);
        tap((View) tabs.getTitleView(page).getParent());
        // Gives the pager time to settle on the tapped page before child positions are compared.
        idle(1000);
        // ViewPager children are not guaranteed to be in page order, so the page is found by its
        // left edge. Pages sit side by side one pager width apart: with a pager 1080 pixels wide,
        // the new-works page (2) starts at 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == page * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page " + page);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View page, int list) {
        // Unchecked cast: T is whatever the caller expects the list to hold. That is user beans
        // for the two user lists and work beans on the new-works page. A wrong T fails only when
        // an element is used.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) page.findViewById(list)).getAdapter()).getData();
    }

    /** The names a list of the page shows (followed: recyclerview; recommended: recyclerview_recommend). */
    private static List<String> names(View page, int list) {
        List<String> names = new ArrayList<>();
        for (Object user : data(page, list)) {
            // Each item must be an AttentionBean.UsersBean, so names() works on the two user lists
            // but not on the new-works list.
            names.add(((AttentionBean.UsersBean) user).getFull_name());
        }
        return names;
    }

    /** The row of the list at position, as laid out. */
    private View row(View page, int list, int position) {
        // Idles first so the list has laid out after its data changed.
        // findViewHolderForAdapterPosition answers null for a position with no bound row, and then
        // itemView throws a NullPointerException.
        idle(100);
        return ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the server lists as followed ("users") or recommended ("recommends") for role. */
    private List<String> onServer(User user, String role, String key) {
        List<String> names = new ArrayList<>();
        // A GET with no body. The returned array's order is kept, so tests can compare it with the
        // order on screen.
        for (JsonElement e : api("GET", "api/user/follow/" + role, user.token, null).getAsJsonArray(key)) {
            names.add(e.getAsJsonObject().get("full_name").getAsString());
        }
        return names;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void teachersPageFollowsAndUnfollowsRecommendedTeacher() {
        User li = signUpTeacher("13900000501", "李老师", "美术学院");
        signUpTeacher("13900000502", "王老师", "画室");
        User me = viewer();
        follow(me, li);
        View teachers = page(openFollows(), TEACHERS);
        // The followed list fills asynchronously. The test waits for exactly the pre-followed
        // teacher before checking that the other teacher is the only recommendation.
        waitUntil(() -> names(teachers, R.id.recyclerview).equals(Collections.singletonList("李老师")));
        assertEquals(Collections.singletonList("王老师"), names(teachers, R.id.recyclerview_recommend));
        // The recommendation row joins the third value given to signUpTeacher and the city,
        // separated by two spaces.
        assertEquals("画室  北京", text(row(teachers, R.id.recyclerview_recommend, 0).findViewById(R.id.tv_grade_and_city)));

        tap(row(teachers, R.id.recyclerview_recommend, 0).findViewById(R.id.rl_attention));
        waitUntil(() -> names(teachers, R.id.recyclerview).size() == 2);
        // The newly followed teacher comes first, ahead of the earlier one, and the server lists
        // the same order. With nothing left to recommend, the recommendation list is hidden.
        assertEquals(Arrays.asList("王老师", "李老师"), names(teachers, R.id.recyclerview));
        assertEquals(View.GONE, teachers.findViewById(R.id.recyclerview_recommend).getVisibility());
        assertEquals(Arrays.asList("王老师", "李老师"), onServer(me, "teacher", "users"));

        // Row 1 is the teacher followed earlier. Unfollowing removes it from the followed list,
        // brings it back as the only recommendation and shows that list again, both on screen and
        // on the server.
        tap(row(teachers, R.id.recyclerview, 1).findViewById(R.id.rl_attention));
        waitUntil(() -> names(teachers, R.id.recyclerview).size() == 1);
        assertEquals(Collections.singletonList("王老师"), names(teachers, R.id.recyclerview));
        assertEquals(Collections.singletonList("李老师"), names(teachers, R.id.recyclerview_recommend));
        assertEquals(View.VISIBLE, teachers.findViewById(R.id.recyclerview_recommend).getVisibility());
        assertEquals(Collections.singletonList("王老师"), onServer(me, "teacher", "users"));
        assertEquals(Collections.singletonList("李老师"), onServer(me, "teacher", "recommends"));
    }

    @Test
    public void studentsPageFollowsAndUnfollowsRecommendedStudentLeavingTeachersAlone() {
        signUpTeacher("13900000511", "李老师", "美术学院");
        User zhang = signUpStudent("13900000512", "小张");
        User me = viewer();
        View follows = openFollows();
        View teachers = page(follows, TEACHERS);
        // The teachers page is loaded first so its state can be compared at the end, after both
        // actions on the students page.
        waitUntil(() -> names(teachers, R.id.recyclerview_recommend).size() == 1);
        View students = page(follows, STUDENTS);
        waitUntil(() -> names(students, R.id.recyclerview_recommend).size() == 1);
        assertEquals(Collections.singletonList("小张"), names(students, R.id.recyclerview_recommend));
        assertEquals("高一  北京", text(row(students, R.id.recyclerview_recommend, 0).findViewById(R.id.tv_grade_and_city)));

        tap(row(students, R.id.recyclerview_recommend, 0).findViewById(R.id.rl_attention));
        waitUntil(() -> names(students, R.id.recyclerview).size() == 1);
        assertEquals(Collections.singletonList("小张"), names(students, R.id.recyclerview));
        assertTrue(names(students, R.id.recyclerview_recommend).isEmpty());
        assertEquals(Collections.singletonList("小张"), onServer(me, "student", "users"));

        // Unfollowing the only followed student returns that student to the recommendations and
        // leaves the followed list empty, which brings up the page's empty-view text.
        tap(row(students, R.id.recyclerview, 0).findViewById(R.id.rl_attention));
        waitUntil(() -> names(students, R.id.recyclerview).isEmpty());
        assertEquals(Collections.singletonList("小张"), names(students, R.id.recyclerview_recommend));
        assertTrue(onServer(me, "student", "users").isEmpty());
        assertEquals("您还没有关注任何学生", text(students.findViewById(R.id.tv_empty_1)));
        // Both results went to the students page: the teachers page is as it was.
        assertTrue(names(teachers, R.id.recyclerview).isEmpty());
        assertEquals(Collections.singletonList("李老师"), names(teachers, R.id.recyclerview_recommend));
    }

    @Test
    public void newWorksPageLikesOpensCommentsPagerAndAuthor() {
        User li = signUpTeacher("13900000521", "李老师", "美术学院");
        User other = signUpStudent("13900000522", "路人");
        int work = publish(li, "静物", "北京");
        publish(other, "风景", "北京");
        User me = viewer();
        follow(me, li);
        View follows = openFollows();
        View works = page(follows, NEW_WORKS);
        // The other user's work is not followed, so only the followed teacher's work appears.
        waitUntil(() -> data(works, R.id.recyclerview).size() == 1);
        NewTrendsBean.WorksBean shown = (NewTrendsBean.WorksBean) data(works, R.id.recyclerview).get(0);
        assertEquals(work, shown.getId());
        assertEquals("李老师", text(row(works, R.id.recyclerview, 0).findViewById(R.id.tv_name)));
        TextView count = row(works, R.id.recyclerview, 0).findViewById(R.id.tv_praise_num);
        assertEquals("0人赞过", text(count));

        // Likes go through the row's more-menu. more() opens a new popup for each action, so the
        // menu's state is read after every toggle.
        tap(more(works).findViewById(R.id.tv_praise));
        waitUntil(() -> "1人赞过".equals(text(count)));
        // Index 0 is this work because the viewer follows a single teacher with a single work.
        assertTrue(api("GET", "api/user/follow/works", me.token, null).getAsJsonArray("works")
                .get(0).getAsJsonObject().get("is_favorite").getAsBoolean());
        // A newly opened menu shows the praise item selected after the like. Tapping it again
        // unlikes, and the server count returns to 0.
        View praise = more(works).findViewById(R.id.tv_praise);
        assertTrue(praise.isSelected());
        tap(praise);
        waitUntil(() -> "0人赞过".equals(text(count)));
        assertEquals(0, api("GET", "api/user/follow/works", me.token, null).getAsJsonArray("works")
                .get(0).getAsJsonObject().get("favorite_number").getAsInt());

        // The comment item starts the comment thread with the work id and the author's id as
        // string extras.
        tap(more(works).findViewById(R.id.tv_comment));
        Intent comments = nextStarted();
        assertEquals(ChatActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("" + work, comments.getStringExtra("_id"));
        assertEquals("" + li.id, comments.getStringExtra("userId"));

        tap(row(works, R.id.recyclerview, 0).findViewById(R.id.iv_work));
        Intent pager = nextStarted();
        assertEquals(ScrollImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // A single-image work hands the pager a list holding just its storage URL and starts at
        // position 0. The default of -1 makes a missing extra fail the check.
        assertEquals(Collections.singletonList(shown.getStorage().getUrl()), pager.getStringArrayListExtra("urls"));
        assertEquals(0, pager.getIntExtra("pagerPosition", -1));

        tap(row(works, R.id.recyclerview, 0).findViewById(R.id.circular_image_head_img));
        Intent author = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("" + li.id, author.getStringExtra("user_id"));
    }

    /** Opens the more-menu of the first work and answers its content. */
    private View more(View works) {
        // Each call taps the more button again and takes the newest popup from the Robolectric
        // application shadow, requiring it to be showing.
        tap(row(works, R.id.recyclerview, 0).findViewById(R.id.iv_more));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void nothingFollowedShowsEachPagesEmptyView() {
        signUpTeacher("13900000531", "李老师", "美术学院");
        viewer();
        View follows = openFollows();
        String[][] expected = {
                {"您还没有关注任何老师", "关注老师后，这里会显示您关注的老师"},
                {"您还没有关注任何学生", "关注学生后，这里会显示您关注的学生"},
                {"暂无新作品", "您关注的人发布作品后会显示在这里"}};
        // Each page is opened in turn. Its empty view may not exist until the page has loaded, so
        // the test waits for tv_empty_1 before reading both lines.
        for (int i = TEACHERS; i <= NEW_WORKS; i++) {
            View page = page(follows, i);
            waitUntil(() -> page.findViewById(R.id.tv_empty_1) != null);
            assertEquals(expected[i][0], text(page.findViewById(R.id.tv_empty_1)));
            assertEquals(expected[i][1], text(page.findViewById(R.id.tv_empty_2)));
        }
    }

    @Test
    public void followingATeacherBringsTheirWorksToTheNewWorksPage() {
        User li = signUpTeacher("13900000541", "李老师", "美术学院");
        publish(li, "静物", "北京");
        viewer();
        View follows = openFollows();
        View works = page(follows, NEW_WORKS);
        waitUntil(() -> works.findViewById(R.id.tv_empty_1) != null);

        View teachers = page(follows, TEACHERS);
        tap(row(teachers, R.id.recyclerview_recommend, 0).findViewById(R.id.rl_attention));
        // The works view taken before switching pages is still checked. Following a teacher on the
        // teachers page makes the new-works page load that teacher's work without being reopened.
        waitUntil(() -> data(works, R.id.recyclerview).size() == 1);
        // The new-works page is opened again so that its first row is on screen and laid out
        // before its name is read.
        assertEquals("李老师", text(row(page(follows, NEW_WORKS), R.id.recyclerview, 0).findViewById(R.id.tv_name)));
    }

    @Test
    public void followRefusedKeepsTeacherRecommendedAndLists() {
        signUpTeacher("13900000551", "李老师", "美术学院");
        User me = viewer();
        View follows = openFollows();
        View teachers = page(follows, TEACHERS);
        waitUntil(() -> names(teachers, R.id.recyclerview_recommend).size() == 1);
        // The user signs in on another phone: this device's token is no longer valid.
        server.token(me.phone);

        View button = row(teachers, R.id.recyclerview_recommend, 0).findViewById(R.id.rl_attention);
        tap(button);
        waitUntil(() -> "添加关注失败".equals(lastToast()));
        // A refused follow leaves the button clickable, so it can be tapped again, and leaves both
        // lists unchanged.
        assertTrue(button.isClickable());
        assertEquals(Collections.singletonList("李老师"), names(teachers, R.id.recyclerview_recommend));
        assertTrue(names(teachers, R.id.recyclerview).isEmpty());

        // The invalid token also makes the students page's first load fail with a toast. The page,
        // itself a SwipeRefreshLayout, then stops its spinner.
        View students = page(follows, STUDENTS);
        waitUntil(() -> "获取列表数据失败".equals(lastToast()));
        assertFalse(((SwipeRefreshLayout) students).isRefreshing());
    }
}
