/*
 * Holds one group record parsed from JSON: id, name, district name, a large image URL and a list
 * of SeasHouse entries built from the buildItems array. Setters let callers change the scalar
 * fields after parsing, and getHouses exposes the list itself.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Overseas extends XtomObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String district_name;
	private String imgurlbig;
    /**
     * Never assigned, since the constructor does not read it and no setter exists, so toString
     * always prints null for it.
     */
    private String buildItems;
	private ArrayList<SeasHouse> houses = new ArrayList<>();

	/**
	 * If object is null, the strings stay null and houses stays empty. A JSONException while
	 * reading keys or the array becomes DataParseException.
	 */
	public Overseas(JSONObject object) throws DataParseException {
		super();
		if (null != object) {
			try {
				this.id = get(object, "id");
				this.name = get(object, "name");
				this.district_name = get(object, "district_name");
				this.imgurlbig = get(object, "imgurlbig");

				// The buildItems array is read only when the key is present, is not JSON null, and
				// its string form passes isNull. Otherwise houses stays empty.
				if(!object.isNull("buildItems")&&!isNull(object.getString("buildItems"))){
					JSONArray jsonArray = object.getJSONArray("buildItems");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						houses.add(new SeasHouse(jsonArray.getJSONObject(i)));
					}
				}
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Overseas{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", district_name='" + district_name + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", buildItems='" + buildItems + '\'' +
				", houses=" + houses +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public String getImgurlbig() {
		return imgurlbig;
	}

	public void setImgurlbig(String imgurlbig) {
		this.imgurlbig = imgurlbig;
	}

	/**
	 * Returns the field itself, so changes the caller makes affect this object.
	 */
	public ArrayList<SeasHouse> getHouses() {
		return houses;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
