/*
 * Parses an advertisement entry, a thumb and a url string, from a server JSON object. A null
 * object leaves both fields null, and a JSONException while reading is rethrown as
 * DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class AdItem extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String thumb, url;

	public AdItem(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				thumb = get(jsonObject, "thumb");
				url = get(jsonObject, "url");
				// Passes the parsed values, as toString text, to the inherited log_i once both
				// reads have succeeded.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "AdItem{" +
				"thumb='" + thumb + '\'' +
				", url='" + url + '\'' +
				'}';
	}

	public String getThumb() {
		return thumb;
	}

	public String getUrl() {
		return url;
	}
}
