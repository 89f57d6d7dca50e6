package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.GradeBean;

import java.util.List;

/**
 * 注释：年级滚轮 (the grades of a wheel, shown by their labels)
 */
public class GradeWheelAdapter extends ListWheelAdapter<GradeBean.GradesBean> {

    public GradeWheelAdapter(List<GradeBean.GradesBean> mData) {
        super(mData);
    }

    /**
     * The wheel shows the grade's label, and indexOf matches against that same text.
     */
    @Override
    protected Object label(GradeBean.GradesBean item) {
        return item.getLabel();
    }
}
