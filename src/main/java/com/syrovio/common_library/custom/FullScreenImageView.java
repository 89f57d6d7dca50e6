/*
 * ImageView that sizes itself to the space its parent offers and ignores the dimensions of its
 * drawable.
 */
package com.syrovio.common_library.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FullScreenImageView extends ImageView {
    public FullScreenImageView( Context context ) {
        super( context );
    }

    public FullScreenImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public FullScreenImageView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a base of 0 returns the spec size for EXACTLY and AT_MOST, and
        // returns 0 for UNSPECIFIED. For example, an AT_MOST 1080 width spec yields 1080 whatever
        // the image size, while inside an unbounded scroll direction that dimension measures 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
}
