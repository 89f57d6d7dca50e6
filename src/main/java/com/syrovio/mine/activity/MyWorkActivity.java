/*
 * Shows the user's works in a GridView with pull-to-refresh. initialize sets the toolbar and
 * refresh listener, opens a progress dialog and asks the injected presenter for the works. The
 * success callback creates the grid adapter on first use and feeds it later results. A swipe, or a
 * CreateWorkSuccess event received through EventBus, starts the same request again with the
 * spinner shown. Registration happens in getLayoutId and is undone in onDestroy.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.adapter.NoScrollGridAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyWorkActivityComponent;
import com.syrovio.mine.contract.MyWorkContract;
import com.syrovio.mine.module.MyWorkActivityModule;
import com.syrovio.mine.presenter.MyWorkPreseneter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/MyWorkActivity/service")
public class MyWorkActivity extends BaseMVPActivity<MyWorkPreseneter> implements MyWorkContract.View,View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.gridview)
    GridView gridview;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Created lazily by the first successful response, so it is null until then and the grid has
     * no adapter.
     */
    private NoScrollGridAdapter mAdatper;

    @Override
    protected int getLayoutId() {
        // This activity is registered with EventBus here and unregistered in onDestroy, so
        // onCreateWorkSuccess reloads only while it is alive.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_my_work;
    }

    @Override
    protected void initInject() {
        DaggerMyWorkActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .myWorkActivityModule(new MyWorkActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的作品");
        // Unlike the other two screens, no color scheme is set, so the layout's default spinner
        // colors are used.
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setRefreshing(false);
        getProgressDialog("加载中");
        mPresenter.getMyWorks();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left){
            onBackPressed();
        }
    }

    @Override
    public void getMyWorksSuccess(Response<MyWorksBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        List<MyWorksBean.WorksBean> worksBeans = response.body().getWorks();
        // Creating and updating the adapter is serialized on this activity's lock.
        synchronized (this){
            if (worksBeans != null && worksBeans.size() > 0){
                // The first success creates the adapter and attaches it, and later ones reuse it
                // through setData. An empty or null list is passed as null in both paths.
                if (mAdatper == null){
                    mAdatper = new NoScrollGridAdapter(MyWorkActivity.this, worksBeans);
                    gridview.setAdapter(mAdatper);
                }else {
                    mAdatper.setData(worksBeans);
                }
            }else {
                if (mAdatper == null){
                    mAdatper = new NoScrollGridAdapter(MyWorkActivity.this, null);
                    gridview.setAdapter(mAdatper);
                }else {
                    mAdatper.setData(null);
                }
            }
        }
    }

    @Override
    public void getMyWorksError(Response<MyWorksBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void getMyWorksFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on explicitly, so it also shows when a reload is started without a
        // swipe; the callbacks turn it off.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getMyWorks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWorkSuccess(EventUtils.CreateWorkSuccess createWorkSuccess){
        // Shows the spinner and reloads, so a newly created work appears without a manual refresh.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getMyWorks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
