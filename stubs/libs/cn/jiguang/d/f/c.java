/*
 * Stand-in for the JPush push SDK's internals (not served here): one app's id record, with the
 * fields cn.jiguang.d.f.b reads.
 */
package cn.jiguang.d.f;

/**
 * The device-id record an app using the SDK shares.
 */
final class c {

    /** The SDK code of the app (see cn.jiguang.d.a.a.u()). */
    int b;
    /** The device id the app holds. */
    String c;
    /** The app's uid. */
    long d;
    /** The app's package name. */
    String e;
    /** When the app stored its id, in milliseconds. */
    long h;
}
