package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.TeachersBean;

import java.util.List;

/**
 * 注释：老师滚轮 (the teachers of one workplace of a wheel, shown by full name)
 */
public class TeacherAdapter extends ListWheelAdapter<TeachersBean.TeacherBean> {

    public TeacherAdapter(List<TeachersBean.TeacherBean> mData) {
        super(mData);
    }

    @Override
    protected Object label(TeachersBean.TeacherBean item) {
        return item.getFull_name();
    }
}
