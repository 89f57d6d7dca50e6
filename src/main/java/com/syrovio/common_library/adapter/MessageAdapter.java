/*
 * Fills each row of the message list with a fixed type label, the message text and push time, and
 * a read or unread icon, and opens a detail screen through ARouter when the row is tapped. The
 * item captured by the click listener decides the route, so each bind replaces the listener left
 * on a recycled row.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessagesBean, BaseViewHolder> {

    private Activity mActivity;

    public MessageAdapter(Activity activity) {
        super(R.layout.common_item_message);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.MessagesBean item) {
        RelativeLayout rlMessage = helper.getView(R.id.rl_message);
        CircularImage circularImage = helper.getView(R.id.circularImage);
        TextView tvMessageType = helper.getView(R.id.tv_message_type);
        TextView tvMessageTip = helper.getView(R.id.tv_message_tip);
        TextView tvDate = helper.getView(R.id.tv_date);
        View viewLineBottom = helper.getView(R.id.view_line_bottom);

        tvMessageType.setText("系统消息");
        tvMessageTip.setText("" + item.getMessage());
        tvDate.setText("" + item.getPush_time());

        if(item.isIs_read()){
            circularImage.setImageResource(R.drawable.icon_message_have_read);
        }else {
            circularImage.setImageResource(R.drawable.icon_message);
        }

        // Only the last row in the data list hides its bottom divider. Every other row sets it
        // visible explicitly, because a recycled row may have had it hidden.
        if(helper.getLayoutPosition() == getData().size() - 1){
            viewLineBottom.setVisibility(View.GONE);
        }else {
            viewLineBottom.setVisibility(View.VISIBLE);
        }

        rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtil.isDoubleClick reports a repeated tap, nothing is opened.
                if(AppUtil.isDoubleClick()){
                    return;
                }
                // A message whose class name is CustomUser opens the personal detail screen for
                // the user whose id is the message's class id, and any other message opens the
                // chat message detail screen. Both routes pass the message id and its read flag.
                if("CustomUser".equals(item.getClass_name())){
                    ARouter.getInstance()
                            .build("/PersonalDetailActivity/service")
                            .withString("user_id", "" + item.getClass_id())
                            .withBoolean("isFromMessage", true)
                            .withBoolean("isRead", item.isIs_read())
                            .withString("messageId", "" + item.getId())
                            .navigation();
                }else {
                    ARouter.getInstance()
                            .build("/ChatMessageDetailActivity/service")
                            .withString("messageId", "" + item.getId())
                            .withBoolean("isRead", item.isIs_read())
                            .navigation();
                }

            }
        });
    }
}
