/*
 * Shows one user's image works in a three-column grid with pull-to-refresh, fetched in a single
 * presenter request keyed by the user id with type "image". The presenter reports back through the
 * success, error and failed methods. Success fills the grid or shows the empty layout. Both
 * failure paths clear the grid and show an error view whose reload button calls refresh. There is
 * no paging, so each response replaces the whole list.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.common_library.adapter.FirstPersonDetailAdapter;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.presenter.PersonalDetailPreseneter;

import retrofit2.Response;

/**
 * desc: 个人详情  Paper层
 */
public class FirstPersonDetailPaper extends BasePaper<PersonalDetailPreseneter> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private View view_line_top;
    /**
     * Makes initData fetch only on its first call for this instance.
     */
    private boolean isFirstLoad = true;
    private FirstPersonDetailAdapter firstPersonDetailAdapter;

    public FirstPersonDetailPaper(Activity activity, PersonalDetailPreseneter mPresenter, String user_id) {
        super(activity, mPresenter, user_id);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_first_person_detail_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        view_line_top = view.findViewById(R.id.view_line_top);
        recyclerview = view.findViewById(R.id.recyclerview);
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();
        swiperefreshlayout.setColorSchemeResources(R.color.color_212126);
        // The spinner starts on because the first fetch shows no dialog; the success or failure
        // callback turns it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        firstPersonDetailAdapter = new FirstPersonDetailAdapter(mActivity);
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerview.setAdapter(firstPersonDetailAdapter);
        initEventListener();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            // Concatenating "" turns user_id into a String; "image" selects the kind of works
            // requested.
            mPresenter.getPersonWorks(user_id + "", "image");
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getPersonWorks(user_id + "", "image");
            // Load-more stays off during the refresh; getPersonWorksSuccess turns it back on.
            firstPersonDetailAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 获取作品数据成功回调
     *
     * @param response
     */
    public void getPersonWorksSuccess(Response<MyWorksBean> response) {
        MyWorksBean body = response.body();
        // Same refresh and load-more restoration as the home feed, after which the whole list is
        // replaced.
        if (swiperefreshlayout != null) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                firstPersonDetailAdapter.setEnableLoadMore(true);
            }
        }
        if (firstPersonDetailAdapter != null) {
            if (firstPersonDetailAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }
        if (body.getWorks() != null && body.getWorks().size() > 0) {
            firstPersonDetailAdapter.setNewData(body.getWorks());
        } else {
            // With no works, loading is marked ended and the list cleared so the empty layout
            // appears.
            firstPersonDetailAdapter.loadMoreEnd();
            firstPersonDetailAdapter.setNewData(null);
            firstPersonDetailAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
        }
    }

    /**
     * 获取作品数据失败回调
     *
     * @param response
     */
    public void getPersonWorksError(Response<MyWorksBean> response) {
        ToastUtils.showToast("获取作品数据失败");
        firstPersonDetailAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // The list is cleared so the error view, set as the empty view, is what shows; its reload
        // button calls refresh.
        firstPersonDetailAdapter.setNewData(null);
        firstPersonDetailAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    /**
     * 获取作品数据网络失败回调
     */
    public void getPersonWorksFailed() {
        ToastUtils.showToast("获取作品数据失败");
        firstPersonDetailAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        firstPersonDetailAdapter.setNewData(null);
        firstPersonDetailAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    /**
     * Same request as onRefresh, but it also shows the spinner itself, since a tap on the error
     * view's reload button does not start a swipe.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        if (mPresenter != null) {
            mPresenter.getPersonWorks(user_id + "", "image");
            firstPersonDetailAdapter.setEnableLoadMore(false);
        }
    }
}
