/*
 * Image view that supplies its parent MaskedImage with an oval mask. The mask is filled in black
 * and covers the view's full bounds, so a square view shows as a circle.
 */
package com.syrovio.common_library.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 描述：圆形图片
 */
public class CircularImage extends MaskedImage {
	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		// The mask is sized to the view's current dimensions. Before layout those are 0, and
		// Bitmap.createBitmap rejects a zero width or height, so this must run after the view is
		// measured.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float width = getWidth();
		float height = getHeight();
		RectF rect = new RectF(0, 0, width, height);
		// Draws a filled, anti-aliased oval across the whole rectangle. For example, a 100x100
		// view gets a circle of radius 50, while a 200x100 view gets an ellipse.
		canvas.drawOval(rect, paint);

		return mask;
	}
}
