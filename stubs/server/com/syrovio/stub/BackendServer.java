package com.syrovio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend and its geocoder (neither to be had here): a small HTTP server on
 * 127.0.0.1 that keeps users, works, questions, replies, comments, follows, messages, orders and
 * withdrawals in memory ({@link Store}) and answers every endpoint of HttpApi and LocalHttpApi with
 * JSON in the shape the app's beans read. This file holds the HTTP plumbing and the JSON helpers;
 * the endpoints are in AccountApi, WorksApi and OrderApi. Callers are identified by the header
 * {@code Authorization: Token <token>} that {@code api/auth/token/} hands out.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        store.base = url();
        AccountApi.register(this);
        WorksApi.register(this);
        OrderApi.register(this);
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 = any free port).
     */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL, with a trailing slash, e.g. "http://127.0.0.1:8765/".
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Forgets everything the server keeps (users, files, works, ..., codes, the version record).
     */
    public void reset() {
        synchronized (store) {
            store.clear();
        }
    }

    /**
     * The code last sent to phone and not yet used to sign in, or null.
     */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /**
     * The profile the server keeps for the user of phone, as JSON text; null when there is none.
     */
    public String userByPhone(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? null : GSON.toJson(store.profile(u));
        }
    }

    /**
     * Makes a user who has already completed the profile (role "S" or "T"); answers the user's id.
     */
    public int addUser(String phone, String role, String fullName) {
        synchronized (store) {
            Store.User u = store.signIn(phone);
            u.token = "";
            u.role = role;
            u.fullName = fullName;
            return u.id;
        }
    }

    /**
     * Signs the user of phone in as the sign-in API does (without the SMS round) and answers the
     * new token.
     */
    public String token(String phone) {
        synchronized (store) {
            return store.signIn(phone).token;
        }
    }

    /**
     * How many files the server keeps (the uploads, and the APK of a version set by a test).
     */
    public int uploadCount() {
        synchronized (store) {
            return store.files.size();
        }
    }

    /**
     * Makes the given version the one {@code api/system/app_update_log/last/} answers, with apk
     * served at its address.
     */
    public void setLatestVersion(String versionNumber, String name, String describe, byte[] apk) {
        synchronized (store) {
            store.setLatestVersion(versionNumber, name, describe, apk);
        }
    }

    /**
     * Runs the server until killed: port from args[0], else the system property syrovio.port,
     * else 8765.
     */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("syrovio.port", "8765"));
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    void route(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replace("{n}", "\\E(\\d+)\\Q").replace("{s}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Route route = null;
            Matcher matcher = null;
            boolean known = false;
            for (Route r : routes) {
                matcher = r.pattern.matcher(path);
                if (matcher.matches()) {
                    known = true;
                    if (r.method.equals(ex.getRequestMethod())) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                throw known ? new Fail(405, "method", "不支持的请求方法") : new Fail(404, "path", "未找到");
            }
            Object result;
            synchronized (store) {
                String host = ex.getRequestHeaders().getFirst("Host");
                store.base = host != null ? "http://" + host + "/" : url();
                result = route.handler.handle(new Call(store, ex, matcher, raw));
            }
            if (result instanceof Raw) {
                Raw r = (Raw) result;
                status = r.status;
                type = r.type;
                out = r.bytes;
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(obj("detail", obj("error", e.toString()))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    /**
     * A map that keeps its keys in order, from key, value pairs.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * An endpoint: its answer is serialized as JSON with status 200, unless it is a {@link Raw}.
     */
    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /**
     * An answer that is not JSON (files, the protocol page, the billing notification's reply).
     */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * An error answer: {"detail": {field: message}} with the given status.
     */
    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, String field, String message) {
            super(field + ": " + message);
            this.status = status;
            this.body = obj("detail", obj(field, message));
        }
    }

    /**
     * A file part of a multipart body.
     */
    static final class Part {
        final String filename;
        final String type;
        final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * One request: path values, query, body (JSON, or a form when it is not JSON), caller.
     */
    static final class Call {
        final Store store;
        private final HttpExchange ex;
        private final Matcher path;
        private final byte[] raw;
        private final Map<String, String> query;
        private JsonObject body;

        Call(Store store, HttpExchange ex, Matcher path, byte[] raw) {
            this.store = store;
            this.ex = ex;
            this.path = path;
            this.raw = raw;
            this.query = form(ex.getRequestURI().getRawQuery());
        }

        /**
         * The n-th number in the path.
         */
        int id(int n) {
            return Integer.parseInt(path.group(n));
        }

        String pathValue(int n) {
            return URLDecoder.decode(path.group(n), StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        /**
         * A body value as text; null when absent, JSON null or the text "null".
         */
        String str(String key) {
            JsonElement e = body().get(key);
            if (e == null || !e.isJsonPrimitive()) {
                return null;
            }
            String s = e.getAsString();
            return "null".equals(s) ? null : s;
        }

        boolean bool(String key) {
            return "true".equals(str(key));
        }

        /**
         * The body as a JSON object. A body that is not JSON is read as a form.
         */
        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try {
                        body = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new Fail(400, "body", "JSON 格式错误");
                    }
                } else {
                    body = new JsonObject();
                    form(text).forEach(body::addProperty);
                }
            }
            return body;
        }

        /**
         * The user whose token the request carries, or null.
         */
        Store.User caller() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Token ")) {
                return null;
            }
            return store.userByToken(auth.substring(6).trim());
        }

        /**
         * The caller; answers 401 without a valid token.
         */
        Store.User user() {
            Store.User u = caller();
            if (u == null) {
                throw new Fail(401, "token", "身份认证信息未提供或无效");
            }
            return u;
        }

        /**
         * The first part of a multipart body that carries a file name (else the first part), or
         * null.
         */
        Part filePart() {
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
            if (!m.find()) {
                return null;
            }
            byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[raw.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(raw, 0, data, 2, raw.length);
            Part first = null;
            int at = indexOf(data, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                    break;
                }
                int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(data, delimiter, headEnd + 4);
                if (next < 0) {
                    break;
                }
                String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                Part part = new Part(name.find() ? name.group(1) : "", type.find() ? type.group(1).trim() : "",
                        Arrays.copyOfRange(data, headEnd + 4, next));
                if (!part.filename.isEmpty()) {
                    return part;
                }
                if (first == null) {
                    first = part;
                }
                at = next;
            }
            return first;
        }

        private static int indexOf(byte[] data, byte[] target, int from) {
            outer:
            for (int i = from; i <= data.length - target.length; i++) {
                for (int j = 0; j < target.length; j++) {
                    if (data[i + j] != target[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
