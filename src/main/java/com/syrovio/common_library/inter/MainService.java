/*
 * ARouter provider contract to start a main activity with a destination string and to finish it.
 */
package com.syrovio.common_library.inter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainService extends IProvider {
    void startNewMainActivity(Context context,String destination);
    void finishMainActivity();
}
