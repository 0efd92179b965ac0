/*
 * Holds one information article from a JSON object, with its title, summary, date, click count,
 * images, type name and source. The constructor copies each key into a String field and logs the
 * result, and the getters return those values unchanged.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Infor extends XtomObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All values, including clickcount and regdate, stay as the Strings returned by get. A caller
	 * converts them when it needs a number or a date.
	 */
	private String id, name, regdate, clickcount, imgurl, imgurlbig,
			type_name, source,summary;

	/**
	 * A null jsonObject leaves every field null and skips the log. A JSONException from get
	 * becomes a DataParseException, so no partly filled article is returned.
	 */
	public Infor(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				summary = get(jsonObject, "summary");
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				regdate = get(jsonObject, "regdate");
				clickcount = get(jsonObject, "clickcount");
				imgurl = get(jsonObject, "imgurl");
				imgurlbig = get(jsonObject, "imgurlbig");
				type_name = get(jsonObject, "type_name");
				source = get(jsonObject, "source");
				// Logs only after every field is set.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Infor{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", regdate='" + regdate + '\'' +
				", clickcount='" + clickcount + '\'' +
				", imgurl='" + imgurl + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", type_name='" + type_name + '\'' +
				", source='" + source + '\'' +
				", summary='" + summary + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the constant 1L that is declared above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;

	}

	public String getName() {
		return name;

	}

	public String getSummary() {
		return summary;
	}

	public String getRegdate() {
		return regdate;

	}

	public String getClickcount() {
		return clickcount;

	}

	public String getImgurl() {
		return imgurl;

	}

	public String getImgurlbig() {
		return imgurlbig;

	}

	public String getType_name() {
		return type_name;

	}

	public String getSource() {
		return source;
	}
}
