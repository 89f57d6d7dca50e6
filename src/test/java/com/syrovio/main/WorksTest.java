package com.syrovio.main;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.othershe.nicedialog.BaseNiceDialog;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.activity.ScrollImagePagerActivity;
import com.syrovio.main.activity.SelectWorksActivity;
import com.syrovio.main.activity.TowardsItQuestionActivity;
import com.syrovio.mine.activity.BigWorkImageActivity;
import com.syrovio.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

/**
 * Works and questions: publishing, a user's page with follows and likes, asking a teacher with a
 * picture from My Works, and the image pager.
 */
public class WorksTest extends AppTest {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    /** A call to the backend stand-in's API as the holder of token; answers the JSON body. */
    private static JsonObject api(String method, String path, String token, String json) {
        return send(method, path, token, "application/json",
                json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject send(String method, String path, String token, String type, byte[] body) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .method(method, HttpRequest.BodyPublishers.ofByteArray(body)).header("Content-Type", type);
        if (token != null) {
            request.header("Authorization", "Token " + token);
        }
        try {
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(response.body(), 200, response.statusCode());
            return JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A user of the server with a finished profile, signed in. */
    private static final class Account {
        final String phone;
        final String role;
        final String name;
        final int id;
        final String token;

        Account(String phone, String role, String name) {
            this.phone = phone;
            this.role = role;
            this.name = name;
            id = server.addUser(phone, role, name);
            token = server.token(phone);
        }
    }

    /** Uploads a picture as the holder of token; answers the stored file (id, url). */
    private static JsonObject upload(String token) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"w.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.writeBytes(PNG);
        body.writeBytes("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        return send("POST", "api/storage/local_storage/", token, "multipart/form-data; boundary=b", body.toByteArray());
    }

    /** Publishes a picture work (type 素描) as the holder of token. */
    private static void work(String token, String title) {
        api("POST", "api/works/", token, "{\"type\":\"sketch\",\"storage\":\"" + upload(token).get("id").getAsString()
                + "\",\"title\":\"" + title + "\",\"summary\":\"描述\",\"location\":\"\",\"is_private\":false}");
    }

    /** Stores the prefs the sign-in screens store, so the app starts signed in as that user. */
    private void signIn(Account a) {
        String[][] prefs = {{"token", a.token}, {"phone", a.phone}, {"default_phone", a.phone}, {"role", a.role},
                {"name", a.name}, {"user_id", "" + a.id}, {"city", "杭州"}};
        for (String[] pref : prefs) {
            SharePreUtils.putPreString(app(), pref[0], pref[1]);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private AddActivity openAdd() {
        return Robolectric.buildActivity(AddActivity.class).setup().get();
    }

    private PersonalDetailActivity openPage(int userId) {
        ARouter.getInstance().build("/PersonalDetailActivity/service").withString("user_id", "" + userId).navigation();
        PersonalDetailActivity page = follow(PersonalDetailActivity.class);
        waitUntil(() -> page.findViewById(R.id.rl_top_content).getVisibility() == View.VISIBLE);
        return page;
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers the gallery pick the screen started with a picture, and waits for its upload. */
    private void pickPhoto(Activity screen, int pictureView) {
        ImageView picture = screen.findViewById(pictureView);
        Drawable before = picture.getDrawable();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> picture.getDrawable() != before);
    }

    /** Opens a wheel dialog by tapping row (it loads its list from the server) and confirms the first item. */
    private void pickFirst(AppCompatActivity screen, int row) {
        tap(screen.findViewById(row));
        waitUntil(() -> wheel(screen) != null);
        tap(wheel(screen).findViewById(R.id.tv_confirm));
    }

    private View wheel(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void teacherPublishesWork() {
        Account teacher = new Account("13800000001", "T", "王老师");
        signIn(teacher);
        AddActivity add = openAdd();
        assertEquals(View.GONE, add.findViewById(R.id.rl_select_school).getVisibility());
        type(add, R.id.et_title, "静物");
        type(add, R.id.et_description, "第一张静物素描");
        tap(add.findViewById(R.id.iv_picture));
        pickPhoto(add, R.id.iv_picture);
        pickFirst(add, R.id.rl_works_type);
        assertEquals("素描", text(add, R.id.tv_works_type));
        tap(add.findViewById(R.id.rl_confirm));
        waitUntil(add::isFinishing);
        assertEquals("发布作品成功", lastToast());

        JsonObject mine = api("GET", "api/works/", teacher.token, null).getAsJsonArray("works").get(0).getAsJsonObject();
        assertEquals("静物", mine.get("title").getAsString());
        assertEquals("杭州", mine.get("location").getAsString());
        assertTrue(api("GET", "api/home/?start=0&limit=10", teacher.token, null).toString().contains("第一张静物素描"));
    }

    @Test
    public void studentPublishesWorkWithQuestionToChosenTeacher() {
        Account teacher = new Account("13800000002", "T", "王老师");
        api("PATCH", "api/user/info/", teacher.token, "{\"work_place\":\"美术学院\"}");
        Account student = new Account("13800000003", "S", "李同学");
        signIn(student);
        AddActivity add = openAdd();
        type(add, R.id.et_title, "色彩");
        type(add, R.id.et_description, "水果");
        type(add, R.id.et_submit_question, "颜色对吗？");
        tap(add.findViewById(R.id.iv_picture));
        pickPhoto(add, R.id.iv_picture);
        pickFirst(add, R.id.rl_works_type);
        pickFirst(add, R.id.rl_select_school);
        assertEquals("美术学院", text(add, R.id.tv_school_value));
        pickFirst(add, R.id.rl_select_teacher);
        assertEquals("王老师", text(add, R.id.tv_teacher_value));
        tap(add.findViewById(R.id.rl_confirm));
        waitUntil(add::isFinishing);

        String messages = api("GET", "api/user/message/", teacher.token, null).toString();
        assertTrue(messages, messages.contains("李同学向你提问：颜色对吗？"));
    }

    @Test
    public void personalPageFollowsAndOpensWorkToLike() {
        Account other = new Account("13800000004", "S", "赵同学");
        work(other.token, "石膏像");
        Account me = new Account("13800000005", "T", "王老师");
        signIn(me);
        PersonalDetailActivity page = openPage(other.id);
        assertEquals("赵同学", text(page, R.id.tv_name));
        assertEquals("+ 关注", text(page, R.id.tv_student_attention));

        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("取消关注"));
        String info = "api/user/info/?id=" + other.id;
        assertTrue(api("GET", info, me.token, null).get("is_followed").getAsBoolean());
        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("+ 关注"));
        assertTrue(!api("GET", info, me.token, null).get("is_followed").getAsBoolean());

        RecyclerView grid = page.findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        layout(grid);
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture));
        BigWorkImageActivity big = follow(BigWorkImageActivity.class);
        assertEquals("素描-石膏像", text(big, R.id.tv_title));
        tap(big.findViewById(R.id.iv_heart));
        waitUntil(() -> text(big, R.id.tv_heart_num).equals("1"));
        assertEquals(1, api("GET", "api/user/" + other.id + "/works/?storage_type=image", me.token, null)
                .getAsJsonArray("works").get(0).getAsJsonObject().get("favorite_number").getAsInt());
    }

    @Test
    public void studentAsksTeacherWithPictureFromMyWorks() {
        Account teacher = new Account("13800000006", "T", "王老师");
        Account student = new Account("13800000007", "S", "李同学");
        work(student.token, "风景");
        signIn(student);
        PersonalDetailActivity page = openPage(teacher.id);
        tap(page.findViewById(R.id.rl_question));
        TowardsItQuestionActivity ask = follow(TowardsItQuestionActivity.class);
        type(ask, R.id.et_question_content, "构图怎么改？");
        assertEquals("6/100", text(ask, R.id.tv_num));

        tap(ask.findViewById(R.id.iv_add_work));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_my_works));
        Intent select = shadowOf(ask).getNextStartedActivityForResult().intent;
        SelectWorksActivity works = launch(SelectWorksActivity.class, select);
        GridView grid = works.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        layout(grid);
        tap(grid.getChildAt(0));
        tap(works.findViewById(R.id.rl_confirm));
        assertTrue(works.isFinishing());
        shadowOf(ask).receiveResult(select, shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());

        pickFirst(ask, R.id.rl_works_type);
        tap(ask.findViewById(R.id.rl_submit));
        waitUntil(ask::isFinishing);
        assertEquals("提问成功", lastToast());
        assertEquals(1, api("GET", "api/user/info/?id=" + teacher.id, student.token, null).get("question_count").getAsInt());
        assertTrue(api("GET", "api/user/message/", teacher.token, null).toString().contains("构图怎么改？"));
    }

    @Test
    public void imagePagerShowsGivenPosition() {
        String token = new Account("13800000012", "S", "李同学").token;
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(upload(token).get("url").getAsString(),
                upload(token).get("url").getAsString()));
        ARouter.getInstance().build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", urls).withInt("pagerPosition", 1).navigation();
        ScrollImagePagerActivity pager = follow(ScrollImagePagerActivity.class);
        ViewPager view = pager.findViewById(R.id.hacky_view_pager);
        assertEquals(2, view.getAdapter().getCount());
        assertEquals(1, view.getCurrentItem());
        View page = ((Fragment) view.getAdapter().instantiateItem(view, 1)).getView();
        waitUntil(() -> page.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertTrue(((ImageView) page.findViewById(R.id.iv_image_detail)).getDrawable() != null);

        ARouter.getInstance().build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", new ArrayList<>()).navigation();
        follow(ScrollImagePagerActivity.class);
        assertEquals("获取图片数据出错", lastToast());
    }

    @Test
    public void publishingWithoutTitleIsRefused() {
        signIn(new Account("13800000008", "T", "王老师"));
        AddActivity add = openAdd();
        type(add, R.id.et_description, "描述");
        tap(add.findViewById(R.id.rl_confirm));
        assertEquals("请输入作品标题", lastToast());
        assertTrue(!add.isFinishing());
    }

    /** The follow button of a followed student's page must unfollow (it used to follow again). */
    @Test
    public void followedStudentsPageUnfollowsOnFirstTap() {
        Account other = new Account("13800000009", "S", "赵同学");
        Account me = new Account("13800000010", "S", "李同学");
        api("POST", "api/user/follow/", me.token, "{\"user_id\":\"" + other.id + "\"}");
        signIn(me);
        PersonalDetailActivity page = openPage(other.id);
        assertEquals("取消关注", text(page, R.id.tv_student_attention));
        tap(page.findViewById(R.id.rl_student_attention));
        waitUntil(() -> text(page, R.id.tv_student_attention).equals("+ 关注"));
        assertTrue(!api("GET", "api/user/info/?id=" + other.id, me.token, null).get("is_followed").getAsBoolean());
    }

    @Test
    public void confirmingWithoutChoosingAPictureIsRefused() {
        signIn(new Account("13800000011", "S", "李同学"));
        SelectWorksActivity works = Robolectric.buildActivity(SelectWorksActivity.class).setup().get();
        waitUntil(() -> ((GridView) works.findViewById(R.id.gridview)).getAdapter() != null);
        tap(works.findViewById(R.id.rl_confirm));
        assertEquals("请选择图片", lastToast());
        assertTrue(!works.isFinishing());
    }
}
