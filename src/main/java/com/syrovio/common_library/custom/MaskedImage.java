package com.syrovio.common_library.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture only where the mask from createMask is opaque. The mask is
 * made for the view's current size and made again when the size changes.
 */
public abstract class MaskedImage extends ImageView {

	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap mask;

	public MaskedImage(Context context) {
		super(context);
		init();
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// DST_IN keeps the picture only where the mask is opaque, scaling the picture's alpha by
		// the mask's.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/**
	 * The mask for the view's current size; only its alpha is used.
	 */
	public abstract Bitmap createMask();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Dropped here and rebuilt lazily in onDraw, so the mask always matches the size being
		// drawn.
		mask = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A zero-sized view shows nothing, and a mask bitmap of width or height 0 cannot be
		// created.
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		if (mask == null) {
			mask = createMask();
		}
		// The picture is drawn into its own layer, then everything outside the mask is cleared.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		// Drawn after the picture and inside the layer, so DST_IN clears only the picture and not
		// what lies beneath the view.
		canvas.drawBitmap(mask, 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
