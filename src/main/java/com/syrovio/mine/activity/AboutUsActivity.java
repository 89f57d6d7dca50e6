package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.base.BaseActivity;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.mine.R;

/**
 * 关于我们: the app's name and its version; opened by path from MineFragment's About row.
 */
@Route(path = "/AboutUsActivity/service")
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_about_us;
    }

    @Override
    protected void initialize() {
        ImageView iv_toolbar_left = findViewById(R.id.iv_toolbar_left);
        TextView tv_toolbar_center = findViewById(R.id.tv_toolbar_center);
        TextView tv_version = findViewById(R.id.tv_version);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("关于我们");
        // The name comes from the layout (app_main_name); the version from the installed package.
        tv_version.setText("V" + AppUtil.getVersionName(this));
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that AppUtil.isDoubleClick reports as repeats are dropped before any action. A
        // burst of taps gives at most one back press.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }
}
