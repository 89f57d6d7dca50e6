package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：省份滚轮 (the provinces of a wheel, shown by name)
 */
public class ProvinceWheelAdapter implements WheelAdapter<String> {

    private List<ProvinceAndCityBean.CitiesBean> mData;

    public ProvinceWheelAdapter(List<ProvinceAndCityBean.CitiesBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return "" + mData.get(index).getName();
    }

    @Override
    public int indexOf(String name) {
        for (int i = 0; i < mData.size(); i++) {
            if (("" + mData.get(i).getName()).equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
