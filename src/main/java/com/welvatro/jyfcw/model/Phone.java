/*
 * Parses name and telphone strings from one JSON object. A null object leaves both null, a
 * JSONException is rethrown as DataParseException, and after a full parse the toString text goes
 * to log_i.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Phone extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name, telphone;

	public Phone(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				name = get(jsonObject, "name");
				telphone = get(jsonObject, "telphone");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Phone{" +
				"name='" + name + '\'' +
				", telphone='" + telphone + '\'' +
				'}';
	}

	public String getName() {
		return name;
	}

	/**
	 * The key and the field both keep the spelling telphone.
	 */
	public String getTelphone() {
		return telphone;
	}
}
