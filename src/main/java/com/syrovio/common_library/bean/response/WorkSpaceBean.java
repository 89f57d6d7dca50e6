/*
 * Response holding a list of work-place strings. The getter returns the same list reference the
 * setter stored, or null if the setter was never called.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

public class WorkSpaceBean extends BaseBean {

    private List<String> work_places;

    public List<String> getWork_places() {
        return work_places;
    }

    public void setWork_places(List<String> work_places) {
        this.work_places = work_places;
    }
}
