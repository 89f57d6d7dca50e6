/*
 * Shows two lists on one page: the teachers the user follows and the recommended teachers, both
 * filled from the AttentionBean that the presenter fetches. The first initData call,
 * pull-to-refresh and refresh() all ask the presenter for that data, and the presenter reports
 * back through the matching Success, Error or Failed method. Tapping an item disables its button,
 * shows a loading dialog and asks the presenter to follow or unfollow that teacher. On success the
 * item moves locally between the two adapters and an EventBus event is posted, without fetching
 * the list again.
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
import com.syrovio.common_library.adapter.AttentionTeacherAdapter;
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

public class FirstAttentionPaper extends BasePaper<AttentionPreseneter> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swiperefreshlayout;
    private View view_line_top;
    private RecyclerView recyclerview;
    private View view_line_one;
    private TextView tv_recommend;
    private RecyclerView recyclerview_recommend;

    private AttentionTeacherAdapter attentionTeacherAdapter;
    private AttentionRecommendAdapter attentionRecommendAdapter;
    /**
     * Holds the loading dialog that is showing now, or null. getProgressDialog replaces it and
     * dismissProgressDialog clears it, so both follow and unfollow share this one field.
     */
    private Dialog mProgressDialog;
    //首次加载数据
    private boolean isFirstLoad = true;

    public FirstAttentionPaper(Activity mActivity, AttentionPreseneter mPresenter) {
        super(mActivity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_attention_paper, null);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        view_line_top = (View) view.findViewById(R.id.view_line_top);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        view_line_one = (View) view.findViewById(R.id.view_line_one);
        tv_recommend = (TextView) view.findViewById(R.id.tv_recommend);
        recyclerview_recommend = (RecyclerView) view.findViewById(R.id.recyclerview_recommend);

        // Puts focus on the top divider when the view is built, so that the focus sits on this
        // view and not on a child of either list.
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        // The spinner starts out showing for the first load that initData triggers.
        // getAttentionTeacherListSuccess turns it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        attentionTeacherAdapter = new AttentionTeacherAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(attentionTeacherAdapter);
        // Load-more starts disabled on both lists. Only the followed-teacher adapter turns it back
        // on, after a refresh finishes.
        attentionTeacherAdapter.setEnableLoadMore(false);
        attentionRecommendAdapter = new AttentionRecommendAdapter(mActivity, false);
        recyclerview_recommend.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_recommend.setAdapter(attentionRecommendAdapter);
        attentionRecommendAdapter.setEnableLoadMore(false);
        initEventListener();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Because isFirstLoad is cleared here, later initData calls fetch nothing, and new data
        // comes only from onRefresh or refresh().
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            mPresenter.getAttentionTeacherList();
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();
        //关注 教师列表
        attentionTeacherAdapter.setOnItemClickListener(new AttentionTeacherAdapter.OnItemClickListener() {
            @Override public void onItemClick(final AttentionBean.UsersBean itemsBean, RelativeLayout rl_attentionstatus) {
                // The tapped button stays disabled until a cancelAttention callback enables it
                // again. The button and the item travel through the presenter so that callback can
                // restore the button and move the item.
                rl_attentionstatus.setClickable(false);
                getProgressDialog("加载中");
                // The id is turned into a String by concatenation; for example, id 42 is sent as
                // "42".
                mPresenter.cancelAttention(itemsBean.getId() + "", false, rl_attentionstatus, itemsBean);
            }
        });

        //关注 推荐列表
        attentionRecommendAdapter.setOnItemClickListener(new AttentionRecommendAdapter.OnItemClickListener() {
            @Override public void onItemClick(AttentionBean.UsersBean itemsBean, RelativeLayout rl_addattentionstatus) {
                rl_addattentionstatus.setClickable(false);
                getProgressDialog("加载中");
                mPresenter.addAttention(itemsBean.getId() + "", false, rl_addattentionstatus, itemsBean);
            }
        });
    }

    //加载数据
    @Override public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getAttentionTeacherList();
        }
    }

    public void getAttentionTeacherListSuccess(Response<AttentionBean> response) {
        // Load-more on the followed list is enabled again only if this response ended a refresh
        // that was showing.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            attentionTeacherAdapter.setEnableLoadMore(true);
        }
        if (attentionTeacherAdapter != null && attentionTeacherAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        AttentionBean attentionBean = response.body();
        if (attentionBean != null) {
            // When nobody is followed, the list is cleared and an empty view is set. The short
            // variant is used when there are recommendations to show below it, and the long
            // variant when there are none.
            if (attentionBean.getUsers() != null && attentionBean.getUsers().size() > 0) {
                attentionTeacherAdapter.setNewData(attentionBean.getUsers());
            } else {
                attentionTeacherAdapter.setNewData(null);
                if (attentionBean.getRecommends() != null && attentionBean.getRecommends().size() > 0) {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                } else {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                }
            }
            //推薦關注列表
            if (attentionBean.getRecommends() != null && attentionBean.getRecommends().size() > 0) {
                view_line_one.setVisibility(View.VISIBLE);
                tv_recommend.setVisibility(View.VISIBLE);
                recyclerview_recommend.setVisibility(View.VISIBLE);
                attentionRecommendAdapter.setNewData(attentionBean.getRecommends());
            } else {
                // When there are no recommendations, the divider, heading and recommend list are
                // hidden, but the recommend adapter keeps the data it held before.
                view_line_one.setVisibility(View.GONE);
                tv_recommend.setVisibility(View.GONE);
                recyclerview_recommend.setVisibility(View.GONE);
            }
        } else {
            // A null body counts as no followed teachers. The recommend section's visibility and
            // data are left as they were.
            attentionTeacherAdapter.setNewData(null);
            //没有返回数据,也就没有推荐列表
            attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
        }
    }

    public void getAttentionTeacherListError(Response<AttentionBean> response) {
        // Only the spinner is stopped, so both lists keep their earlier contents.
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    public void getAttentionTeacherListFailed() {
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取列表数据失败");
    }

    //取消关注
    public void cancelAttentionSuccess(Response<AttentionBean> response, RelativeLayout rl_attentionstatus, AttentionBean.UsersBean itemsBean) {
        dismissProgressDialog();
        rl_attentionstatus.setClickable(true);
        // The event is posted before the lists are updated, and it is posted even if the teacher
        // turns out to be missing from the followed list.
        EventBus.getDefault().post(new EventUtils.CancelAttentionSuccess());
        synchronized (this) {
            //判断 原来关注列表是否有 该教师数据,存在就删除
            int removePosition = -1;
            if (attentionTeacherAdapter.getData() != null && attentionTeacherAdapter.getData().size() > 0) {
                // The loop never breaks, so if the same id appears more than once the last match
                // is the one removed. Ids are compared as strings, so the teacher with id 42
                // matches an entry whose id also gives "42".
                for (int i = 0; i < attentionTeacherAdapter.getData().size(); i++) {
                    if ((itemsBean.getId() + "").equals(attentionTeacherAdapter.getData().get(i).getId() + "")) {
                        removePosition = i;
                    }
                }
            }
            // The unfollowed teacher goes to the top of the recommend list, and that section is
            // shown again. If the teacher was not found, neither list changes.
            if (removePosition != -1) {
                attentionTeacherAdapter.remove(removePosition);
                //添加到 推荐关注列表里
                attentionRecommendAdapter.addData(0, itemsBean);
                view_line_one.setVisibility(View.VISIBLE);
                tv_recommend.setVisibility(View.VISIBLE);
                recyclerview_recommend.setVisibility(View.VISIBLE);
            }
            // A null list and an empty list are handled the same way. If a removal happened just
            // above, the recommend list has at least one item, so the short empty view is the one
            // chosen.
            if (attentionTeacherAdapter.getData() == null) {
                if (attentionRecommendAdapter != null && attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0) {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                } else {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                }
            } else if (attentionTeacherAdapter.getData().size() == 0) {
                if (attentionRecommendAdapter != null && attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0) {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewShort(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                } else {
                    attentionTeacherAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_attention_teacher_str1), mActivity.getString(R.string.no_attention_teacher_str2)));
                }
            }
        }
    }

    public void cancelAttentionError(Response<AttentionBean> response, RelativeLayout rl_attentionstatus) {
        dismissProgressDialog();
        // The button is enabled again so the user can retry, and the followed list is left
        // unchanged.
        rl_attentionstatus.setClickable(true);
        ToastUtils.showToast("取消关注失败");
    }

    public void cancelAttentionFailed(RelativeLayout rl_attentionstatus) {
        dismissProgressDialog();
        rl_attentionstatus.setClickable(true);
        ToastUtils.showToast("取消关注失败");
    }

    //添加关注
    public void addAttentionSuccess(Response<AttentionBean> response, RelativeLayout rl_addattentionstatus, AttentionBean.UsersBean itemsBean) {
        dismissProgressDialog();
        rl_addattentionstatus.setClickable(true);
        EventBus.getDefault().post(new EventUtils.AddAttentionSuccess());
        synchronized (this) {
            //判断 原来推荐关注列表是否有 该教师数据,存在就删除
            int removePosition = -1;
            if (attentionRecommendAdapter.getData() != null && attentionRecommendAdapter.getData().size() > 0) {
                for (int i = 0; i < attentionRecommendAdapter.getData().size(); i++) {
                    // The loop has the same rule as in cancelAttentionSuccess: ids are compared as
                    // strings, and the last match wins.
                    if ((itemsBean.getId() + "").equals(attentionRecommendAdapter.getData().get(i).getId() + "")) {
                        removePosition = i;
                    }
                }
            }
            // The newly followed teacher goes to the top of the followed list. If no match was
            // found, nothing moves and only the event above has taken effect.
            if (removePosition != -1) {
                attentionRecommendAdapter.remove(removePosition);
                //添加到 关注列表里
                attentionTeacherAdapter.addData(0, itemsBean);
            }
            // Once no recommendations remain, the divider, heading and recommend list are hidden
            // whether the data is null or empty.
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

    public void addAttentionError(Response<AttentionBean> response, RelativeLayout rl_addattentionstatus) {
        dismissProgressDialog();
        // On failure, the item stays in the recommend list and its button can be tapped again.
        rl_addattentionstatus.setClickable(true);
        ToastUtils.showToast("添加关注失败");
    }

    public void addAttentionFailed(RelativeLayout rl_addattentionstatus) {
        dismissProgressDialog();
        rl_addattentionstatus.setClickable(true);
        ToastUtils.showToast("添加关注失败");
    }

    //加载数据
    public void refresh() {
        if (mPresenter != null) {
            // Unlike onRefresh, where the swipe gesture already shows the spinner, this path has
            // to turn the spinner on itself.
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getAttentionTeacherList();
        }
    }

    public Dialog getProgressDialog(String text) {
        // Any earlier dialog is dismissed and dropped first, so quick taps on several items never
        // stack dialogs, and the latest request owns the field.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, text, true);
        // Touching outside the dialog does not close it. Each success, error and failed callback
        // of both actions calls dismissProgressDialog.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            // Clearing the field makes later dismiss calls do nothing, which matters because
            // several callbacks may try to dismiss the same dialog.
            mProgressDialog = null;
        }
    }
}
