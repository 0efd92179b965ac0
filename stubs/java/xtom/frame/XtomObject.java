/*
 * Stand-in for the xtom.frame library (XtomObject), which no registry serves: the base of the app's models.
 */
package xtom.frame;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

public class XtomObject {

	/**
	 * @return the value of key as text, or null when the key is absent or null
	 */
	protected String get(JSONObject jsonObject, String key) throws JSONException {
		if (jsonObject == null || !jsonObject.has(key) || jsonObject.isNull(key))
			return null;
		return jsonObject.getString(key);
	}

	public boolean isNull(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	protected void log_i(String msg) {
		Log.i(getClass().getSimpleName(), msg);
	}
}
