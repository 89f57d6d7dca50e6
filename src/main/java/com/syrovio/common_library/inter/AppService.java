/*
 * Declares an ARouter provider that reports the application id as a string.
 */
package com.syrovio.common_library.inter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppService extends IProvider {
    String getApplicationId();
}
