package com.syrovio.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.main.MainAppTest;
import com.syrovio.main.activity.MainActivity;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * Base of the Mine tab's tests: users of the backend stand-in, what they did there (through its
 * API, as the other screens do), and a device signed in as one of them.
 */
public abstract class MineAppTest extends MainAppTest {

    /** A 1x1 PNG, the picture of the works the tests publish. */
    protected static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A user of the server with a sign-in token. */
    protected static final class Person {
        /**
         * The id goes in API paths and follow bodies, and the token signs calls made as this
         * person.
         */
        final int id;
        final String phone;
        final String role;
        final String name;
        final String token;

        Person(int id, String phone, String role, String name, String token) {
            this.id = id;
            this.phone = phone;
            this.role = role;
            this.name = name;
            this.token = token;
        }
    }

    protected Person person(String phone, String role, String name) {
        int id = server.addUser(phone, role, name);
        return new Person(id, phone, role, name, server.token(phone));
    }

    /** Stores the preferences the sign-in screens store for p (an empty token: signed out). */
    protected void signInOnDevice(Person p, String token) {
        // A teacher's screen shows work_space with city ("美术学院 · 杭州"), a student's the city only.
        String[][] prefs = {{"token", token}, {"phone", p.phone}, {"role", p.role}, {"name", p.name},
                {"user_id", "" + p.id}, {"city", "杭州"}, {"work_space", "美术学院"}};
        for (String[] pref : prefs) {
            SharePreUtils.putPreString(app(), pref[0], pref[1]);
        }
    }

    /** Starts the app (splash → main screen for the stored user) and opens the Mine tab. */
    protected MainActivity openMine() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_mine));
        return main;
    }

    /** The view id of the list's row at position, once the list has it, laid out on screen. */
    protected View row(RecyclerView list, int position, int id) {
        // Waits until the adapter holds the position, since data arrives after the screen opens.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        return row(list, position).findViewById(id);
    }

    /** Calls the server's API as p: a JSON body from key/value pairs, none for a GET. */
    protected JsonObject call(Person p, String method, String path, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        // Pairs of key and value: an odd count throws ArrayIndexOutOfBounds, and a non-String key
        // throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // A GET sends no body, even when pairs are given.
        return api(method, path, p.token, method.equals("GET") ? null : body);
    }

    /** Uploads a file as p; answers its stored id. */
    protected int upload(Person p, String fileName, byte[] bytes) {
        return upload(p.token, fileName, bytes);
    }

    /** p publishes a work with a picture; answers its id. */
    protected int publish(Person p, String title) {
        // File names differ by title's hash. The hash can be negative, e.g. "work-123.png".
        int picture = upload(p, "work" + title.hashCode() + ".png", PICTURE);
        // Public work, empty summary, located in 杭州.
        return call(p, "POST", "api/works/", "type", "sketch", "storage", "" + picture, "title", title,
                "summary", "", "location", "杭州", "is_private", false).get("id").getAsInt();
    }
}
