/*
 * Returns the screen width in pixels, taken from the context's display metrics.
 */
package com.welvatro.jyfcw.util;

import android.content.Context;

public class DPUtils {
	/**
	 * @return 屏幕宽度（像素）
	 */
	public static int getWidth_P(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
