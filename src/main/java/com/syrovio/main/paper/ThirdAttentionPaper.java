/*
 * Shows a trends list loaded in one request, with pull-to-refresh and a like toggle on each item.
 * getNewTrendsList on the presenter fetches the whole list, and its answer comes back through
 * getNewTrendsListSuccess, getNewTrendsListError or getNewTrendsListFailed, which stop the spinner
 * and either replace the list or show an empty view. A like tap locks the like text until the
 * matching favorite callback answers; success updates the views and the bean together. Only the
 * like flow uses the progress dialog; list loading shows the refresh spinner instead.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.common_library.adapter.AttentionNewTrendsAdapter;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.LoadingDialogUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.presenter.AttentionPreseneter;

import retrofit2.Response;

/**
 * 关注最新动态
 */
public class ThirdAttentionPaper extends BasePaper<AttentionPreseneter> implements
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swiperefreshlayout;
    /**
     * Takes focus when the view is built.
     */
    private View view_line_top;
    private RecyclerView recyclerview;
    private AttentionNewTrendsAdapter attentionNewTrendsAdapter;

    private Dialog mProgressDialog;//进度条

    /**
     * Lets initData fetch only once; it stays true if the presenter was null.
     */
    private boolean isFirstLoad = true;


    public ThirdAttentionPaper(Activity mActivity, AttentionPreseneter presenter) {
        super(mActivity, presenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_third_attention_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        view_line_top = view.findViewById(R.id.view_line_top);
        recyclerview = view.findViewById(R.id.recyclerview);

        // Gives this view focus as soon as the layout is built, so no other view in it takes focus
        // first.
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();

        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        // The spinner starts on as the only sign of the first request from initData; the list
        // callbacks turn it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        attentionNewTrendsAdapter = new AttentionNewTrendsAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(attentionNewTrendsAdapter);
        // Load-more starts off and no load-more listener is registered here.
        attentionNewTrendsAdapter.setEnableLoadMore(false);

        initEventListener();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // First call with a presenter fetches the list; later reloads go through onRefresh or
        // refresh.
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            mPresenter.getNewTrendsList();
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();

        // textView1 carries the like icon and is locked until a favorite callback answers; its
        // selected state decides between cancelling and setting the like, and textView2 shows the
        // count.
        attentionNewTrendsAdapter.setOnItemClickListener(new AttentionNewTrendsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewTrendsBean.WorksBean bean, TextView textView1, TextView textView2) {
                textView1.setClickable(false);
                if (textView1.isSelected()) {
                    getProgressDialog("加载中");
                    mPresenter.cancelFavorite("" + bean.getId(), textView1, textView2, bean);
                } else {
                    getProgressDialog("加载中");
                    mPresenter.setFavorite("" + bean.getId(), textView1, textView2, bean);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getNewTrendsList();
        }
    }

    /**
     * Stops a running refresh and re-enables load-more, and re-enables pull-to-refresh while the
     * adapter is loading.
     */
    public void getNewTrendsListSuccess(Response<NewTrendsBean> response) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            attentionNewTrendsAdapter.setEnableLoadMore(true);
        }
        if (attentionNewTrendsAdapter != null && attentionNewTrendsAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // The response code is not checked: a body with works replaces the list, while a null body
        // or an empty list clears it and shows the two-line no-trends view.
        NewTrendsBean bean = response.body();
        if (bean != null) {
            if (bean.getWorks() != null && bean.getWorks().size() > 0) {
                attentionNewTrendsAdapter.setNewData(bean.getWorks());
            } else {
                attentionNewTrendsAdapter.setNewData(null);
                attentionNewTrendsAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_trends_str1), mActivity.getString(R.string.no_attention_trends_str2)));
            }
        } else {
            attentionNewTrendsAdapter.setNewData(null);
            attentionNewTrendsAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_trends_str1), mActivity.getString(R.string.no_attention_trends_str2)));
        }
    }

    /**
     * Only stops the spinner and reports; the list keeps what it showed.
     */
    public void getNewTrendsListError(Response<NewTrendsBean> response) {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    /**
     * Same as getNewTrendsListError, for a request that ended without a response.
     */
    public void getNewTrendsListFailed() {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    /**
     * Turns the spinner on itself because setRefreshing does not fire onRefresh; without a
     * presenter nothing happens.
     */
    public void refresh() {
        if(mPresenter != null) {
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getNewTrendsList();
        }
    }

    /**
     * Keeps at most one loading dialog: a new one always replaces the old, cannot be closed by
     * touching outside, and is returned to the caller.
     */
    public Dialog getProgressDialog(String string){
        //如果已经有了dialog就在没消失的情况下把他消失掉
        if (mProgressDialog!=null){
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog=null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity,string,true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Does nothing when no dialog is held, so each favorite callback can call it unconditionally.
     */
    public void dismissProgressDialog(){
        if (mProgressDialog!=null){
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog=null;
        }
    }

    /**
     * Marks the item liked: filled praise icon with 7dp padding, selected so the next tap cancels,
     * and the count raised by one and shown with its text suffix, so 4 becomes 5.
     */
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, TextView textView1, TextView textView2, NewTrendsBean.WorksBean bean) {
        dismissProgressDialog();
        textView1.setClickable(true);
        textView1.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(com.syrovio.common_library.R.drawable.icon_attention_praise_true), null, null, null);
        textView1.setCompoundDrawablePadding(AppUtil.dip2px(7));
        textView1.setSelected(true);
        bean.setFavorite_number(bean.getFavorite_number() + 1);
        textView2.setText(bean.getFavorite_number() + "人赞过");
        bean.setIs_favorite(true);
    }

    /**
     * The like state stays as it was; only the dialog and the lock are undone.
     */
    public void setFavoriteError(Response<SetFavoriteBean> response, TextView textView1) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        textView1.setClickable(true);
    }

    /**
     * Same as setFavoriteError, for a request that ended without a response.
     */
    public void setFavoriteFailed(TextView textView1) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        textView1.setClickable(true);
    }

    /**
     * Reverse of setFavoriteSuccess: plain praise icon, unselected so the next tap likes again,
     * count lowered by one.
     */
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, TextView textView1, TextView textView2, NewTrendsBean.WorksBean bean) {
        dismissProgressDialog();
        textView1.setClickable(true);
        textView1.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(com.syrovio.common_library.R.drawable.icon_attention_praise), null, null, null);
        textView1.setCompoundDrawablePadding(AppUtil.dip2px(7));
        textView1.setSelected(false);
        bean.setFavorite_number(bean.getFavorite_number() - 1);
        textView2.setText(bean.getFavorite_number() + "人赞过");
        bean.setIs_favorite(false);
    }

    /**
     * The like state stays as it was; only the dialog and the lock are undone.
     */
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, TextView textView1) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        textView1.setClickable(true);
    }

    /**
     * Same as cancelFavoriteError, for a request that ended without a response.
     */
    public void cancelFavoriteFailed(TextView textView1) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        textView1.setClickable(true);
    }
}
