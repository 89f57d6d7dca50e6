/*
 * Exposes main-screen actions to other modules through the MainService interface, registered under
 * a route path so callers can reach it without referencing MainActivity. It closes the running
 * MainActivity through the shared activity task manager or starts a fresh one.
 */
package com.syrovio.main.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.inter.MainService;
import com.syrovio.common_library.utils.AppActivityTaskManager;
import com.syrovio.main.activity.MainActivity;

@Route(path = "/main/service")
public class MainProvider implements MainService {
    @Override
    public void finishMainActivity() {
        AppActivityTaskManager.getInstance().finishActivity(MainActivity.class);
    }

    @Override
    public void startNewMainActivity(Context context, String isKey) {
        Intent intent = new Intent(context, MainActivity.class);
        // Needed when the caller passes a non-Activity context such as the application context,
        // which Android requires to start activities in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The caller chooses the extra's key, and its value is always true, so the receiving
        // activity reads it as a boolean flag.
        intent.putExtra(isKey,true);
        context.startActivity(intent);
    }

    @Override
    public void init(Context context) {

    }
}
