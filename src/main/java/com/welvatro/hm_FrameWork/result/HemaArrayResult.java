/*
 * Parses a server reply whose "infor" field may hold an object with totalCount and listItems, a
 * bare array, or a plain string, and collects each item through the subclass's parse method. The
 * constructor calls parse itself, so parse runs before a subclass's own field initialisers and
 * constructor body and must not rely on them. Any JSONException becomes a DataParseException.
 */
package com.welvatro.hm_FrameWork.result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import xtom.frame.exception.DataParseException;

public abstract class HemaArrayResult<T> extends HemaBaseResult {
	private ArrayList<T> objects = new ArrayList<T>();
	private String infor;
	private int totalCount;
	public String getInfor() {
		return infor;
	}

	public void setInfor(String infor) {
		this.infor = infor;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * 构造方法
	 * 
	 * @throws DataParseException
	 */
	public HemaArrayResult(JSONObject json, Class<T> clazz)
			throws DataParseException {
		super(json);
		jsonObject = json;
		if (null == json)
			return;
		try {
			if (!json.isNull("infor")
					&& !isNull(json.getString("infor"))) {
				// A value starting with a slash or backslash is kept raw in infor and never
				// tokenised, so objects stays empty and totalCount stays 0.
				if(json.getString("infor").startsWith("\\")||
						json.getString("infor").startsWith("/")){
					infor = json.getString("infor");
					return;
				}
				// The tokener reads only the first value to choose a branch; each branch then
				// re-reads "infor" from json with the matching getter.
				Object object = new JSONTokener(json.getString("infor")).nextValue();
				if(object instanceof JSONObject){
					JSONObject aJsonObject = json.getJSONObject("infor");
					if (!aJsonObject.isNull("totalCount")) {
						totalCount = aJsonObject.getInt("totalCount");
					}
					if (!aJsonObject.isNull("listItems")
							&& !isNull(aJsonObject.getString("listItems"))) {
						JSONArray array = aJsonObject.getJSONArray("listItems");
						int length = array.length();
						for (int i = 0; i < length; i++) {
							// Every element must be a JSON object; one non-object element throws,
							// and the whole result fails.
							objects.add(parse(array.getJSONObject(i), clazz));
						}
					}
				}else if (object instanceof JSONArray){
					JSONArray aJsonArray = json.getJSONArray("infor");
					int length = aJsonArray.length();
					for(int i = 0;i < length;i++){
						objects.add(parse(aJsonArray.getJSONObject(i), clazz));
					}
				}else if(object instanceof String){
					infor = object.toString();
					return;
				}
			}
		} catch (JSONException e) {
			throw new DataParseException(e);
		}
	}

	/**
	 * Called from the constructor once per list element, in array order, to build each entry of
	 * objects.
	 */
	public abstract T parse(JSONObject json, Class<T> clazz)
			throws DataParseException;

	public ArrayList<T> getObjects() {
		return objects;
	}

	private JSONObject jsonObject;

	/**
	 * Throws NullPointerException when the constructor was given a null json, since jsonObject is
	 * then null.
	 */
	public String getJsonString() {
		return jsonObject.toString();
	}
}
