package com.syrovio.common_library.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.di.component.DaggerAppComponent;
import com.syrovio.common_library.di.module.AppModule;

/**
 * The application: builds the app-wide AppComponent that every screen's component depends on,
 * starts ARouter and the push service and records the screen width.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static AppComponent appComponent;

    /**
     * Screen width in pixels, read once at start.
     */
    public static int screen_width;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already works for anything started below.
        instance = this;
        screen_width = getResources().getDisplayMetrics().widthPixels;
        // Built before any screen is created, because every screen's component depends on it.
        // getAppComponent returns null until this runs.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        ARouter.init(this);
        JPushInterface.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
