package com.syrovio.common_library.adapter;

import java.util.List;

/**
 * 注释：城市滚轮 (the cities of one province of a wheel, shown by name)
 */
public class CityWheelAdapter extends ListWheelAdapter<String> {

    public CityWheelAdapter(List<String> mData) {
        super(mData);
    }

    /**
     * Each city is shown exactly as given, so indexOf matches on the plain name.
     */
    @Override
    protected Object label(String item) {
        return item;
    }
}
