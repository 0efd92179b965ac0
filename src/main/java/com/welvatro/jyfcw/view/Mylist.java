/*
 * A ListView whose height can be capped at a given number of pixels; the default of -1 keeps the
 * parent's measure spec unchanged.
 */
package com.welvatro.jyfcw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可限制最大高度的ListView
 */
public class Mylist extends ListView {
	private int listViewHeight = -1;

	public Mylist(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (listViewHeight > -1) {
			// AT_MOST lets a short list stay shorter than the cap, while a long list stops at the
			// cap and scrolls.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
