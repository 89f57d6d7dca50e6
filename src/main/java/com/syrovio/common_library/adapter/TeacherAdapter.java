package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.TeachersBean;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：老师滚轮 (the teachers of one workplace of a wheel, shown by full name)
 */
public class TeacherAdapter implements WheelAdapter<String> {

    private List<TeachersBean.TeacherBean> mData;

    public TeacherAdapter(List<TeachersBean.TeacherBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return "" + mData.get(index).getFull_name();
    }

    @Override
    public int indexOf(String name) {
        for (int i = 0; i < mData.size(); i++) {
            if (("" + mData.get(i).getFull_name()).equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
