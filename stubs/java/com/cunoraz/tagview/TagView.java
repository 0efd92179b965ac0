/*
 * Stand-in for TagView (com.cunoraz.tagview), which no registry serves: shows its tags as coloured labels in rows,
 * starting a new row when a tag doesn't fit.
 */
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TagView extends ViewGroup {
	private final float dp = getResources().getDisplayMetrics().density;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addTag(Tag tag) {
		TextView label = new TextView(getContext());
		label.setText(tag.text);
		label.setTextSize(tag.tagTextSize);
		label.setTextColor(tag.tagTextColor);
		label.setPadding((int) (6 * dp), (int) (2 * dp), (int) (6 * dp), (int) (2 * dp));
		GradientDrawable background = new GradientDrawable();
		background.setColor(tag.layoutColor);
		background.setCornerRadius(tag.radius * dp);
		label.setBackground(background);
		addView(label);
	}

	public void removeAll() {
		removeAllViews();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
		int[] size = flow(maxWidth, false);
		setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(r - l - getPaddingLeft() - getPaddingRight(), true);
	}

	/** Places the children in rows no wider than maxWidth; returns the width and height used. */
	private int[] flow(int maxWidth, boolean layout) {
		int gap = (int) (4 * dp), x = 0, y = 0, rowHeight = 0, width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			if (layout)
				child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			width = Math.max(width, x + w);
			x += w + gap;
			rowHeight = Math.max(rowHeight, h);
		}
		return new int[]{width, y + rowHeight};
	}
}
