/*
 * Clips a picture to a rectangle with rounded corners: MaskedImage asks createMask for a mask when
 * it has none for the current size, and keeps it until the size changes.
 */
package com.syrovio.common_library.custom.roundImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.syrovio.common_library.custom.MaskedImage;

/**
 * 描述：圆角图片 (a work picture of a grid, shown with rounded corners of 4dp)
 */
public class MultiShapeView extends MaskedImage {

    /**
     * In dp; createMask scales it by the screen density, so density 2.0 gives an 8 px radius.
     */
    private static final float CORNER_DP = 4;

    public MultiShapeView(Context context) {
        super(context);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Mask is a rectangle filling the view with its corners rounded.
     */
    @Override
    public Bitmap createMask() {
        // From MaskedImage.onDraw the size here is never zero, since onDraw returns first on a
        // zero width or height.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only alpha counts, so any opaque colour works; pixels outside the rounded rectangle stay
        // transparent and hide the picture.
        paint.setColor(Color.BLACK);
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
        return mask;
    }
}
