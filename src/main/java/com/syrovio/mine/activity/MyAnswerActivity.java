/*
 * Screen that lists the user's replies, titled "我的回复" and routed at "/MyAnswerActivity/service".
 * initInject builds the Dagger component from the app component and a module holding this
 * activity, which fills mPresenter. initialize sets up the toolbar, pull-to-refresh and a vertical
 * list, then shows a loading dialog and asks the presenter for the list; a pull-to-refresh asks
 * again. The presenter answers through one of three callbacks. Success fills the adapter or shows
 * an empty view. Error and failure each close the dialog, stop the spinner and show a toast.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.adapter.MyAnswerAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyAnswerBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyAnswerActivityComponent;
import com.syrovio.mine.contract.MyAnswerContract;
import com.syrovio.mine.module.MyAnswerActivityModule;
import com.syrovio.mine.presenter.MyAnswerPreseneter;

import retrofit2.Response;

/*我的回复*/
@Route(path = "/MyAnswerActivity/service")
public class MyAnswerActivity extends BaseMVPActivity<MyAnswerPreseneter> implements MyAnswerContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private MyAnswerAdapter myAnswerAdapter;

    @Override
    protected void initInject() {
        // The module receives this activity as the contract's View so that the presenter can call
        // the three result methods. mPresenter stays null until this injection has run, and
        // initialize calls it with no null check.
        DaggerMyAnswerActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).myAnswerActivityModule(new MyAnswerActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_answer;
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的回复");
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        myAnswerAdapter = new MyAnswerAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAnswerAdapter);
        // Load-more starts off and is switched on only after a pull-to-refresh ends in success.
        myAnswerAdapter.setEnableLoadMore(false);
        // All three result callbacks close this dialog, so it never stays open after the first
        // answer.
        getProgressDialog("加载中");
        mPresenter.getMyAnswerList();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Whenever AppUtil.isDoubleClick returns true the tap is dropped, so a fast repeat on the
        // back arrow triggers nothing.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike initialize, this path checks mPresenter for null and shows no loading dialog, so
        // only the spinner indicates the reload.
        if (mPresenter != null) mPresenter.getMyAnswerList();

    }

    @Override
    public void getMyAnswerListSuccess(Response<MyAnswerBean> myAnswerBeanResponse) {
        dismissProgressDialog();
        // Only a load started by a pull is still refreshing here, so the first load leaves
        // load-more disabled.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            myAnswerAdapter.setEnableLoadMore(true);
        }
        if (myAnswerAdapter != null && myAnswerAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        MyAnswerBean myAnswerBean = myAnswerBeanResponse.body();
        // A null body and a null or empty reply list both clear the data and show a "暂无回复"
        // placeholder in place of the list.
        if (myAnswerBean != null) {
            if (myAnswerBean.getReply() != null && myAnswerBean.getReply().size() > 0) {
                myAnswerAdapter.setNewData(myAnswerBean.getReply());
            } else {
                myAnswerAdapter.setNewData(null);
                myAnswerAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无回复", ""));
            }
        } else {
            myAnswerAdapter.setNewData(null);
            myAnswerAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无回复", ""));
        }
    }

    @Override
    public void getMyAnswerListError(Response<MyAnswerBean> myAnswerBeanResponse) {
        dismissProgressDialog();
        // Neither failure path touches load-more or the current data, so rows from an earlier load
        // stay on screen under the toast.
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取我的回复数据失败");
    }

    @Override
    public void getMyAnswerListFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取我的回复数据失败");
    }
}
