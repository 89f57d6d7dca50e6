/*
 * Registers an AppService under the router path /app/service. Its init does nothing, and
 * getApplicationId returns a fixed id string.
 */
package com.syrovio.comment.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.inter.AppService;

@Route(path = "/app/service")
public class AppProvider implements AppService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getApplicationId() {
        return "com.syrovio.comment";
    }
}
