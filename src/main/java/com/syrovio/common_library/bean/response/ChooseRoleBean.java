/*
 * Response type with no fields of its own; all its content comes from BaseBean.
 */
package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

public class ChooseRoleBean extends BaseBean {
}
