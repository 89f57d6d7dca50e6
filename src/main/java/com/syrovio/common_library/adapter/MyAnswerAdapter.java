/*
 * Binds each of the user's replies to a row showing the replied work's thumbnail, its author's
 * name and grade, the work title and a short date, and opens the reply detail screen on tap. Glide
 * loads the thumbnail into a custom target that resizes the image view to a fixed width and a
 * proportional height. Because loads finish asynchronously, each bind stores its layout position
 * on the image view, and the target drops any result whose position no longer matches.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.MyAnswerBean;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.ReplyBean, BaseViewHolder> {

    private Activity mActivity;

    public MyAnswerAdapter(Activity activity) {
        super(R.layout.common_item_my_comment);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAnswerBean.ReplyBean item) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        final ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvGrade = helper.getView(R.id.tv_grade);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvQuestion = helper.getView(R.id.tv_question);

        // Captured as final so the Glide callback can compare it with the tag stored on the view
        // when the load completes.
        final int position = helper.getLayoutPosition();

        //在设置图片的时候，必须设置空，否则顺延会出现错误的图片
        iv_picture.setImageDrawable(null);
        //记录当前位置，图片加载完成时用于校验是否错位
        iv_picture.setTag(R.id.img_thumb, position);

        // With no work or no storage, the default image is shown and no load starts.
        if(item.getWorks() == null || item.getWorks().getStorage() == null){
            iv_picture.setImageResource(R.drawable.default_home_img);
        }else {
            GlideApp.with(mActivity)
                    .asBitmap()
                    .load("" + item.getWorks().getStorage().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.default_home_img)
                            .error(R.drawable.default_home_img))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A mismatch means the view was rebound to another row while loading,
                            // so this bitmap is discarded.
                            if(position != (int) iv_picture.getTag(R.id.img_thumb)){
                                return;
                            }
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            ViewGroup.LayoutParams para = iv_picture.getLayoutParams();
                            para.width = AppUtil.dip2px(60);
                            //将高按照比例缩放，使图片不失真同时图片高度
                            para.height = AppUtil.dip2px(60) * imageHeight / imageWidth;
                            iv_picture.setLayoutParams(para);
                            iv_picture.setImageBitmap(resource);
                        }
                    });
        }

        // The title is shown only when the work's user is also present, so name, grade and title
        // are always cleared or filled together.
        if(item.getWorks() == null || item.getWorks().getUser() == null){
            tvName.setText("");
            tvGrade.setText("");
            tvQuestion.setText("");
        }else {
            tvName.setText("" + item.getWorks().getUser().getFull_name());
            tvGrade.setText("" + item.getWorks().getUser().getGrade_display());
            tvQuestion.setText("" + item.getWorks().getTitle());
        }

        // Only a formatted time of at least ten characters is cut to its characters at index 5 to
        // 9; anything shorter or null leaves the date empty.
        if(AppUtil.getFormatTime("" + item.getCreate_time()) == null || AppUtil.getFormatTime("" + item.getCreate_time()).length() < 10){
            tvDate.setText("");
        }else {
            tvDate.setText(AppUtil.getFormatTime("" + item.getCreate_time()).substring(5, 10));
        }



        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply id and image URL fall back to empty strings when the work or its
                // storage is missing, and both are passed to the detail screen as extras.
                String replyId = "";
                if(item.getWorks() != null){
                    replyId = "" + item.getId();
                }
                String imageUrl = "";
                if(item.getWorks() != null && item.getWorks().getStorage() != null){
                    imageUrl = item.getWorks().getStorage().getUrl();
                }
                ARouter.getInstance()
                        .build("/MyAnswerDetailActivity/service")
                        .withString("replyId", "" + replyId)
                        .withString("imageUrl", imageUrl)
                        .navigation();
            }
        });
    }
}
