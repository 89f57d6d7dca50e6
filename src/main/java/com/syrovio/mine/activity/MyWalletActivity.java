/*
 * Shows the wallet balance and a collapsible list of income records, reloaded on pull-to-refresh
 * and after a DrawCacheSuccess event. initialize hides the content, records the divider's
 * on-screen Y and asks the presenter for the payment record. getPaymentRecordSuccess stores the
 * bean, shows the balance, posts a RefreshBalance event and fills the adapter. The arrow icon
 * opens or closes the breakdown panel, sized from that Y. The activity registers with EventBus in
 * getLayoutId and unregisters in onDestroy, so events reach it only while it is alive.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.IncomeBreakdownAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.PaymentRecordBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyWalletActivityComponent;
import com.syrovio.mine.contract.MyWalletContract;
import com.syrovio.mine.module.MyWalletActivityModule;
import com.syrovio.mine.presenter.MyWalletPreseneter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/MyWalletActivity/service")
public class MyWalletActivity extends BaseMVPActivity<MyWalletPreseneter> implements MyWalletContract.View,View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.tv_amount_price)
    TextView tv_amount_price;
    @BindView(R2.id.tv_go_to_get_money)
    TextView tv_go_to_get_money;
    @BindView(R2.id.iv_arrow_show)
    ImageView iv_arrow_show;
    @BindView(R2.id.ll_income_breakdown)
    LinearLayout ll_income_breakdown;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.view_line_three)
    View view_line_three;
    @BindView(R2.id.ll_all)
    LinearLayout ll_all;
    @BindView(R2.id.rl_income_detail)
    RelativeLayout rl_income_detail;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;


    /**
     * The divider's screen Y in pixels. It stays 0 until the posted runnable runs after layout,
     * and the panel's open height is computed from it.
     */
    private int heightY = 0;
    /**
     * The last body received on success. It is null before the first success and after a success
     * with a null body, and the withdraw button checks it.
     */
    private PaymentRecordBean paymentRecordBean;
    private IncomeBreakdownAdapter incomeBreakdownAdapter;

    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroy; onDrawCacheSuccess is the
        // subscriber EventBus finds on this class.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_my_wallet;
    }

    @Override
    protected void initInject() {
        DaggerMyWalletActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .myWalletActivityModule(new MyWalletActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的钱包");
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        // The arrow's selected state records whether the panel is open. Unselected matches the
        // GONE panel set on the next line.
        iv_arrow_show.setSelected(false);
        ll_income_breakdown.setVisibility(View.GONE);
        // The whole content area stays hidden until a non-null body arrives.
        ll_all.setVisibility(View.GONE);
        // Posting delays the read until the view has been laid out. Before that,
        // getLocationOnScreen would not give the final position; location[1] is the Y coordinate.
        view_line_three.post(new Runnable(){
            @Override
            public void run() {
                int[] location = new int[2];
                view_line_three.getLocationOnScreen(location);
                heightY = location[1];
            }});
        incomeBreakdownAdapter = new IncomeBreakdownAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(incomeBreakdownAdapter);
        getProgressDialog("加载中");
        mPresenter.getPaymentRecord();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        tv_go_to_get_money.setOnClickListener(this);
        iv_arrow_show.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left){
            onBackPressed();
        }else if (id == R.id.tv_go_to_get_money){
            // Concatenating with "" passes getBalance's value as a string extra under "balance".
            // Without a loaded record, only a toast is shown.
            if (paymentRecordBean != null) {
                String blance = paymentRecordBean.getBalance() + "";
                Postcard postcard = ARouter.getInstance().build("/DrawCacheActivity/service");
                postcard.withString("balance",blance).navigation();
            }else {
                ToastUtils.showToast("暂无钱包数据");
            }
        }else if (id == R.id.iv_arrow_show){
            // Selected means the panel is open, so a tap closes it and rotates the arrow up.
            // Otherwise the tap opens the panel to the screen height minus heightY: with a 1920 px
            // screen and the divider at 600 px, that is 1320 px.
            if (iv_arrow_show.isSelected()){
                iv_arrow_show.setSelected(false);
                AppUtil.rotateUp(iv_arrow_show);
                AppUtil.animateClose(ll_income_breakdown);
            }else {
                iv_arrow_show.setSelected(true);
                AppUtil.rotateDown(iv_arrow_show);
                AppUtil.animateOpen(ll_income_breakdown,AppUtil.getScreenHeight() - heightY);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Whichever callback answers stops the spinner this swipe started.
        mPresenter.getPaymentRecord();
    }

    @Override
    public void getPaymentRecordSuccess(Response<PaymentRecordBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        paymentRecordBean = response.body();
        // A null body leaves the current views as they are and only shows a toast.
        if (paymentRecordBean != null){
            ll_all.setVisibility(View.VISIBLE);
            tv_amount_price.setText(paymentRecordBean.getBalance() + "");
            // Other subscribers get the same balance string shown here.
            EventBus.getDefault().post(new EventUtils.RefreshBalance(paymentRecordBean.getBalance() + ""));
            if (paymentRecordBean.getData() != null && paymentRecordBean.getData().size() > 0){
                rl_income_detail.setVisibility(View.VISIBLE);
                incomeBreakdownAdapter.setNewData(paymentRecordBean.getData());
            }else {
                // INVISIBLE hides the income section but keeps its space in the layout, unlike
                // GONE.
                rl_income_detail.setVisibility(View.INVISIBLE);
            }
        }else {
            ToastUtils.showToast("钱包数据为空");
        }
    }

    @Override
    public void getPaymentRecordError(Response<PaymentRecordBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取交易记录数据失败");
    }

    @Override
    public void getPaymentRecordFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取交易记录数据失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawCacheSuccess(EventUtils.DrawCacheSuccess drawCacheSuccess){
        drawCacheSuccess.getAmount();
        // Clears any running spinner, then reloads so the balance and records are fetched again
        // after the event.
        swiperefreshlayout.setRefreshing(false);
        mPresenter.getPaymentRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in getLayoutId, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
