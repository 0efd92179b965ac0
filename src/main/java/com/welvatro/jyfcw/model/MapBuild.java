/*
 * Holds one map point for a building: an id, a name, longitude and latitude strings, and a minimum
 * and maximum price read from a JSON object. A single display price is derived from that range
 * only when getPrice is called. Either constructor can fill the fields, but the four-argument one
 * leaves both price bounds null.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class MapBuild extends XtomObject implements Serializable{

	private String id;
	private String name;
	private String lng; 
	private String lat;
	private String min_price;
	private String max_price;
	private String price;
	
	/**
	 * If object is null, every field stays null. A JSONException raised while reading a key is
	 * rethrown as DataParseException. price is never read from JSON here; only getPrice assigns
	 * it.
	 */
	public MapBuild (JSONObject object) throws DataParseException {
		super();
		if (null != object) { 
			try {
				id = get(object, "id"); 
				name = get(object, "name"); 
				lng = get(object, "lng"); 
				lat = get(object, "lat"); 
				min_price = get(object, "min_price"); 
				max_price = get(object, "max_price"); 
				
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}
	
	public MapBuild(String id, String name, String lng, String lat) {
		super();
		this.id = id;
		this.name = name;
		this.lng = lng;
		this.lat = lat;
	}

	@Override
	public String toString() {
		return "MapBuild{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", lng='" + lng + '\'' +
				", lat='" + lat + '\'' +
				", min_price='" + min_price + '\'' +
				", max_price='" + max_price + '\'' +
				", price='" + price + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getLng() {
		return lng;
	}

	public String getLat() {
		return lat;
	}

	public String getMin_price() {
		return min_price;
	}

	public String getMax_price() {
		return max_price;
	}

	/**
	 * A bound that is null or not a number counts as 0. If either bound is 0, their sum is used,
	 * so min "0" and max "5000" give "5000.0". Otherwise the bounds are averaged, so "4000" and
	 * "6000" give "5000.0". With both bounds null the result is "0.0". The result is stored in
	 * price, so toString shows it only after a call.
	 */
	public String getPrice() {
		float max = 0,min=0;
		try {
			max = Float.parseFloat(max_price);
		} catch (NumberFormatException | NullPointerException e) {
		}
		try {
			min = Float.parseFloat(min_price);
		} catch (NumberFormatException | NullPointerException e) {
		}
		float p = max == 0 || min == 0 ? max + min : (max+min)/2;  //获取平均价
		price = String.valueOf(p);
		return price;
	}

	public String getName() { return name; }
}
