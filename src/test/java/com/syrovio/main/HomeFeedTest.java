/*
 * Checks the home tab's two feeds against works published through the test server: index 0 shows
 * all works, index 1 the device's city. The viewer is stored as signed in before startApp. Each
 * feed is reached with feed(main, n) after tapping its header tab, and its rows are read with
 * works, titles and firstCard. A like made in one feed must appear in the other and on the server,
 * and a refused like must change nothing. A comment event must raise the count in both feeds.
 */
package com.syrovio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

/**
 * The home tab's two feeds: paging, refresh and the empty view, favourites mirrored between the
 * feeds and on the server, and the same-city feed from the device's location.
 */
public class HomeFeedTest extends MainAppTest {

    /** A user who has signed in on the device and whose feeds show author's works. */
    private User viewer() {
        User user = signUpStudent("13900000099", "看客");
        storeSignIn(user, "看客");
        return user;
    }

    /** The work as the server shows it to user in the works feed. */
    private JsonObject onServer(User user, int workId) {
        // Looks through the first 50 works of this user's feed on the server, which covers every
        // test here, and fails if the work is absent. is_favorite is reported per user, so like
        // checks pass the viewer's own token.
        for (com.google.gson.JsonElement e : api("GET", "api/home/?start=0&limit=50", user.token, null).getAsJsonArray("works")) {
            if (e.getAsJsonObject().get("id").getAsInt() == workId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("work " + workId + " not on the server");
    }

    /**
     * Pull to refresh as the list shows it: the spinner turns and the feed's refresh listener runs
     * (under Robolectric the spinner's settle animation, which would call it, is not drawn).
     */
    private void pullToRefresh(RecyclerView feed) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feed.getParent();
        swipe.setRefreshing(true);
        // The listener is read from the layout's private mListener field and called directly,
        // after setRefreshing(true) has put the spinner in the state a real pull leaves.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void feedLoadsPageByPageAndRefreshReloadsFirstPage() throws Exception {
        User author = signUpStudent("13900000021", "作者");
        // Twelve works fill a first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            publish(author, "作品" + i, "北京");
        }
        viewer();
        MainActivity main = startApp();
        RecyclerView feed = feed(main, 0);
        waitUntil(() -> works(feed).size() == 10);
        // Newest first, so the first page runs from work 12 down to work 3: ten titles.
        assertEquals("作品12", titles(feed).get(0));
        assertEquals("作品3", titles(feed).get(9));

        // Reaching the load-more footer asks for the next page; the one after it is empty.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        // The second page adds works 2 and 1, with the last at index 11.
        waitUntil(() -> works(feed).size() == 12);
        assertEquals("作品1", titles(feed).get(11));
        // Scrolling to the footer again asks for a third page, which is empty. The footer switches
        // to its end view and the count stays at 12.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitUntil(() -> {
            View end = feed.findViewById(R.id.load_more_load_end_view);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
        assertEquals(12, works(feed).size());

        publish(author, "作品13", "北京");
        feed.scrollToPosition(0);
        idle(100);
        // A thirteenth work was published since the last load, so a refresh from the top must show
        // it first.
        pullToRefresh(feed);
        waitUntil(() -> "作品13".equals(titles(feed).get(0)));
        // Refresh replaces the list with a first page of ten instead of appending to the twelve,
        // and the spinner stops.
        assertEquals(10, works(feed).size());
        assertFalse(((SwipeRefreshLayout) feed.getParent()).isRefreshing());
    }

    @Test
    public void emptyServerShowsEmptyView() {
        viewer();
        MainActivity main = startApp();
        RecyclerView feed = feed(main, 0);
        waitUntil(() -> feed.findViewById(R.id.tv_empty) != null);
        assertTrue(works(feed).isEmpty());
        // With no works, the adapter holds a single item: the empty view.
        assertEquals(1, feed.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeChangeHeartCountServerAndOtherFeed() {
        User author = signUpStudent("13900000031", "作者");
        int id = publish(author, "静物", "北京");
        User user = viewer();
        MainActivity main = startApp();
        RecyclerView all = feed(main, 0);
        waitUntil(() -> works(all).size() == 1);
        // The city feed is opened once so it loads too. Both feeds then hold the same work before
        // the like.
        tap(main.findViewById(R.id.tv_home_city));
        RecyclerView city = feed(main, 1);
        waitUntil(() -> works(city).size() == 1);
        tap(main.findViewById(R.id.tv_home_all));

        tap(firstCard(all).findViewById(R.id.iv_heart));
        waitUntil(() -> firstCard(all).findViewById(R.id.iv_heart).isSelected());
        assertEquals("1", text(firstCard(all), R.id.tv_heart_num));
        assertTrue(onServer(user, id).get("is_favorite").getAsBoolean());
        assertEquals(1, onServer(user, id).get("favorite_number").getAsInt());
        // The like made in the all-works feed shows in the city feed's card as well.
        assertTrue(firstCard(city).findViewById(R.id.iv_heart).isSelected());
        assertEquals("1", text(firstCard(city), R.id.tv_heart_num));

        tap(main.findViewById(R.id.tv_home_city));
        // The unlike is made from the city feed and mirrored back into the all-works feed and on
        // the server.
        tap(firstCard(city).findViewById(R.id.iv_heart));
        waitUntil(() -> !firstCard(city).findViewById(R.id.iv_heart).isSelected());
        assertEquals("0", text(firstCard(city), R.id.tv_heart_num));
        assertFalse(onServer(user, id).get("is_favorite").getAsBoolean());
        assertEquals(0, onServer(user, id).get("favorite_number").getAsInt());
        assertFalse(firstCard(all).findViewById(R.id.iv_heart).isSelected());
        assertEquals("0", text(firstCard(all), R.id.tv_heart_num));
    }

    @Test
    public void sameCityFeedShowsWorksOfDeviceCity() {
        User author = signUpStudent("13900000041", "作者");
        publish(author, "西湖", "杭州");
        publish(author, "故宫", "北京");
        publish(author, "灵隐", "杭州");
        viewer();
        // Permissions and a last known GPS location are set before startApp, so the app finds them
        // when it starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2595);
        here.setLongitude(120.1302);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = app().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = startApp();
        // The resolved city is stored before the city feed is opened.
        waitUntil(() -> "杭州".equals(SpUtils.getSpLocalCity()));
        tap(main.findViewById(R.id.tv_home_city));
        RecyclerView city = feed(main, 1);
        // Only the resolved city's works appear, newest first, so the one published later leads.
        waitUntil(() -> titles(city).equals(Arrays.asList("灵隐", "西湖")));
        // The card title puts a fixed prefix and a hyphen before the work's title.
        assertEquals("素描-灵隐", text(firstCard(city), R.id.tv_title));
        RecyclerView all = feed(main, 0);
        waitUntil(() -> works(all).size() == 3);
    }

    @Test
    public void locationOutsideKnownCitiesKeepsCityUnsetAndDefaultFeed() {
        User author = signUpStudent("13900000051", "作者");
        publish(author, "故宫", "北京");
        publish(author, "西湖", "杭州");
        viewer();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location sea = new Location(LocationManager.GPS_PROVIDER);
        sea.setLatitude(0);
        sea.setLongitude(-30);
        sea.setTime(System.currentTimeMillis());
        LocationManager locationManager = app().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, sea);

        MainActivity main = startApp();
        tap(main.findViewById(R.id.tv_home_city));
        RecyclerView city = feed(main, 1);
        waitUntil(() -> works(city).size() == 1);
        // Extra idle time lets a late location result arrive before the check that the stored city
        // is still empty.
        idle(500);
        assertEquals("", SpUtils.getSpLocalCity());
        // With no city set, the city feed shows only the work tagged 北京.
        assertEquals(Collections.singletonList("故宫"), titles(city));
    }

    @Test
    public void commentPostedCountsInBothFeeds() {
        User author = signUpStudent("13900000061", "作者");
        int id = publish(author, "静物", "北京");
        viewer();
        MainActivity main = startApp();
        RecyclerView all = feed(main, 0);
        waitUntil(() -> works(all).size() == 1);
        tap(main.findViewById(R.id.tv_home_city));
        RecyclerView city = feed(main, 1);
        waitUntil(() -> works(city).size() == 1);

        // The event carries the work id as a string. Both feeds raise that work's comment count
        // from 0 to 1, although the server holds no comment.
        EventBus.getDefault().post(new EventUtils.CommentWorksSuccess("" + id));
        idle(100);
        assertEquals("1", text(firstCard(all), R.id.tv_recommend_num));
        assertEquals("1", text(firstCard(city), R.id.tv_recommend_num));
    }

    @Test
    public void likeRefusedByServerLeavesHeartAndCount() {
        User author = signUpStudent("13900000071", "作者");
        int id = publish(author, "静物", "北京");
        // Signed in on the device with a token the server does not know.
        User stale = new User("13900000072", "stale-token", 0);
        storeSignIn(stale, "旧用户");
        MainActivity main = startApp();
        RecyclerView all = feed(main, 0);
        waitUntil(() -> works(all).size() == 1);

        View heart = firstCard(all).findViewById(R.id.iv_heart);
        tap(heart);
        waitUntil(() -> "点赞失败".equals(lastToast()));
        // A refused like leaves the heart unselected and clickable, with the count still at 0.
        assertFalse(heart.isSelected());
        assertTrue(heart.isClickable());
        assertEquals("0", text(firstCard(all), R.id.tv_heart_num));
        // Read with the author's token: the server's count also stays at 0.
        assertEquals(0, onServer(author, id).get("favorite_number").getAsInt());
    }
}
