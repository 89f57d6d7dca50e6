package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.WorksTypeBean;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：作品类型滚轮 (the work categories of a wheel, shown by their labels)
 */
public class WorksTypeAdapter implements WheelAdapter<String> {

    private List<WorksTypeBean.CategoryBean> mData;

    public WorksTypeAdapter(List<WorksTypeBean.CategoryBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return "" + mData.get(index).getLabel();
    }

    @Override
    public int indexOf(String label) {
        for (int i = 0; i < mData.size(); i++) {
            if (("" + mData.get(i).getLabel()).equals(label)) {
                return i;
            }
        }
        return -1;
    }
}
