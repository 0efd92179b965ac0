/*
 * Holds one saved entry parsed from JSON: a type code, a target id, a name and a date. getType
 * turns the stored code into a display label instead of returning it.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Save extends XtomObject implements Serializable{
	private String type;
	private String to_id;
	private String name;
	private String regdata;

    public Save(JSONObject object) throws DataParseException {
		super();
		if (null != object) {
			try {
		        this.type = get(object, "type");
		        this.name = get(object, "name");
		        this.to_id = get(object, "to_id");
		        // The JSON key regdate is stored in the field regdata, and getRegdata returns it.
		        this.regdata = get(object, "regdate");

                log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Save{" +
				"type='" + type + '\'' +
				", to_id='" + to_id + '\'' +
				", name='" + name + '\'' +
				", regdata='" + regdata + '\'' +
				'}';
	}

	/**
	 * A null or empty type is overwritten with "1" in the field itself, so later calls and
	 * toString see "1". "1" gives the new-house label and "2" the second-hand label. Any other
	 * value gives the rental label.
	 */
	public String getType() {
        if (isNull(type))type = "1";
		if (type.equals("1"))return "新房";
		if (type.equals("2"))return "二手房";
		return "租房";
	}

	public String getTo_id() {
		return to_id;
	}

	public String getRegdata() {
		return regdata;
	}

	public String getName() {
		return name;
	}
}
