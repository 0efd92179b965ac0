/*
 * Parses a response with two string values under the keys item1 and item2 from a JSON object,
 * keeping both as text without interpretation. A null object leaves both null, and a JSONException
 * is rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class FileUploadResult extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String item1, item2;

	public FileUploadResult(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				item1 = get(jsonObject, "item1");
				item2 = get(jsonObject, "item2");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "FileUploadResult{" +
				"item1='" + item1 + '\'' +
				", item2='" + item2 + '\'' +
				'}';
	}

	public String getItem1() {
		return item1;
	}

	public String getItem2() {
		return item2;
	}
}
