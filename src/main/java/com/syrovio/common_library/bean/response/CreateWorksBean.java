package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to publishing a work; callers read only its status code.
 */
public class CreateWorksBean extends BaseBean {
}
