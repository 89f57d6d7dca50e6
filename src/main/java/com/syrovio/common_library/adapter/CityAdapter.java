/*
 * Shows city names as rows of the province item layout and passes the tapped name to a listener.
 * The listener must be set before any row is tapped, because the tap handler calls it without
 * checking for null.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;

import com.syrovio.common_library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public CityAdapter(Activity mActivity){
        super(R.layout.common_item_province);
        this.mActivity = mActivity;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The "" prefix shows a null entry as the text "null".
        helper.setText(R.id.tv_province,""+item);

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so it may be set after binding, but only before
                // the first tap.
                onItemClickListener.onItemClick(""+item);
            }
        });
    }

    /**
     * Replaces any earlier listener; each row's handler uses whichever one is current when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String city);
    }
}
