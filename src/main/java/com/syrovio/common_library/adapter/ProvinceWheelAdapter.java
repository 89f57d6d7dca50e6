/*
 * Shows a list of province entries on a wheel by their names, while ListWheelAdapter supplies the
 * item count, the text at a position and the position of a given text.
 */
package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.ProvinceAndCityBean;

import java.util.List;

/**
 * 注释：省份滚轮 (the provinces of a wheel, shown by name)
 */
public class ProvinceWheelAdapter extends ListWheelAdapter<ProvinceAndCityBean.CitiesBean> {

    public ProvinceWheelAdapter(List<ProvinceAndCityBean.CitiesBean> mData) {
        super(mData);
    }

    @Override
    protected Object label(ProvinceAndCityBean.CitiesBean item) {
        // indexOf matches this name, so if two provinces share a name the first is found, and a
        // null name shows as "null".
        return item.getName();
    }
}
