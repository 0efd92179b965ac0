/*
 * Parses a district entry holding id, name and charindex as strings from one JSON object. A null
 * object leaves all three null, while a read that throws JSONException is rethrown as
 * DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class DistrictInfor extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, charindex;

	public DistrictInfor(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				charindex = get(jsonObject, "charindex");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "DistrictInfor{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", charindex='" + charindex + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returned exactly as stored, with no extraction or conversion done here.
	 */
	public String getCharindex() {
		return charindex;
	}
}
