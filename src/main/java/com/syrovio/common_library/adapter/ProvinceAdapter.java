/*
 * Lists provinces by name, and on a row tap hands the province name and its city list to the
 * registered listener.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceAndCityBean.CitiesBean, BaseViewHolder> {
    private Activity mActivity;
    private ProvinceAdapter.OnItemClickListener onItemClickListener;

    public ProvinceAdapter(Activity mActivity) {
        super(R.layout.common_item_province);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProvinceAndCityBean.CitiesBean item) {
        helper.setText(R.id.tv_province, "" + item.getName());
        View relativeLayout = helper.getView(R.id.rl_item);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row can be tapped. A null name reaches the listener as the text
                // "null".
                onItemClickListener.onItemClick("" + item.getName(), item.getCity());
            }
        });
    }

    public void setOnItemClickListener(ProvinceAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The city list is passed as the bean returns it.
         */
        void onItemClick(String provinceName, List<String> mCitiesDatas);
    }
}
