/*
 * LinearLayout that applies only the bottom system-window inset as padding and drops the left, top
 * and right insets. Content can then extend under a translucent status bar while still staying
 * clear of the bottom inset. Older platforms deliver insets through fitSystemWindows and newer
 * ones through onApplyWindowInsets, so both paths are overridden.
 */
package com.syrovio.common_library.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 描述：主Activity控制半透明状态栏的Layout
 */

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The Rect is modified in place before being passed to super. For example, insets of top
        // 24 and bottom 48 become top 0 and bottom 48, so only 48 pixels of bottom padding are
        // added.
        if (Build.VERSION.SDK_INT >= 19) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Performs the same trimming through the WindowInsets API. It builds a copy with left,
            // top and right set to 0, keeps the bottom value, and lets the superclass handle that
            // copy.
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        } else {
            return insets;
        }

    }

}
