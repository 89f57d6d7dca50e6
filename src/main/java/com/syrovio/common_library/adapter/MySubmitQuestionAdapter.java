/*
 * Shows each submitted question as a row with a thumbnail of the attached work, the name of the
 * teacher asked, a short date and the question text. Tapping a row opens the question detail
 * screen through ARouter with the question id and teacher name. Thumbnails load as bitmaps through
 * Glide and are resized to a fixed width that keeps the image's aspect ratio. A position tag makes
 * sure a late load cannot land on a row that has since been recycled.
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
import com.syrovio.common_library.bean.response.MySubmitQuestionBean;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The single layout is passed to the base class, so every row uses the same views.
 */
public class MySubmitQuestionAdapter extends BaseQuickAdapter<MySubmitQuestionBean.QuestionsBean, BaseViewHolder> {
    private Activity mActivity;

    public MySubmitQuestionAdapter(Activity mActivity) {
        super(R.layout.common_item_my_submit_question);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySubmitQuestionBean.QuestionsBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
        final ImageView ivPicture = helper.getView(R.id.iv_picture);
        TextView tvTeacherName = helper.getView(R.id.tv_teacher_name);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvQuestion = helper.getView(R.id.tv_question);


        // The layout position is stored as a tag on the image view. The load callback compares it
        // with the tag when the bitmap arrives and drops the bitmap if the view has been bound to
        // another row since.
        final int position = helper.getLayoutPosition();
        // The image is cleared first so a reused view does not show the previous row's picture
        // while the new load runs.
        ivPicture.setImageDrawable(null);
        ivPicture.setTag(R.id.img_thumb, position);
        // Without a work or a storage entry, no load starts and the default image is shown
        // directly.
        if (item.getWorks() != null && item.getWorks().getStorage() != null) {
            GlideApp.with(mActivity).asBitmap()
                    .load("" + item.getWorks().getStorage().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.default_home_img).error(R.drawable.default_home_img))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (position != (int) ivPicture.getTag(R.id.img_thumb)) {
                                return;
                            }
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();

                            ViewGroup.LayoutParams para = ivPicture.getLayoutParams();
                            para.width = AppUtil.dip2px(60);
                            // The width times the bitmap height is computed before dividing by the
                            // bitmap width. For example, if dip2px(60) is 120 and the bitmap is
                            // 300×600, the height is 120 × 600 / 300 = 240.
                            para.height = AppUtil.dip2px(60) * imageHeight / imageWidth;
                            ivPicture.setLayoutParams(para);

                            ivPicture.setImageBitmap(resource);
                        }
                    });
        } else {
            ivPicture.setImageResource(R.drawable.default_home_img);
        }

        // The label prefix is shown even when the question has no teacher attached.
        if (item.getTo() != null) {
            tvTeacherName.setText("被提问老师：" + item.getTo().getFull_name());
        } else {
            tvTeacherName.setText("被提问老师：");
        }

        // The date shown is characters 5 to 9 of getFormatTime's result. A null result, or one
        // shorter than 10 characters, leaves the date blank.
        if (AppUtil.getFormatTime("" + item.getCreate_time()) != null && AppUtil.getFormatTime("" + item.getCreate_time()).length() >= 10) {
            tvDate.setText(AppUtil.getFormatTime("" + item.getCreate_time()).substring(5, 10));
        } else {
            tvDate.setText("");
        }
        tvQuestion.setText("" + item.getQuestion());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name stays empty when there is no teacher, so the detail screen always
                // receives a non-null string.
                String teacherName = "";
                if (item.getTo() != null) {
                    teacherName = "" + item.getTo().getFull_name();
                }

                ARouter.getInstance().build("/MyQuestionDetialActivity/service")
                        .withString("questionId", "" + item.getId())
                        .withString("teacherName", "" + teacherName)
                        .navigation();
            }
        });
    }
}
