/*
 * ImageView that clips its drawing to a rounded rectangle once a positive corner radius is set.
 */
package com.welvatro.hm_FrameWork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class RoundedImageView extends ImageView {
	private float cornerRadius;
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param radius 圆角半径(dp)
	 */
	public void setCornerRadius(int radius) {
		// For example, 8 dp at density 2.0 gives 16 px.
		cornerRadius = radius * getResources().getDisplayMetrics().density;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The clip is set before super.onDraw so the image is drawn inside it; a radius of 0 draws
		// square corners.
		if (cornerRadius > 0) {
			rect.set(0, 0, getWidth(), getHeight());
			path.reset();
			path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
			canvas.clipPath(path);
		}
		super.onDraw(canvas);
	}
}
