package com.syrovio.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：学校滚轮 (the teachers' workplaces of a wheel, shown by name)
 */
public class SchoolAdapter implements WheelAdapter<String> {

    private List<String> mData;

    public SchoolAdapter(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return "" + mData.get(index);
    }

    @Override
    public int indexOf(String school) {
        return mData.indexOf(school);
    }
}
