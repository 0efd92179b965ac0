/*
 * Gives every RecyclerView item the same left and bottom gap, in pixels as passed in, to space out
 * grid cells; top and right offsets are not set here.
 */
package com.welvatro.jyfcw.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：每项左边和下边留space像素
 */
public class RecyclerGridDecoration extends RecyclerView.ItemDecoration {
	private int space;

	public RecyclerGridDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = space;
		outRect.bottom = space;
	}
}
