package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a follow-up question; callers read only its status code.
 */
public class QuestionAgainBean extends BaseBean {
}
