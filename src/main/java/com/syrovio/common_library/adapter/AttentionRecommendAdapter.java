/*
 * Binds each recommended user to a row of the student item layout, which shows an avatar, a name,
 * a detail line and an action button labelled 关注. The isStudent flag is fixed at construction and
 * picks the detail line: grade for students, work place otherwise, each followed by two spaces and
 * the city. A tap on the button goes to an optional listener, along with the user and the button
 * view. A tap on the avatar opens the user's detail page through ARouter, keyed by the user's id.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttentionRecommendAdapter extends BaseQuickAdapter<AttentionBean.UsersBean, BaseViewHolder> {

    /**
     * Used to load avatars and to look up colour resources during binding.
     */
    private Activity mActivity;
    private AttentionRecommendAdapter.OnItemClickListener onItemClickListener;
    /**
     * Read on every bind, so all rows of one adapter use the same kind of detail line.
     */
    private boolean isStudent;

    public AttentionRecommendAdapter(Activity mActivity, boolean isStudent) {
        super(R.layout.common_item_attention_student);
        this.mActivity = mActivity;
        this.isStudent = isStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.UsersBean item) {
        CircularImage headImage = helper.getView(R.id.circular_image_head_img);
        TextView nameText = helper.getView(R.id.tv_name);
        TextView gradeAndCityText = helper.getView(R.id.tv_grade_and_city);
        RelativeLayout rl_attention = helper.getView(R.id.rl_attention);
        TextView attentionText = helper.getView(R.id.tv_attention);

        // Concatenating with "" passes the text "null" on when the avatar URL or name is missing,
        // instead of passing null.
        ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getAvatar_url(), headImage, R.drawable.default_header_img);
        nameText.setText("" + item.getFull_name());

        if (isStudent) {
            gradeAndCityText.setText(item.getGrade_display() + "  " + item.getCity());
        } else {
            gradeAndCityText.setText(item.getWork_place() + "  " + item.getCity());
        }

        // The label, text colour and background are set on every bind. The listener receives
        // rl_attention and may restyle it, and this reset means a recycled row never keeps that
        // change.
        attentionText.setText("关注");
        attentionText.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        rl_attention.setBackgroundResource(R.drawable.bt_round_main_color_6);

        rl_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the tap does nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(item, rl_attention);
            }
        });

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string extra, so an id of 42 arrives as "42".
                ARouter.getInstance()
                        .build("/PersonalDetailActivity/service")
                        .withString("user_id", "" + item.getId())
                        .navigation();
            }
        });
    }

    /**
     * The click handlers read the field when tapped, not when bound, so this can be called before
     * or after rows appear.
     */
    public void setOnItemClickListener(AttentionRecommendAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AttentionBean.UsersBean t, RelativeLayout rl_attention);
    }
}
