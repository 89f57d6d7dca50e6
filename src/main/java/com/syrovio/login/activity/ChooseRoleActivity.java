/*
 * Role selection screen: the user taps the teacher or student panel, and the next button routes to
 * the matching info screen with role "T" or "S". The selected flag on each panel is the only
 * record of the choice, and the two flags are kept mutually exclusive. The presenter comes from
 * Dagger in initInject, and mainService comes from the ARouter autowired injector. Pressing back
 * twice within two seconds finishes the main activity and this one.
 */
package com.syrovio.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.login.R;
import com.syrovio.login.component.DaggerChooseRoleActivityComponent;
import com.syrovio.login.contract.ChooseRoleContract;
import com.syrovio.login.module.ChooseRoleActivityModule;
import com.syrovio.login.presenter.ChooseRolePreseneter;

/**
 * 描述:选择用户角色页面
 */
@Route(path = "/ChooseRoleActivity/service")
public class ChooseRoleActivity extends BaseMVPActivity<ChooseRolePreseneter> implements ChooseRoleContract.View, View.OnClickListener {

    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.iv_teacher)
    ImageView iv_teacher;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.ll_student)
    LinearLayout ll_student;
    @BindView(R.id.iv_student)
    ImageView iv_student;
    @BindView(R.id.tv_stuent)
    TextView tv_stuent;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;
    // 上一次按返回键的时间（毫秒）
    private long firstTime;
    @Autowired
    MainService mainService;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_chooserole;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component and a module given this activity as the
        // view, then injects the presenter field.
        DaggerChooseRoleActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .chooseRoleActivityModule(new ChooseRoleActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Both panels start unselected, so pressing next before choosing only shows the prompt
        // toast.
        ll_teacher.setSelected(false);
        ll_student.setSelected(false);
        initEventListener();
    }

    /**
     * 初始化事件监听
     */
    private void initEventListener() {
        ll_teacher.setOnClickListener(this);
        ll_student.setOnClickListener(this);
        rl_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps rejected as double clicks are dropped before any state changes.
        if (AppUtil.isDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.ll_teacher) {
            iv_teacher.setImageResource(R.drawable.teacher_role_select_true);
            tv_teacher.setTextColor(getResources().getColor(R.color.color_4A));
            iv_student.setImageResource(R.drawable.student_role_select_false);
            tv_stuent.setTextColor(getResources().getColor(R.color.color_8D8E99));
            rl_next.setBackgroundResource(R.drawable.bt_round_main_color_4);
            // Setting one flag and clearing the other keeps at most one role selected.
            ll_teacher.setSelected(true);
            ll_student.setSelected(false);
        } else if (id == R.id.ll_student) {
            iv_teacher.setImageResource(R.drawable.teacher_role_select_false);
            tv_teacher.setTextColor(getResources().getColor(R.color.color_8D8E99));
            iv_student.setImageResource(R.drawable.student_role_select_true);
            tv_stuent.setTextColor(getResources().getColor(R.color.color_4A));
            rl_next.setBackgroundResource(R.drawable.bt_round_main_color_4);
            ll_teacher.setSelected(false);
            ll_student.setSelected(true);
        } else if (id == R.id.rl_next) {
            // Teacher is checked first; since the two flags are never both true, this order does
            // not change the result.
            if (ll_teacher.isSelected()) {
                ARouter.getInstance().build("/FinishTeacherInfoActivity/service").withString("role", "T").navigation();
            } else if (ll_student.isSelected()) {
                ARouter.getInstance().build("/FinishStudentInfoActivity/service").withString("role", "S").navigation();
            } else {
                ToastUtils.showToast("请选择登录角色");
            }
        }
    }

    /**
     * 退出程序提示退出
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // firstTime starts at 0, so the first press always shows the hint. Example: a press at
        // 10000 ms stores that time; another at 11500 ms differs by 1500 and exits; one at 12500
        // ms instead differs by 2500, so it shows the hint again and stores the new time.
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            // Uses mainService, set by the ARouter injector, to finish the main activity, then
            // finishes this one.
            mainService.finishMainActivity();
            finish();
        }
    }
}
