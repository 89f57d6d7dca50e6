package com.syrovio.stub;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static com.syrovio.stub.BackendServer.obj;

/**
 * Stand-in for the app's backend (not to be had here): the state the server keeps in memory, its
 * fixed tables (grades, work categories, provinces and cities with coordinates) and the JSON views
 * of what it keeps. Callers hold the lock on the Store while they use it.
 */
final class Store {

    /**
     * What a student pays to see a teacher's comment, or the replies to a question.
     */
    static final double PRICE = 6.0;

    static final String[][] GRADES = {
            {"初三", "9"}, {"高一", "10"}, {"高二", "11"}, {"高三", "12"}, {"复读", "13"}};

    static final String[][] CATEGORIES = {
            {"素描", "sketch"}, {"色彩", "color"}, {"速写", "croquis"}, {"设计", "design"}, {"创作", "creation"}};

    /**
     * Province, city, latitude, longitude.
     */
    static final Object[][] CITIES = {
            {"北京", "北京", 39.9042, 116.4074},
            {"上海", "上海", 31.2304, 121.4737},
            {"浙江", "杭州", 30.2741, 120.1551}, {"浙江", "宁波", 29.8683, 121.5440}, {"浙江", "温州", 27.9943, 120.6994},
            {"江苏", "南京", 32.0603, 118.7969}, {"江苏", "苏州", 31.2989, 120.5853}, {"江苏", "无锡", 31.4912, 120.3119},
            {"广东", "广州", 23.1291, 113.2644}, {"广东", "深圳", 22.5431, 114.0579}, {"广东", "珠海", 22.2710, 113.5767},
            {"湖北", "武汉", 30.5928, 114.3055}, {"湖北", "宜昌", 30.6919, 111.2865},
            {"四川", "成都", 30.5728, 104.0668}, {"四川", "绵阳", 31.4675, 104.6796},
            {"陕西", "西安", 34.3416, 108.9398}, {"陕西", "宝鸡", 34.3619, 107.2373}};

    static final class User {
        int id;
        String phone;
        String token = "";
        String role = "";
        String fullName = "";
        Integer avatar;
        String grade = "";
        String province = "";
        String city = "";
        String idNumber = "";
        String workPlace = "";
        Integer certifiedFile;
        String introduction = "";
        final Set<Integer> follows = new LinkedHashSet<>();
    }

    static final class StoredFile {
        int id;
        String name;
        String type;
        byte[] bytes;
        double seconds;
    }

    static final class Work {
        int id;
        User user;
        String type;
        int storage;
        String title = "";
        String summary = "";
        String location = "";
        boolean isPrivate;
        String created;
        final Set<Integer> favorites = new HashSet<>();
    }

    static final class Comment {
        int id;
        Work work;
        User user;
        String type;
        String text = "";
        Integer voice;
        double price;
        String created;
    }

    static final class Question {
        int id;
        Work work;
        User asker;
        User to;
        String question;
        String created;
    }

    static final class Reply {
        int id;
        Question question;
        User user;
        String type;
        String text = "";
        Integer voice;
        double price;
        String created;
    }

    static final class Message {
        int id;
        User to;
        String text;
        String created;
        boolean read;
        String className;
        int classId;
    }

    static final class Order {
        String orderNo;
        User payer;
        User payee;
        double amount;
        String itemClass;
        int itemId;
        boolean paid;
        String paidTime;
        int paidSeq;
    }

    static final class Withdrawal {
        String outBizNo;
        User user;
        double amount;
        String account;
        String realName;
        boolean confirmed;
        String time;
    }

    /**
     * Base URL of the current request ("http://host:port/"), for the URLs in answers.
     */
    String base;
    private int nextId;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<Integer, Work> works = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    String version;
    String versionName;
    String versionDescribe;
    Integer versionApk;

    Store() {
        clear();
    }

    void clear() {
        nextId = 1;
        for (Map<?, ?> map : List.of(smsCodes, users, files, works, comments, questions, replies, messages, orders, withdrawals)) {
            map.clear();
        }
        // The app's own version (versionCode 1), without a file: no update.
        version = "1";
        versionName = "1.0.0";
        versionDescribe = "";
        versionApk = null;
    }

    /**
     * A new id; one sequence for everything, so ids also give the order things were made in.
     */
    int nextId() {
        return nextId++;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }

    static Integer parseId(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    User userByToken(String token) {
        for (User u : users.values()) {
            if (!u.token.isEmpty() && u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Signs the user of phone in (making the user on first sign-in) with a new token.
     */
    User signIn(String phone) {
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextId();
            u.phone = phone;
            users.put(u.id, u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    StoredFile addFile(String filename, String type, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = nextId();
        String name = filename == null ? "" : filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        f.name = name.isEmpty() ? "file" : name;
        f.type = type;
        f.bytes = bytes;
        f.seconds = duration(bytes);
        files.put(f.id, f);
        return f;
    }

    void setLatestVersion(String versionNumber, String name, String describe, byte[] apk) {
        version = versionNumber;
        versionName = name;
        versionDescribe = describe;
        versionApk = addFile("syrovio-" + name + ".apk", "application/vnd.android.package-archive", apk).id;
    }

    void message(User to, String text, String className, int classId) {
        Message m = new Message();
        m.id = nextId();
        m.to = to;
        m.text = text;
        m.created = now();
        m.className = className;
        m.classId = classId;
        messages.put(m.id, m);
    }

    boolean hasPaid(User payer, String itemClass, int itemId) {
        for (Order o : orders.values()) {
            if (o.paid && o.payer == payer && o.itemClass.equals(itemClass) && o.itemId == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether caller may see or hear the comment: its author, a free comment, or a paid one.
     */
    boolean paid(Comment c, User caller) {
        return c.price <= 0 || c.user == caller || caller != null && hasPaid(caller, "WorksComment", c.id);
    }

    /**
     * Whether caller may see or hear the reply: its author, or whoever paid for its question.
     */
    boolean paid(Reply r, User caller) {
        return r.price <= 0 || r.user == caller || caller != null && hasPaid(caller, "WorksQuestion", r.question.id);
    }

    /**
     * What the user's paid orders brought in, less the confirmed withdrawals.
     */
    double balance(User u) {
        double sum = 0;
        for (Order o : orders.values()) {
            if (o.paid && o.payee == u) {
                sum += o.amount;
            }
        }
        for (Withdrawal w : withdrawals.values()) {
            if (w.confirmed && w.user == u) {
                sum -= w.amount;
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    static String label(String[][] table, String value) {
        for (String[] row : table) {
            if (row[1].equals(value)) {
                return row[0];
            }
        }
        return "";
    }

    static boolean knownProvince(String province) {
        for (Object[] row : CITIES) {
            if (row[0].equals(province)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether city is in province (in any province when province is empty).
     */
    static boolean knownCity(String province, String city) {
        for (Object[] row : CITIES) {
            if ((blank(province) || row[0].equals(province)) && row[1].equals(city)) {
                return true;
            }
        }
        return false;
    }

    // ---- JSON views ----

    String url(Integer fileId) {
        StoredFile f = fileId == null ? null : files.get(fileId);
        return f == null ? "" : base + "media/" + f.id + "-" + f.name;
    }

    Map<String, Object> storage(Integer fileId) {
        return obj("id", fileId == null ? 0 : fileId, "url", url(fileId));
    }

    /** A row's voice: a text row's has no clip (empty url, 0 seconds), as the app reads it on every row. */
    Map<String, Object> voice(Integer fileId) {
        return obj("url", url(fileId), "duration_seconds", fileId == null ? 0 : files.get(fileId).seconds);
    }

    /**
     * A user as the app's lists read it (follows, comments, profiles, payers).
     */
    Map<String, Object> person(User u) {
        return obj("id", u.id, "role", u.role, "full_name", u.fullName, "avatar_url", url(u.avatar),
                "grade", u.grade, "grade_display", label(GRADES, u.grade), "province", u.province, "city", u.city,
                "work_place", u.workPlace, "introduction", u.introduction);
    }

    /**
     * The caller's own profile (sign-in and profile updates).
     */
    Map<String, Object> profile(User u) {
        Map<String, Object> map = person(u);
        map.put("phone", u.phone);
        map.put("id_number", u.idNumber);
        map.put("certified_file", u.certifiedFile == null ? 0 : u.certifiedFile);
        map.put("certified_file_url", url(u.certifiedFile));
        return map;
    }

    Map<String, Object> work(Work w, User caller) {
        return obj("id", w.id, "user_id", w.user.id, "title", w.title, "type", w.type,
                "type_display", label(CATEGORIES, w.type), "summary", w.summary, "location", w.location,
                "is_private", w.isPrivate, "create_time", w.created, "favorite_number", w.favorites.size(),
                "comment_number", commentsOf(w).size(), "is_favorite", caller != null && w.favorites.contains(caller.id),
                "user", obj("id", w.user.id, "avatar_url", url(w.user.avatar), "full_name", w.user.fullName,
                        "grade_display", label(GRADES, w.user.grade)),
                "storage", storage(w.storage));
    }

    List<Comment> commentsOf(Work w) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.work == w) {
                list.add(c);
            }
        }
        return list;
    }

    List<Reply> repliesOf(Question q) {
        List<Reply> list = new ArrayList<>();
        for (Reply r : replies.values()) {
            if (r.question == q) {
                list.add(r);
            }
        }
        return list;
    }

    // ---- voice length ----

    private static final int[] AMR_NB = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    private static final int[] AMR_WB = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

    /**
     * The length in seconds of an AMR, WAV or MP4/3GP/M4A clip; 0 for anything else.
     */
    static double duration(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("#!AMR-WB\n")) {
            return amrFrames(b, 9, AMR_WB) * 0.02;
        } else if (head.startsWith("#!AMR\n")) {
            return amrFrames(b, 6, AMR_NB) * 0.02;
        } else if (head.startsWith("RIFF") && head.startsWith("WAVE", 8)) {
            long byteRate = 0;
            for (int i = 12; i + 8 <= b.length; i += 8 + (int) Math.min(le(b, i + 4), b.length)) {
                String id = new String(b, i, 4, StandardCharsets.ISO_8859_1);
                if (id.equals("fmt ") && i + 20 <= b.length) {
                    byteRate = le(b, i + 16);
                } else if (id.equals("data") && byteRate > 0) {
                    return (double) le(b, i + 4) / byteRate;
                }
            }
        } else if (head.startsWith("ftyp", 4)) {
            return mp4(b, 0, b.length);
        }
        return 0;
    }

    private static int amrFrames(byte[] b, int at, int[] sizes) {
        int frames = 0;
        for (int i = at; i < b.length; i += sizes[(b[i] >> 3) & 0x0F]) {
            frames++;
        }
        return frames;
    }

    /**
     * Looks for moov/mvhd among the boxes in [from, to) and reads duration / timescale.
     */
    private static double mp4(byte[] b, int from, int to) {
        for (int i = from; i + 8 <= to; ) {
            long size = be(b, i, 4);
            String type = new String(b, i + 4, 4, StandardCharsets.ISO_8859_1);
            if (size < 8 || size > to - i) {
                size = to - i;
            }
            if (type.equals("moov")) {
                return mp4(b, i + 8, (int) Math.min(to, i + size));
            } else if (type.equals("mvhd") && i + 40 <= b.length) {
                boolean v1 = b[i + 8] == 1;
                long scale = be(b, i + (v1 ? 28 : 20), 4);
                long length = v1 ? be(b, i + 32, 8) : be(b, i + 24, 4);
                return scale == 0 ? 0 : (double) length / scale;
            }
            i += size;
        }
        return 0;
    }

    private static long be(byte[] b, int at, int n) {
        long v = 0;
        for (int i = 0; i < n && at + i < b.length; i++) {
            v = (v << 8) | (b[at + i] & 0xFF);
        }
        return v;
    }

    private static long le(byte[] b, int at) {
        long v = 0;
        for (int i = 3; i >= 0; i--) {
            v = (v << 8) | (at + i < b.length ? b[at + i] & 0xFF : 0);
        }
        return v;
    }
}
