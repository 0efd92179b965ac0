/*
 * Parses name, image and url strings from one JSON object and passes its toString text to log_i. A
 * null object leaves all three null, and a JSONException while reading is rethrown as
 * DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class MenuItem extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name, image, url;

	public MenuItem(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				name = get(jsonObject, "name");
				image = get(jsonObject, "image");
				url = get(jsonObject, "url");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "MenuItem{" +
				"name='" + name + '\'' +
				", image='" + image + '\'' +
				", url='" + url + '\'' +
				'}';
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}
}
