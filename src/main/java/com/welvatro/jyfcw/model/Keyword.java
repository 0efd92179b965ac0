/*
 * Parses the single name string from a JSON object and passes its toString text to log_i. A null
 * object leaves name null, and a JSONException is rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Keyword extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;

	public Keyword(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				name = get(jsonObject, "name");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Keyword{" +
				"name='" + name + '\'' +
				'}';
	}

	public String getName() {
		return name;
	}
}
