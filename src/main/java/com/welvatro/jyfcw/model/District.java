/*
 * Represents a district that may contain nested districts. The JSON constructor reads id and name
 * and recursively builds a District for each element of districtItems. A second constructor builds
 * an entry from given values with a selection flag, which the JSON path never sets, so parsed
 * districts start unchecked.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class District extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name;
	private ArrayList<District> districts = new ArrayList<District>();
	private boolean check;

	public District(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				if (!jsonObject.isNull("districtItems")
						&& !isNull(jsonObject.getString("districtItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("districtItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						// Each child runs this same constructor, so nesting is parsed to whatever
						// depth the data has, and children log themselves before the parent.
						districts.add(new District(jsonList.getJSONObject(i)));
					}
				}
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	/**
	 * Leaves districts as the empty list from its declaration.
	 */
	public District(String id, String name, boolean check) {
		this.id = id;
		this.name = name;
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
		return "District{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", districts=" + districts +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<District> getDistricts() {
		return districts;
	}
}
