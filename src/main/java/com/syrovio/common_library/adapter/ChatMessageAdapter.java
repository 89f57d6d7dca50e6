/*
 * Renders a conversation as rows of six kinds; the constructor maps each kind to a layout, and
 * convert reads the kind back through the holder's view type. Kinds 1 and 3 show a question as
 * plain text. Kinds 2 and 4 show a voice bubble whose width grows with duration and whose
 * background shows whether the clip is already in the local cache. Kinds 5 and 6 show text sent by
 * the teacher, and kind 5 hides it behind a prompt unless it is marked paid. A tap on kind 2, 4, 5
 * or 6 reports the message, its position, a view, a role flag and "voice" or "text" to an optional
 * listener.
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
import com.syrovio.common_library.bean.response.ChatMessageDetailBean;
import com.syrovio.common_library.bean.response.MultipleItem;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Used to read screen metrics, load avatars and look up colours.
     */
    private Activity mActivity;
    private ChatMessageAdapter.OnItemClickListener onItemClickListener;
    /**
     * Passed as the last callback argument, so the listener can tell voice taps (kinds 2 and 4)
     * from text taps (kinds 5 and 6).
     */
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";
    /**
     * These are pixel bounds for the voice bubble width, taken from the screen width minus a 190dp
     * margin. The bind adds max/60 pixels per second of audio on top of the min.
     */
    private int mMaxItemWidth;
    private int mMinItemWidth;

    public ChatMessageAdapter(Activity mActivity, List<MultipleItem> data) {
        super(data);
        this.mActivity = mActivity;
        // The window metrics are read once here, so the bounds stay fixed for the life of the
        // adapter.
        WindowManager wm = (WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // For example, if the width minus the margin is 500, max is (int)(500 × 0.95) = 475 and
        // min is (int)(500 × 0.3) = 150.
        mMaxItemWidth = (int) ((outMetrics.widthPixels
                - AppUtil.dip2px(190)) * 0.95f);
        mMinItemWidth = (int) ((outMetrics.widthPixels
                - AppUtil.dip2px(190)) * 0.3f);
        // Each number here must equal the type MultipleItem reports for that kind of row, because
        // convert switches on the same numbers.
        addItemType(1, R.layout.common_item_student_role_text);
        addItemType(2, R.layout.common_item_student_role_voice);
        addItemType(3, R.layout.common_item_teacher_role_text);
        addItemType(4, R.layout.common_item_teacher_role_voice);
        addItemType(5, R.layout.common_item_student_role_text_of_teacher);
        addItemType(6, R.layout.common_item_teacher_role_text_of_teacher);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The type is the one registered with addItemType above; any other value falls to default
        // and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 1:      //学生角色文本消息类型
                CircularImage headImage = helper.getView(R.id.circularImage);
                TextView text_content = helper.getView(R.id.tv_text_content);

                // With no user, the default head drawable is set directly, so a recycled row does
                // not keep the previous sender's avatar.
                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImage, R.drawable.default_header_img);
                } else {
                    headImage.setImageResource(R.drawable.default_header_img);
                }

                // A missing question shows as "null", because of the "" concatenation.
                text_content.setText("" + item.getData().getQuestion());
                break;
            case 2:      //学生角色语音消息类型
                CircularImage headImage1 = helper.getView(R.id.circularImage);
                RelativeLayout rl_chat = helper.getView(R.id.rl_chat);
                View view_recorder_anim = helper.getView(R.id.view_recorder_anim);
                TextView tv_recorder_time = helper.getView(R.id.tv_recorder_time);
                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImage1, R.drawable.default_header_img);
                } else {
                    headImage1.setImageResource(R.drawable.default_header_img);
                }

                // The width is written into the bubble's existing params object rather than into a
                // new one.
                ViewGroup.LayoutParams lp = rl_chat.getLayoutParams();
                // This stays empty when there is no voice. An empty path has no slash, so no cache
                // file is looked up and the unread styling is used.
                String resultPath1 = "";
                // Both the WorksComment branch and the other branch derive the label, width and
                // path from the voice in the same way.
                if ("WorksComment".equals(item.getData().getClassX())) {
                    if (item.getData().getVoice() != null) {
                        // The duration is rounded for the label, so 12.6 seconds shows as 13
                        // followed by a double quote mark.
                        tv_recorder_time.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                        // max / 60 is integer division. With max 475 and min 150 it is 7, so a
                        // 10-second clip gets 150 + 70 = 220 px and a 60-second clip gets 570 px.
                        lp.width = (int) (mMinItemWidth + (mMaxItemWidth / 60) * item.getData().getVoice().getDuration_seconds());
                        // A null URL becomes the text "null", which has no slash, so it is treated
                        // like a missing voice when the cache is checked.
                        resultPath1 = "" + item.getData().getVoice().getUrl();
                    } else {
                        tv_recorder_time.setText("");
                    }
                } else {
                    if (item.getData().getVoice() != null) {
                        tv_recorder_time.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                        lp.width = (int) (mMinItemWidth + (mMaxItemWidth / 60) * item.getData().getVoice().getDuration_seconds());
                        resultPath1 = "" + item.getData().getVoice().getUrl();
                    } else {
                        tv_recorder_time.setText("");
                    }
                }

                // The name keeps its leading slash so it can be appended to the cache directory
                // directly. A URL ending in a/b/c.amr yields "/c.amr".
                int slashIndex1 = resultPath1.lastIndexOf("/");
                String fileName1 = slashIndex1 >= 0 ? resultPath1.substring(slashIndex1) : null;
                //先从缓存目录中查找
                String cachePath1 = ConstantUtils.VIDEO_PATH_CACHE;
                File cacheFile1 = fileName1 != null ? new File(cachePath1 + fileName1) : null;
                // A cached copy of the clip selects the read bubble and dark indicator. Every
                // other case, including a missing voice, gets the unread pair.
                if (cacheFile1 != null && cacheFile1.exists()) {
                    rl_chat.setBackgroundResource(R.drawable.chatto_read_bg);
                    view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_black);
                } else {
                    rl_chat.setBackgroundResource(R.drawable.chatto_no_read_bg);
                    view_recorder_anim.setBackgroundResource(R.drawable.v_anim3);
                }

                rl_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so it reflects moves since
                        // binding. The true flag marks the student role, and the indicator view
                        // lets the listener act on this row.
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(),helper.getAdapterPosition(),view_recorder_anim,true,MESSAGE_TYPE_VOICE);
                    }
                });
                break;
            case 3:     //老师角色文本消息类型
                CircularImage headImageTeacher = helper.getView(R.id.circularImage);
                TextView teacher_text_content = helper.getView(R.id.tv_text_content);

                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImageTeacher, R.drawable.default_header_img);
                } else {
                    headImageTeacher.setImageResource(R.drawable.default_header_img);
                }

                teacher_text_content.setText("" + item.getData().getQuestion());
                break;
            case 4:     //老师角色语音消息类型
                CircularImage headImage2 = helper.getView(R.id.circularImage);
                RelativeLayout rl_chat1 = helper.getView(R.id.rl_chat);
                View view_recorder_anim1 = helper.getView(R.id.view_recorder_anim);
                TextView tv_recorder_time1 = helper.getView(R.id.tv_recorder_time);
                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImage2, R.drawable.default_header_img);
                } else {
                    headImage2.setImageResource(R.drawable.default_header_img);
                }

                // Same width and cache rules as kind 2; this kind uses the right-side drawables
                // and reports false as its role flag.
                ViewGroup.LayoutParams lp2 = rl_chat1.getLayoutParams();
                String resultPath2 = "";
                if ("WorksComment".equals(item.getData().getClassX())) {
                    if (item.getData().getVoice() != null) {
                        tv_recorder_time1.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                        lp2.width = (int) (mMinItemWidth + (mMaxItemWidth / 60) * item.getData().getVoice().getDuration_seconds());
                        resultPath2 = "" + item.getData().getVoice().getUrl();
                    } else {
                        tv_recorder_time1.setText("");
                    }
                } else {
                    if (item.getData().getVoice() != null) {
                        tv_recorder_time1.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                        lp2.width = (int) (mMinItemWidth + (mMaxItemWidth / 60) * item.getData().getVoice().getDuration_seconds());
                        resultPath2 = "" + item.getData().getVoice().getUrl();
                    } else {
                        tv_recorder_time1.setText("");
                    }
                }

                // As in kind 2, an empty or slash-free path gives a null name, which means no
                // cache lookup.
                int slashIndex2 = resultPath2.lastIndexOf("/");
                String fileName2 = slashIndex2 >= 0 ? resultPath2.substring(slashIndex2) : null;
                //先从缓存目录中查找
                String cachePath2 = ConstantUtils.VIDEO_PATH_CACHE;
                File cacheFile2 = fileName2 != null ? new File(cachePath2 + fileName2) : null;
                // A cached clip gets the right-side read bubble; anything else gets the right-side
                // unread bubble.
                if (cacheFile2 != null && cacheFile2.exists()) {
                    rl_chat1.setBackgroundResource(R.drawable.chatto_read_right_bg);
                    view_recorder_anim1.setBackgroundResource(R.drawable.v_anim3_right_black);
                } else {
                    rl_chat1.setBackgroundResource(R.drawable.chatto_no_read_right_bg);
                    view_recorder_anim1.setBackgroundResource(R.drawable.v_anim3_right);
                }

                rl_chat1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the voice tap with the teacher-role flag false and this row's
                        // indicator view.
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(),helper.getAdapterPosition(),view_recorder_anim1,false,MESSAGE_TYPE_VOICE);
                    }
                });
                break;
            case 5:     //学生角色文字消息类型--老师发送的
                CircularImage headImage3 = helper.getView(R.id.circularImage);
                TextView tv_content = helper.getView(R.id.tv_content);
                RelativeLayout rl_text_item = helper.getView(R.id.rl_text_item);

                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImage3, R.drawable.default_header_img);
                } else {
                    headImage3.setImageResource(R.drawable.default_header_img);
                }

                // Both branches set the background, text, colour, padding and size. A recycled row
                // that switches between paid and unpaid never keeps the other state's styling.
                if (item.getData().isIs_pay()) {
                    rl_text_item.setBackgroundResource(R.drawable.chatto_read_bg);
                    tv_content.setText("" + item.getData().getText());
                    tv_content.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                    tv_content.setPadding(0, 0, 0, 0);
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    rl_text_item.setBackgroundResource(R.drawable.chatto_no_read_bg);
                    // In this branch only the 点击查看 prompt is shown, in 16sp white with 5dp
                    // padding. The message text is not written here, and the listener receives
                    // tv_content and can fill it.
                    tv_content.setText("点击查看");
                    tv_content.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tv_content.setPadding(AppUtil.dip2px(5), AppUtil.dip2px(5), AppUtil.dip2px(5), AppUtil.dip2px(5));
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

                rl_text_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the text view itself, with the student-role flag true and the
                        // type "text".
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(),helper.getAdapterPosition(),tv_content,true,MESSAGE_TYPE_TEXT);
                    }
                });
                break;
            case 6:     //老师角色文字消息类型--老师发送的
                CircularImage headImage4 = helper.getView(R.id.circularImage);
                TextView tv_content4 = helper.getView(R.id.tv_content);
                RelativeLayout rl_text_item4 = helper.getView(R.id.rl_text_item);

                if (item.getData().getUser() != null) {
                    ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getData().getUser().getAvatar_url(), headImage4, R.drawable.default_header_img);
                } else {
                    headImage4.setImageResource(R.drawable.default_header_img);
                }

                // Kind 6 has no paid check: it always shows the full text on the right-side read
                // background.
                rl_text_item4.setBackgroundResource(R.drawable.chatto_read_right_bg);
                tv_content4.setText("" + item.getData().getText());
                tv_content4.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                tv_content4.setPadding(0, 0, 0, 0);
                tv_content4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                rl_text_item4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item.getData(),helper.getAdapterPosition(),tv_content4,false,MESSAGE_TYPE_TEXT);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The tap handlers check this field for null when tapped, so taps before a listener is set are
     * ignored.
     */
    public void setOnItemClickListener(ChatMessageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * isStudentRole is true for kinds 2 and 5 and false for 4 and 6. The view is the indicator for
     * voice taps and the text view for text taps.
     */
    public interface OnItemClickListener {
        void onItemClick(ChatMessageDetailBean.ChatListBean item,int position,View view_recorder_anim,boolean isStudentRole,String messageType);
    }
}
