/*
 * Stand-in for the JPush push SDK's internals (not served here): the outgoing request queue of the
 * push connection, with the calls cn.jiguang.d.f.b makes.
 */
package cn.jiguang.d.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues requests for the push server. The stand-in has no server, so they stay queued.
 */
public final class d {

    private static d instance;

    private final List<Object[]> queue = new ArrayList<>();

    private d() {
    }

    /**
     * The connection, made on first use.
     */
    public static synchronized d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /**
     * Queues one request: its bytes, the SDK part sending it and its timeout (0 for the default).
     */
    public static void a(byte[] data, String sdkType, int timeout) {
        d connection = a();
        synchronized (connection) {
            connection.queue.add(new Object[] {data, sdkType, timeout});
        }
    }
}
