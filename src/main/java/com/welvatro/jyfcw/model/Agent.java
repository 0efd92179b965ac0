/*
 * Builds an agent record from one JSON object by reading eight string fields through the inherited
 * get, then hands its toString text to log_i. Every field, including online and click_count, is
 * kept as text exactly as get returns it, so callers convert them themselves. A null object yields
 * an instance with all fields null, and a JSONException becomes DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Agent extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, realname, avatar, company, phone, region, online, click_count;

	public Agent(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				realname = get(jsonObject, "realname");
				avatar = get(jsonObject, "avatar");
				company = get(jsonObject, "company");
				phone = get(jsonObject, "phone");
				region = get(jsonObject, "region");
				online = get(jsonObject, "online");
				click_count = get(jsonObject, "click_count");
				// Runs only after all eight reads succeed, because any JSONException jumps
				// straight to the catch.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Agent{" +
				"id='" + id + '\'' +
				", realname='" + realname + '\'' +
				", avatar='" + avatar + '\'' +
				", company='" + company + '\'' +
				", phone='" + phone + '\'' +
				", region='" + region + '\'' +
				", online='" + online + '\'' +
				", click_count='" + click_count + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getRealname() {
		return realname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCompany() {
		return company;
	}

	public String getPhone() {
		return phone;
	}

	public String getRegion() {
		return region;
	}

	public String getOnline() {
		return online;
	}

	/**
	 * The getter name is camel-cased while the JSON key and field are click_count.
	 */
	public String getClickCount() {
		return click_count;
	}
}
