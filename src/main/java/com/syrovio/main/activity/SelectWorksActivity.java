/*
 * Lets the user pick one image from their own gallery and return it to the calling screen.
 * initialize sets up the toolbar and pull-to-refresh, shows a progress dialog, and asks the
 * injected presenter for the works. The presenter answers through one of three callbacks, and each
 * one hides the dialog and stops the refresh spinner. The confirm button reads the adapter's
 * current selection and, if there is one, returns its id and URL as result extras before closing.
 */
package com.syrovio.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.syrovio.common_library.adapter.SelectWorksGridAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerSelectWorksActivityComponent;
import com.syrovio.main.contract.SelectWorksContract;
import com.syrovio.main.module.SelectWorksActivityModule;
import com.syrovio.main.presenter.SelectWorksPreseneter;

import java.util.List;

import retrofit2.Response;

/**
 * 选择图库中的图片 类
 */
@Route(path = "/SelectWorksActivity/service")
public class SelectWorksActivity extends BaseMVPActivity<SelectWorksPreseneter> implements SelectWorksContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.gridview)
    GridView gridview;
    @BindView(R2.id.rl_confirm)
    RelativeLayout rl_confirm;
    /**
     * Created on the first load that reaches the success callback and reused afterwards, so later
     * refreshes swap data instead of rebuilding the grid.
     */
    private SelectWorksGridAdapter mAdatper;

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_select_works;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initialize and onRefresh both call.
        DaggerSelectWorksActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .selectWorksActivityModule(new SelectWorksActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的图库");

        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setRefreshing(false);

        // Each of the three result callbacks dismisses this dialog.
        getProgressDialog("加载中");
        mPresenter.getMyWorks();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that AppUtil reports as double clicks are dropped, so a quick second tap does not
        // run the handler again.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_confirm) {
            // A missing adapter, meaning no load has succeeded yet, is treated the same as no
            // selection.
            MyWorksBean.WorksBean.StorageBean mStorageDta = null == mAdatper ? null : mAdatper.getSelectStorageData();
            if (null == mStorageDta) {
                ToastUtils.showToast( "请选择图片");
                return;
            }
            if (null != mAdatper) {
                Intent intent = new Intent();
                // Concatenation with an empty string turns both values into text, so the caller
                // reads them as String extras. The result is set before onBackPressed, so it is
                // delivered when the activity closes.
                intent.putExtra("workId", "" + mStorageDta.getId());
                intent.putExtra("workUrl", "" + mStorageDta.getUrl());
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            }
        }
    }

    @Override
    public void getMyWorksSuccess(Response<MyWorksBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        // Relies on the success path carrying a response body.
        List<MyWorksBean.WorksBean> mWorkList = response.body().getWorks();
        synchronized (this) {
            // A null or empty list still installs or updates the adapter with null, so images from
            // an earlier load are cleared rather than left on screen.
            if (null != mWorkList && mWorkList.size() > 0) {
                if (null == mAdatper) {
                    mAdatper = new SelectWorksGridAdapter(this, mWorkList);
                    gridview.setAdapter(mAdatper);
                } else {
                    mAdatper.setData(mWorkList);
                }
            } else {
                if (null == mAdatper) {
                    mAdatper = new SelectWorksGridAdapter(this, null);
                    gridview.setAdapter(mAdatper);
                } else {
                    mAdatper.setData(null);
                }
            }
        }
    }

    @Override
    public void getMyWorksError(Response<MyWorksBean> response) {
        // The error and failure callbacks end the same way: the dialog and spinner are turned off,
        // then a toast is shown.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast( "获取数据失败");
    }

    @Override
    public void getMyWorksFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast( "获取数据失败");
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the same presenter call, and its callbacks turn the spinner off again.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getMyWorks();
    }
}
