/*
 * Stand-in for the xtom.frame library (XtomSharedPreferencesUtil), which no registry serves: string settings.
 */
package xtom.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class XtomSharedPreferencesUtil {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("xtom", Context.MODE_PRIVATE);
	}

	public static String get(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void save(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
