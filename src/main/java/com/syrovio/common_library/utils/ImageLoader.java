package com.syrovio.common_library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    /**
     * Loads url, showing defaultRes while it loads and if it fails.
     */
    public static void loadAll(Context context, String url, ImageView imageView, int defaultRes) {
        // The request follows the lifecycle of context and stops with it; Glide refuses to start a
        // load for an activity already destroyed.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * Shows a drawable resource.
     */
    public static void loadAll(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    /**
     * Loads url with no placeholder (the view keeps what it shows until the image arrives),
     * showing errorRes if it fails.
     */
    public static void loadAllNoPlaceHolder(Context context, String url, ImageView imageView, int errorRes) {
        // errorRes replaces the view's old image only when the load fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().error(errorRes))
                .into(imageView);
    }
}
