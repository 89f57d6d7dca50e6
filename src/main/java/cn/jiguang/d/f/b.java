/*
 * Settles owner.deviceId and sends it out with a list of numbers taken from shared records. A
 * non-empty id from d.r with a time of zero or more from d.t is kept; otherwise a random UUID and
 * the current time replace them and are passed to d.f. Records from a.sharedRecords are then
 * filtered, and the id with the smallest positive h among them wins and is written back with its
 * time. Their d values fill owner.uids, and everything is packed into a payload for
 * cn.jiguang.d.b.d. Every Throwable is swallowed, so the owner's running flag is cleared and
 * a.runPending is called on each path.
 */
package cn.jiguang.d.f;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.SdkType;
import cn.jiguang.d.a.d;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Runs once off the caller's thread; whatever happens inside the try, it always ends by calling
 * setRunning with false and then runPending.
 */
final class b implements Runnable {
    /**
     * Owner whose deviceId and uids this task fills in and whose running flag it clears at the
     * end.
     */
    final a owner;
    private Context context;

    public b(a owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            owner.deviceId = d.r(context);
            long time = d.t(context);
            int generated;
            // generated is 0 when the id came from d.r and 1 when a UUID was made here; later
            // steps treat the two cases differently.
            if (!TextUtils.isEmpty(owner.deviceId) && time >= 0L) {
                generated = 0;
            } else {
                // no stored id yet: create and store a new one
                owner.deviceId = UUID.randomUUID().toString();
                time = System.currentTimeMillis();
                // d.f is called once with the long time and once with the String id, so the
                // overload is picked by argument type.
                d.f(context, time);
                d.f(context, owner.deviceId);
                generated = 1;
            }
            List list = a.sharedRecords(owner, context);
            if (list != null && !list.isEmpty()) {
                int code = cn.jiguang.d.a.a.u();
                List matching = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    c entry = (c) list.get(index);
                    // Keeps entries whose b equals cn.jiguang.d.a.a.u(), whose d is positive and
                    // whose e is not this context's package name.
                    if (code == entry.b && entry.d > 0L && !context.getPackageName().equals(entry.e)) {
                        matching.add(entry);
                    }
                }
                if (matching.size() != 0) {
                    owner.uids = new long[matching.size()];
                    // -1 marks that no candidate has been seen, so the first entry with a
                    // non-empty c and h > 0 is taken. For h values 500, 300 and 0, the result is
                    // 300, because 0 fails the h > 0 test.
                    long earliest = -1L;
                    String earliestId = "";
                    // collect the values and pick the id with the smallest positive time
                    for (int index = 0; index < matching.size(); index++) {
                        owner.uids[index] = ((c) matching.get(index)).d;
                        if (!TextUtils.isEmpty(((c) matching.get(index)).c) && ((c) matching.get(index)).h > 0L
                                && (((c) matching.get(index)).h < earliest || earliest == -1L)) {
                            earliestId = ((c) matching.get(index)).c;
                            earliest = ((c) matching.get(index)).h;
                        }
                    }
                    if (!TextUtils.isEmpty(earliestId)) {
                        // A freshly made UUID gives way to the earliest shared id, and that id and
                        // its time go to d.f.
                        if (generated != 0) {
                            owner.deviceId = earliestId;
                            d.f(context, owner.deviceId);
                            d.f(context, earliest);
                        } else {
                            // With a stored id, differing times cause the shared id and time to be
                            // written. Equal times with a different id write only a new current
                            // time. In every case the shared id becomes owner.deviceId.
                            if (time != earliest) {
                                d.f(context, earliestId);
                                d.f(context, earliest);
                            } else if (!owner.deviceId.equals(earliestId)) {
                                long currentTimeMillis = System.currentTimeMillis();
                                d.f(context, currentTimeMillis);
                            }
                            owner.deviceId = earliestId;
                        }
                    }
                    // Built and handed on even when no shared id was found; uids then holds the
                    // filtered d values and deviceId is unchanged.
                    byte[] payload = cn.jiguang.d.e.a.a.b.a(JCoreInterface.getNextRid(), JCoreInterface.getSid(),
                            d.c(context), owner.deviceId, owner.uids);
                    cn.jiguang.d.b.d.a();
                    cn.jiguang.d.b.d.a(payload, SdkType.JCORE.name(), 0);
                }
            }
        } catch (Throwable e) {
        }
        // Sits after the try/catch so it also runs when the body throws.
        a.setRunning(owner, false);
        a.runPending(owner, context);
    }
}
