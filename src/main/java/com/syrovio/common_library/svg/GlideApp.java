package com.syrovio.common_library.svg;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide: the request manager for a context (an Activity ties the loads to its
 * lifecycle).
 */
public final class GlideApp {

    /**
     * Only static access is allowed; no instances are made.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        // An application context ties the loads to the app's life, not to a screen's.
        return Glide.with(context);
    }
}
