/*
 * Lists draw-cache records. initialize sets up the toolbar, swipe refresh and a RecyclerView
 * backed by DrawCacheRecordAdapter, shows a progress dialog and requests the records once;
 * pull-to-refresh repeats mPresenter.getDrawCacheRecord. Each presenter callback closes the
 * dialog. A success replaces the whole adapter list, and shows an empty view when the body or its
 * data is null or empty. The error and failed paths stop the spinner, keep the current list and
 * show a toast.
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
import com.syrovio.common_library.adapter.DrawCacheRecordAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.DrawCacheRecordBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.component.DaggerDrawCacheRecordActivityComponent;
import com.syrovio.mine.contract.DrawCacheRecordContract;
import com.syrovio.mine.module.DrawCacheRecordActivityModule;
import com.syrovio.mine.presenter.DrawCacheRecordPreseneter;

import retrofit2.Response;

/**
 * DrawCacheActivity opens this screen by this path from its toolbar right button; no intent extras
 * are read here.
 */
@Route(path = "/DrawCacheRecordActivity/service")
public class DrawCacheRecordActivity extends BaseMVPActivity<DrawCacheRecordPreseneter> implements DrawCacheRecordContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initialize, and the presenter callbacks use it afterwards.
     */
    private DrawCacheRecordAdapter drawCacheRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_draw_cache_record;
    }

    @Override
    protected void initInject() {
        DaggerDrawCacheRecordActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .drawCacheRecordActivityModule(new DrawCacheRecordActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("\u63d0\u73b0\u8bb0\u5f55");

        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        drawCacheRecordAdapter = new DrawCacheRecordAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(drawCacheRecordAdapter);
        // Load-more starts disabled and no load-more listener is set in this class;
        // getDrawCacheRecordSuccess enables it only when that success ends an active refresh.
        drawCacheRecordAdapter.setEnableLoadMore(false);

        // The dialog appears only for this first load; refreshes rely on the swipe spinner, and
        // every callback dismisses the dialog either way.
        getProgressDialog("\u52a0\u8f7d\u4e2d");
        mPresenter.getDrawCacheRecord();

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getDrawCacheRecordSuccess(Response<DrawCacheRecordBean> response) {
        dismissProgressDialog();
        // Only a load started by pull-to-refresh stops the spinner here and enables load-more; the
        // initial load leaves load-more off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            drawCacheRecordAdapter.setEnableLoadMore(true);
        }
        // Swipe refresh is re-enabled whenever the adapter reports a load in progress.
        if (drawCacheRecordAdapter != null && drawCacheRecordAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        DrawCacheRecordBean recordBean = response.body();
        if (recordBean != null) {
            // Example: a body holding three records replaces the list with those three. An empty
            // list, a null list or a null body each clear the list and show the empty view
            // instead.
            if (recordBean.getData() != null && recordBean.getData().size() > 0) {
                drawCacheRecordAdapter.setNewData(recordBean.getData());
            } else {
                drawCacheRecordAdapter.setNewData(null);
                drawCacheRecordAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无提现记录", ""));
            }
        } else {
            drawCacheRecordAdapter.setNewData(null);
            drawCacheRecordAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, "暂无提现记录", ""));
        }
    }

    @Override
    public void getDrawCacheRecordError(Response<DrawCacheRecordBean> response) {
        dismissProgressDialog();
        // Unlike the success path, the spinner is stopped without checking isRefreshing, and the
        // list already shown is left unchanged.
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("\u83b7\u53d6\u63d0\u73b0\u8bb0\u5f55\u6570\u636e\u5931\u8d25");
    }

    @Override
    public void getDrawCacheRecordFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("\u83b7\u53d6\u63d0\u73b0\u8bb0\u5f55\u6570\u636e\u5931\u8d25");
    }

    @Override
    public void onRefresh() {
        // A refresh issues the same request without the progress dialog; the SwipeRefreshLayout
        // spinner shows the wait until a callback stops it.
        mPresenter.getDrawCacheRecord();
    }

}
