package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * Reply to a new comment; callers read only its status code.
 */
public class CommentWorksBean extends BaseBean {
}
