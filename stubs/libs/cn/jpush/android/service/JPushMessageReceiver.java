/*
 * Stand-in for the JPush push SDK (not served here): the receiver apps subclass for the SDK's
 * results.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SDK's operation results (tag and alias replies). The stand-in has no push server,
 * so no result is ever sent and the broadcast carries nothing to hand on.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
