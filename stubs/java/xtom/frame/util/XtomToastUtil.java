/*
 * Stand-in for the xtom.frame library (XtomToastUtil), which no registry serves: toasts.
 */
package xtom.frame.util;

import android.content.Context;
import android.widget.Toast;

public class XtomToastUtil {
	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
