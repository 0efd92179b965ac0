/*
 * Parses a secondhand-house listing from one JSON object into six string fields and a tag list
 * with one SecondhandHouseTag per element of tagItems, using the same guarded array read as
 * NewHouse. Tags start as an empty list that is never reassigned, so a missing or null tagItems
 * leaves getTags returning an empty list, never null. The getter returns that live list, and any
 * JSONException becomes DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class SecondhandHouse extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, name, thumb, path, area, price;
	private ArrayList<SecondhandHouseTag> tags = new ArrayList<SecondhandHouseTag>();

	public SecondhandHouse(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				thumb = get(jsonObject, "thumb");
				path = get(jsonObject, "path");
				area = get(jsonObject, "area");
				price = get(jsonObject, "price");
				// The list is filled in array order, and area is a single string here rather than
				// the min_area and max_area pair that NewHouse reads.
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

	@Override
	public String toString() {
		return "SecondhandHouse{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", thumb='" + thumb + '\'' +
				", path='" + path + '\'' +
				", area='" + area + '\'' +
				", price='" + price + '\'' +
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

	public String getArea() {
		return area;
	}

	public String getPrice() {
		return price;
	}

	public ArrayList<SecondhandHouseTag> getTags() {
		return tags;
	}
}
