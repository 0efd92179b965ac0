/*
 * Parses id, name and thumb strings from one JSON object, following the same pattern as the other
 * models here. A null object leaves all fields null, a JSONException becomes DataParseException,
 * and after a successful parse the toString text goes to log_i.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Headline extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, thumb;

	public Headline(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				thumb = get(jsonObject, "thumb");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Headline{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", thumb='" + thumb + '\'' +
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
}
