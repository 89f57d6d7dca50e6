/*
 * Runs the SMS code login screen for the phone number received through routing. On start it asks
 * the presenter to send a code. A 200 reply starts a 60-second resend countdown. When the code
 * input reports it is complete, the screen logs in. Success callbacks check for HTTP 200
 * themselves, error callbacks parse the error body for a message, and failed callbacks show a
 * fixed toast; each one first closes the progress dialog. A Timer thread changes Count and posts
 * messages to a Handler that updates tv_code_time, so the view is only touched on the Handler's
 * thread. A 200 login stores the token and profile in shared preferences and routes on by role.
 */
package com.syrovio.login.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.error.LoginErrorBean;
import com.syrovio.common_library.bean.error.VerifyCodeErrorBean;
import com.syrovio.common_library.bean.response.LoginBean;
import com.syrovio.common_library.bean.response.VerifyCodeBean;
import com.syrovio.common_library.custom.CodeEditText;
import com.syrovio.common_library.utils.AppActivityTaskManager;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.PushTagUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.login.R;
import com.syrovio.login.R2;
import com.syrovio.login.component.DaggerVerifyCodeActivityComponent;
import com.syrovio.login.contract.VerifyCodeContract;
import com.syrovio.login.module.VerifyCodeActivityModule;
import com.syrovio.login.presenter.VerifyCodePreseneter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Registered with ARouter under this path, so callers open the screen by path and pass the number
 * as the "phone" extra.
 */
@Route(path = "/VerifyCodeActivity/service")
public class VerifyCodeActivity extends BaseMVPActivity<VerifyCodePreseneter> implements
        VerifyCodeContract.View, View.OnClickListener , CodeEditText.OnTextFinishListener{
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_describe)
    TextView tv_describe;
    @BindView(R2.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R2.id.tv_code_time)
    TextView tv_code_time;
    /**
     * Filled from the "phone" Intent extra by the ARouter injector, then used for the code
     * request, the login call and the saved preferences.
     */
    String phone;
    /**
     * Countdown value shared by the Timer thread and the Handler. Each tick posts BEGIN, then
     * decrements. On the tick that sees 0 it drops to -1, so the timer cancels, resets Count to 60
     * and posts END; that makes 61 ticks from start to END. The label shows Count as read when the
     * message is handled, not when it was posted.
     */
    int Count = 60;
    private final int SEND_CODE_BEGIN = 1;
    private final int SEND_CODE_END = 2;
    /**
     * Created on the thread that constructs the activity, which is the UI thread, so messages from
     * the Timer thread change the views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_CODE_BEGIN:
                    tv_code_time.setText(Count + "秒后重发");
                    tv_code_time.setTextColor(getResources().getColor(R.color.color_9));
                    break;
                // Also posted by non-200 replies and by the error and failed callbacks, so
                // resending is offered again at once whenever a code request does not succeed.
                case SEND_CODE_END:
                    tv_code_time.setVisibility(View.VISIBLE);
                    tv_code_time.setClickable(true);
                    tv_code_time.setText("重新获取");
                    tv_code_time.setTextColor(getResources().getColor(R.color.color_FF8453));

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_verifycode;
    }

    @Override
    protected void initInject() {
        // Builds this screen's component from the app-wide component plus a module that holds this
        // view. inject sets mPresenter, which initialize and the click handlers call.
        DaggerVerifyCodeActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .verifyCodeActivityModule(new VerifyCodeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Kept invisible until a 200 reply shows it, so the "sent to" text only appears once the
        // server has accepted the request.
        tv_describe.setText("验证码已发送至 " + phone);
        tv_describe.setVisibility(View.INVISIBLE);
        tv_code_time.setVisibility(View.INVISIBLE);
        tv_code_time.setOnClickListener(this);
        // Disabled until the first countdown ends or the request fails, so the user cannot request
        // a second code while the first is pending.
        tv_code_time.setClickable(false);
        // Every verify-code callback closes this dialog first, whatever the result.
        getProgressDialog("加载中");
        mPresenter.getVerifyCodeMethod("" + phone);
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        et_sms_code.setOnTextFinishListener(this);
    }


    @Override
    public void onClick(View v) {
        // Drops a repeated click that follows too soon, so one tap cannot send two requests.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.tv_code_time) {
            // Stays unclickable until an END message re-enables it after the countdown or after a
            // failed request.
            tv_code_time.setClickable(false);
            getProgressDialog("加载中");
            mPresenter.getVerifyCodeMethod("" + phone);
        }
    }

    @Override
    public void getVerifyCodeMethodSuccess(Response<VerifyCodeBean> bodyResponse) {
        dismissProgressDialog();
        Log.e("==========", "=====A=======" + bodyResponse.code());
        VerifyCodeBean body = bodyResponse.body();
        // Only 200 starts the countdown; any other code that reaches this callback takes the else
        // branch and re-enables resending straight away.
        if (bodyResponse.code() == 200) {
            tv_describe.setVisibility(View.VISIBLE);
            tv_code_time.setVisibility(View.VISIBLE);
            // Fixed-rate schedule with no delay and a 1000 ms period, run on the Timer's own
            // thread; the first tick posts BEGIN at once.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VerifyCodeActivity.this.handler.sendEmptyMessage(SEND_CODE_BEGIN);
                    Count--;
                    if (Count < 0) {
                        // A TimerTask may cancel its own Timer from inside run; no further ticks
                        // follow.
                        timer.cancel();
                        Count = 60;
                        VerifyCodeActivity.this.handler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else {
            handler.sendEmptyMessage(SEND_CODE_END);
            // The server's message is read from detail's phone field and shown only when the body
            // and detail exist.
            if ((body != null) && (body.getDetail() != null)) {
                ToastUtils.showToast("" + body.getDetail().getPhoneX());
            }
        }
    }

    @Override
    public void getVerifyCodeMethodError(Response<VerifyCodeBean> bodyResponse) {
        dismissProgressDialog();
        handler.sendEmptyMessage(SEND_CODE_END);
        try {
            // A null error body or JSON that does not parse throws here. The catch only prints it,
            // so the user then sees no toast while resending stays enabled.
            String errorStr = bodyResponse.errorBody().string();
            Type type = new TypeToken<VerifyCodeErrorBean>() {
            }.getType();
            VerifyCodeErrorBean bean = new Gson().fromJson(errorStr, type);
            if ((bean != null) && (bean.getDetailInfo() != null)) {
                // Toasts only when the phone message is non-empty.
                if (!TextUtils.isEmpty(bean.getDetailInfo().getPhone())) {
                    ToastUtils.showToast("" + bean.getDetailInfo().getPhone());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVerifyCodeMethodFailed() {
        dismissProgressDialog();
        handler.sendEmptyMessage(SEND_CODE_END);
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void loginSuccess(Response<LoginBean> bodyResponse) {
        Log.e("==========", "===code======" + bodyResponse.code());
        dismissProgressDialog();
        Log.e("==========", "====response.message()===" + bodyResponse.message());
        LoginBean body = bodyResponse.body();
        // Only 200 stores data and leaves the screen; any other code just closes the dialog.
        if (bodyResponse.code() == 200) {
            SharePreUtils.putPreString(VerifyCodeActivity.this, "token", "" + body.getToken());
            SharePreUtils.putPreString(VerifyCodeActivity.this, "phone", "" + phone);
            SharePreUtils.putPreString(VerifyCodeActivity.this, "default_phone", "" + phone);
            // Roles "T" and "S" count as a finished profile: the profile and push tags are saved
            // and the user goes to the main screen. Any other role, or no user_info, goes to role
            // choice with only the token and phone saved.
            if ((body.getUser_info() != null) && ("T".equals(body.getUser_info().getRole()) || "S".equals(body.getUser_info().getRole()))) {
                SharePreUtils.putPreString(VerifyCodeActivity.this, "name", "" + body.getUser_info().getFull_name());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "role", "" + body.getUser_info().getRole());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "gradeId", "" + body.getUser_info().getGrade());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "province", "" + body.getUser_info().getProvince());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "city", "" + body.getUser_info().getCity());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "avatar", "" + body.getUser_info().getAvatar_url());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "work_space", "" + body.getUser_info().getWork_place());
                SharePreUtils.putPreString(VerifyCodeActivity.this, "user_id", "" + body.getUser_info().getId());
                Log.e("======userId===", "============" + body.getUser_info().getId());
                PushTagUtils.initLoginAndRegistPushTag(this, "" + phone, "" + body.getUser_info().getId());
                ARouter.getInstance().build("/MainActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/ChooseRoleActivity/service").navigation();
            }
            // Runs on both routes: push is resumed, listeners get LoginSuccess, and both this
            // screen and LoginActivity close so Back does not return to login.
            JPushInterface.resumePush(getApplicationContext());
            EventBus.getDefault().post(new EventUtils.LoginSuccess());
            finish();
            AppActivityTaskManager.finishActivity(LoginActivity.class);
        }
    }

    @Override
    public void loginError(Response<LoginBean> bodyResponse) {
        dismissProgressDialog();
        try {
            String errorStr = "" + bodyResponse.errorBody().string();
            Type type = new TypeToken<LoginErrorBean>() {
            }.getType();
            LoginErrorBean bean = new Gson().fromJson(errorStr, type);
            // The phone message takes priority over the sms_code message; if both are empty, no
            // toast is shown.
            if ((bean != null) && (bean.getDetailInfo() != null)) {
                if (!TextUtils.isEmpty(bean.getDetailInfo().getPhone())) {
                    ToastUtils.showToast("" + bean.getDetailInfo().getPhone());
                } else if (!TextUtils.isEmpty(bean.getDetailInfo().getSms_code())) {
                    ToastUtils.showToast("" + bean.getDetailInfo().getSms_code());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("登录失败");
    }


    /**
     * Called by CodeEditText once the code is fully entered; text becomes the sms code sent with
     * the stored phone.
     */
    @Override
    public void onTextFinish(CharSequence text, int length) {
        getProgressDialog("加载中");
        mPresenter.login(phone + "", text.toString() + "");
    }

    /**
     * Runs the default back handling first, then plays the slide-right exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
