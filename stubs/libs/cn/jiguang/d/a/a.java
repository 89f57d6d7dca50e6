/*
 * Stand-in for the JPush push SDK's internals (not served here): the SDK's version code.
 */
package cn.jiguang.d.a;

/**
 * Tells the code apps compare to know they run the same SDK.
 */
public final class a {

    private static final int SDK_CODE = 1;

    private a() {
    }

    public static int u() {
        return SDK_CODE;
    }
}
