package com.syrovio.stub;

import com.syrovio.stub.BackendServer.Call;
import com.syrovio.stub.BackendServer.Fail;
import com.syrovio.stub.BackendServer.Part;
import com.syrovio.stub.BackendServer.Raw;
import com.syrovio.stub.Store.StoredFile;
import com.syrovio.stub.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.syrovio.stub.BackendServer.obj;
import static com.syrovio.stub.Store.blank;

/**
 * Stand-in for the app's backend (not to be had here): sign-in (its SMS sender is a plain stand-in
 * that writes the code to the server's log), profiles, uploads and the files served back, follows,
 * the app's latest version, the user protocol page, and the geocoder's stand-in (nearest city of a
 * small table).
 */
final class AccountApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The geocoder finds no city farther than this from every city of the table.
     */
    private static final double MAX_KM = 500;

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "api/auth/send_sms_code", AccountApi::sendSmsCode);
        s.route("POST", "api/auth/token", AccountApi::token);
        s.route("GET", "api/user/grades", c -> obj("grades", table(Store.GRADES)));
        s.route("GET", "api/user/cities", AccountApi::cities);
        s.route("PATCH", "api/user/info", AccountApi::updateInfo);
        s.route("GET", "api/user/info", AccountApi::personInfo);
        s.route("POST", "api/storage/local_storage", AccountApi::upload);
        s.route("GET", "media/{s}", AccountApi::media);
        s.route("GET", "api/user/follow/teacher", c -> follows(c, "T"));
        s.route("GET", "api/user/follow/student", c -> follows(c, "S"));
        s.route("POST", "api/user/follow", c -> follow(c, true));
        s.route("DELETE", "api/user/follow", c -> follow(c, false));
        s.route("GET", "api/system/app_update_log/last", AccountApi::lastVersion);
        s.route("GET", "protocol.html", AccountApi::protocol);
        s.route("GET", "geocoder", AccountApi::geocoder);
    }

    static List<Map<String, Object>> table(String[][] rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : rows) {
            list.add(obj("label", row[0], "value", row[1]));
        }
        return list;
    }

    private static Object sendSmsCode(Call c) {
        String phone = c.str("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Fail(400, "phone", "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.store.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return obj();
    }

    private static Object token(Call c) {
        String phone = c.str("phone");
        String code = c.str("sms_code");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Fail(400, "phone", "请输入正确的手机号");
        }
        if (code == null || !code.equals(c.store.smsCodes.get(phone))) {
            throw new Fail(400, "sms_code", "验证码错误");
        }
        c.store.smsCodes.remove(phone);
        User u = c.store.signIn(phone);
        return obj("token", u.token, "user_info", u.role.isEmpty() ? null : c.store.profile(u));
    }

    private static Object cities(Call c) {
        Map<String, List<String>> provinces = new LinkedHashMap<>();
        for (Object[] row : Store.CITIES) {
            provinces.computeIfAbsent((String) row[0], k -> new ArrayList<>()).add((String) row[1]);
        }
        List<Object> list = new ArrayList<>();
        provinces.forEach((name, cities) -> list.add(obj("name", name, "city", cities)));
        return obj("cities", list);
    }

    /**
     * The three bodies of PATCH api/user/info/: a student's or a teacher's completion (with role,
     * all its fields required) and a settings edit (without role, only the fields sent).
     */
    private static Object updateInfo(Call c) {
        User u = c.user();
        Store store = c.store;
        String role = c.str("role");
        boolean completion = role != null;
        if (completion && !role.equals("S") && !role.equals("T")) {
            throw new Fail(400, "role", "请选择登录角色");
        }
        String name = c.str("full_name");
        String grade = c.str("grade");
        String province = c.str("province");
        String city = c.str("city");
        String idNumber = c.str("id_number");
        String workPlace = c.str("work_place");
        String certified = c.str("certified_file");
        String avatar = c.str("avatar");
        String introduction = c.str("introduction");
        if (completion) {
            require("full_name", name, "请输入您的姓名");
            if (role.equals("S")) {
                require("grade", grade, "请选择年级");
            } else {
                require("id_number", idNumber, "请输入身份证号");
            }
            require("province", province, "请选择省份");
            require("city", city, "请选择城市");
            if (role.equals("T")) {
                require("work_place", workPlace, "请输入工作单位");
                require("certified_file", certified, "请上传资格证书");
            }
        }
        if (name != null && blank(name)) {
            throw new Fail(400, "full_name", "请输入您的姓名");
        }
        if (grade != null && Store.label(Store.GRADES, grade).isEmpty()) {
            throw new Fail(400, "grade", "年级不存在");
        }
        if (province != null && !Store.knownProvince(province)) {
            throw new Fail(400, "province", "省份不存在");
        }
        if (city != null && !Store.knownCity(province != null ? province : u.province, city)) {
            throw new Fail(400, "city", "城市不在所选省份");
        }
        if (idNumber != null && !ID_NUMBER.matcher(idNumber).matches()) {
            throw new Fail(400, "id_number", "身份证号格式不正确");
        }
        if (workPlace != null && blank(workPlace)) {
            throw new Fail(400, "work_place", "请输入工作单位");
        }
        Integer certifiedId = file(store, "certified_file", certified);
        Integer avatarId = file(store, "avatar", avatar);
        if (completion) {
            u.role = role;
        }
        if (name != null) {
            u.fullName = name.trim();
        }
        if (grade != null) {
            u.grade = grade;
        }
        if (province != null) {
            u.province = province;
        }
        if (city != null) {
            u.city = city;
        }
        if (idNumber != null) {
            u.idNumber = idNumber;
        }
        if (workPlace != null) {
            u.workPlace = workPlace.trim();
        }
        if (certifiedId != null) {
            u.certifiedFile = certifiedId;
        }
        if (avatarId != null) {
            u.avatar = avatarId;
        }
        if (introduction != null) {
            u.introduction = introduction;
        }
        return store.profile(u);
    }

    private static void require(String field, String value, String message) {
        if (blank(value)) {
            throw new Fail(400, field, message);
        }
    }

    /**
     * The id of a stored file named in the body, null when the key was not sent.
     */
    private static Integer file(Store store, String field, String value) {
        if (value == null) {
            return null;
        }
        Integer id = Store.parseId(value);
        if (id == null || !store.files.containsKey(id)) {
            throw new Fail(400, field, "文件不存在，请重新上传");
        }
        return id;
    }

    private static Object personInfo(Call c) {
        User caller = c.caller();
        User u = c.store.users.get(Store.parseId(c.query("id")));
        if (u == null) {
            throw new Fail(404, "id", "用户不存在");
        }
        int questions = 0;
        for (Store.Question q : c.store.questions.values()) {
            if (q.to == u || q.asker == u) {
                questions++;
            }
        }
        int followers = 0;
        for (User other : c.store.users.values()) {
            if (other.follows.contains(u.id)) {
                followers++;
            }
        }
        Map<String, Object> map = c.store.person(u);
        map.put("is_followed", caller != null && caller.follows.contains(u.id));
        map.put("question_count", questions);
        map.put("follow_me_count", followers);
        return map;
    }

    private static Object upload(Call c) {
        c.user();
        Part part = c.filePart();
        if (part == null) {
            throw new Fail(400, "file", "没有提交任何文件");
        }
        StoredFile f = c.store.addFile(part.filename, part.type, part.bytes);
        return obj("id", f.id, "url", c.store.url(f.id));
    }

    /**
     * GET media/<id>-<name>: a stored file, with its Content-Length.
     */
    private static Object media(Call c) {
        String name = c.pathValue(1);
        int dash = name.indexOf('-');
        StoredFile f = dash < 0 ? null : c.store.files.get(Store.parseId(name.substring(0, dash)));
        if (f == null || !name.substring(dash + 1).equals(f.name)) {
            throw new Fail(404, "file", "文件不存在");
        }
        return new Raw(200, mediaType(f), f.bytes);
    }

    private static String mediaType(StoredFile f) {
        String ext = f.name.substring(f.name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "amr":
                return "audio/amr";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
            case "mp4":
                return "audio/mp4";
            case "3gp":
                return "audio/3gpp";
            case "wav":
                return "audio/wav";
            case "apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    /**
     * The caller's followed users of a role (the latest followed first, as the follows tab adds
     * them), and the others of that role as recommendations.
     */
    private static Object follows(Call c, String role) {
        User u = c.user();
        List<Object> followed = new ArrayList<>();
        for (int id : u.follows) {
            User f = c.store.users.get(id);
            if (role.equals(f.role)) {
                followed.add(0, c.store.person(f));
            }
        }
        List<Object> recommends = new ArrayList<>();
        for (User other : c.store.users.values()) {
            if (role.equals(other.role) && other != u && !u.follows.contains(other.id)) {
                recommends.add(c.store.person(other));
            }
        }
        return obj("users", followed, "recommends", recommends);
    }

    private static Object follow(Call c, boolean add) {
        User u = c.user();
        User target = c.store.users.get(Store.parseId(c.str("user_id")));
        if (target == null) {
            throw new Fail(404, "user_id", "用户不存在");
        }
        if (target == u) {
            throw new Fail(400, "user_id", "不能关注自己");
        }
        if (!add) {
            u.follows.remove(target.id);
        } else if (u.follows.add(target.id)) {
            c.store.message(target, u.fullName + "关注了你", "CustomUser", u.id);
        }
        return obj();
    }

    private static Object lastVersion(Call c) {
        Store s = c.store;
        if (!"android".equals(c.query("source"))) {
            throw new Fail(404, "source", "没有该平台的版本");
        }
        return obj("version", s.version, "name", s.versionName, "describe", s.versionDescribe,
                "address", s.url(s.versionApk), "source", "android");
    }

    private static Object protocol(Call c) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>用户协议</title></head><body>\n<h2>用户协议</h2>\n"
                + "<p>欢迎使用本应用。注册或使用即表示您同意本协议。</p>\n"
                + "<p>1. 您应提供真实的手机号与个人资料，并妥善保管账号。</p>\n"
                + "<p>2. 您上传的作品、点评、提问与回复须为本人所有或已获授权，不得含有违法内容。</p>\n"
                + "<p>3. 付费内容在支付成功后可查看；老师的收入可按平台规则提现。</p>\n"
                + "<p>4. 我们仅为提供服务收集必要的信息，不会向无关第三方披露。</p>\n"
                + "</body></html>\n";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The geocoder's stand-in: location "<lat>,<lng>" gives the nearest city of the table (status
     * 0), a bad location status 2, a place far from every city status 1.
     */
    private static Object geocoder(Call c) {
        String location = c.query("location");
        String[] parts = location == null ? new String[0] : location.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return obj("status", 2, "message", "location 参数错误");
        }
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] row : Store.CITIES) {
            double km = distanceKm(lat, lng, (Double) row[2], (Double) row[3]);
            if (km < best) {
                best = km;
                nearest = row;
            }
        }
        if (best > MAX_KM) {
            return obj("status", 1, "message", "未找到所在城市");
        }
        return obj("status", 0, "result", obj("location", obj("lat", lat, "lng", lng),
                "addressComponent", obj("country", "中国", "province", nearest[0], "city", nearest[1], "district", "")));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
