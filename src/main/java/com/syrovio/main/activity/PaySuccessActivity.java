/*
 * Shows a payment-success screen that closes itself about two seconds after initialize, or earlier
 * when view_top is tapped. isFromChat, filled by ARouter, gates the background animation on open
 * and its reverse in onDestroy. Every exit goes through finish so the slide-out animation plays.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerPaySuccessActivityComponent;
import com.syrovio.main.contract.PaySuccessContract;
import com.syrovio.main.module.PaySuccessActivityModule;
import com.syrovio.main.presenter.PaySuccessPreseneter;

@Route(path = "/PaySuccessActivity/service")
public class PaySuccessActivity extends BaseMVPActivity<PaySuccessPreseneter> implements PaySuccessContract.View,View.OnClickListener {

    @Autowired
    boolean isFromChat;//是否是从聊天界面启动的

    @BindView(R2.id.view_top)
    View view_top;
    @BindView(R2.id.iv_all_2)    ImageView iv_all_2 ;                //背景

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_pay_success;
    }

    @Override
    protected void initInject() {
        DaggerPaySuccessActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .paySuccessActivityModule(new PaySuccessActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        if (!isFromChat) AppUtil.propetyAnim(iv_all_2); //所有按钮出来的动画
        // The wait runs on its own thread so the main thread keeps drawing. After 2000 ms it
        // switches back with runOnUiThread, because onBackPressed acts on the activity.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2*1000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short; the close still follows.
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs even if the user already left via view_top, in which case finish is
                        // called again.
                        onBackPressed();
                    }
                });
            }
        }.start();
        initEventListener();
    }

    private void initEventListener() {
        view_top.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_top) {
            finish();
        }
    }

    /**
     * Overridden so the back key, the timer and view_top all share finish's exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);//设置返回动画效果
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFromChat) AppUtil.propetyAnim2(iv_all_2);//所有按钮退回的动画
    }
}
