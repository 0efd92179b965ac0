/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime: it scrolls
 * vertically only when the flag is on and the parent layout manager would scroll that way.
 */
package com.welvatro.jyfcw.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止纵向滑动的LinearLayoutManager
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {
	private boolean canScroll = true;

	public AutoLinearLayoutManager(Context context) {
		super(context);
	}

	public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean canScrollVertically() {
		return canScroll && super.canScrollVertically();
	}
}
