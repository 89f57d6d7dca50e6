/*
 * Stand-in for the JPush push SDK (not served here): the SDK's background service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection's service. With no push server behind the stand-in it only stays started
 * (and is restarted by the system) until stopPush stops it.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
