package com.syrovio.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：城市滚轮 (the cities of one province of a wheel, shown by name)
 */
public class CityWheelAdapter implements WheelAdapter<String> {

    private List<String> mData;

    public CityWheelAdapter(List<String> mData) {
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
    public int indexOf(String city) {
        return mData.indexOf(city);
    }
}
