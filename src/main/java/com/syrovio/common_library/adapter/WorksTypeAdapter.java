package com.syrovio.common_library.adapter;

import com.syrovio.common_library.bean.response.WorksTypeBean;

import java.util.List;

/**
 * 注释：作品类型滚轮 (the work categories of a wheel, shown by their labels)
 */
public class WorksTypeAdapter extends ListWheelAdapter<WorksTypeBean.CategoryBean> {

    public WorksTypeAdapter(List<WorksTypeBean.CategoryBean> mData) {
        super(mData);
    }

    @Override
    protected Object label(WorksTypeBean.CategoryBean item) {
        return item.getLabel();
    }
}
