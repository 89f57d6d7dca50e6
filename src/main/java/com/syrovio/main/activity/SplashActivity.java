/*
 * Shows a splash image and records the app's current version name in shared preferences. After a
 * 200 ms delay it opens the login route when no role is stored, or the main route otherwise. It
 * then finishes itself.
 */
package com.syrovio.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseActivity;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;

/**
 * 启动页 类
 */
public class SplashActivity extends BaseActivity {

    @BindView(R2.id.iv_splash)
    ImageView iv_splash;


    private final String CLEAR_VERSION_NAME = "1.2.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window's background drawable before the base class's onCreate runs.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_splash;
    }

    @Override
    protected void initialize() {
        iv_splash.setImageResource(R.drawable.splash);
        clearToken();
        mHandler.sendEmptyMessageDelayed(SEND_CODE_ONE, 200);
    }


    private void clearToken() {
        // Overwrites the stored "version_name" with the running build's version on every launch.
        SharePreUtils.putPreString(SplashActivity.this, "version_name", AppUtil.getVersionName(this));
    }


    /**
     * Message code shared by the delayed send in initialize and the check in mHandler.
     */
    private final int SEND_CODE_ONE = 1;

    /**
     * 延时跳转到登录页或主页
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created on the thread that builds the activity, so this runs there as
            // well; only this message code leads to navigation.
            if (msg.what == SEND_CODE_ONE) {
                // An empty or missing role is treated as signed out and routes to login.
                if (TextUtils.isEmpty(SpUtils.getSpRole())) {
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                } else {
                    ARouter.getInstance().build("/MainActivity/service").navigation();
                }
                // finish runs after either route, so the splash does not stay on the back stack.
                finish();
            }
        }
    };


}
