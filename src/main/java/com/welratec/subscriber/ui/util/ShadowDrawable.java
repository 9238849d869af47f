/*
 * Draws a filled rounded rectangle whose paint carries a shadow layer configured from a
 * ShadowProperty. onBoundsChange rebuilds shadowRect inset by the property's offset on each side,
 * leaving a margin where the shadow can show, and draw paints only that rectangle.
 */
package com.welratec.subscriber.ui.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 阴影Drawable
 */

public class ShadowDrawable extends Drawable {

	public ShadowDrawable(ShadowProperty shadowProperty, int paintColor,
			float radiusX, float radiusY) {
		this.shadowProperty = shadowProperty;
		// The offset is copied once here and reused on every later bounds change.
		this.shadowOffset = this.shadowProperty.getShadowOffset();

		this.radiusX = radiusX;
		this.radiusY = radiusY;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(paintColor);
		paint.setShadowLayer(shadowProperty.getShadowRadius(),
				shadowProperty.getShadowDx(), shadowProperty.getShadowDy(),
				shadowProperty.getShadowColor());

		this.shadowRect = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(shadowRect, radiusX, radiusY, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		// 0 equals PixelFormat.UNKNOWN; the alpha and color filter requests above have no effect
		// on drawing.
		return 0;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Empty or inverted bounds are ignored and the previous rectangle is kept; before the
		// first valid bounds, shadowRect is empty.
		if (bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0)
			return;
		this.bounds.left = bounds.left;
		this.bounds.right = bounds.right;
		this.bounds.top = bounds.top;
		this.bounds.bottom = bounds.bottom;
		width = (int) (this.bounds.right - this.bounds.left);
		height = (int) (this.bounds.bottom - this.bounds.top);

		// With bounds 0,0,100,50 and an offset of 8, the rectangle is 8,8,92,42.
		shadowRect = new RectF(shadowOffset, shadowOffset, width - shadowOffset,
				height - shadowOffset);

		invalidateSelf();
	}

	public ShadowDrawable setPaintColor(int paintColor) {
		// Takes effect at the next draw, since no invalidate is requested here.
		paint.setColor(paintColor);
		return this;
	}

	private ShadowProperty shadowProperty;
	private RectF bounds = new RectF();
	private RectF shadowRect;

	private float radiusX = 0;
	private float radiusY = 0;

	private int shadowOffset = 0;
	private int width;

	private int height;

	private Paint paint;
}
