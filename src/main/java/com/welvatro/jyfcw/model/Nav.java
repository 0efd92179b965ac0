/*
 * Reads name and url strings from one JSON object. With a null object both stay null; a
 * JSONException is wrapped in DataParseException, and the toString text reaches log_i only on
 * success.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Nav extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name, url;

	public Nav(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				name = get(jsonObject, "name");
				url = get(jsonObject, "url");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Nav{" +
				"name='" + name + '\'' +
				", url='" + url + '\'' +
				'}';
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
