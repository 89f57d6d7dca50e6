/*
 * Empty subclass of the JPush waked-result receiver, with no behaviour of its own.
 */
package com.syrovio.common_library.receiver;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
