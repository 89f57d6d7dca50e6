/*
 * Binds home feed works into full-screen pages: favorite and comment counts, the heart state, a
 * title built from type_display and title, the author avatar and an optional summary. The work
 * image is loaded as a Bitmap through Glide while a loading indicator shows. It is then sized to
 * the screen width, with its height capped at the screen height less 45dp. A position tag on the
 * image view keeps late Glide callbacks from drawing into a holder rebound to another position.
 * Avatar and chat-button taps navigate through ARouter, and heart taps go to an optional listener
 * together with the isFirstPaper flag.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.HomeBean;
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 注释：首页
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBean.WorksBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickFavoriteListener onItemClickFavoriteListener;
    /**
     * Fixed per adapter in the constructor and passed unchanged to the favorite listener, so one
     * handler can tell which feed a tap came from.
     */
    private boolean isFirstPaper=false;

    public HomeAdapter(Activity mActivity,boolean isFirstPaper) {
        super(R.layout.common_item_view_pager);
        this.mActivity=mActivity;
        this.isFirstPaper=isFirstPaper;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.WorksBean item) {
        ImageView img_thumb = (ImageView) helper.getView(R.id.img_thumb);
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.root_view);
        final AVLoadingIndicatorView loading_view = (AVLoadingIndicatorView) helper.getView(R.id.loading_view);
        RelativeLayout headImageLayout = (RelativeLayout)helper.getView(R.id.rl_image_head_img);
        CircularImage headImageView = (CircularImage)helper.getView(R.id.circular_image_head_img);
        LinearLayout heartLayout = (LinearLayout)helper.getView(R.id.ll_heart);
        ImageView iv_heart = (ImageView) helper.getView(R.id.iv_heart);
        TextView tv_heart_num = (TextView)helper.getView(R.id.tv_heart_num);
        LinearLayout recommendLayout = (LinearLayout)helper.getView(R.id.ll_recomment);
        TextView recommendNumView = (TextView)helper.getView(R.id.tv_recommend_num);
        LinearLayout shareLayout = (LinearLayout)helper.getView(R.id.ll_share);
        TextView shareNumView = (TextView)helper.getView(R.id.tv_share_num);
        TextView titleView = (TextView)helper.getView(R.id.tv_title);
        TextView contentView = (TextView)helper.getView(R.id.tv_content);



        tv_heart_num.setText(""+item.getFavorite_number());
        recommendNumView.setText(""+item.getComment_number());
        // The selected state and the image are set together in both branches, so a recycled heart
        // never keeps the previous work's favorite state.
        if (item.isIs_favorite()){
            iv_heart.setSelected(true);
            iv_heart.setImageResource(R.drawable.icon_heart_true);
        }else {
            iv_heart.setSelected(false);
            iv_heart.setImageResource(R.drawable.icon_heart_false);
        }
        //标题显示
        if (AppUtil.isEmpty(item.getType_display())){
            titleView.setText(""+item.getTitle());
        }else {
            if (AppUtil.isEmpty(item.getTitle())){
                titleView.setText(""+item.getType_display());
            }else {
                titleView.setText(""+item.getType_display()+"-"+item.getTitle());
            }
        }
        //头像
        if (item.getUser() != null) {
            ImageLoader.loadAllNoPlaceHolder(mActivity,""+item.getUser().getAvatar_url(),headImageView, R.drawable.default_header_img);
        }else {
            ImageLoader.loadAll(mActivity,R.drawable.default_header_img,headImageView);
        }
        //简介
        if (AppUtil.isEmpty(item.getSummary())){
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(""+item.getSummary());
        }


        // The layout position at bind time is stored on the image view under its own id, and the
        // old image is cleared so a recycled page does not show the previous picture while the new
        // one loads.
        final int position = helper.getLayoutPosition();
        img_thumb.setImageDrawable(null);
        img_thumb.setTag(R.id.img_thumb, position);

        Log.e("=====A======", "======show=======" + helper.getAdapterPosition());

        // The indicator is shown on every bind and hidden in both Glide callbacks.
        loading_view.setVisibility(View.VISIBLE);

        loading_view.smoothToShow();

        // A missing storage loads null, so Glide reports a failure and the error image is shown.
        GlideApp.with(mActivity)
                .asBitmap()
                .load(item.getStorage() != null ? "" + item.getStorage().getUrl() : null)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_home_img)
                        .error(R.drawable.default_home_img))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        loading_view.setVisibility(View.GONE);

                        Log.e("=====B======", "======hide=======" + helper.getAdapterPosition());

                        //在适配器中，position 是变化的，而我们记录的 position 会一直保持在创建该 ViewHolder 时的位置,所以在设置图片之前需要判断一次 ViewHolder 的状态:
                        if (position != (int) img_thumb.getTag(R.id.img_thumb)) {
                            return;
                        }

                        // Height is the screen width scaled by the bitmap's aspect ratio,
                        // multiplying before dividing, and capped at the screen height less 45dp.
                        // On a 1080x1920 screen where 45dp is 135px the cap is 1785, so an
                        // 800x1200 bitmap gets 1620 and a 600x1200 bitmap is capped at 1785
                        // instead of 2160. Width is set to the screen width in both cases.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        ViewGroup.LayoutParams lp = img_thumb.getLayoutParams();
                        if (AppUtil.getScreenWidth() * height / width > AppUtil.getScreenHeight() - AppUtil.dip2px(45)) {
                            lp.height = AppUtil.getScreenHeight() - AppUtil.dip2px(45);
                        } else {
                            lp.height = AppUtil.getScreenWidth() * height / width;
                        }
                        lp.width=AppUtil.getScreenWidth();
                        img_thumb.setLayoutParams(lp);
                        img_thumb.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The indicator is hidden before the position check, and the error
                        // drawable is shown only if the view still belongs to this bind.
                        loading_view.setVisibility(View.GONE);
                        if (position != (int) img_thumb.getTag(R.id.img_thumb)) {
                            return;
                        }
                        img_thumb.setImageDrawable(errorDrawable);
                    }
                });


        /**
         * 监听器事件
         */
        headImageView.setOnClickListener(new View.OnClickListener() {//头像查看
            @Override
            public void onClick(View view) {
                // The profile screen is opened with the work's user_id, but only when the embedded
                // user object exists; otherwise a toast is shown.
                if (item.getUser() !=null) {
                    ARouter.getInstance().build("/PersonalDetailActivity/service")
                            .withString("user_id", "" + item.getUser_id())
                            .navigation();
                } else {
                    ToastUtils.showToast("用户数据为空");
                }
            }
        });
        recommendLayout.setOnClickListener(new View.OnClickListener() {//聊天
            @Override
            public void onClick(View view) {
                if (item.getUser() != null) {

                    // The chat screen receives the work id as _id and the author id as userId,
                    // both as strings.
                    ARouter.getInstance().build("/ChatActivity/service")
                            .withString("_id", "" + item.getId())
                            .withString("userId", "" + item.getUser_id())
                            .navigation();
                } else {
                    ToastUtils.showToast("用户信息为空");
                }
            }
        });
        iv_heart.setOnClickListener(new View.OnClickListener() {//喜欢
            @Override
            public void onClick(View view) {

                // The listener is optional here; it gets the heart ImageView and the count
                // TextView, so it can update them in place without rebinding.
                if (onItemClickFavoriteListener!=null){
                    onItemClickFavoriteListener.onItemClickFavorite(item,iv_heart,tv_heart_num,isFirstPaper);
                }
            }
        });



    }
    public void setOnItemClickFavoriteListener(OnItemClickFavoriteListener onItemClickFavoriteListener){
        this.onItemClickFavoriteListener=onItemClickFavoriteListener;
    }

    public interface OnItemClickFavoriteListener{
        void onItemClickFavorite(HomeBean.WorksBean item,ImageView iv_heart,TextView tv_heart_num,boolean isFirstPaper );
    }
}
