/*
 * Stand-in for the JPush push SDK (not served here): the receiver apps subclass to hear that the
 * SDK woke them.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SDK's wake-up notices. The stand-in wakes no app, so there is nothing to hand on.
 */
public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
