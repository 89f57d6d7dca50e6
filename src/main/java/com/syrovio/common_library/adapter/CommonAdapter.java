/*
 * Binds a list of comment rows into a RecyclerView through BaseMultiItemQuickAdapter, using a
 * voice layout for item type 1 and a text layout for type 2. The constructor measures the screen
 * once and stores the width bounds that convert later uses to size voice bubbles. For each row,
 * convert fills the header from the locally stored profile when the row was sent from this device,
 * and from the row's user otherwise. It then sets the date, the read or unread styling and the
 * re-ask button. Taps on the bubble and on the re-ask button go to the two listener interfaces, so
 * both setters must be called before the list can be tapped.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.ChatMultipleItem;
import com.syrovio.common_library.bean.response.WorksCommentBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.SpUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * 注释：学生聊天item
 */
public class CommonAdapter extends BaseMultiItemQuickAdapter<ChatMultipleItem, BaseViewHolder> {

    /**
     * Voice bubble width bounds in pixels, both taken from the screen width less 190dp: the
     * maximum is 95% of it and the minimum 30%. For example, a 1080px screen where 190dp is 570px
     * leaves 510px, giving 484 and 153 after truncation.
     */
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /**
     * Context for image loading and for reading colors in convert.
     */
    private Activity mActivity;
    /**
     * Receives bubble taps for both layouts; convert's click handlers call it directly, so it must
     * be set through setOnItemClickListener first.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives re-ask taps; it is also called directly, so it must be set before any row shows the
     * re-ask button.
     */
    private OnAgainQuestionClickListener onAgainQuestionClickListener;

    public CommonAdapter(Activity mActivity, List<ChatMultipleItem> list) {
        super(list);
        this.mActivity = mActivity;
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills this object in place, so the width bounds below are only valid after
        // that call.
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // 语音控件的最大宽度与最小宽度
        mMaxItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.95f);
        mMinItemWidth = (int) ((outMetrics.widthPixels - AppUtil.dip2px(190)) * 0.3f);


        // 绑定 layout 类型：1 语音，2 文字
        addItemType(1, R.layout.item_comment_voice);
        addItemType(2, R.layout.item_comment_text);

    }

    /**
     * Binds one recycled row; each branch sets every view it touches in both outcomes of each
     * condition, so no text, visibility or background is left over from the row the holder showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMultipleItem item) {
        // The view type is the item's own type, matching a layout registered in the constructor; a
        // type other than 1 or 2 leaves the row unbound because the switch has no default.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1://语音
                CircularImage headerView = (CircularImage) helper.getView(R.id.icon_header_view);
                TextView nameView = (TextView) helper.getView(R.id.tv_name);
                TextView schoolView = (TextView)helper.getView(R.id.tv_school);
                TextView districtView = (TextView)helper.getView(R.id.tv_district);
                final FrameLayout recorderLayout = (FrameLayout) helper.getView(R.id.fl_recorder_length);
                final View recorderAnimView = helper.getView(R.id.view_recorder_anim);
                TextView recorderTimeView = (TextView)helper.getView(R.id.tv_recorder_time);
                TextView dateView = (TextView) helper.getView(R.id.tv_date);
               final TextView againQuestionView = (TextView) helper.getView(R.id.tv_again_question);
                View bottomView = helper.getView(R.id.view_item_bottom);

                // 根据语音的长度显示语音控件的长度，
                ViewGroup.LayoutParams lp = recorderLayout.getLayoutParams();
                // The integer division runs first, so each second adds mMaxItemWidth / 60 pixels;
                // 484 / 60 = 8, so a 30 second clip gets 153 + 240 = 393px. Nothing caps the width
                // for clips longer than 60 seconds. A row without a voice gets the minimum width.
                lp.width = (int) (mMinItemWidth + (item.getData().getVoice() != null ? mMaxItemWidth / 60 * item.getData().getVoice().getDuration_seconds() : 0));

                // A fractional duration is rounded to whole seconds and followed by a double quote
                // as the seconds mark, so 12.6 seconds reads 13"; a row without a voice gets an
                // empty label.
                if (item.getData().getVoice() != null) {
                    recorderTimeView.setText(Math.round(item.getData().getVoice().getDuration_seconds()) + "\"");
                } else {
                    recorderTimeView.setText("");
                }
                // A row sent from this device shows the logged-in user's avatar, name, workplace
                // and city from SpUtils; any other row shows its own user's, and a row with no
                // user gets the default avatar and blank text.
                if (item.getData().isSelfSend) {//发送者
                    //头像信息
                    ImageLoader.loadAll(mActivity, "" + SpUtils.getSpAvatar(), headerView, R.drawable.default_header_img);
                    nameView.setText("" + SpUtils.getSpName());
                    schoolView.setText("" + SpUtils.getSpWorkSpace());
                    districtView.setText(""+ SpUtils.getSpCity());
                } else {
                    if (item.getData().getUser() != null) {//当前补发不为空就显示来自
                        ImageLoader.loadAll(mActivity, "" + item.getData().getUser().getAvatar_url(), headerView, R.drawable.default_header_img);
                        nameView.setText("" + item.getData().getUser().getFull_name());
                        schoolView.setText("" + item.getData().getUser().getWork_place());
                        districtView.setText(""+item.getData().getUser().getCity());
                    } else {
                        ImageLoader.loadAll(mActivity, R.drawable.default_header_img, headerView);
                        nameView.setText("");
                        schoolView.setText("");
                        districtView.setText("");
                    }
                }
                // Rows sent from this device are stamped with the current clock time each time
                // they are bound, while others show their formatted create_time, or nothing when
                // it is empty.
                if (item.getData().isSelfSend()) {//发送者
                    dateView.setText("" + AppUtil.strToDateLong(System.currentTimeMillis()));
                } else {
                    if (!TextUtils.isEmpty(item.getData().getCreate_time())) {
                        dateView.setText("" + AppUtil.getFormatTime("" + item.getData().getCreate_time()));
                    } else {
                        dateView.setText("");
                    }
                }

                // The cache key is the last path segment of the voice URL including its slash, so
                // a URL ending in /clip.amr is looked up as VIDEO_PATH_CACHE + "/clip.amr"; a row
                // without a voice falls back to "/", whose lastIndexOf is 0.
                String chatStr = item.getData().getVoice() != null ? "" + item.getData().getVoice().getUrl() : "/";//语音地址链接
                int indexLast = chatStr.lastIndexOf("/");
                String endStr = chatStr.substring(indexLast);

                File file = new File(ConstantUtils.VIDEO_PATH_CACHE + endStr);
                // A cached copy of the clip marks it as listened to, switching to the read
                // background and the dark animation frame; without it the unread background and
                // the default frame are used.
                if (file.isFile()) {//存在
                    recorderLayout.setBackgroundResource(R.drawable.chatto_read_bg);//语音的历史记录表
                    recorderAnimView.setBackgroundResource(R.drawable.v_anim3_black);
                } else {
                    recorderLayout.setBackgroundResource(R.drawable.chatto_no_read_bg);
                    recorderAnimView.setBackgroundResource(R.drawable.v_anim3);//语音的动画效果
                }
                //文字，语音两者都需要单独
                if (item.getData().getUser() != null && "T".equals(item.getData().getUser().getRole())//回复者是老师
                        && "S".equals(SpUtils.getSpRole())) {//学生端
                    if (file.isFile() && item.getData().isCan_question()) {//语音听过了，，才出现重新提问按钮
                        againQuestionView.setVisibility(View.VISIBLE);
                    } else {
                        againQuestionView.setVisibility(View.GONE);
                    }
                } else {
                    againQuestionView.setVisibility(View.GONE);
                }

                // 最后一项隐藏底部分隔线
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                /**
                 * 监听器事件
                 */
                recorderLayout.setOnClickListener(new View.OnClickListener() {//item
                    @Override
                    public void onClick(View v) {
                        // Position is read when tapped rather than captured at bind time, so it
                        // follows moves made since binding; the animation view and item type go
                        // along so one handler can serve both layouts.
                        onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), recorderAnimView, item.getItemType());
                    }
                });
                againQuestionView.setOnClickListener(new View.OnClickListener() {//重新提问
                    @Override
                    public void onClick(View view) {
                        onAgainQuestionClickListener.onItemClick(item.getData(), helper.getAdapterPosition());
                    }
                });

                break;

            // Text rows share the header, date, divider and click logic with voice rows, but
            // decide read state from is_pay instead of a cached file.
            case 2://文字聊天
                CircularImage headerView_1 = (CircularImage) helper.getView(R.id.icon_header_view);
                TextView nameView_1 = (TextView) helper.getView(R.id.tv_name);
                TextView schoolView_1 = (TextView)helper.getView(R.id.tv_school);
                TextView districtView_1 = (TextView) helper.getView(R.id.tv_district);

                final FrameLayout recorderLayout_1 = (FrameLayout) helper.getView(R.id.fl_recorder_length);
                final TextView  contentView = (TextView) helper.getView(R.id.tv_content);

                TextView dateView_1 = (TextView) helper.getView(R.id.tv_date);
                final TextView againQuestionView_1 = (TextView) helper.getView(R.id.tv_again_question);
                View bottomView_1 = helper.getView(R.id.view_item_bottom);

                if (item.getData().isSelfSend) {//发送者
                    //头像信息
                    ImageLoader.loadAll(mActivity, "" + SpUtils.getSpAvatar(), headerView_1, R.drawable.default_header_img);
                    nameView_1.setText("" + SpUtils.getSpName());
                    schoolView_1.setText(""+SpUtils.getSpWorkSpace());
                    districtView_1.setText(""+SpUtils.getSpCity());
                } else {
                    if (item.getData().getUser() != null) {//当前补发不为空就显示来自
                        ImageLoader.loadAll(mActivity, "" + item.getData().getUser().getAvatar_url(), headerView_1, R.drawable.default_header_img);
                        nameView_1.setText("" + item.getData().getUser().getFull_name());
                        schoolView_1.setText(""+item.getData().getUser().getWork_place());
                        districtView_1.setText(""+item.getData().getUser().getCity());
                    } else {
                        ImageLoader.loadAll(mActivity, R.drawable.default_header_img, headerView_1);
                        nameView_1.setText("");
                        schoolView_1.setText("");
                        districtView_1.setText("");
                    }
                }
                if (item.getData().isSelfSend()) {//发送者
                    dateView_1.setText("" + AppUtil.strToDateLong(System.currentTimeMillis()));
                } else {
                    if (!TextUtils.isEmpty(item.getData().getCreate_time())) {
                        dateView_1.setText("" + AppUtil.getFormatTime("" + item.getData().getCreate_time()));
                    } else {
                        dateView_1.setText("");
                    }
                }
                // Paid text counts as read and is shown in full at 14sp in the dark color with no
                // padding; every branch sets text, color, padding and size together, so a recycled
                // view never keeps the placeholder styling of a previous row.
                if (item.getData().isIs_pay()){//已付款=已阅读
                    recorderLayout_1.setBackgroundResource(R.drawable.chatto_read_bg);
                    contentView.setText("" + item.getData().getText());
                    contentView.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                    contentView.setPadding(0,0,0,0);
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {// 是否付款（即是否已经查看）
                    // Unpaid text is still shown in full when this user sent it, either from this
                    // device or under the stored user id; the id is concatenated into a string to
                    // compare with SpUtils, so id 42 matches "42". Otherwise the row shows the
                    // 点击查看 placeholder in white at 16sp with 5dp padding.
                    if (item.getData().isSelfSend||(item.getData().getUser()!=null&&(""+item.getData().getUser().getId()).equals(SpUtils.getSpUserId()))){//老师回复是多条是时用
                        recorderLayout_1.setBackgroundResource(R.drawable.chatto_read_bg);
                        contentView.setText("" + item.getData().getText());
                        contentView.setTextColor(mActivity.getResources().getColor(R.color.color_4A));
                        contentView.setPadding(0,0,0,0);
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }else {
                        recorderLayout_1.setBackgroundResource(R.drawable.chatto_no_read_bg);
                        contentView.setText("点击查看");
                        contentView.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                        contentView.setPadding(AppUtil.dip2px(5),AppUtil.dip2px(5),AppUtil.dip2px(5),AppUtil.dip2px(5));
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }

                // Same teacher-to-student rule as voice rows, but the text must be paid rather
                // than cached before re-asking is offered.
                if (item.getData().getUser() != null && "T".equals(item.getData().getUser().getRole())//回复者是老师
                        && "S".equals(SpUtils.getSpRole())) {//学生端
                    if (item.getData().isIs_pay()&&item.getData().isCan_question()) {//已查看过，才出现重新提问按钮
                        againQuestionView_1.setVisibility(View.VISIBLE);
                    } else {
                        againQuestionView_1.setVisibility(View.GONE);
                    }
                } else {
                    againQuestionView_1.setVisibility(View.GONE);
                }

                // 最后一项隐藏底部分隔线
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    bottomView_1.setVisibility(View.GONE);
                } else {
                    bottomView_1.setVisibility(View.VISIBLE);
                }
                /**
                 * 监听器事件
                 */
                //文本查看
                recorderLayout_1.setOnClickListener(new View.OnClickListener() {//item
                    @Override
                    public void onClick(View v) {
                        // The content TextView is handed over here instead of an animation view,
                        // so the handler gets the view holding the text or the placeholder.
                        onItemClickListener.onItemClick(item.getData(), helper.getAdapterPosition(), contentView, item.getItemType());
                    }
                });
                againQuestionView_1.setOnClickListener(new View.OnClickListener() {//重新提问
                    @Override
                    public void onClick(View view) {
                        onAgainQuestionClickListener.onItemClick(item.getData(), helper.getAdapterPosition());
                    }
                });

                break;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAgainQuestionClickListener(OnAgainQuestionClickListener onAgainQuestionClickListener){
        this.onAgainQuestionClickListener = onAgainQuestionClickListener;
    }

    /**
     * view is the animation view for voice rows (type 1) and the content TextView for text rows
     * (type 2); position is the adapter position at tap time.
     */
    public interface OnItemClickListener{
        void onItemClick(WorksCommentBean.CommentsBean item,int position,View view,int itemType);
    }

    /**
     * Called with the row's comment bean and its current adapter position when the re-ask button
     * is tapped.
     */
    public interface OnAgainQuestionClickListener{
        void onItemClick(WorksCommentBean.CommentsBean item,int position);
    }
}
