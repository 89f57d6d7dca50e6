package com.syrovio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrovio.common_library.adapter.HomeAdapter;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.activity.SplashActivity;
import com.syrovio.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the main screen's tests: users and their works are made through the backend stand-in's
 * HTTP API, a signed-in user is stored on the device the way the code screen stores a sign-in, and
 * the app starts from its splash.
 */
public abstract class MainAppTest extends AppTest {

    /**
     * One client for every call, shared across tests; each response is closed after use.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** A 1x1 PNG, the picture of every work. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** A user of the server: phone, token and id. */
    protected static final class User {
        public final String phone;
        public final String token;
        public final int id;

        User(String phone, String token, int id) {
            this.phone = phone;
            this.token = token;
            this.id = id;
        }
    }

    /**
     * Calls the backend at server.url() + path and answers the parsed JSON. A token is sent as
     * "Token <token>". Only status 200 passes: any other code, other 2xx included, fails the test
     * with method, path, code and body text.
     */
    protected JsonObject api(String method, String path, String token, Object body) {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) {
            request.header("Authorization", "Token " + token);
        }
        // A RequestBody, such as a multipart upload, goes out as is and must be checked before
        // Gson, which would serialize it. A null body sends none; anything else is sent as JSON.
        RequestBody content = body instanceof RequestBody ? (RequestBody) body
                : body == null ? null : RequestBody.create(JSON, GSON.toJson(body));
        // A null body only suits methods without one: OkHttp refuses a null body for POST and
        // PATCH.
        request.method(method, content);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is read before the status check so that a failure message carries the
            // server's text.
            String text = response.body().string();
            if (response.code() != 200) {
                throw new AssertionError(method + " " + path + " -> " + response.code() + " " + text);
            }
            return GSON.fromJson(text, JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new student up with the SMS code and completes the profile (北京). */
    protected User signUpStudent(String phone, String name) {
        // The code must be sent before it is read back, since the token call below takes the code
        // sent here.
        api("POST", "api/auth/send_sms_code/", null, Map.of("phone", phone));
        JsonObject login = api("POST", "api/auth/token/", null,
                Map.of("phone", phone, "sms_code", server.lastSmsCode(phone)));
        String token = login.get("token").getAsString();
        // The profile's id comes from this PATCH's answer, not from the login.
        JsonObject info = api("PATCH", "api/user/info/", token, Map.of("role", "S", "full_name", name,
                "grade", "10", "province", "北京", "city", "北京"));
        return new User(phone, token, info.get("id").getAsInt());
    }

    /** A teacher with a completed profile, made on the server, with a fresh sign-in token. */
    protected User signUpTeacher(String phone, String name) {
        // Made directly on the server, without the SMS steps of the overload below.
        int id = server.addUser(phone, "T", name);
        return new User(phone, server.token(phone), id);
    }

    /** Signs a new teacher up with the SMS code and completes the profile (北京, a certificate). */
    protected User signUpTeacher(String phone, String name, String workPlace) {
        api("POST", "api/auth/send_sms_code/", null, Map.of("phone", phone));
        JsonObject login = api("POST", "api/auth/token/", null,
                Map.of("phone", phone, "sms_code", server.lastSmsCode(phone)));
        String token = login.get("token").getAsString();
        JsonObject info = api("PATCH", "api/user/info/", token, Map.of("role", "T", "full_name", name,
                "id_number", "11010119800101001X", "province", "北京", "city", "北京",
                "work_place", workPlace, "certified_file", "" + upload(token)));
        return new User(phone, token, info.get("id").getAsInt());
    }

    /** Uploads the picture as the user; answers the stored file's id. */
    private int upload(String token) {
        return upload(token, "work.png", PNG);
    }

    /** Uploads a file as the user; answers the stored file's id. */
    protected int upload(String token, String fileName, byte[] bytes) {
        // A form with a single part named "file", which carries the bytes and the file name.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), bytes))
                .build();
        return api("POST", "api/storage/local_storage/", token, upload).get("id").getAsInt();
    }

    /** An AMR clip of the given seconds (silent 12.2 kbit/s frames, 50 a second). */
    protected static byte[] voiceClip(int seconds) {
        // Six header bytes, then 32-byte frames, 50 a second. For example, 3 seconds gives 6 + 3 *
        // 50 * 32 = 4806 bytes.
        byte[] clip = new byte[6 + seconds * 50 * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, clip, 0, 6);
        // Only each frame's first byte is set; the other 31 stay zero.
        for (int i = 6; i < clip.length; i += 32) {
            clip[i] = 0x3C;
        }
        return clip;
    }

    /** Stores the sign-in of user (role S or T) on the device; storage and microphone allowed. */
    protected void signIn(User user, String role) {
        // storeSignIn writes role "S", so the role given here must be written after it to win.
        storeSignIn(user, "我");
        SharePreUtils.putPreString(app(), "role", role);
        // The storage state and the two permissions go on the shadows, so the app sees a mounted
        // card and an allowed microphone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** The list's row at adapter position, as laid out on screen. */
    protected static View row(RecyclerView list, int position) {
        // Measured and laid out at a fixed 1080x1920, so the list binds its visible rows. A row
        // outside that area has no holder, and the dereference below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The voice clips in the app's cache folder. */
    protected static Set<File> clips() {
        // listFiles answers null when the folder is absent; that counts as no clips.
        File[] files = new File(ConstantUtils.VIDEO_PATH_CACHE).listFiles();
        return files == null ? new HashSet<>() : new HashSet<>(Arrays.asList(files));
    }

    /** The sources the media player was given, in order. */
    protected static List<String> listenToPlayer() {
        List<String> played = new ArrayList<>();
        // Replaces any earlier provider. Every source is recorded and given a 60000 ms duration
        // with no preparation delay. The list fills later as the player is given sources, so
        // callers keep the returned reference.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        return played;
    }

    /** Holds the screen's recorder down for millis while the microphone fills the clip it records. */
    protected void record(Activity screen, byte[] clip, long millis) throws IOException {
        tap(screen.findViewById(R.id.iv_change_voice_and_text));
        View recorder = screen.findViewById(R.id.audioRecorderButton);
        // The files present before the long click; the one new file afterwards is the recording,
        // and exactly one is required.
        Set<File> before = clips();
        recorder.performLongClick();
        Set<File> recording = clips();
        recording.removeAll(before);
        assertEquals(1, recording.size());
        // The clip's bytes become the recording's content before the hold ends.
        Files.write(recording.iterator().next().toPath(), clip);
        // The hold lasts millis on the scheduler's clock; the up event then ends it.
        idle(millis);
        long now = SystemClock.uptimeMillis();
        // An up event at (10, 10) within the button, timed at the current uptime.
        recorder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Unlike api, the status is not checked; the body bytes are answered whatever the code.
     */
    protected static byte[] fetch(String url) throws IOException {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Stores the user as signed in on the device, with the keys the code screen stores. */
    protected void storeSignIn(User user, String name) {
        // Role is always "S" here; signIn overwrites it afterwards.
        SharePreUtils.putPreString(app(), "token", user.token);
        SharePreUtils.putPreString(app(), "phone", user.phone);
        SharePreUtils.putPreString(app(), "default_phone", user.phone);
        SharePreUtils.putPreString(app(), "name", name);
        SharePreUtils.putPreString(app(), "role", "S");
        SharePreUtils.putPreString(app(), "gradeId", "10");
        SharePreUtils.putPreString(app(), "province", "北京");
        SharePreUtils.putPreString(app(), "city", "北京");
        SharePreUtils.putPreString(app(), "user_id", "" + user.id);
    }

    /** The user publishes a work (a picture upload, then the work) located in city. */
    protected int publish(User user, String title, String city) {
        int storage = upload(user.token);
        // Map.of rejects null values, so the summary is "" rather than null.
        return api("POST", "api/works/", user.token, Map.of("type", "sketch", "storage", "" + storage,
                "title", title, "summary", "", "location", city, "is_private", false)).get("id").getAsInt();
    }

    /** Starts the app: the splash opens the main screen for the stored user. */
    protected MainActivity startApp() {
        // setup runs the splash through resume; the 300 ms idle lets it move on before the started
        // main screen is followed.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(300);
        return follow(MainActivity.class);
    }

    /** The list of the home tab's feed on pager page 0 (all works) or 1 (same city). */
    protected RecyclerView feed(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager's children are not kept in page order. A page is found by its left edge, e.g.
        // page 1 sits at left 1080 when the pager is 1080 wide. Only pages the pager has created
        // can be found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == page * pager.getWidth()) {
                return child.findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page " + page);
    }

    protected List<HomeBean.WorksBean> works(RecyclerView feed) {
        // The adapter's own list, so later loads show up in it.
        return ((HomeAdapter) feed.getAdapter()).getData();
    }

    protected List<String> titles(RecyclerView feed) {
        List<String> titles = new ArrayList<>();
        for (HomeBean.WorksBean work : works(feed)) {
            titles.add(work.getTitle());
        }
        return titles;
    }

    /** The card of the feed's first work, as laid out on screen. */
    protected View firstCard(RecyclerView feed) {
        // The idle gives the feed time to lay out its first row; without a laid-out row the holder
        // is null.
        idle(100);
        return feed.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * The view must exist and be a TextView, or this throws.
     */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        // Searches the whole window, dialogs' content excepted.
        return text(screen.getWindow().getDecorView(), id);
    }
}
