/*
 * Shows a payment sheet for a fixed amount and lets the user pick between two payment rows; on
 * confirm it asks the presenter for an Alipay order string. getPayInfoSuccess hands that string to
 * PayTask on a worker thread, and the SDK result comes back to the main thread through mHandler. A
 * success status there posts PaySuccess and QuestionPaySuccess events, opens the success screen
 * and closes this one. The ids and amount arrive as extras via ARouter injection, and isFromChat
 * decides whether the background animations run on open and on destroy.
 */
package com.syrovio.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.PayResult;
import com.syrovio.common_library.bean.response.CheckPayBean;
import com.syrovio.common_library.bean.response.GetPayBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerPayActivityComponent;
import com.syrovio.main.contract.PayContract;
import com.syrovio.main.module.PayActivityModule;
import com.syrovio.main.presenter.PayPreseneter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/PayActivity/service")
public class PayActivity extends BaseMVPActivity<PayPreseneter> implements PayContract.View,View.OnClickListener {

    @BindView(R2.id.view_top)
    View view_top;
    @BindView(R2.id.rl_wechat_pay)       RelativeLayout rl_wechat_pay;            //微信支付
    @BindView(R2.id.rl_alipay)       RelativeLayout rl_alipay;            //支付宝支付
    @BindView(R2.id.iv_wechat_select_true)       ImageView iv_wechat_select_true;            //选择微信支付的选中按钮
    @BindView(R2.id.iv_alipay_select_true)       ImageView iv_alipay_select_true;            //选择支付宝支付的选中按钮
    @BindView(R2.id.rl_confirm)       RelativeLayout rl_confirm;            //确定
    @BindView(R2.id.view_wechat_select_true)       View view_wechat_select_true;            //未选中时显示的空心圆
    @BindView(R2.id.view_alipay_select_true)       View view_alipay_select_true;            //未选中时显示的空心圆
    @BindView(R2.id.tv_amount)       TextView tv_amount;            //转账时钱的数量
    @BindView(R2.id.iv_all_2)
    ImageView iv_all_2;                //背景


    /**
     * Null when the extra is absent, and the "" + userId concatenation in onClick then sends the
     * four-character text "null".
     */
    @Autowired
    String userId;
    @Autowired
    String commentId;//评论id
    @Autowired
    String chatId;//聊天id
    @Autowired
    String questionId;//提问ID
    /**
     * Chooses the last argument of getPayInfo: true sends "WorksQuestion" and false sends
     * "WorksComment". It is false when the extra is missing.
     */
    @Autowired
    boolean isQuestion;//是否是提问支付
    @Autowired
    boolean isFromChat;//是否是从聊天界面启动的
    /**
     * Shown with Java's default double-to-string in initialize, so 25 appears as "25.0  元". It is
     * 0.0 when the extra is missing.
     */
    @Autowired
    double priceAmount;//钱的数量

    private final String METHOD_WECAHT_PAY = "1";//微信支付
    private final String METHOD_ALI_PAY = "2";//支付宝支付

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_pay;
    }

    /**
     * Builds the Dagger component from the shared app component and a module holding this view.
     * Its inject call runs the members injector that sets mPresenter, so mPresenter cannot be used
     * before this has run.
     */
    @Override
    protected void initInject() {
        DaggerPayActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .payActivityModule(new PayActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Skipped when launched from chat; onDestroy uses the same flag for the reverse animation,
        // so both run or neither does.
        if (!isFromChat) AppUtil.propetyAnim(iv_all_2); //所有按钮出来的动画
        // Alipay is the default choice: rl_alipay starts selected with its check mark shown, the
        // same state the rl_alipay branch of onClick sets.
        rl_wechat_pay.setSelected(false);
        rl_alipay.setSelected(true);
        iv_wechat_select_true.setVisibility(View.GONE);
        iv_alipay_select_true.setVisibility(View.VISIBLE);
        view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
        view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);
        // The split index is the length of the amount alone. For 12.5 the text is "12.5  元" and
        // the index is 4, which marks where the digits end before the two spaces and unit. 32 and
        // 16 are the two sizes passed to AppUtil.
        AppUtil.setTwoTextSizeStyle(priceAmount+"  元",tv_amount,(priceAmount+"").length(),32,16);
        initEventListener();
    }

    public void initEventListener() {
        view_top.setOnClickListener(this);
        rl_wechat_pay.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        // Dispatches on view id. The two payment rows set mirrored states, and the rows' selected
        // flag is what the confirm branch reads later.
        int i = v.getId();
        if (i == R.id.view_top) {
            finish();
        } else if (i == R.id.rl_wechat_pay) {
            rl_wechat_pay.setSelected(true);
            rl_alipay.setSelected(false);
            iv_wechat_select_true.setVisibility(View.VISIBLE);
            iv_alipay_select_true.setVisibility(View.GONE);
            view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);
            view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
        } else if (i == R.id.rl_alipay) {
            rl_wechat_pay.setSelected(false);
            rl_alipay.setSelected(true);
            iv_wechat_select_true.setVisibility(View.GONE);
            iv_alipay_select_true.setVisibility(View.VISIBLE);
            view_wechat_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_8);
            view_alipay_select_true.setBackgroundResource(R.drawable.bt_round_rectangle_7);
        } else if (i == R.id.rl_confirm) {
            // Returns early when AppUtil reports a double click, before any dialog is shown or
            // request sent.
            if (AppUtil.isDoubleClick()) return;
            // Reads the row's own selected flag rather than a separate field, so it matches
            // whatever onClick or initialize last set.
            if (rl_alipay.isSelected()) {
                // The dialog stays up until a presenter callback dismisses it: getPayInfoSuccess,
                // getPayInfoError or getPayInfoFailed.
                getProgressDialog("加载中");
                //支付宝支付
                if (isQuestion) {
                    // The third argument "2" equals METHOD_ALI_PAY, and the last names the item
                    // type. chatId is the fifth argument in both branches.
                    mPresenter.getPayInfo("" + userId, priceAmount, "2", "" + chatId, "WorksQuestion");
                } else {
                    mPresenter.getPayInfo("" + userId, priceAmount, "2", "" + chatId, "WorksComment");
                }
            } else if (rl_wechat_pay.isSelected()) {
                //微信支付
            }
        }
    }

    /**
     * 支付业务的更新UI
     */
    private static final int SDK_PAY_FLAG = 3;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and can touch views. The payment thread reaches the UI only through sendMessage on this
     * handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2. The unchecked cast holds
                    // because payRunnable is the one sender of SDK_PAY_FLAG messages.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both events are posted whichever kind of payment this was; commentId or
                        // questionId is the text "null" when not supplied.
                        EventBus.getDefault().post(new EventUtils.PaySuccess(""+commentId));
                        EventBus.getDefault().post(new EventUtils.QuestionPaySuccess(""+questionId));
                        // Unlike checkPaySuccess, this navigation passes no isFromChat extra, so
                        // the success screen keeps its default of false.
                        ARouter.getInstance().build("/PaySuccessActivity/service").navigation();
                        finish();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        dismissProgressDialog();
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void getPayInfoSuccess(Response<GetPayBean> response, final String payee) {
        dismissProgressDialog();
        // body() is null for an empty response. That case and an empty order string both end in
        // the toast of the else branch.
        final GetPayBean getPayBean = response.body();
        if (getPayBean != null && !TextUtils.isEmpty(getPayBean.getOrder_string())) {
            // payV2 blocks until the SDK flow ends, so it runs on a new thread instead of the main
            // thread. The second argument, true, is passed straight to the SDK.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(getPayBean.getOrder_string() + "", true);

                    // The result map travels in msg.obj and is rebuilt as a PayResult in
                    // handleMessage.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", getPayBean.getOrder_no() + "");
                    bundle.putString("payee", payee + "");
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.showToast("支付宝支付信息为空");
        }
    }

    /**
     * Ends the same way as getPayInfoFailed: the dialog is dismissed and the same toast shown, so
     * the user sees no difference between an error response and a failed request.
     */
    @Override
    public void getPayInfoError(Response<GetPayBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取支付信息失败");
    }

    @Override
    public void getPayInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取支付信息失败");
    }

    /**
     * Same success steps as the SDK_PAY_FLAG handler, except that isFromChat is forwarded to the
     * success screen.
     */
    @Override
    public void checkPaySuccess(Response<CheckPayBean> response) {
        dismissProgressDialog();
        EventBus.getDefault().post(new EventUtils.PaySuccess(""+commentId));
        EventBus.getDefault().post(new EventUtils.QuestionPaySuccess(""+questionId));
        ARouter.getInstance().build("/PaySuccessActivity/service").withBoolean("isFromChat",isFromChat).navigation();
        finish();
    }

    @Override
    public void checkPayError(Response<CheckPayBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("验证支付结果失败");
    }

    @Override
    public void checkPayFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("验证支付结果失败");
    }

    /**
     * Routed through finish so the back key also plays the slide-out exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(); 0 means the screen being revealed gets no entry
        // animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);//设置返回动画效果
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy with the same isFromChat test as initialize, so the reverse
        // animation pairs with the opening one.
        if (!isFromChat) AppUtil.propetyAnim2(iv_all_2);//所有按钮退回的动画
    }
}
