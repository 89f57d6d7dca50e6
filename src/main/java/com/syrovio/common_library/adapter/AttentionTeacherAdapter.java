/*
 * Binds each user to a row of the teacher item layout, showing work place and city with a 取消关注
 * button. A tap on the button hands the user and the button view to an optional listener. A tap on
 * the avatar opens the user's detail page through ARouter with the id as a string extra.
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

public class AttentionTeacherAdapter extends BaseQuickAdapter<AttentionBean.UsersBean,BaseViewHolder> {

    /**
     * Used for avatar loading and for resolving the grey text colour.
     */
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public AttentionTeacherAdapter(Activity mActivity){
        super(R.layout.common_item_attention_teacher);
        this.mActivity = mActivity;
    }
    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.UsersBean item) {
        CircularImage headImage = helper.getView(R.id.circular_image_head_img);
        TextView nameText =helper.getView(R.id.tv_name);
        TextView gradeAndCityText = helper.getView(R.id.tv_grade_and_city);
        RelativeLayout rl_attention = helper.getView(R.id.rl_attention);
        TextView attentionText = helper.getView(R.id.tv_attention);

        // The "" prefix turns a missing avatar URL or name into the text "null".
        ImageLoader.loadAllNoPlaceHolder(mActivity, ""+item.getAvatar_url(), headImage, R.drawable.default_header_img);
        nameText.setText(""+item.getFull_name());

        // Unlike the student list, this row shows work place plus city, separated by two spaces.
        gradeAndCityText.setText(item.getWork_place()+"  "+item.getCity());

        // The style is reset on each bind. The listener gets rl_attention and may restyle it, and
        // a recycled row must not keep that change.
        attentionText.setText("取消关注");
        attentionText.setTextColor(mActivity.getResources().getColor(R.color.color_9B));
        rl_attention.setBackgroundResource(R.drawable.bt_round_rectangle_6);

        rl_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap on the button is ignored.
                if(onItemClickListener != null)
                    onItemClickListener.onItemClick(item,rl_attention);
            }
        });

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 15 is passed as the string extra "15".
                ARouter.getInstance()
                        .build("/PersonalDetailActivity/service")
                        .withString("user_id",""+item.getId())
                        .navigation();
            }
        });
    }

    /**
     * The handlers read this field at tap time, so setting it after binding still works.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(AttentionBean.UsersBean t,RelativeLayout rl_attention);
    }
}
