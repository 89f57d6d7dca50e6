/*
 * Runs the home feed: a vertical list that pages one full screen at a time, with pull-to-refresh,
 * load-more and a heart on each work to favorite it. List requests go out through the presenter
 * with a page number, an offset and a limit. The presenter calls back into the success, error and
 * failed methods, which close the loading dialog, turn refresh and load-more back on and fill or
 * extend the adapter. The page counter is shared by refresh, load-more and the failure paths: it
 * moves forward before a request and steps back when that request fails. Refresh and load-more
 * each switch the other off while they run.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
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
 * desc: 首页  Paper层
 */
public class FirstHomePaper extends BasePaper<HomePreseneter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    /**
     * 1-based number of the page last requested; the offset sent is (page - 1) * limit.
     */
    private int page = 1;
    /**
     * Page size; with 10, page 3 is requested at offset 20.
     */
    private int limit = 10;
    private HomeAdapter mHomeAdapter;
    private Dialog mProgressDialog;
    /**
     * Makes initData fetch only on its first call for this instance.
     */
    private boolean isFirstLoad = true;
    private ViewPagerLayoutManager mLayoutManager;


    public FirstHomePaper(Activity activity, HomePreseneter mPresenter) {
        super(activity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_first_home_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        recyclerview = view.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.color_212126);
        swiperefreshlayout.setProgressViewOffset(true, AppUtil.dip2px(50), AppUtil.dip2px(100));
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        mHomeAdapter = new HomeAdapter(mActivity, true);
        //竖向整页翻动的布局
        mLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(mHomeAdapter);
        //开启加载更多
        mHomeAdapter.setOnLoadMoreListener(this, recyclerview);
        // Custom load-more footer; the loading, failed and end views are looked up by these ids
        // inside the given layout, so all three must exist there.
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
        // Must run after mLayoutManager and mHomeAdapter are created, since it attaches listeners
        // to both.
        initEventListener();

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first call fetches: it shows the loading dialog and asks for page 1 at offset
        // 0.
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            getProgressDialog("加载中");
            page = 1;
            mPresenter.getHomeData(page, 0, limit);
        }
    }

    @Override
    public void initEventListener() {
        // All three paging hooks are empty, so page changes trigger nothing here.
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
        //点击爱心更新列表
        mHomeAdapter.setOnItemClickFavoriteListener(new HomeAdapter.OnItemClickFavoriteListener() {
            @Override
            public void onItemClickFavorite(HomeBean.WorksBean worksBean, ImageView mIvImgZan, TextView mTvImgZanNum, boolean isCollection) {
                // The heart stays unclickable until a set or cancel callback re-enables it, so
                // repeated taps cannot send a second request for the same work.
                mIvImgZan.setClickable(false);
                getProgressDialog("加载中");
                //判断是否收藏了作品
                if (mIvImgZan.isSelected()) {
                    // A selected heart means the work is already favorited, so a tap cancels;
                    // otherwise it sets. The id is sent as a String.
                    mPresenter.cancelFavorite(worksBean.getId() + "", mIvImgZan, mTvImgZanNum, worksBean, isCollection);
                } else {
                    mPresenter.setFavorite(worksBean.getId() + "", mIvImgZan, mTvImgZanNum, worksBean, isCollection);
                }
            }
        });
    }


    /**
     * 获取首页数据成功回调
     */
    public void getHomeDataSuccess(Response<HomeBean> response, int page) {
        // A refresh in progress is stopped here, and load-more is turned back on after onRefresh
        // turned it off. If load-more was running, the swipe that onLoadMoreRequested disabled is
        // turned back on.
        dismissProgressDialog();
        if (swiperefreshlayout != null) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                mHomeAdapter.setEnableLoadMore(true);
            }
        }
        if (mHomeAdapter != null) {
            if (mHomeAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }
        // Only HTTP 200 counts as success; any other code only shows a toast, and the page counter
        // and load-more state stay as they are.
        if (response.code() == 200) {
            HomeBean body = response.body();
            if (body.getWorks() != null && body.getWorks().size() > 0) {
                // Page 1 replaces the list and first scrolls back to the top if items were shown;
                // later pages are appended.
                if (page == 1) {
                    if (mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
                        recyclerview.scrollToPosition(0);
                    }
                    mHomeAdapter.setNewData(body.getWorks());
                } else {
                    mHomeAdapter.addData(body.getWorks());
                }
                mHomeAdapter.loadMoreComplete();
            } else {
                // An empty or missing batch marks the end of loading; on page 1 it also clears the
                // list so the empty layout shows.
                mHomeAdapter.loadMoreEnd();
                if (page == 1) {
                    mHomeAdapter.setNewData(null);
                    mHomeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast("获取首页数据失败");
        }
    }

    /**
     * 获取首页数据失败回调
     */
    public void getHomeDataError(Response<HomeBean> response, int page) {
        dismissProgressDialog();
        ToastUtils.showToast("获取首页数据失败");
        // Steps the counter back so the next load-more asks for the same page again: if page 3
        // fails, page becomes 2 and the next onLoadMoreRequested requests 3.
        this.page = this.page - 1;
        mHomeAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        // This is checked before setRefreshing(false) below because that call would make
        // isRefreshing false. A refresh that fails therefore still gets load-more turned back on.
        if (swiperefreshlayout.isRefreshing()) {
            mHomeAdapter.setEnableLoadMore(true);
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * 获取首页数据网络失败回调
     */
    public void getHomeDataFailed(int page) {
        // Same recovery as getHomeDataError, used when the request got no HTTP response.
        dismissProgressDialog();
        ToastUtils.showToast("获取首页数据失败");
        this.page = this.page - 1;
        mHomeAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        if (swiperefreshlayout.isRefreshing()) {
            mHomeAdapter.setEnableLoadMore(true);
        }
        swiperefreshlayout.setRefreshing(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and keeps load-more off until a success or failure callback
        // turns it back on.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getHomeData(page, 0, limit);
        }
        mHomeAdapter.setEnableLoadMore(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request: going from 1 to 2 with limit 10 asks for offset
        // 10. The swipe is then disabled so no refresh starts while the page loads.
        page++;
        if (mPresenter != null) {
            mPresenter.getHomeData(page, (page - 1) * limit, limit);
        }
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * 初始化 加载框
     * 创建 Loading Dialog
     *
     * @param message
     */
    public Dialog getProgressDialog(String message) {
        // An earlier dialog is closed and dropped before a new one is made, so only the newest
        // dialog is held and dismissProgressDialog closes that one.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, message, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * 关闭Dialog
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 点赞更新列表数据
     *
     * @param worksId
     */
    public void updateSetFavorite(int worksId) {
        // Finds the first item with a matching id, adds one to its count, marks it favorited and
        // redraws the whole list. If no id matches, nothing changes.
        if (mHomeAdapter != null) {
            if (mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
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
    }

    /**
     * 取消点赞更新列表数据
     *
     * @param worksId
     */
    public void updateCancelFavorite(int worksId) {
        // Mirror of updateSetFavorite: the first matching item loses one from its count and is
        // marked not favorited.
        if (mHomeAdapter != null) {
            if (mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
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
    }

    /**
     * 设置点赞 成功回调
     */
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView v, TextView mTextView, HomeBean.WorksBean item) {
        // Updates the tapped heart, its count text and the item directly. Because the heart ends
        // up selected, the next tap takes the cancel path.
        dismissProgressDialog();
        v.setClickable(true);
        v.setImageResource(R.drawable.icon_heart_true);
        v.setSelected(true);
        AppUtil.setScalse(v);
        item.setFavorite_number(item.getFavorite_number() + 1);
        mTextView.setText(item.getFavorite_number() + "");
        item.setIs_favorite(true);
    }

    /**
     * 设置点赞 失败回调
     */
    public void setFavoriteError(Response<SetFavoriteBean> response, ImageView v) {
        // Only re-enables the heart; selection and count keep the state they had before the tap.
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        v.setClickable(true);
    }

    /**
     * 设置点赞 网络失败回调
     */
    public void setFavoriteFailed(ImageView v) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        v.setClickable(true);
    }

    /**
     * 取消点赞 成功回调
     */
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView v, TextView mTextView, HomeBean.WorksBean item) {
        // Mirror of setFavoriteSuccess: the empty heart, one less in the count and the selection
        // cleared, so the next tap sets again.
        dismissProgressDialog();
        v.setClickable(true);
        v.setImageResource(R.drawable.icon_heart_false);
        v.setSelected(false);
        AppUtil.setScalse(v);
        item.setFavorite_number(item.getFavorite_number() - 1);
        mTextView.setText(item.getFavorite_number() + "");
        item.setIs_favorite(false);

    }

    /**
     * 取消点赞 失败回调
     */
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView v) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        v.setClickable(true);
    }

    /**
     * 取消点赞 网络失败回调
     */
    public void cancelFavoriteFailed(ImageView v) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        v.setClickable(true);
    }

    /**
     * 更新评价数量
     */
    public void updateCommentNum(String worksId) {
        // Ids are compared as Strings because worksId is a String and the item id is turned into
        // one with ""; a null worksId becomes "null" and matches nothing numeric.
        if (mHomeAdapter != null) {
            if (mHomeAdapter.getData() != null && mHomeAdapter.getData().size() > 0) {
                for (int i = 0; i < mHomeAdapter.getData().size(); i++) {
                    if (("" + worksId).equals("" + mHomeAdapter.getData().get(i).getId())) {
                        mHomeAdapter.getData().get(i).setComment_number(mHomeAdapter.getData().get(i).getComment_number() + 1);
                        mHomeAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Shows the refresh spinner from code and reloads page 1. The success callback then stops
        // the spinner and turns load-more back on.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getHomeData(page, 0, limit);
    }


}
