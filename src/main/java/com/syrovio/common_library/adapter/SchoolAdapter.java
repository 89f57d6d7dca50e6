package com.syrovio.common_library.adapter;

import java.util.List;

/**
 * 注释：学校滚轮 (the teachers' workplaces of a wheel, shown by name)
 */
public class SchoolAdapter extends ListWheelAdapter<String> {

    public SchoolAdapter(List<String> mData) {
        super(mData);
    }

    /**
     * Each workplace is a plain string, shown and matched as is.
     */
    @Override
    protected Object label(String item) {
        return item;
    }
}
