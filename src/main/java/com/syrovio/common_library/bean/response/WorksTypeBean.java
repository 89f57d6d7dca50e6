package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The work categories.
 */
public class WorksTypeBean extends BaseBean {

    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * One category: the label shown and the value sent back to the server.
     */
    public static class CategoryBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
