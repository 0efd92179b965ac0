/*
 * Parses a community record from one JSON object. It reads ten string fields through the inherited
 * get, plus four lists built from the arrays imageItems, safeItems, schoolItems and setItems, the
 * first into Image objects and the rest into Normal objects. Each child object is parsed by its
 * own constructor, and any JSONException from the parent or from reading an array is rethrown as
 * DataParseException. The lists start empty and the getters return the live lists, so an absent
 * array gives an empty list rather than null, and changes a caller makes are seen by this object.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Community extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name, address, brief, build_company, complete_year, district_name, house_content, shequ_name, total_people, wuye_fee;
	/**
	 * Initialized at declaration so the lists exist even when jsonObject is null or an array key
	 * is missing.
	 */
	private ArrayList<Image> images = new ArrayList<Image>();
	private ArrayList<Normal> safes = new ArrayList<Normal>();
	private ArrayList<Normal> schools = new ArrayList<Normal>();
	private ArrayList<Normal> sets = new ArrayList<Normal>();

	public Community(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				name = get(jsonObject, "name");
				address = get(jsonObject, "address");
				brief = get(jsonObject, "brief");
				build_company = get(jsonObject, "build_company");
				complete_year = get(jsonObject, "complete_year");
				district_name = get(jsonObject, "district_name");
				house_content = get(jsonObject, "house_content");
				shequ_name = get(jsonObject, "shequ_name");
				total_people = get(jsonObject, "total_people");
				wuye_fee = get(jsonObject, "wuye_fee");
				// Two guards run before reading an array. org.json's isNull is true for a missing
				// key or a JSON null, and the inherited isNull is then applied to the value's
				// string form. Only if both pass is the value read as an array, and a non-array
				// value there throws JSONException.
				if (!jsonObject.isNull("imageItems")
						&& !isNull(jsonObject.getString("imageItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("imageItems");
					int size = jsonList.length();
					// size is read once, and each element must be a JSON object. A failure in any
					// child constructor aborts the whole Community.
					for (int i = 0; i < size; i++) {
						images.add(new Image(jsonList.getJSONObject(i)));
					}
				}
				// Same guarded pattern as imageItems, here producing Normal entries. safeItems,
				// schoolItems and setItems are handled independently, so one missing array does
				// not affect the others.
				if (!jsonObject.isNull("safeItems")
						&& !isNull(jsonObject.getString("safeItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("safeItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						safes.add(new Normal(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("schoolItems")
						&& !isNull(jsonObject.getString("schoolItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("schoolItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						schools.add(new Normal(jsonList.getJSONObject(i)));
					}
				}
				if (!jsonObject.isNull("setItems")
						&& !isNull(jsonObject.getString("setItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("setItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						sets.add(new Normal(jsonList.getJSONObject(i)));
					}
				}
				// Logged after all four lists are filled, so the text includes each child's own
				// toString.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Community{" +
				"name='" + name + '\'' +
				", address='" + address + '\'' +
				", brief='" + brief + '\'' +
				", build_company='" + build_company + '\'' +
				", complete_year='" + complete_year + '\'' +
				", district_name='" + district_name + '\'' +
				", house_content='" + house_content + '\'' +
				", shequ_name='" + shequ_name + '\'' +
				", total_people='" + total_people + '\'' +
				", wuye_fee='" + wuye_fee + '\'' +
				", images=" + images +
				", safes=" + safes +
				", schools=" + schools +
				", sets=" + sets +
				'}';
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getBrief() {
		return brief;
	}

	public String getBuild_company() {
		return build_company;
	}

	public String getComplete_year() {
		return complete_year;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public String getHouse_content() {
		return house_content;
	}

	public String getShequ_name() {
		return shequ_name;
	}

	public String getTotal_people() {
		return total_people;
	}

	public String getWuye_fee() {
		return wuye_fee;
	}

	public ArrayList<Image> getImages() {
		return images;
	}

	public ArrayList<Normal> getSafes() {
		return safes;
	}

	public ArrayList<Normal> getSchools() {
		return schools;
	}

	public ArrayList<Normal> getSets() {
		return sets;
	}
}
