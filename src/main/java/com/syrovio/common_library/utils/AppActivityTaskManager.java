package com.syrovio.common_library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's live activities, newest on top: BaseActivity adds each one when it is created and
 * removes it when it is destroyed, so a screen can close others by class.
 */
public class AppActivityTaskManager {

    private static final AppActivityTaskManager INSTANCE = new AppActivityTaskManager();
    /**
     * Static, and entries leave it only through removeActivity.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    private AppActivityTaskManager() {
    }

    public static AppActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every live activity of the given class; each leaves the stack when destroyed.
     */
    public static void finishActivity(Class<?> cls) {
        // Targets are gathered first, so the stack is not changed during the loop if a finish
        // removes an entry at once.
        List<Activity> targets = new ArrayList<>();
        for (Activity activity : activityStack) {
            // Matches the exact class only, so subclasses are left open.
            if (activity.getClass().equals(cls)) {
                targets.add(activity);
            }
        }
        for (Activity activity : targets) {
            activity.finish();
        }
    }
}
