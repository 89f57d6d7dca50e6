/*
 * Stand-in for the JPush push SDK (not served here): the SDK parts that send requests.
 */
package cn.jiguang.api;

/**
 * Names the SDK part a request comes from.
 */
public enum SdkType {
    JCORE
}
