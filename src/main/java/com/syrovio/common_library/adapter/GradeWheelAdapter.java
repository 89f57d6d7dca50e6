package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.GradeBean;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：年级滚轮 (the grades of a wheel, shown by their labels)
 */
public class GradeWheelAdapter implements WheelAdapter<String> {

    private List<GradeBean.GradesBean> mData;

    public GradeWheelAdapter(List<GradeBean.GradesBean> mData) {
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
