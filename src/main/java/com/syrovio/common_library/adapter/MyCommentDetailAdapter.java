/*
 * Binds comment entries into chat-style rows of two kinds, voice (type 1) and text (type 2), each
 * drawn from its own teacher-role layout. The constructor measures the screen once and derives a
 * minimum and maximum bubble width. convert then sizes each voice bubble from those two widths and
 * the clip's duration. A voice row looks read or unread depending on whether a cached file for its
 * URL already exists under ConstantUtils.VIDEO_PATH_CACHE. Taps on either kind of row go to one
 * listener, set through setOnItemClickListener, with isRight always passed as false.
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
import com.syrovio.common_library.bean.response.MyCommentDetailBean;
import com.syrovio.common_library.bean.response.MyCommentMultipleItem;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Each MyCommentMultipleItem supplies its own view type, and convert handles only types 1 and 2.
 */
public class MyCommentDetailAdapter extends BaseMultiItemQuickAdapter<MyCommentMultipleItem, BaseViewHolder> {
    /**
     * These two strings are passed as the last listener argument so the receiver can tell a voice
     * tap from a text tap.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";
    /**
     * Both widths are in pixels and are fixed at construction from the screen width at that
     * moment.
     */
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /**
     * This stays null until setOnItemClickListener is called, and both click handlers check for
     * null, so taps before then are ignored.
     */
    private MyCommentDetailAdapter.OnItemClickListener onItemClickListener;
    private Activity mActivity;

    public MyCommentDetailAdapter(Activity activity, List<MyCommentMultipleItem> data) {
        super(data);
        mActivity = activity;
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Both limits start from the screen width minus AppUtil.dip2px(190). For example, a 1080px
        // screen with 570 from dip2px leaves 510. That gives a maximum of 484 (510 × 0.95 = 484.5,
        // truncated) and a minimum of 153.
        mMaxItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.95f);
        mMinItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.3f);

        // 1: voice, 2: text
        addItemType(1, R.layout.common_item_teacher_role_voice);
        addItemType(2, R.layout.common_item_teacher_role_text_of_teacher);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyCommentMultipleItem item) {
        // The view type comes from the holder, so each case only looks up views that exist in that
        // type's layout.
        switch (helper.getItemViewType()) {
            case 1:
                final CircularImage cmAvatar = helper.getView(R.id.circularImage);
                final RelativeLayout rlChat = helper.getView(R.id.rl_chat);
                final View recorderAnim = helper.getView(R.id.view_recorder_anim);
                TextView recorderTime = helper.getView(R.id.tv_recorder_time);

                // The duration is rounded to whole seconds and shown with a trailing double quote,
                // so 7.6 becomes 8".
                if (item.getData().getVoice() != null)
                    recorderTime.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                else
                    recorderTime.setText("");

                // 用户信息
                if (item.getData().getUser() != null) {
                    // Prefixing an empty string turns a null avatar URL into the text "null"
                    // before it reaches the loader.
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), cmAvatar, R.drawable.default_header_img);
                } else {
                    cmAvatar.setImageResource(R.drawable.default_header_img);
                }

                ViewGroup.LayoutParams lp = rlChat.getLayoutParams();
                // mMaxItemWidth / 60 is integer division, so the step per second is truncated
                // before the float multiply. With max 484, that gives 153 + 8*10 = 233px for a 10
                // second clip. Nothing caps clips over 60s. A null voice object gets the minimum
                // width, as the duration line above leaves it blank.
                lp.width = (int) (mMinItemWidth + (item.getData().getVoice() == null ? 0 : mMaxItemWidth / 60 * item.getData().getVoice().getDuration_seconds()));

                // With no voice object, the concatenation yields the string "null". The cache
                // check below then looks for /null inside the cache directory.
                String urlVoice = "" + (item.getData().getVoice() == null ? null : item.getData().getVoice().getUrl());
                // The cached file name is the URL from its last "/" on, so the slash is kept and
                // joins the cache directory directly. A URL with no "/" is used whole after a
                // leading "/".
                String videoPath = "/" + urlVoice.substring(urlVoice.lastIndexOf("/") + 1);
                String mLocalPath = ConstantUtils.VIDEO_PATH_CACHE + videoPath;
                File video = new File(mLocalPath);
                // Both branches set both backgrounds because holders are reused across rows, and a
                // skipped branch would leave the previous row's look.
                if (video.exists()) {//是否下载过该资源?
                    rlChat.setBackgroundResource(R.drawable.chatto_read_right_bg);
                    recorderAnim.setBackgroundResource(R.drawable.v_anim3_right_black);
                } else {
                    rlChat.setBackgroundResource(R.drawable.chatto_no_read_right_bg);
                    recorderAnim.setBackgroundResource(R.drawable.v_anim3_right);
                }
                // A new listener replaces the old one on every bind. The position is read from the
                // holder at tap time, so it reflects inserts or removals made after binding.
                rlChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), recorderAnim, false, MESSAGE_TYPE_VOICE);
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

                // Text rows always get the read bubble and fixed text styling, set again on each
                // bind because the view may have been recycled.
                rlTextItem.setBackgroundResource(R.drawable.chatto_read_right_bg);
                tvContent.setText("" + item.getData().getText());
                tvContent.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                tvContent.setPadding(0, 0, 0, 0);
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                rlTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), tvContent, false, MESSAGE_TYPE_TEXT);
                    }
                });
                break;
        }
    }

    /**
     * This replaces any earlier listener; passing null stops tap delivery.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The callback gets the bound comment, the adapter position at tap time, the view tied to
         * the tapped row, the isRight flag and the type string.
         */
        void onItemClick(MyCommentDetailBean.CommentsBean data, int position, View recorderAnim, boolean isRight, String type);
    }
}
