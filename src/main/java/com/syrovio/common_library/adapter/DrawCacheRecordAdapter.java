/*
 * Binds withdrawal records into a single-layout list, showing each record as a WeChat withdrawal
 * label carrying its full_name, the formatted arrival time and the amount followed by 元.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.DrawCacheRecordBean;
import com.syrovio.common_library.utils.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 注释：提现记录列表
 */
public class DrawCacheRecordAdapter extends BaseQuickAdapter<DrawCacheRecordBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public DrawCacheRecordAdapter(Activity mActivity) {
        super(R.layout.common_item_draw_cache_record);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrawCacheRecordBean.DataBean item) {
        TextView  typeView = (TextView)helper.getView(R.id.tv_draw_cache_type);
        TextView  timeView = (TextView)helper.getView(R.id.tv_time);
        TextView  amountView = (TextView)helper.getView(R.id.tv_amount_price);
        helper.getView(R.id.view_item_bottom);




        typeView.setText("微信提现（"+item.getFull_name()+"）");
        // The time is concatenated into a string first, so getFormatTime receives a String
        // whatever type getTime returns.
        timeView.setText("到账时间："+ AppUtil.getFormatTime(""+item.getTime()));
        amountView.setText(""+item.getAmount()+"元");
    }
}
