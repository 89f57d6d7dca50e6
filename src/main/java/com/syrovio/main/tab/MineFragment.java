/*
 * Builds the profile tab: it fills a header from stored values, shows rows by role, and routes row
 * taps to other screens. Users with no saved token are sent to login instead. It also logs out
 * after a confirmation and runs an update check through the injected presenter, whose three
 * callbacks each close the loading dialog. A newer numeric version opens an update prompt; after
 * storage permission is granted, that prompt starts UpdateService and opens a progress dialog. The
 * fragment registers with EventBus when its layout is requested and unregisters on destroy. Bus
 * events carrying sizes and messages drive the progress dialog, and other events refresh the
 * header views.
 */
package com.syrovio.main.tab;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPFragment;
import com.syrovio.common_library.bean.response.UpdateVersionBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.syrovio.common_library.service.UpdateService;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.PushTagUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerMineFragmentComponent;
import com.syrovio.main.contract.MineContract;
import com.syrovio.main.module.MineFragmentModule;
import com.syrovio.main.presenter.MinePreseneter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * mPresenter is held by the base fragment and filled by the Dagger component in initInject; the
 * presenter reports back through the three checkUpdate methods of MineContract.View.
 */
public class MineFragment extends BaseMVPFragment<MinePreseneter> implements MineContract.View, View.OnClickListener {

    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_school_and_city)
    TextView tv_school_and_city;
    @BindView(R2.id.iv_setting)
    ImageView iv_setting;
    @BindView(R2.id.rl_my_works)
    RelativeLayout rl_my_works;
    @BindView(R2.id.rl_my_videos)
    RelativeLayout rl_my_videos;
    @BindView(R2.id.rl_my_submit)
    RelativeLayout rl_my_submit;
    @BindView(R2.id.rl_my_wallet)
    RelativeLayout rl_my_wallet;
    @BindView(R2.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R2.id.rl_exit)
    RelativeLayout rl_exit;
    @BindView(R2.id.rl_my_comment)
    RelativeLayout rl_my_comment;
    @BindView(R2.id.rl_my_answer)
    RelativeLayout rl_my_answer;

    @BindView(R2.id.rl_check_update)
    RelativeLayout rl_check_update;

    /**
     * Created in initialize from the host activity; the update prompt uses it to ask for storage
     * permission before starting the download service.
     */
    private RxPermissions rxPermissions;

    /**
     * Body of the last successful check; its version, address and name feed the three fields
     * below.
     */
    private UpdateVersionBean updateVersionBean;

    /**
     * appname, updateurl and versionName are written in checkUpdateSuccess and read later when the
     * confirm button starts UpdateService, so the service gets whatever the latest check stored.
     */
    private String appname;

    private String updateurl;

    private String versionName;

    private NiceDialog mUpdateTipDialog;//软件升级提示

    private NiceDialog mShowProgressDialog;//更新弹框
    /**
     * These three views are captured in the progress dialog's convertView and stay null until that
     * dialog is first shown, which is why setProgress and showUpdateFail check them before use.
     */
    private NumberProgressBar pb_progressbar;
    private TextView tv_percent;
    private TextView tv_tip;

    @Override
    protected int getLayoutId() {
        // Registration happens whenever the layout id is requested, so the isRegistered guard is
        // needed: EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.common_layout_fragment_mine;
    }

    @Override
    protected void initInject() {
        // The component is built from the app-wide component and a module on the host activity;
        // inject fills mPresenter, which onClick checks for null before the update check.
        DaggerMineFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mineFragmentModule(new MineFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(mActivity);

        // The header and role steps here are repeated in onLoginSuccess, so a change to one must
        // be made to the other.
        String phone = "" + SpUtils.getSpName();
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText("" + phone);
        } else {
            tv_phone.setVisibility(View.GONE);

        }

        ImageLoader.loadAllNoPlaceHolder(mActivity, "" + SpUtils.getSpAvatar(), circular_image_head_img, R.drawable.default_header_img);

        // Role "S" shows only the submit row and the city alone. Any other role, including null,
        // since the literal is the receiver, shows the comment, answer and wallet rows and a
        // "workspace · city" line.
        if ("S".equals(SpUtils.getSpRole())) {
            rl_my_submit.setVisibility(View.VISIBLE);

            rl_my_comment.setVisibility(View.GONE);
            rl_my_answer.setVisibility(View.GONE);
            rl_my_wallet.setVisibility(View.GONE);

            tv_school_and_city.setText("" + SpUtils.getSpCity());
        } else {
            rl_my_submit.setVisibility(View.GONE);

            rl_my_comment.setVisibility(View.VISIBLE);
            rl_my_answer.setVisibility(View.VISIBLE);
            rl_my_wallet.setVisibility(View.VISIBLE);

            tv_school_and_city.setText("" + SpUtils.getSpWorkSpace() + " · " + SpUtils.getSpCity());
        }

        // The videos row is hidden for every role, after the role branch has run.
        rl_my_videos.setVisibility(View.GONE);
        initEventListener();
    }

    private void initEventListener() {
        iv_setting.setOnClickListener(this);
        rl_my_works.setOnClickListener(this);
        rl_my_videos.setOnClickListener(this);
        rl_my_submit.setOnClickListener(this);
        rl_my_wallet.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_exit.setOnClickListener(this);
        rl_my_comment.setOnClickListener(this);
        rl_my_answer.setOnClickListener(this);

        rl_check_update.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any routing, so a fast double tap opens a single
        // screen.
        if (AppUtil.isDoubleClick()) return;
        int i = view.getId();
        if (i == R.id.iv_setting) {
            // An empty saved token counts as logged out; each gated row then routes to the login
            // screen instead of its own screen.
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/SettingActivity/service").navigation();
            }
        } else if (i == R.id.rl_my_works) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyWorkActivity/service").navigation();
            }
        } else if (i == R.id.rl_my_videos) {

        } else if (i == R.id.rl_my_submit) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MySubmitQuestionActivity/service").navigation();
            }
        } else if (i == R.id.rl_my_wallet) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyWalletActivity/service").navigation();
            }
        } else if (i == R.id.rl_about) {
            // The about row is not gated on login; the push-tag call runs before the screen opens.
            PushTagUtils.getCurrentTag(mActivity);
            ARouter.getInstance().build("/AboutUsActivity/service").navigation();
        } else if (i == R.id.rl_exit) {
            // Logout only happens after the user confirms in this popup.
            showSafeExitDialog("确认退出当前账号？");
        } else if (i == R.id.rl_my_comment) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyCommentActivity/service").navigation();
            }
        } else if (i == R.id.rl_my_answer) {
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/MyAnswerActivity/service").navigation();
            }
        } else if (i == R.id.rl_check_update) {

            // With no injected presenter the tap does nothing. Otherwise the loading dialog opens
            // first, and checkUpdateSuccess, checkUpdateError or checkUpdateFailed closes it.
            if (mPresenter != null) {
                getProgressDialog("加载中");
                mPresenter.checkUpdate();
            }

        }
    }

    @Override
    public void checkUpdateSuccess(Response<UpdateVersionBean> result) {
        // Closing the loading dialog first means every outcome below leaves it closed.
        dismissProgressDialog();
        // Only HTTP 200 counts as success; any other code shows the failure toast.
        if (result.code() == 200) {
            updateVersionBean = result.body();
            int oldVersion = 0;
            // An exception thrown while reading the local version or the response is only printed,
            // so the user sees no toast in that case.
            try {
                oldVersion = AppUtil.getLocalVersion(mActivity);
                // A non-numeric version string skips the comparison with no toast. Example: local
                // 12 and server "13" parses to 13; 12 < 13, so with a non-empty address the prompt
                // opens. Server "12" shows the already-latest toast instead.
                if (AppUtil.isNumeric(updateVersionBean.getVersion())) {
                    int newVersion = Integer.parseInt(updateVersionBean.getVersion());
                    appname = getResources().getString(R.string.app_main_name);
                    updateurl = updateVersionBean.getAddress();
                    versionName = updateVersionBean.getName();
                    if (oldVersion < newVersion) {
                        if (!TextUtils.isEmpty(updateurl)) {
                            //需要更新,弹框提示
                            showUpdateDialog("" + updateVersionBean.getDescribe());
                        } else {
                            ToastUtils.showToast("更新应用地址出错");
                        }
                    } else {
                        ToastUtils.showToast("当前已是最新版本");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ToastUtils.showToast("检查更新失败");

        }
    }

    @Override
    public void checkUpdateError(Response<UpdateVersionBean> result) {
        // Both failure paths close the loading dialog and show the same failure toast as a non-200
        // success response.
        dismissProgressDialog();
        ToastUtils.showToast("检查更新失败");
    }

    @Override
    public void checkUpdateFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("检查更新失败");
    }

    /**
     * Back presses and outside touches can't close this popup, so one of its two buttons must be
     * used. Confirming with no token only shows a toast; otherwise it clears stored data, routes
     * to login and finishes the host activity.
     */
    public void showSafeExitDialog(String tip) {
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(mActivity);
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup reportPopup) {
                TextView tv_tip_content = mActivity.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + tip);

                mActivity.findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                    }
                });
                mActivity.findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();

                        // The popup is dismissed before this check, so a tap by a user who is not
                        // logged in still closes it.
                        if (TextUtils.isEmpty(SpUtils.getSpToken())) {//未登录
                            ToastUtils.showToast("尚未登录！");
                            return;
                        }
                        SpUtils.clearSpData(mActivity);
                        ToastUtils.showToast("用户已退出");
                        ARouter.getInstance().build("/LoginActivity/service").navigation();
                        // The transition is overridden around both the navigation and finish, so
                        // each step uses the push animations.
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        mActivity.finish();
                        mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                });
            }
        });

        XPopup.get(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup).show();
    }

    /**
     * Runs on the main thread because it touches views, and rebuilds the header and role rows from
     * the freshly saved values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventUtils.LoginSuccess loginSuccess) {
        String phone = "" + SpUtils.getSpName();
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText("" + phone);
        } else {
            tv_phone.setVisibility(View.GONE);
        }

        ImageLoader.loadAllNoPlaceHolder(mActivity, "" + SpUtils.getSpAvatar(), circular_image_head_img, R.drawable.default_header_img);

        if ("S".equals(SpUtils.getSpRole())) {
            rl_my_submit.setVisibility(View.VISIBLE);
            rl_my_comment.setVisibility(View.GONE);
            rl_my_answer.setVisibility(View.GONE);
            rl_my_wallet.setVisibility(View.GONE);

            tv_school_and_city.setText("" + SpUtils.getSpCity());
        } else {
            rl_my_submit.setVisibility(View.GONE);
            rl_my_comment.setVisibility(View.VISIBLE);
            rl_my_answer.setVisibility(View.VISIBLE);
            rl_my_wallet.setVisibility(View.VISIBLE);

            tv_school_and_city.setText("" + SpUtils.getSpWorkSpace() + " · " + SpUtils.getSpCity());
        }
    }

    /**
     * 弹框提示更新
     */
    public void showUpdateDialog(final String describe) {
        // Each call builds a new dialog and replaces the field; the cancel and confirm handlers
        // dismiss through that field, so they close the latest instance.
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_describe = (TextView) holder.getView(R.id.tv_buy_success);
                        LinearLayout ll_soft_update = (LinearLayout) holder.getView(R.id.ll_soft_update);
                        RelativeLayout rl_hard_update = (RelativeLayout) holder.getView(R.id.rl_hard_update);

                        tv_describe.setText("" + describe);
                        // Only the soft-update layout, with its cancel button, is shown; the
                        // hard-update layout stays hidden.
                        ll_soft_update.setVisibility(View.VISIBLE);
                        rl_hard_update.setVisibility(View.GONE);

                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt closes before the permission request. A denial shows
                                // a toast and reopens the prompt with the same text, so the user
                                // loops until they grant or cancel.
                                mUpdateTipDialog.dismiss();
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // These extras come from the fields stored by the
                                                    // last successful check.
                                                    intent.putExtra("appname", appname);
                                                    intent.putExtra("appurl", updateurl);
                                                    intent.putExtra("versionName", versionName);
                                                    mActivity.startService(intent);

                                                    // The progress dialog opens right after the service
                                                    // is started; its views are only then available to
                                                    // setProgress.
                                                    showProgressDialog();//弹框
                                                } else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mUpdateTipDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    private void showProgressDialog() {
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        pb_progressbar = (NumberProgressBar) holder.getView(R.id.pb_progressbar);
                        tv_percent = (TextView) holder.getView(R.id.tv_percent);
                        tv_tip = (TextView) holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    public void setProgress(long currentSize, long allSize, String current_speed) {
        if (pb_progressbar != null) {
            // The percent is computed in long before the cast, so large byte counts don't overflow
            // the multiplication. Example: 512 of 1024 gives 51200 / 1024 = 50.
            pb_progressbar.setProgress((int) (currentSize * 100 / allSize));

        }

        // At exactly 100, for example 1024 of 1024, the progress dialog closes, even if its views
        // were never captured.
        if ((int) (currentSize * 100 / allSize) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }

        if (tv_percent != null) {
            // The third argument, which the event handler passes as the percent text, is shown
            // as-is.
            tv_percent.setText(current_speed);
        }
    }

    public void showUpdateFail(final String message) {
        // Posting to the UI thread lets this run from any thread. tv_tip only gets the message if
        // the progress dialog has been shown; the toast always appears.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                }
                // The progress dialog closes at 100%, before the downloaded file is checked.
                ToastUtils.showToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSettingUpdate(EventUtils.onClickSettingUpdate clickSettingUpdate) {
        // Each progress event forwards its two sizes and its percent text to setProgress.
        setProgress(clickSettingUpdate.getDownSize(), clickSettingUpdate.getAllSize(),clickSettingUpdate.getPercent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUpdateMessage(EventUtils.onShowUpdateMessage showUpdateMessage) {
        // Update messages from the bus reach the tip view and a toast through showUpdateFail.
        showUpdateFail(showUpdateMessage.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAvatar(EventUtils.SetAvatar setAvatar) {
        // Avatar and name events update the header straight from the event, without reading stored
        // values.
        ImageLoader.loadAllNoPlaceHolder(mActivity, "" + setAvatar.getAvatar(), circular_image_head_img, R.drawable.default_header_img);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetName(EventUtils.SetName setName) {
        tv_phone.setText("" + setName.getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStudentInfoSuccess(EventUtils.UpdateStudentInfoSuccess updateStudentInfoSuccess) {
        // Student and teacher info events rebuild the location line in the same two formats that
        // initialize uses for each role.
        tv_school_and_city.setText("" + SpUtils.getSpCity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTeacherInfoSuccess(EventUtils.UpdateTeacherInfoSuccess updateTeacherInfoSuccess) {
        tv_school_and_city.setText("" + SpUtils.getSpWorkSpace() + " · " + SpUtils.getSpCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base destroy, pairing with the registration done in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
