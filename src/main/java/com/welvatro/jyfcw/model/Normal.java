/*
 * Holds id, name, min_price and max_price strings plus a check flag. Entries come either from
 * JSON, as Community does for its safe, school and set lists, or from the four value constructors.
 * The value constructors fill either name with the two prices or the id and name pair, leaving the
 * other fields null. The forms with a boolean chain to the shorter ones before setting check.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Normal extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, min_price, max_price;
	private boolean check;

	public Normal(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				min_price = get(jsonObject, "min_price");
				max_price = get(jsonObject, "max_price");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	/**
	 * id stays null here.
	 */
	public Normal(String name, String min_price, String max_price) {
		this.name = name;
		this.min_price = min_price;
		this.max_price = max_price;
	}

	public Normal(String name, String min_price, String max_price, boolean check) {
		this(name, min_price, max_price);
		this.check = check;
	}

	public Normal(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public Normal(String id, String name, boolean check) {
		this(id, name);
		this.check = check;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	@Override
	public String toString() {
		return "Normal{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", min_price='" + min_price + '\'' +
				", max_price='" + max_price + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMin_price() {
		return min_price;
	}

	public String getMax_price() {
		return max_price;
	}
}
