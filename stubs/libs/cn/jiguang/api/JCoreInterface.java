/*
 * Stand-in for the JPush push SDK (not served here): the core's request ids and session.
 */
package cn.jiguang.api;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out request ids and tells the push server session.
 */
public class JCoreInterface {

    private static final AtomicLong NEXT_RID = new AtomicLong(1);

    /**
     * A new request id, one higher than the last.
     */
    public static long getNextRid() {
        return NEXT_RID.getAndIncrement();
    }

    /**
     * The server session id; 0, as the stand-in never logs in to a push server.
     */
    public static int getSid() {
        return 0;
    }
}
