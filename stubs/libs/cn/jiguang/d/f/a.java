/*
 * Stand-in for the JPush push SDK's internals (not served here): the device-id job that
 * cn.jiguang.d.f.b (in the app's sources) runs, under the names b uses.
 */
package cn.jiguang.d.f;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the device-id work of b off the caller's thread, one run at a time: a start while a run
 * is going makes one more run follow it. b leaves the id in deviceId and the uids of the other apps
 * that share it in uids.
 */
public final class a {

    private static final a INSTANCE = new a();

    /** The device id. */
    String deviceId;
    /** The uids of the other apps that report the same SDK. */
    long[] uids;

    private boolean running;
    private boolean pending;

    private a() {
    }

    public static void start(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.running) {
                INSTANCE.pending = true;
                return;
            }
            INSTANCE.running = true;
        }
        new Thread(new b(INSTANCE, context), "jcore-udid").start();
    }

    /**
     * The id records the other apps on this device using the SDK have shared; the stand-in is
     * told of none.
     */
    static List sharedRecords(a owner, Context context) {
        return new ArrayList<c>();
    }

    static void setRunning(a owner, boolean running) {
        synchronized (owner) {
            owner.running = running;
        }
    }

    /**
     * After a run: starts the run asked for meanwhile, if any.
     */
    static void runPending(a owner, Context context) {
        synchronized (owner) {
            if (!owner.pending) {
                return;
            }
            owner.pending = false;
        }
        start(context);
    }
}
