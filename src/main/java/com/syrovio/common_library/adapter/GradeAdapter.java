/*
 * Lists grade options in the shared province row layout, showing each label and reporting the
 * tapped grade's label and value to a listener that must be set before any tap.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.GradeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *注释：年级共用
 */
public class GradeAdapter extends BaseQuickAdapter<GradeBean.GradesBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public GradeAdapter(Activity mActivity) {
        super(R.layout.common_item_province);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GradeBean.GradesBean item) {

        helper.setText(R.id.tv_province,""+item.getLabel());
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are concatenated into strings, so the listener gets text whatever
                // their types; the whole rl_item row, not just the label, is the tap target.
                onItemClickListener.onItemClick(""+item.getLabel(),""+item.getValue());
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(String label,String value);
    }
}
