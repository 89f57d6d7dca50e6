/*
 * Shows a balance, lets the user select one of two method rows, checks three text fields, and
 * submits them to the injected presenter in two steps. First mPresenter.drawCache runs. Only when
 * it succeeds and the body's code equals "10000" does mPresenter.checkDrawCache follow, with the
 * returned out_biz_no. A successful check posts EventUtils.DrawCacheSuccess and opens a popup
 * whose confirm button finishes the activity. While the first request runs, the submit row is
 * unclickable and a progress dialog is shown. The activity stays registered on EventBus from
 * getLayoutId until onDestroy, so RefreshBalance events update the shown balance.
 */
package com.syrovio.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.CheckDrawCacheBean;
import com.syrovio.common_library.bean.response.DrawCacheBean;
import com.syrovio.common_library.custom.popupwindow.TipPopup;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.component.DaggerDrawCacheActivityComponent;
import com.syrovio.mine.contract.DrawCacheContract;
import com.syrovio.mine.module.DrawCacheActivityModule;
import com.syrovio.mine.presenter.DrawCachePreseneter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Callers open this screen by this path and pass "balance" as a string extra, which
 * DrawCacheActivity$$ARouter$$Autowired copies into the balance field.
 */
@Route(path = "/DrawCacheActivity/service")
public class DrawCacheActivity extends BaseMVPActivity<DrawCachePreseneter> implements DrawCacheContract.View, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.tv_amount_price)
    TextView tv_amount_price;
    /**
     * rl_wechat_pay and rl_alipay are toggled as a pair in initialize and onClick, so exactly one
     * of them is selected at a time.
     */
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rl_wechat_pay;
    @BindView(R.id.iv_wechat_select_true)
    ImageView iv_wechat_select_true;
    @BindView(R.id.view_wechat_select_true)
    View view_wechat_select_true;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @BindView(R.id.iv_alipay_select_true)
    ImageView iv_alipay_select_true;
    @BindView(R.id.view_alipay_select_true)
    View view_alipay_select_true;
    @BindView(R.id.rl_bind_wechat)
    RelativeLayout rl_bind_wechat;
    @BindView(R.id.tv_bind_wechat_tip)
    TextView tv_bind_wechat_tip;
    @BindView(R.id.tv_bind_wechat)
    TextView tv_bind_wechat;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.rl_draw_cache)
    RelativeLayout rl_draw_cache;
    @BindView(R.id.et_alipay_account)
    EditText et_alipay_account;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    // Injected from the "balance" intent extra
    String balance;

    /**
     * Method codes for the presenter; each submission in onClick sends METHOD_ALI_PAY.
     */
    private final String METHOD_WECAHT_PAY = "1";
    private final String METHOD_ALI_PAY = "2";

    @Override
    protected int getLayoutId() {
        // Registering here pairs with unregister in onDestroy. EventBus throws if the same
        // instance registers twice, so this relies on getLayoutId running once per instance.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_draw_cache;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application component and a module that wraps this view,
        // then injects the presenter field used as mPresenter below.
        DaggerDrawCacheActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .drawCacheActivityModule(new DrawCacheActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("\u6211\u8981\u63d0\u73b0");
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("\u63d0\u73b0\u8bb0\u5f55");
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_4A));

        // The starting selection is the rl_alipay row. Drawable bt_round_rectangle_7 marks the
        // selected row and bt_round_rectangle_8 the unselected one, the same pairing onClick uses.
        rl_wechat_pay.setSelected(false);
        rl_alipay.setSelected(true);
        iv_wechat_select_true.setVisibility(View.GONE);
        iv_alipay_select_true.setVisibility(View.VISIBLE);
        view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
        view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);

        // Concatenating with "" means that a missing extra (balance == null) shows the text "null"
        // rather than passing null to setText.
        tv_amount_price.setText("" + balance);

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        rl_wechat_pay.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        rl_bind_wechat.setOnClickListener(this);
        rl_draw_cache.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every handled click is dropped when AppUtil.isDoubleClick reports a rapid repeat.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (viewId == R.id.tv_toolbar_right) {
            //提现记录
            ARouter.getInstance().build("/DrawCacheRecordActivity/service").navigation();
        } else if (viewId == R.id.rl_wechat_pay) {
            // Selecting one row deselects the other and swaps the check icons and backgrounds; the
            // rl_alipay branch below is the exact mirror.
            rl_wechat_pay.setSelected(true);
            rl_alipay.setSelected(false);
            iv_wechat_select_true.setVisibility(View.VISIBLE);
            iv_alipay_select_true.setVisibility(View.GONE);
            view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);
            view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
        } else if (viewId == R.id.rl_alipay) {
            rl_wechat_pay.setSelected(false);
            rl_alipay.setSelected(true);
            iv_wechat_select_true.setVisibility(View.GONE);
            iv_alipay_select_true.setVisibility(View.VISIBLE);
            view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
            view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);
        } else if (viewId == R.id.rl_bind_wechat) {

        } else if (viewId == R.id.rl_draw_cache) {
            // The fields are trimmed first, so input made only of spaces counts as empty. The
            // checks run in the order name, account, amount, and only the first failing one shows
            // a toast.
            String realName = et_real_name.getText().toString().trim();
            String accountStr = et_alipay_account.getText().toString().trim();
            String priceStr = et_price.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.showToast("\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u5b9e\u540d");
            } else if (TextUtils.isEmpty(accountStr)) {
                ToastUtils.showToast("\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u8d26\u6237");
            } else if (TextUtils.isEmpty(priceStr)) {
                ToastUtils.showToast("\u8bf7\u8f93\u5165\u91d1\u989d");
            } else {
                // The submit row stays unclickable until drawCacheSuccess, drawCacheError or
                // drawCacheFailed makes it clickable again.
                rl_draw_cache.setClickable(false);
                getProgressDialog("\u52a0\u8f7d\u4e2d");
                // Arguments in order: account, method code, amount text, the fixed account-type
                // string, real name.
                mPresenter.drawCache(accountStr, METHOD_ALI_PAY, priceStr, "ALIPAY_LOGONID", realName);
            }
        }
    }

    @Override
    public void drawCacheSuccess(Response<DrawCacheBean> response, String amount) {
        // The row becomes clickable again at once, but on the "10000" path the progress dialog
        // stays up, and the checkDrawCache callbacks dismiss it.
        rl_draw_cache.setClickable(true);
        DrawCacheBean drawCacheBean = response.body();
        if (drawCacheBean != null) {
            // Putting the constant first tolerates a null code: it falls to the else branch and
            // toasts the message, and "" + null shows as "null".
            if ("10000".equals(drawCacheBean.getCode())) {
                // The "" prefixes pass the string "null" instead of null when out_biz_no or amount
                // is missing.
                mPresenter.checkDrawCache("" + drawCacheBean.getOut_biz_no(), "" + amount);
            } else {
                dismissProgressDialog();
                ToastUtils.showToast("" + drawCacheBean.getMessage());
            }
        } else {
            // A null body only closes the dialog; the user gets no toast on this path.
            dismissProgressDialog();
        }
    }

    @Override
    public void drawCacheError(Response<DrawCacheBean> response) {
        // drawCacheError and drawCacheFailed do the same three things: restore the row, close the
        // dialog, and toast the same message.
        rl_draw_cache.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("\u63d0\u73b0\u5931\u8d25");
    }

    @Override
    public void drawCacheFailed() {
        rl_draw_cache.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("\u63d0\u73b0\u5931\u8d25");
    }

    @Override
    public void checkDrawCacheSuccess(Response<CheckDrawCacheBean> response, String amount) {
        // Reached only after both steps. It posts DrawCacheSuccess with the amount argument, so
        // other EventBus subscribers learn the amount, then shows the popup.
        dismissProgressDialog();

        EventBus.getDefault().post(new EventUtils.DrawCacheSuccess(amount));
        showTipDialog("提现成功");
    }

    @Override
    public void checkDrawCacheError(Response<CheckDrawCacheBean> response) {
        // The submit row was already re-enabled after the first step, so after a failed check the
        // user stays on this screen with the row usable.
        dismissProgressDialog();
        ToastUtils.showToast("\u9a8c\u8bc1\u63d0\u73b0\u7ed3\u679c\u5931\u8d25");
    }

    @Override
    public void checkDrawCacheFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u9a8c\u8bc1\u63d0\u73b0\u7ed3\u679c\u5931\u8d25");
    }

    /**
     * The content view and confirm button are looked up inside the init listener, once the popup's
     * own views exist. Back press and outside touches are disabled, so confirm is the only way
     * out: it dismisses the popup and finishes the activity.
     */
    public void showTipDialog(String mTip) {
        TipPopup tipPopup = new TipPopup(DrawCacheActivity.this);
        tipPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(TipPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText("" + mTip);

                View rl_confirm = reportPopup.findViewById(R.id.rl_confirm);
                rl_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                        finish();
                    }
                });
            }
        });
        XPopup.get(DrawCacheActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipPopup)
                .show();
    }

    /**
     * Delivered on the main thread, so the label can be set directly; the new value also replaces
     * the balance field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalance(EventUtils.RefreshBalance event) {
        balance = event.getBalance();
        tv_amount_price.setText("" + balance);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId, so a destroyed activity stops receiving
        // RefreshBalance events.
        EventBus.getDefault().unregister(this);
    }
}
