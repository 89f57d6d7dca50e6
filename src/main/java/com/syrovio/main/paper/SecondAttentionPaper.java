/*
 * Shows the users the current user follows, with a section of recommended users below, and lets a
 * tap unfollow or follow someone. initView builds the views, sets up both lists and registers the
 * click listeners. initData (first time only) and pull-to-refresh ask the presenter for the list,
 * and getAttentionStudentListSuccess, Error or Failed apply the result. A tap disables the tapped
 * button, shows the shared loading dialog and calls the presenter. The matching success, error or
 * failed method closes the dialog, re-enables the button and, on success, moves the user from one
 * list to the other.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovio.common_library.adapter.AttentionRecommendAdapter;
import com.syrovio.common_library.adapter.AttentionStudentAdapter;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.LoadingDialogUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.presenter.AttentionPreseneter;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 推荐关注页面
 */
public class SecondAttentionPaper extends BasePaper<AttentionPreseneter> implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private AttentionStudentAdapter attentionStudentAdapter;
    /**
     * Only one loading dialog exists at a time: getProgressDialog replaces any earlier one, and
     * dismissProgressDialog closes it and sets the field to null.
     */
    private Dialog mProgressDialog;
    /**
     * This line, tv_recommend and recyclerview_recommend make up the recommendation section and
     * are always shown or hidden together.
     */
    private View view_line_one;
    private TextView tv_recommend;
    private RecyclerView recyclerview_recommend;
    private AttentionRecommendAdapter attentionRecommendAdapter;
    //线条
    private View view_line_top;

    public SecondAttentionPaper(Activity mActivity, AttentionPreseneter mPresenter) {
        super(mActivity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_attention_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        view_line_top = view.findViewById(R.id.view_line_top);
        recyclerview = view.findViewById(R.id.recyclerview);
        view_line_one = view.findViewById(R.id.view_line_one);
        tv_recommend = view.findViewById(R.id.tv_recommend);
        recyclerview_recommend = view.findViewById(R.id.recyclerview_recommend);
        // Makes the top line focusable and gives it focus, so it holds the focus once the page is
        // built.
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        // The spinner shows before any data arrives and stays until one of the list result methods
        // turns it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        attentionStudentAdapter = new AttentionStudentAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(attentionStudentAdapter);
        // Load-more stays off on both lists; getAttentionStudentListSuccess turns it back on for
        // the followed list once a refresh ends.
        attentionStudentAdapter.setEnableLoadMore(false);
        attentionRecommendAdapter = new AttentionRecommendAdapter(mActivity, true);
        recyclerview_recommend.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_recommend.setAdapter(attentionRecommendAdapter);
        attentionRecommendAdapter.setEnableLoadMore(false);
        initEventListener();
        return view;
    }

    /**
     * Keeps initData from fetching more than once; later reloads come only from onRefresh.
     */
    private boolean isFirstLoad = true;

    @Override
    public void initData() {
        super.initData();
        // With a null presenter nothing is fetched, and isFirstLoad stays true so a later call can
        // still load.
        if (mPresenter != null && isFirstLoad) {
            //是否第一次加载
            isFirstLoad = false;
            mPresenter.getAttentionStudentList();
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();
        attentionStudentAdapter.setOnItemClickListener(new AttentionStudentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AttentionBean.UsersBean usersBean, RelativeLayout rl_attention) {
                //请求接口
                rl_attention.setClickable(false); //点击之后不让点
                getProgressDialog("加载中");
                // The id is turned into a String by concatenation. The button and bean go along so
                // the result method can re-enable that button and move that user.
                mPresenter.cancelAttention(usersBean.getId() + "", true, rl_attention, usersBean);
            }
        });
        attentionRecommendAdapter.setOnItemClickListener(new AttentionRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AttentionBean.UsersBean usersBean, RelativeLayout rl_attention) {
                //请求接口
                rl_attention.setClickable(false); //点击之后不让点
                getProgressDialog("加载中");
                mPresenter.addAttention(usersBean.getId() + "", true, rl_attention, usersBean);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            //刷新数据
            mPresenter.getAttentionStudentList();
        }
    }

    /**
     * Fills both lists from one response. Example: no followed users and three recommendations
     * clears the followed list, shows the short empty view and shows the section with three items.
     * With no recommendations the long empty view is used and the section is hidden.
     */
    public void getAttentionStudentListSuccess(Response<AttentionBean> response) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            attentionStudentAdapter.setEnableLoadMore(true);
        }
        // If the followed adapter still reports loading, swipe-to-refresh is enabled again so the
        // page can still be pulled.
        if (attentionStudentAdapter != null && attentionStudentAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        AttentionBean attentionBean = response.body();
        if(attentionBean != null){
            if (attentionBean.getUsers() != null && attentionBean.getUsers().size() > 0) {
                attentionStudentAdapter.setNewData(attentionBean.getUsers());
            } else {
                // Clears old rows so the empty view can show. The short or long variant is picked
                // by whether recommendations take up space below.
                attentionStudentAdapter.setNewData(null);
                if(attentionBean.getRecommends() != null && attentionBean.getRecommends().size() > 0){
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }else {
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }
            }
            // Recommendations are checked separately from the followed list, so the section can
            // show even when the user follows people.
            if (attentionBean.getRecommends() != null && attentionBean.getRecommends().size() > 0) {
                view_line_one.setVisibility(View.VISIBLE);
                tv_recommend.setVisibility(View.VISIBLE);
                recyclerview_recommend.setVisibility(View.VISIBLE);
                attentionRecommendAdapter.setNewData(attentionBean.getRecommends());
            } else {
                view_line_one.setVisibility(View.GONE);
                tv_recommend.setVisibility(View.GONE);
                recyclerview_recommend.setVisibility(View.GONE);
            }
        }else {
            // A null body is treated like an empty result with no recommendations. The
            // recommendation section keeps whatever visibility it had.
            attentionStudentAdapter.setNewData(null);
            // 没有返回数据，也就没有推荐列表
            attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
        }
    }

    /**
     * The response is not read. Both failure paths only stop the spinner and show the same toast,
     * and the current list contents are kept.
     */
    public void getAttentionStudentListError(Response<AttentionBean> response) {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    public void getAttentionStudentListFailed() {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    /**
     * Closes any dialog still on screen before making a new one, so two overlapping requests never
     * leave an orphaned dialog. Touching outside cannot close it.
     */
    public Dialog getProgressDialog(String message) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, message, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Re-enables the button before the list changes, then posts an EventBus event for other
     * subscribers to react to the unfollow.
     */
    public void cancelAttentionSuccess(Response<AttentionBean> response, RelativeLayout rl_attention, AttentionBean.UsersBean usersBean) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        EventBus.getDefault().post(new EventUtils.CancelAttentionSuccess());
        // Both move blocks lock this page instance, so one move cannot start while the other is
        // still running.
        synchronized (this){
            //从已关注列表移除，添加到推荐列表
            int position = -1;
            if(attentionStudentAdapter.getData() != null && attentionStudentAdapter.getData().size() > 0){
                // Ids are compared as strings. The loop does not stop early, so with duplicates
                // the last matching index wins.
                for (int i = 0; i < attentionStudentAdapter.getData().size(); i++) {
                    if((usersBean.getId() + "").equals(attentionStudentAdapter.getData().get(i).getId() + "")){
                        position = i;
                    }
                }
            }
            // If the user is not found, neither list changes, but the empty-view choice below
            // still runs.
            if(position != -1){
                attentionStudentAdapter.remove(position);
                // The unfollowed user goes to the top of the recommendations, so the section is
                // shown even if it was hidden.
                attentionRecommendAdapter.addData(0, usersBean);
                view_line_one.setVisibility(View.VISIBLE);
                tv_recommend.setVisibility(View.VISIBLE);
                recyclerview_recommend.setVisibility(View.VISIBLE);
            }
            // A null list and an empty list get the same handling. The short view is chosen while
            // recommendations remain below, otherwise the long one.
            if (attentionStudentAdapter.getData() == null) {
                if(attentionRecommendAdapter != null && attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0){
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }else {
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }
            } else if (attentionStudentAdapter.getData().size() == 0) {
                if(attentionRecommendAdapter != null && attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0){
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }else {
                    attentionStudentAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_student_str1), mActivity.getString(R.string.no_attention_student_str2)));
                }
            }
        }
    }

    /**
     * The list is left unchanged and the button becomes tappable again, so the user can retry.
     */
    public void cancelAttentionError(Response<AttentionBean> response, RelativeLayout rl_attention) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        ToastUtils.showToast("取消关注失败");
    }

    public void cancelAttentionFailed(RelativeLayout rl_attention) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        ToastUtils.showToast("取消关注失败");
    }

    /**
     * Mirror of cancelAttentionSuccess. It posts a different event and moves the user from
     * recommendations to the top of the followed list.
     */
    public void addAttentionSuccess(Response<AttentionBean> response, RelativeLayout rl_attention, AttentionBean.UsersBean usersBean) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        EventBus.getDefault().post(new EventUtils.AddAttentionSuccess());
        synchronized (this){
            //从推荐列表移除，添加到已关注列表
            int position = -1;
            if(attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0){
                for (int i = 0; i < attentionRecommendAdapter.getData().size(); i++) {
                    // Same string comparison and last-match rule as the unfollow search.
                    if((usersBean.getId() + "").equals(attentionRecommendAdapter.getData().get(i).getId() + "")){
                        position = i;
                    }
                }
            }
            if(position != -1){
                attentionRecommendAdapter.remove(position);
                attentionStudentAdapter.addData(0, usersBean);
            }
            // Hides the recommendation section once the last recommended user has been followed. A
            // null list and an empty list are handled the same.
            if (attentionRecommendAdapter.getData() == null) {
                view_line_one.setVisibility(View.GONE);
                tv_recommend.setVisibility(View.GONE);
                recyclerview_recommend.setVisibility(View.GONE);
            } else if (attentionRecommendAdapter.getData().size() == 0) {
                view_line_one.setVisibility(View.GONE);
                tv_recommend.setVisibility(View.GONE);
                recyclerview_recommend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The user stays in the recommendations and the button is re-enabled for a retry.
     */
    public void addAttentionError(Response<AttentionBean> response, RelativeLayout rl_attention) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        ToastUtils.showToast("添加关注失败");
    }

    /**
     * Same as addAttentionError, for the failure case that carries no response.
     */
    public void addAttentionFailed(RelativeLayout rl_attention) {
        dismissProgressDialog();
        rl_attention.setClickable(true);
        ToastUtils.showToast("添加关注失败");
    }
}
