/*
 * Shows a vertical feed of works for one city, one item per screen, fetched in pages of limit
 * items, with pull-to-refresh, load-more and a favorite toggle on each item. Every fetch calls
 * mPresenter.getHomeCityData with a page number, an offset, limit and city. The presenter answers
 * through getHomeCityDataSuccess, getHomeCityDataError or getHomeCityDataFailed, which close the
 * loading dialog, settle the refresh and load-more states, and replace or append the list
 * depending on whether the answered page was 1. The page counter, city and the single progress
 * dialog are shared by all these paths.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.common_library.adapter.HomeAdapter;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.LoadingDialogUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.presenter.HomePreseneter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;

import retrofit2.Response;

/**
 * 初始化同城首页
 */
public class SecondHomePaper extends BasePaper<HomePreseneter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private HomeAdapter mHomeAdapter;
    private ViewPagerLayoutManager mLayoutManager;

    private Dialog mProgressDialog;//进度条
    /**
     * Page last requested; full reloads reset it to 1, load-more raises it, and the failure
     * callbacks lower it again.
     */
    private int page = 1;
    /**
     * Page size; the offset for page n is (n - 1) * limit, so page 3 starts at item 20.
     */
    private int limit = 10;
    /**
     * Lets initData fetch only once; it stays true if the presenter was null, so a later call can
     * still load.
     */
    private boolean isFirstLoad = true;
    /**
     * City sent with every fetch; updateCity replaces it and reloads.
     */
    private String city = "北京";

    public SecondHomePaper(Activity mActivity, HomePreseneter presenter) {
        super(mActivity, presenter);
    }

    /**
     * Builds the views, wires pull-to-refresh and a vertical pager to the adapter, and installs
     * the load-more footer; initEventListener runs last because it uses mLayoutManager and
     * mHomeAdapter, which must already exist.
     */
    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_second_home_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        recyclerview = view.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.color_212126);
        // Places the refresh spinner so it starts 50dp and rests 100dp from the top, converted to
        // pixels by AppUtil.dip2px.
        swiperefreshlayout.setProgressViewOffset(true, AppUtil.dip2px(50), AppUtil.dip2px(100));
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        mHomeAdapter = new HomeAdapter(mActivity, false);
        mLayoutManager = new ViewPagerLayoutManager(mActivity, RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(mHomeAdapter);
        // The adapter calls onLoadMoreRequested on this paper when the list nears its end.
        mHomeAdapter.setOnLoadMoreListener(this, recyclerview);
        // Footer built from the shared load-more layout, with one view each for loading, failed
        // and no-more states, switched by loadMoreComplete, loadMoreFail and loadMoreEnd.
        mHomeAdapter.setLoadMoreView(new LoadMoreView() {

            @Override
            public int getLayoutId() {
                return R.layout.common_layout_load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        initEventListener();

        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // First load shows the loading dialog and asks for page 1 at offset 0.
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            getProgressDialog("加载中");
            page = 1;
            mPresenter.getHomeCityData(page, 0, limit, "" + city);
        }
    }

    @Override
    public void initEventListener() {
        // Pager callbacks are registered but empty, so page changes trigger nothing here.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
            }
        });

        // The heart is made unclickable until a favorite callback answers, so repeated taps cannot
        // send a second request; its selected state decides between cancelling and setting the
        // favorite.
        mHomeAdapter.setOnItemClickFavoriteListener(new HomeAdapter.OnItemClickFavoriteListener() {
            @Override
            public void onItemClickFavorite(HomeBean.WorksBean bean, ImageView imageView, TextView textView, boolean isVideo) {
                imageView.setClickable(false);
                if (imageView.isSelected()) {
                    getProgressDialog("加载中");
                    mPresenter.cancelFavorite("" + bean.getId(), imageView, textView, bean, isVideo);
                } else {
                    getProgressDialog("加载中");
                    mPresenter.setFavorite("" + bean.getId(), imageView, textView, bean, isVideo);
                }
            }
        });
    }

    /**
     * num is the page this answer belongs to.
     */
    public void getHomeCityDataSuccess(Response<HomeBean> response, int num) {
        dismissProgressDialog();

        // A finished pull-to-refresh turns load-more back on.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mHomeAdapter.setEnableLoadMore(true);
        }
        // Pull-to-refresh, disabled by onLoadMoreRequested, is re-enabled while the adapter is in
        // its loading state.
        if (mHomeAdapter != null && mHomeAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        if (response.code() == 200) {
            HomeBean bean = response.body();
            if (bean.getWorks() != null && bean.getWorks().size() > 0) {
                // Page 1, as sent by refresh, refreshList or updateCity, replaces the list; any
                // later page is appended.
                if (num == 1) {
                    if (mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
                        // Jumps back to the first item so the pager does not stay at a position
                        // from the old list.
                        recyclerview.scrollToPosition(0);
                    }
                    mHomeAdapter.setNewData(bean.getWorks());
                } else {
                    mHomeAdapter.addData(bean.getWorks());
                }
                mHomeAdapter.loadMoreComplete();
                // Turns load-more off when the items do not fill the screen, so a short first page
                // does not keep asking for more.
                mHomeAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty page marks the end of the list; on page 1 the old items are also
                // cleared and the empty layout shown.
                mHomeAdapter.loadMoreEnd();
                if (num == 1) {
                    mHomeAdapter.setNewData(null);
                    mHomeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast("获取首页数据失败");
        }
    }

    /**
     * Lowers page by one so the next load-more asks for the same page again, shows the failed
     * footer, and re-enables pull-to-refresh, and load-more too if a refresh was running.
     */
    public void getHomeCityDataError(Response<HomeBean> response, int num) {
        dismissProgressDialog();

        ToastUtils.showToast("获取首页数据失败");
        page--;
        mHomeAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        if (swiperefreshlayout.isRefreshing()) {
            mHomeAdapter.setEnableLoadMore(true);
        }
        // Runs after the isRefreshing check above, which needs the spinner's old state.
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Same handling as getHomeCityDataError, for a request that ended without a response.
     */
    public void getHomeCityDataFailed(int num) {
        dismissProgressDialog();

        ToastUtils.showToast("获取首页数据失败");
        page--;
        mHomeAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        if (swiperefreshlayout.isRefreshing()) {
            mHomeAdapter.setEnableLoadMore(true);
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh restarts from page 1 at offset 0 for the current city.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getHomeCityData(page, 0, limit, "" + city);
        }
        // Load-more stays off during a refresh so the two requests cannot overlap; it comes back
        // on when the refresh answers.
        mHomeAdapter.setEnableLoadMore(false);
    }

    /**
     * With limit 10, going from page 1 to page 2 sends offset (2 - 1) * 10 = 10.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getHomeCityData(page, (page - 1) * limit, limit, "" + city);
        }
        // Pull-to-refresh stays off until a list callback re-enables it.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * Keeps at most one loading dialog: a new one always replaces the old, cannot be closed by
     * touching outside, and is returned so callers may hold it.
     */
    public Dialog getProgressDialog(String string) {
        //如果已经有了dialog就在没消失的情况下把他消失掉
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, string, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Does nothing when no dialog is held, so every callback can call it unconditionally.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * Finds the first loaded work with this id, adds one to its favorite count, marks it favorited
     * and redraws the list; an id not in the list changes nothing.
     */
    public void updateSetFavorite(int worksId) {
        if (mHomeAdapter != null && mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
            for (int i = 0; i < mHomeAdapter.getData().size(); i++) {
                if (worksId == mHomeAdapter.getData().get(i).getId()) {
                    mHomeAdapter.getData().get(i).setFavorite_number(mHomeAdapter.getData().get(i).getFavorite_number() + 1);
                    mHomeAdapter.getData().get(i).setIs_favorite(true);
                    mHomeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Mirror of updateSetFavorite: one less favorite and the mark cleared.
     */
    public void updateCancelFavorite(int worksId) {
        if (mHomeAdapter != null && mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
            for (int i = 0; i < mHomeAdapter.getData().size(); i++) {
                if (worksId == mHomeAdapter.getData().get(i).getId()) {
                    mHomeAdapter.getData().get(i).setFavorite_number(mHomeAdapter.getData().get(i).getFavorite_number() - 1);
                    mHomeAdapter.getData().get(i).setIs_favorite(false);
                    mHomeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Updates the tapped views and the bean directly, without redrawing the list: filled heart,
     * selected so the next tap cancels, and the count raised by one, so 7 becomes 8.
     */
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView imageView, TextView textView, HomeBean.WorksBean bean) {
        dismissProgressDialog();
        imageView.setClickable(true);

        imageView.setImageResource(R.drawable.icon_heart_true);
        imageView.setSelected(true);
        AppUtil.setScalse(imageView);
        bean.setFavorite_number(bean.getFavorite_number() + 1);
        textView.setText("" + bean.getFavorite_number());
        bean.setIs_favorite(true);
    }

    /**
     * Only the dialog and the icon lock are undone; heart and count keep their old state.
     */
    public void setFavoriteError(Response<SetFavoriteBean> response, ImageView imageView) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        imageView.setClickable(true);
    }

    /**
     * Same as setFavoriteError, for a request that ended without a response.
     */
    public void setFavoriteFailed(ImageView imageView) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        imageView.setClickable(true);
    }

    /**
     * Reverse of setFavoriteSuccess: empty heart, unselected so the next tap favorites again,
     * count lowered by one.
     */
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView imageView, TextView textView, HomeBean.WorksBean bean) {
        dismissProgressDialog();
        imageView.setClickable(true);

        imageView.setImageResource(R.drawable.icon_heart_false);
        imageView.setSelected(false);
        AppUtil.setScalse(imageView);
        bean.setFavorite_number(bean.getFavorite_number() - 1);
        textView.setText("" + bean.getFavorite_number());
        bean.setIs_favorite(false);
    }

    /**
     * The favorite state stays as it was; only the lock is released.
     */
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView imageView) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        imageView.setClickable(true);
    }

    public void cancelFavoriteFailed(ImageView imageView) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        imageView.setClickable(true);
    }

    /**
     * Reloads page 1 for the new city without a dialog or spinner; the answer, as page 1, replaces
     * the list.
     */
    public void updateCity(String str) {
        city = str;
        page = 1;
        if (mPresenter != null) {
            mPresenter.getHomeCityData(page, 0, limit, "" + city);
        }
    }

    /**
     * Ids are compared as strings; the first matching loaded work gets one more comment and the
     * list is redrawn.
     */
    public void updateCommentNum(String commentId) {
        if (mHomeAdapter != null && mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
            for (int i = 0; i < mHomeAdapter.getData().size(); i++) {
                if ((commentId + "").equals("" + mHomeAdapter.getData().get(i).getId())) {
                    mHomeAdapter.getData().get(i).setComment_number(mHomeAdapter.getData().get(i).getComment_number() + 1);
                    mHomeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Turns the spinner on itself, since setRefreshing does not fire onRefresh; that also lets
     * getHomeCityDataSuccess stop it when page 1 arrives.
     */
    public void refreshList() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getHomeCityData(page, 0, limit, "" + city);
    }
}
