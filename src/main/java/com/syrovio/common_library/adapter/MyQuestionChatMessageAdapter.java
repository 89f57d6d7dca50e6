/*
 * Binds question reply entries into chat rows of two kinds, voice (type 1) and text (type 2),
 * using student-role layouts. The constructor measures the screen once to set the minimum and
 * maximum voice bubble widths that convert scales by duration. A voice row is styled as read only
 * when it has a voice and a cached file for its URL exists. A text row is styled by its isIs_pay
 * flag, and unpaid replies show a fixed prompt instead of their text. Every tap goes to one
 * listener with isRight passed as true and a type string.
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
import com.syrovio.common_library.bean.response.MyQuestionDetailBean;
import com.syrovio.common_library.bean.response.MyQuestionMultipleItem;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Each MyQuestionMultipleItem supplies its view type, and convert's switch handles only types 1
 * and 2.
 */
public class MyQuestionChatMessageAdapter extends BaseMultiItemQuickAdapter<MyQuestionMultipleItem, BaseViewHolder> {
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /**
     * This stays null until setOnItemClickListener is called, and both handlers skip the callback
     * while it is null.
     */
    private MyQuestionChatMessageAdapter.OnItemClickListener onItemClickListener;
    private Activity mActivity;

    public MyQuestionChatMessageAdapter(Activity activity, List<MyQuestionMultipleItem> data) {
        super(data);
        mActivity = activity;
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Both limits start from the screen width minus AppUtil.dip2px(190). For example, 720
        // minus 380 leaves 340. That gives a maximum of 323 (340 × 0.95) and a minimum of 102 (340
        // × 0.3).
        mMaxItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.95f);
        mMinItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.3f);

        // 1: voice, 2: text
        addItemType(1, R.layout.common_item_student_role_voice);
        addItemType(2, R.layout.common_item_student_role_text_of_teacher);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyQuestionMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                final CircularImage cmAvatar = helper.getView(R.id.circularImage);
                final RelativeLayout rlChat = helper.getView(R.id.rl_chat);
                final View recorderAnim = helper.getView(R.id.view_recorder_anim);
                TextView recorderTime = helper.getView(R.id.tv_recorder_time);

                // The duration is rounded to whole seconds and followed by a double quote. A
                // missing voice clears the label, so a recycled row keeps no old value.
                if (item.getData().getVoice() != null)
                    recorderTime.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                else
                    recorderTime.setText("");

                // 用户信息
                if (item.getData().getUser() != null) {
                    // The empty-string prefix turns a null avatar URL into the text "null".
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), cmAvatar, R.drawable.default_header_img);
                } else {
                    cmAvatar.setImageResource(R.drawable.default_header_img);
                }

                // With the 323 and 102 limits above, 323 / 60 is 5, so a 12 second clip gives 102
                // + 5 × 12 = 162px.
                ViewGroup.LayoutParams lp = rlChat.getLayoutParams();
                // Integer division truncates max/60 before the multiply, so width grows in whole
                // pixel steps per second. There is no upper cap. A missing voice gets the minimum
                // width.
                if (item.getData().getVoice() != null)
                    lp.width = (int) (mMinItemWidth + mMaxItemWidth / 60 * item.getData().getVoice().getDuration_seconds());
                else
                    lp.width = mMinItemWidth;

                // With no voice, urlVoice is "/", so the local path points at the cache directory
                // itself.
                String urlVoice = item.getData().getVoice() != null ? "" + item.getData().getVoice().getUrl() : "/";
                // The substring keeps the last "/", so it joins the cache directory directly. For
                // example, a URL ending in /a1.mp3 gives VIDEO_PATH_CACHE + "/a1.mp3".
                String videoPath = urlVoice.substring(urlVoice.lastIndexOf("/"));
                String mLocalPath = ConstantUtils.VIDEO_PATH_CACHE + videoPath;
                File video = new File(mLocalPath);
                // Requiring a voice here stops the cache directory path from the no-voice case
                // from counting as a downloaded file.
                if (item.getData().getVoice() != null && video.exists()) {//是否下载过该资源?
                    rlChat.setBackgroundResource(R.drawable.chatto_read_bg);
                    recorderAnim.setBackgroundResource(R.drawable.v_anim3_black);
                } else {
                    rlChat.setBackgroundResource(R.drawable.chatto_no_read_bg);
                    recorderAnim.setBackgroundResource(R.drawable.v_anim3);
                }
                // A new listener is attached on every bind. The adapter position is read when the
                // tap happens, not when the row is bound.
                rlChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), recorderAnim, true, MESSAGE_TYPE_VOICE);
                    }
                });
                break;

            case 2:
                final CircularImage cmAvatar2 = helper.getView(R.id.circularImage);
                final TextView tvContent = helper.getView(R.id.tv_content);
                RelativeLayout rlTextItem = helper.getView(R.id.rl_text_item);

                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), cmAvatar2, R.drawable.default_header_img);
                } else {
                    cmAvatar2.setImageResource(R.drawable.default_header_img);
                }

                // Paid replies show their text in the read style at 14sp with no padding. Unpaid
                // replies show the prompt in white at 16sp with 5dp padding. Each branch sets all
                // four properties, so a recycled view never keeps the other branch's look.
                if (item.getData().isIs_pay()) {
                    rlTextItem.setBackgroundResource(R.drawable.chatto_read_bg);
                    tvContent.setText("" + item.getData().getText());
                    tvContent.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                    tvContent.setPadding(0, 0, 0, 0);
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                } else {
                    rlTextItem.setBackgroundResource(R.drawable.chatto_no_read_bg);
                    tvContent.setText("点击查看");
                    tvContent.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tvContent.setPadding(AppUtil.dip2px(5), AppUtil.dip2px(5), AppUtil.dip2px(5), AppUtil.dip2px(5));
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                }
                rlTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), tvContent, true, MESSAGE_TYPE_TEXT);
                    }
                });
                break;
        }
    }

    public void setOnItemClickListener(MyQuestionChatMessageAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The callback gets the bound reply, the adapter position at tap time, the view for the
         * tapped row, the isRight flag and the type string.
         */
        void onItemClick(MyQuestionDetailBean.ReplyListBean data, int position, View recorderAnim, boolean isRight, String type);
    }
}
