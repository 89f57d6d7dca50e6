/*
 * Renders the replies of one answer as chat bubbles of two kinds, voice and text, chosen by the
 * item type of each MyAnswerMultipleItem. The widths of voice bubbles come from the screen width,
 * measured once in the constructor. Taps on either kind of bubble go to a single
 * OnItemClickListener set by the host, which receives the reply data, its adapter position, the
 * tapped bubble's inner view and a type tag. Taps are ignored while no listener is set.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.MyAnswerDetailBean;
import com.syrovio.common_library.bean.response.MyAnswerMultipleItem;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

public class MyAnswerDetailAdapter extends BaseMultiItemQuickAdapter<MyAnswerMultipleItem, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int mMaxItemWidth;// 聊天内容布局最大宽度
    private int mMinItemWidth;// 聊天内容布局最小宽度
    /**
     * These tags are passed to the listener so it can tell a voice tap from a text tap.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";

    public MyAnswerDetailAdapter(Activity activity, List<MyAnswerMultipleItem> data) {
        super(data);
        mActivity = activity;

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Both limits are fractions of the screen width left after 190dp. For example, on a 1080
        // px screen where 190dp is 570 px, 510 px remain, giving a maximum of 484 and a minimum of
        // 153.
        mMaxItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.95f);
        mMinItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.3f);

        // 1：语音，2：文字
        addItemType(1, R.layout.common_item_teacher_role_voice);
        addItemType(2, R.layout.common_item_teacher_role_text_of_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerMultipleItem item) {
        // The view type registered with addItemType picks the branch, and an item whose type is
        // neither 1 nor 2 is left unbound.
        switch (helper.getItemViewType()){
            case 1:
                CircularImage circularImage = helper.getView(R.id.circularImage);
                RelativeLayout chatLayout = helper.getView(R.id.rl_chat);
                final View view_recorder_anim = helper.getView(R.id.view_recorder_anim);
                TextView tvRecorderTime = helper.getView(R.id.tv_recorder_time);

                // The duration is rounded to whole seconds and shown with a trailing quote mark;
                // without voice data the label is empty.
                if(item.getData().getVoice() != null){
                    tvRecorderTime.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                }else {
                    tvRecorderTime.setText("");
                }

                // The avatar falls back to the default header image when the reply has no user.
                if(item.getData().getUser() != null){
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), circularImage, R.drawable.default_header_img);
                }else {
                    circularImage.setImageResource(R.drawable.default_header_img);
                }

                // Bubble width grows with duration: the minimum width plus one sixtieth of the
                // maximum width per second, so a 60 second clip is roughly the minimum plus the
                // maximum. The integer division is done before the multiplication. A reply without
                // voice data gets the minimum width and the unread style.
                boolean hasVoice = item.getData().getVoice() != null;
                // Continuing the numbers above, 484 / 60 is 8, so a 10 second clip gets 153 + 80 =
                // 233 px.
                ViewGroup.LayoutParams lp = chatLayout.getLayoutParams();
                lp.width = (int) (mMinItemWidth
                        + (mMaxItemWidth / 60) * (hasVoice ? item.getData().getVoice().getDuration_seconds() : 0));

                // The cache file name is the URL's last path segment including its leading slash,
                // appended to the cache directory.
                String url = hasVoice ? "" + item.getData().getVoice().getUrl() : "";
                url = hasVoice ? url.substring(url.lastIndexOf("/")) : url;
                File file = new File(ConstantUtils.VIDEO_PATH_CACHE + url);

                // A cached copy of the clip selects the read bubble and the black animation frame;
                // otherwise the unread style is used.
                if(hasVoice && file.exists()){
                    chatLayout.setBackgroundResource(R.drawable.chatto_read_right_bg);
                    view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_right_black);
                }else {
                    chatLayout.setBackgroundResource(R.drawable.chatto_no_read_right_bg);
                    view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_right);
                }

                // The adapter position is read at tap time rather than at bind time, and the
                // animation view is passed so the host can drive it.
                chatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), view_recorder_anim, false, MESSAGE_TYPE_VOICE);
                        }
                    }
                });
                break;
            case 2:
                CircularImage circularImage2 = helper.getView(R.id.circularImage);
                final TextView tvContent2 = helper.getView(R.id.tv_content);
                RelativeLayout rl_text_item = helper.getView(R.id.rl_text_item);

                if(item.getData().getUser() != null){
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), circularImage2, R.drawable.default_header_img);
                }else {
                    circularImage2.setImageResource(R.drawable.default_header_img);
                }

                // Text bubbles always use the read background, and their color, padding and text
                // size are reset on each bind.
                rl_text_item.setBackgroundResource(R.drawable.chatto_read_right_bg);
                tvContent2.setText("" + item.getData().getText());
                tvContent2.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                tvContent2.setPadding(0, 0, 0, 0);
                tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                rl_text_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), tvContent2, false, MESSAGE_TYPE_TEXT);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Callback for bubble taps. This adapter always passes false for isLongClick, and the tag is
     * either voice or text.
     */
    public interface OnItemClickListener {
        void onItemClick(MyAnswerDetailBean.RepliesBean repliesBean, int position, View view, boolean isLongClick ,String tag);
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
