/*
 * Phone-number entry that starts login: it prefills the saved number, enables Next only while the
 * field holds text, validates the number on click and routes to the verification-code screen with
 * it. initialize uses the bound view fields, so it has to run after view binding. A second back
 * press within two seconds closes the main activity through the routed MainService and then this
 * one.
 */
package com.syrovio.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.inter.MainService;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.login.R;
import com.syrovio.login.R2;
import com.syrovio.login.component.DaggerLoginActivityComponent;
import com.syrovio.login.contract.LoginContract;
import com.syrovio.login.module.LoginActivityModule;
import com.syrovio.login.presenter.LoginPreseneter;

@Route(path = "/LoginActivity/service")
public class LoginActivity extends BaseMVPActivity<LoginPreseneter> implements LoginContract.View, View.OnClickListener {

    @BindView(R2.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R2.id.rl_next)
    RelativeLayout rl_next;
    @BindView(R2.id.tv_protocal)
    TextView tv_protocal;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long firstTime;

    /**
     * Filled by ARouter autowiring, not by Dagger; it stays null until that injection runs, and
     * onBackPressed relies on it.
     */
    @Autowired
    MainService mainService;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_login;
    }

    @Override
    protected void initInject() {
        DaggerLoginActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .loginActivityModule(new LoginActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Yields an empty string when nothing is saved under default_phone, which leaves Next
        // disabled by the check in initEventListener.
        String phone = SharePreUtils.getsPreString(LoginActivity.this, "default_phone", "");
        et_login_phone.setText(phone);
        AppUtil.setEditTextCursorLocation(et_login_phone);
        initEventListener();
    }

    private void initEventListener() {
        et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns: a longer entry is neither truncated nor blocked here.
                if (s.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
                // Enable state follows the raw length, so a field holding only spaces enables
                // Next, while onClick trims it to empty and shows the prompt.
                if (s.length() == 0) {
                    rl_next.setClickable(false);
                    rl_next.setBackgroundResource(R.drawable.bt_round_main_color_3);
                } else if (s.length() > 0) {
                    rl_next.setClickable(true);
                    rl_next.setBackgroundResource(R.drawable.bt_round_main_color_4);
                }
            }
        });
        rl_next.setOnClickListener(this);
        tv_protocal.setOnClickListener(this);
        // The watcher fires only on later edits, so the prefilled text needs this separate check;
        // unlike the watcher, it trims first.
        if (et_login_phone.getText().toString().trim().length() > 0) {
            rl_next.setClickable(true);
            rl_next.setBackgroundResource(R.drawable.bt_round_main_color_4);
        } else {
            rl_next.setClickable(false);
            rl_next.setBackgroundResource(R.drawable.bt_round_main_color_3);
        }
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.rl_next) {
            String phone = et_login_phone.getText().toString().trim();
            if (AppUtil.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
                et_login_phone.setFocusable(true);
                et_login_phone.setFocusableInTouchMode(true);
                et_login_phone.requestFocus();
            } else if (!AppUtil.isMobileNO(phone)) {
                ToastUtils.showToast("手机号码格式有误");
                et_login_phone.setFocusable(true);
                et_login_phone.setFocusableInTouchMode(true);
                et_login_phone.requestFocus();
            } else {
                // Passes the trimmed number under the key phone; the receiving route has to read
                // that same key.
                ARouter.getInstance()
                        .build("/VerifyCodeActivity/service")
                        .withString("phone", phone + "")
                        .navigation();
            }
        } else if (i == R.id.tv_protocal) {
            ARouter.getInstance()
                    .build("/UserProtocolActivity/service")
                    .navigation();
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, so the second exits; a press at
        // 13000 after one at 10000 differs by 3000 and only resets the hint.
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            // 关闭程序
            mainService.finishMainActivity();
            // Runs after mainService has closed the main activity, so both screens go away on the
            // second press.
            finish();
        }
    }
}
