/*
 * Parses a new-house listing from one JSON object. It reads eight string fields, an optional
 * nested team object parsed into HouseTeam, and a tag list with one SecondhandHouseTag per element
 * of tagItems. Both optional parts are read only when their key is present and passes the two null
 * checks; otherwise team stays null and tags stays empty. Any JSONException, including one thrown
 * inside HouseTeam, is rethrown as DataParseException, and the toString text, which leaves out
 * team, is passed to log_i.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class NewHouse extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, thumb, path, price, special, min_area, max_area;
	private ArrayList<SecondhandHouseTag> tags = new ArrayList<SecondhandHouseTag>();
	/**
	 * Null unless the JSON carried a team value, so callers must check getTeam before using it.
	 */
	private HouseTeam team;

	public NewHouse(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				thumb = get(jsonObject, "thumb");
				path = get(jsonObject, "path");
				price = get(jsonObject, "price");
				special = get(jsonObject, "special");
				min_area = get(jsonObject, "min_area");
				max_area = get(jsonObject, "max_area");
				// The string form of team is checked first. A non-null value that is not a JSON
				// object makes getJSONObject throw JSONException.
				if (!jsonObject.isNull("team")
						&& !isNull(jsonObject.getString("team"))) {
					team = new HouseTeam(jsonObject.getJSONObject("team"));
				}
				if (!jsonObject.isNull("tagItems")
						&& !isNull(jsonObject.getString("tagItems"))) {
					JSONArray jsonList = jsonObject.getJSONArray("tagItems");
					int size = jsonList.length();
					for (int i = 0; i < size; i++) {
						tags.add(new SecondhandHouseTag(jsonList.getJSONObject(i)));
					}
				}
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	public HouseTeam getTeam() {
		return team;
	}

	@Override
	public String toString() {
		return "NewHouse{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", thumb='" + thumb + '\'' +
				", path='" + path + '\'' +
				", price='" + price + '\'' +
				", special='" + special + '\'' +
				", min_area='" + min_area + '\'' +
				", max_area='" + max_area + '\'' +
				", tags=" + tags +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getPath() {
		return path;
	}

	public String getPrice() {
		return price;
	}

	public String getSpecial() {
		return special;
	}

	public String getMinArea() {
		return min_area;
	}

	public String getMaxArea() {
		return max_area;
	}

	public ArrayList<SecondhandHouseTag> getTags() {
		return tags;
	}

	/** the viewing tour of a new house (team: id, start_date) */
	public static class HouseTeam extends XtomObject implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id, start_date;

		/**
		 * Not null-checked and not logged, unlike the outer class. It runs only from the guarded
		 * call above, and its JSONException is left to that caller to wrap.
		 */
		public HouseTeam(JSONObject jsonObject) throws JSONException {
			id = get(jsonObject, "id");
			start_date = get(jsonObject, "start_date");
		}

		public String getId() {
			return id;
		}

		public String getStartDate() {
			return start_date;
		}
	}
}
