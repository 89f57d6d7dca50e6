/*
 * Binds each works item into a feed row with its author avatar and name, summary, work image, a
 * date fragment, and praise and comment counts. Taps on the image, the avatar and a more button go
 * to an image viewer, a profile page or a popup menu, using ARouter paths. The popup is rebuilt on
 * every tap. Its praise action is handed to an outside OnItemClickListener along with the row's
 * praise-count view. Image loads are checked against a position tag, so a recycled row never shows
 * another row's picture.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class AttentionNewTrendsAdapter extends BaseQuickAdapter<NewTrendsBean.WorksBean, BaseViewHolder> {

    /**
     * Used as the context for image loading, popup inflation and drawable lookups.
     */
    private Activity mActivity;
    /**
     * Reused for every image tap; it is cleared and refilled with one URL each time.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Holds at most the popup currently showing. It is created on each more tap and set to null
     * when dismissed.
     */
    private PopupWindow mPopupWindow;
    /**
     * These three views belong to the latest popup and are replaced on every showPop call.
     */
    private TextView tv_praise;
    private TextView tv_comment;
    private TextView tv_share;
    /**
     * May stay null; a praise tap then only closes the popup.
     */
    private OnItemClickListener onItemClickListener;

    public AttentionNewTrendsAdapter(Activity activity) {
        super(R.layout.common_item_attention_new_trends);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewTrendsBean.WorksBean item) {
        CircularImage circular_image_head_img = helper.getView(R.id.circular_image_head_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        final ImageView iv_work = helper.getView(R.id.iv_work);
        TextView tv_time = helper.getView(R.id.tv_time);
        final TextView tv_praise_num = helper.getView(R.id.tv_praise_num);
        TextView tv_comment_nums = helper.getView(R.id.tv_comment_nums);
        final ImageView iv_more = helper.getView(R.id.iv_more);
        View view_bottom_1 = helper.getView(R.id.view_bottom_1);
        //头像
        if (item.getUser() != null) {
            // Prefixing "" turns the avatar value into a String, so a null URL arrives as the text
            // null rather than as a null reference.
            ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getUser().getAvatar_url(), circular_image_head_img, R.drawable.default_header_img);
            tv_name.setText(item.getUser().getFull_name() + "");
        } else {
            ImageLoader.loadAll(mActivity, R.drawable.default_header_img, circular_image_head_img);
            tv_name.setText("");
        }
        tv_describe.setText(item.getSummary() + "");
        // Captured at bind time; the async image callbacks compare it with the view's tag to
        // detect recycling.
        final int position = helper.getLayoutPosition();
        // Clearing the old bitmap and retagging with this row's position means a load started for
        // an earlier row is ignored when it finishes.
        iv_work.setImageDrawable(null);
        iv_work.setTag(R.id.iv_work, position);
        if (item.getStorage() != null) {
            GlideApp.with(mActivity)
                    .asBitmap()
                    .load("" + item.getStorage().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.default_work_img_2).error(R.drawable.default_work_img_2))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The row was rebound to another item before the bitmap arrived, so
                            // this result is dropped.
                            if (position != (int) iv_work.getTag(R.id.iv_work)) {
                                return;
                            }
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            ViewGroup.LayoutParams layoutParams = iv_work.getLayoutParams();
                            // Width is fixed at 200dp and height keeps the aspect ratio. If
                            // dip2px(200) is 600 and the image is 1000x500, height is 600*500/1000
                            // = 300. Multiplying before dividing keeps integer precision.
                            layoutParams.height = AppUtil.dip2px(200) * imageHeight / imageWidth;
                            layoutParams.width = AppUtil.dip2px(200);
                            iv_work.setLayoutParams(layoutParams);
                            iv_work.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (position != (int) iv_work.getTag(R.id.iv_work)) {
                                return;
                            }
                            iv_work.setImageDrawable(errorDrawable);
                        }
                    });
        } else {
            // Without storage, a default image is shown at its layout size, with no resizing.
            ImageLoader.loadAll(mActivity, R.drawable.default_work_img_1, iv_work);
        }
        // The length check avoids an out-of-range substring. For text laid out as yyyy-MM-dd...,
        // characters 5 to 9 give the MM-dd part.
        if (!AppUtil.isEmpty(item.getCreate_time()) && item.getCreate_time().length() >= 10) {
            tv_time.setText(item.getCreate_time().substring(5, 10));
        } else {
            tv_time.setText("");
        }
        tv_praise_num.setText(item.getFavorite_number() + "人赞过");
        tv_comment_nums.setText(item.getComment_number() + "条评论");
        /* 点击划出pop */
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtil.isDoubleClick rejects open nothing; the same guard is used on
                // each tap handler here.
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                // showPop configures this instance, so it must exist before the call.
                mPopupWindow = new PopupWindow();
                showPop(mActivity, iv_more, item, tv_praise_num);
            }
        });

        //点击看大图
        iv_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                // The reused list is cleared so the viewer gets only this item's URL, opened at
                // index 0.
                if (mList != null && item.getStorage() != null) {
                    mList.clear();
                    mList.add("" + item.getStorage().getUrl());
                    imageBrower(mList, 0);
                }
            }
        });

        //他人头像
        circular_image_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                if (item.getUser() != null) {
                    // The profile id comes from item.getUser_id(), but navigation happens only
                    // when the user object is present.
                    ARouter.getInstance().build("/PersonalDetailActivity/service").withString("user_id", "" + item.getUser_id()).navigation();
                } else {
                    ToastUtils.showToast("用户数据为空");
                }
            }
        });

        // The last row hides its divider. INVISIBLE keeps the space it takes.
        if (helper.getAdapterPosition()==getData().size()-1) {
            view_bottom_1.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the viewer route with the URL list and the page to start on.
     */
    protected void imageBrower(ArrayList<String> url, int position) {
        ARouter.getInstance().build("/ScrollImagePagerActivity/service").withStringArrayList("urls", url).withInt("pagerPosition", position).navigation();
    }

    /**
     * 更多操作弹窗
     */
    private void showPop(Activity activity, ImageView iv_more,final NewTrendsBean.WorksBean item, final TextView tv_praise_num) {
        mPopupWindow.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_pop_attention_more, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置背景颜色
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);//设置是否可触摸
        mPopupWindow.setOutsideTouchable(true);//设置外部可以触摸
        // Anchored below the more button, then shifted 160dp left and 32dp up.
        mPopupWindow.showAsDropDown(iv_more, -AppUtil.dip2px(160), -AppUtil.dip2px(32));
        // Clearing the field lets the next more tap start from a fresh popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });
        tv_praise = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_praise);
        tv_comment = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_comment);
        tv_share = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_share);
        // The praise icon and selected state mirror item.isIs_favorite(); both branches use the
        // same 7dp padding.
        if (item.isIs_favorite()) {
            tv_praise.setSelected(true);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_attention_praise_true);
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_praise.setCompoundDrawablePadding(AppUtil.dip2px(7));
        } else {
            tv_praise.setSelected(false);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_attention_praise);
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_praise.setCompoundDrawablePadding(AppUtil.dip2px(7));
        }
        tv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action closes the popup before doing its own work.
                mPopupWindow.dismiss();
                if (onItemClickListener != null) {
                    // The listener gets the item and both views, so it can update the selection
                    // and the count itself; nothing here changes them.
                    onItemClickListener.onItemClick(item, tv_praise, tv_praise_num);
                }
            }
        });
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (item.getUser() != null) {
                    // The chat route gets the work id and the author's user id.
                    ARouter.getInstance().build("/ChatActivity/service").withString("_id", "" + item.getId()).withString("userId", "" + item.getUser_id()).navigation();
                } else {
                    ToastUtils.showToast("用户信息为空");
                }
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only closes the popup.
                mPopupWindow.dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for the popup's praise action.
     */
    public interface OnItemClickListener {
        void onItemClick(NewTrendsBean.WorksBean item, TextView tv_praise, TextView tv_praise_num);
    }
}
