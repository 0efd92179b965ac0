/*
 * Parses an entry with id, name, brief, imgurl and regdate, all held as strings exactly as read
 * from the JSON object. A null object gives an instance with every field null. A JSONException is
 * wrapped in DataParseException, so callers handle a single checked type.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class BLOG extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, brief, imgurl, regdate;

	public BLOG(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				brief = get(jsonObject, "brief");
				imgurl = get(jsonObject, "imgurl");
				regdate = get(jsonObject, "regdate");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "BLOG{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", brief='" + brief + '\'' +
				", imgurl='" + imgurl + '\'' +
				", regdate='" + regdate + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getBrief() {
		return brief;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getRegdate() {
		return regdate;
	}
}
