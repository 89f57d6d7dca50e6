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
 * access$4100 with false and then access$4300.
 */
final class b implements Runnable {
    final a a_3;
    private Context b_3;

    public b(a owner, Context context) {
        this.a_3 = owner;
        this.b_3 = context;
    }

    @Override
    public final void run() {
        try {
            new ArrayList<>();
            a_3.d_3 = d.r(b_3);
            long time = d.t(b_3);
            int generated;
            // A stored id counts only with a non-negative stored time; otherwise a fresh UUID and
            // the current time are stored, and generated is set to 1.
            if (!TextUtils.isEmpty(a_3.d_3) && time >= 0L) {
                generated = 0;
            } else {
                // no stored id yet: create and store a new one
                a_3.d_3 = UUID.randomUUID().toString();
                time = System.currentTimeMillis();
                d.f(b_3, time);
                d.f(b_3, a_3.d_3);
                generated = 1;
            }
            List list = a.access$4000(a_3, b_3);
            if (list != null && !list.isEmpty()) {
                int code = cn.jiguang.d.a.a.u();
                List matching = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    c entry = (c) list.get(index);
                    // Keeps entries with the same u() code and a positive d value, and skips
                    // entries whose e field is this app's own package name.
                    if (code == entry.b && entry.d > 0L && !b_3.getPackageName().equals(entry.e)) {
                        matching.add(entry);
                    }
                }
                if (matching.size() != 0) {
                    a_3.c_3 = new long[matching.size()];
                    long earliest = -1L;
                    String earliestId = "";
                    String ids = "";
                    // collect the values and pick the id with the smallest positive time
                    for (int index = 0; index < matching.size(); index++) {
                        a_3.c_3[index] = ((c) matching.get(index)).d;
                        ids = ids + ((c) matching.get(index)).d + ",";
                        // Picks the entry with the smallest positive h that has a non-empty c.
                        // Example: h values 0, 500, 300 pick the entry with 300.
                        if (!TextUtils.isEmpty(((c) matching.get(index)).c) && ((c) matching.get(index)).h > 0L
                                && (((c) matching.get(index)).h < earliest || earliest == -1L)) {
                            earliestId = ((c) matching.get(index)).c;
                            earliest = ((c) matching.get(index)).h;
                        }
                    }
                    // If no entry qualifies, the id from storage or the fresh UUID stays in place.
                    if (!TextUtils.isEmpty(earliestId)) {
                        // A freshly generated id gives way to the earliest matching id and its
                        // time.
                        if (generated != 0) {
                            a_3.d_3 = earliestId;
                            d.f(b_3, a_3.d_3);
                            d.f(b_3, earliest);
                        } else {
                            // When the times match but the ids differ, the stored id is left
                            // unchanged and only the stored time is moved to now.
                            if (time != earliest) {
                                d.f(b_3, earliestId);
                                d.f(b_3, earliest);
                            } else if (!a_3.d_3.equals(earliestId)) {
                                long currentTimeMillis = System.currentTimeMillis();
                                d.f(b_3, currentTimeMillis);
                            }
                            a_3.d_3 = earliestId;
                        }
                    }
                    // The payload always carries every matching d value, whether or not an
                    // earliest id was found.
                    byte[] payload = cn.jiguang.d.e.a.a.b.a(JCoreInterface.getNextRid(), JCoreInterface.getSid(),
                            d.c(b_3), a_3.d_3, a_3.c_3);
                    cn.jiguang.d.b.d.a();
                    cn.jiguang.d.b.d.a(payload, SdkType.JCORE.name(), 0);
                }
            }
        } catch (Throwable e) {
        }
        a.access$4100(a_3, false);
        a.access$4300(a_3, b_3);
    }
}
