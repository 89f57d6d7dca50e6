/*
 * Empty subclass of the JPush message receiver, so it keeps all inherited behaviour.
 */
package com.syrovio.common_library.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
}
