/*
 * Shows the current user's submitted questions in a pull-to-refresh list. initialize sets up the
 * toolbar, the refresh layout and a RecyclerView backed by MySubmitQuestionAdapter, then opens a
 * progress dialog and asks the injected presenter for the list. A swipe calls the same presenter
 * method again. The presenter answers through one of three view callbacks: success fills the
 * adapter or shows an empty view, while the error and failure callbacks close the dialog, stop the
 * spinner and show a toast. mPresenter is set only through initInject, so injection must be done
 * before initialize calls it.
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
import com.syrovio.common_library.adapter.MySubmitQuestionAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MySubmitQuestionBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMySubmitQuestionActivityComponent;
import com.syrovio.mine.contract.MySubmitQuestionContract;
import com.syrovio.mine.module.MySubmitQuestionActivityModule;
import com.syrovio.mine.presenter.MySubmitQuestionPreseneter;

import retrofit2.Response;

/**
 * The ARouter path lets other modules open this screen by this string, with no class reference.
 */
@Route(path = "/MySubmitQuestionActivity/service")
public class MySubmitQuestionActivity extends BaseMVPActivity<MySubmitQuestionPreseneter> implements MySubmitQuestionContract.View,View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initialize, and the success callback uses it without a null check, so a response
     * must not arrive before initialize has run.
     */
    private MySubmitQuestionAdapter mySubmitQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_submit_question;
    }

    @Override
    protected void initInject() {
        // Builds a component from the app-wide component plus a module that wraps this activity as
        // the view; inject then sets mPresenter.
        DaggerMySubmitQuestionActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .mySubmitQuestionActivityModule(new MySubmitQuestionActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的提问");
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        mySubmitQuestionAdapter = new MySubmitQuestionAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mySubmitQuestionAdapter);
        // Load-more stays off until the first swipe refresh succeeds, and the success callback
        // turns it on.
        mySubmitQuestionAdapter.setEnableLoadMore(false);//初始设置禁用加载更多
        // Whichever of the three callbacks runs closes this dialog.
        getProgressDialog("加载中");
        mPresenter.getMySubmitQuestionList();
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so one burst of taps on the back icon calls onBackPressed
        // only once.
        if (AppUtil.isDoubleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left){
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null){
            mPresenter.getMySubmitQuestionList();
        }
    }

    @Override
    public void getMySubmitQuestionListSuccess(Response<MySubmitQuestionBean> response) {
        dismissProgressDialog();
        // This branch runs only when the response answers a swipe, because only then is the
        // spinner still showing; the first load leaves load-more off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {//刷新
            swiperefreshlayout.setRefreshing(false);
            mySubmitQuestionAdapter.setEnableLoadMore(true);
        }
        // A response that arrives during a load-more turns swipe refresh back on.
        if (mySubmitQuestionAdapter != null && mySubmitQuestionAdapter.isLoading()){//加载更多
            swiperefreshlayout.setEnabled(true);
        }
        MySubmitQuestionBean bean = response.body();
        if (null != bean) {
            // A non-empty list replaces the adapter's contents. A null body, a null list or an
            // empty list each clears the data and shows the no_message_str1 empty view.
            if (bean.getQuestions() != null && bean.getQuestions().size() > 0) {
                mySubmitQuestionAdapter.setNewData(bean.getQuestions());
            }else {
                mySubmitQuestionAdapter.setNewData(null);
                mySubmitQuestionAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, getString(R.string.no_message_str1), ""));

            }
        }else {
            mySubmitQuestionAdapter.setNewData(null);
            mySubmitQuestionAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, getString(R.string.no_message_str1), ""));
        }
    }

    @Override
    public void getMySubmitQuestionListError(Response<MySubmitQuestionBean> response) {
        dismissProgressDialog();
        // Unlike the success path, this stops the spinner whether or not a refresh was running.
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取提问列表数据失败");
    }

    @Override
    public void getMySubmitQuestionListFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取提问列表数据失败");
    }
}
