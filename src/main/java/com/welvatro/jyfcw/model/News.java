/*
 * Parses a news entry from one JSON object into six strings: id, name, thumb, pubdate, click_count
 * and type_name. Values are stored as returned by the inherited get, so pubdate and click_count
 * stay text and are not parsed as a date or a number. A null object leaves all fields null, and a
 * JSONException is rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class News extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, thumb, pubdate, click_count, type_name;

	public News(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				thumb = get(jsonObject, "thumb");
				pubdate = get(jsonObject, "pubdate");
				click_count = get(jsonObject, "click_count");
				type_name = get(jsonObject, "type_name");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "News{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", thumb='" + thumb + '\'' +
				", pubdate='" + pubdate + '\'' +
				", click_count='" + click_count + '\'' +
				", type_name='" + type_name + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getPubdate() {
		return pubdate;
	}

	/**
	 * Exposes click_count under a camel-cased getter name.
	 */
	public String getClickCount() {
		return click_count;
	}

	public String getTypeName() {
		return type_name;
	}
}
