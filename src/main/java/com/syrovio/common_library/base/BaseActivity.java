package com.syrovio.common_library.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.utils.AppActivityTaskManager;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views, fills the routed
 * extras and providers, keeps the activity in AppActivityTaskManager while it lives, then runs
 * initialize.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set just above.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        AppActivityTaskManager.addActivity(this);
        // Runs once views and routed fields are ready and before initialize, so a subclass can
        // adjust the window first.
        onSuperStatusBarInitFinish();
        initialize();
    }

    /**
     * Called once the window is set up (layout, bound views, routed fields) and before initialize;
     * screens that need to adjust it override this.
     */
    public void onSuperStatusBarInitFinish() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here so the task manager never keeps a destroyed screen.
        AppActivityTaskManager.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();
}
