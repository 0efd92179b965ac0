/*
 * Parses id and name from one JSON object into strings. A null object leaves both null, a
 * JSONException is rethrown as DataParseException, and after parsing the toString text, which
 * lists both fields, is passed to log_i.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Doctor extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name;

	public Doctor(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Doctor{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
