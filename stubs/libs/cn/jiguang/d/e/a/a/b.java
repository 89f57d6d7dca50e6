/*
 * Stand-in for the JPush push SDK's internals (not served here): the encoder of the device-id
 * report that cn.jiguang.d.f.b sends.
 */
package cn.jiguang.d.e.a.a;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Packs a device-id report: request id, session id, this app's uid, the device id, then the count
 * and the uids of the other apps sharing it, big-endian.
 */
public final class b {

    private b() {
    }

    public static byte[] a(long rid, int sid, long uid, String udid, long[] uids) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(rid);
            out.writeInt(sid);
            out.writeLong(uid);
            out.writeUTF(udid);
            out.writeInt(uids.length);
            for (long value : uids) {
                out.writeLong(value);
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
