/*
 * Holds the token and temp_token pair parsed from a JSON response. A null object leaves both null;
 * otherwise both are read through the inherited get, logged via toString, and any JSONException is
 * rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Token extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String token, temp_token;

	public Token(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				token = get(jsonObject, "token");
				temp_token = get(jsonObject, "temp_token");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Token{" +
				"token='" + token + '\'' +
				", temp_token='" + temp_token + '\'' +
				'}';
	}

	public String getToken() {
		return token;
	}

	public String getTemp_token() {
		return temp_token;
	}
}
