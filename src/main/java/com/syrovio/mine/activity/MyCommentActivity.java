/*
 * Drives the "my comments" screen: initialize sets up the toolbar, pull-to-refresh and a list
 * adapter, shows a progress dialog and asks the presenter for the comment list. The presenter
 * answers through exactly one of three view callbacks, and every one of them dismisses the dialog
 * and stops the refresh spinner. The first load and each pull-to-refresh go through the same
 * getMyCommentList request, and a success replaces the whole list. initInject must have injected
 * mPresenter before initialize runs, because initialize calls it without a null check.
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
import com.syrovio.common_library.adapter.MyCommentAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyCommentBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyCommentActivityComponent;
import com.syrovio.mine.contract.MyCommentContract;
import com.syrovio.mine.module.MyCommentActivityModule;
import com.syrovio.mine.presenter.MyCommentPreseneter;

import retrofit2.Response;

/**
 * 我的评论
 */

@Route(path = "/MyCommentActivity/service")
public class MyCommentActivity extends BaseMVPActivity<MyCommentPreseneter>
        implements MyCommentContract.View,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * The four view fields are filled by MyCommentActivity_ViewBinding from the layout returned by
     * getLayoutId, and they are set back to null when it unbinds.
     */
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initialize; only the success callback replaces its data or sets its empty view.
     */
    private MyCommentAdapter myCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_comment;
    }

    /**
     * Builds the component from the application-wide component plus a module holding this activity
     * as the view, then injects mPresenter through MyCommentActivity_MembersInjector.
     */
    @Override
    protected void initInject() {
        DaggerMyCommentActivityComponent
                .builder()
                .appComponent(
                        BaseApplication.getAppComponent())
                .myCommentActivityModule(new MyCommentActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的评论");

        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        myCommentAdapter = new MyCommentAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myCommentAdapter);

        // Load-more stays off for the first load and is switched on only when a pull-to-refresh
        // completes successfully.
        myCommentAdapter.setEnableLoadMore(false);
        // The dialog stays up until one of the three presenter callbacks dismisses it.
        getProgressDialog("加载中");
        mPresenter.getMyCommentList();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so a double tap cannot trigger back navigation twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * Refetches the full list rather than a page; the spinner is stopped in whichever callback
     * arrives.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getMyCommentList();
        }
    }

    @Override
    public void getMyCommentListSuccess(Response<MyCommentBean> response) {
        dismissProgressDialog();
        // The null check keeps a callback that arrives after the views were cleared from crashing
        // here.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            myCommentAdapter.setEnableLoadMore(true);
        }
        if (myCommentAdapter != null && myCommentAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // A null body and an empty comment list end the same way: for example, a list of size 0
        // clears the adapter and shows the "no comments" placeholder view.
        MyCommentBean myCommentBean = response.body();
        if (myCommentBean != null) {
            if (myCommentBean.getComments() != null && myCommentBean.getComments().size() > 0) {
                myCommentAdapter.setNewData(myCommentBean.getComments());
            } else {
                myCommentAdapter.setNewData(null);
                myCommentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无评论", ""));
            }
        } else {
            myCommentAdapter.setNewData(null);
            myCommentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无评论", ""));
        }
    }

    /**
     * Only the dialog and spinner are reset, so a list already on screen stays visible after the
     * error toast.
     */
    @Override
    public void getMyCommentListError(Response<MyCommentBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取我的评论数据失败");
    }

    @Override
    public void getMyCommentListFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取我的评论数据失败");
    }
}
