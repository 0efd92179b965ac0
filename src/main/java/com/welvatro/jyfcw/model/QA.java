/*
 * Parses one record of poster, answer and related-item fields from a JSON object into strings. Its
 * relatedItems array becomes a list of further QA instances built by this same constructor, so
 * related records can carry their own related lists. The raw relatedItems string is kept alongside
 * the parsed list.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class QA  extends XtomObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String regdate;
	private String focuscount;
	private String type_name;
	private String nickname;
	private String append;
	private String answer_content;
	private String pub_avatar;
	private String pub_nickname;
	private String pub_tag;
    private String relatedItems;

	/**
	 * Starts empty and stays empty when relatedItems is missing, JSON null, or fails the isNull
	 * check, so callers never get null here.
	 */
	private ArrayList<QA> relateds = new ArrayList<>();

    /**
     * If object is null, every field stays null and relateds stays empty. A JSONException while
     * reading becomes DataParseException, and a DataParseException from a nested QA passes
     * straight up.
     */
    public QA(JSONObject object) throws DataParseException {
		super();
		if (null != object) {
			try {
				this.id = get(object, "id");
				this.name = get(object, "name");
				this.regdate = get(object, "regdate");
				this.focuscount = get(object, "focuscount");
				this.type_name = get(object, "type_name");
				
				this.nickname = get(object, "nickname");
				this.append = get(object, "append");
				this.answer_content = get(object, "answer_content");
				this.pub_avatar = get(object, "pub_avatar");
				
				this.pub_nickname = get(object, "pub_nickname");
				this.pub_tag = get(object, "pub_tag");
				this.relatedItems = get(object, "relatedItems");

				// The array is parsed only when the key is present, is not JSON null, and its
				// string form passes isNull. Each element goes through this constructor
				// recursively.
				if(!object.isNull("relatedItems")&&!isNull(object.getString("relatedItems"))){
					JSONArray jsonArray = object.getJSONArray("relatedItems");
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						relateds.add(new QA(jsonArray.getJSONObject(i)));
					}
				}
				
				// Logged after relateds is filled. The list part of toString prints every nested
				// QA in full, so the output grows with the related records.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "QA{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", regdate='" + regdate + '\'' +
				", focuscount='" + focuscount + '\'' +
				", type_name='" + type_name + '\'' +
				", nickname='" + nickname + '\'' +
				", append='" + append + '\'' +
				", answer_content='" + answer_content + '\'' +
				", pub_avatar='" + pub_avatar + '\'' +
				", pub_nickname='" + pub_nickname + '\'' +
				", pub_tag='" + pub_tag + '\'' +
				", relatedItems='" + relatedItems + '\'' +
				", relateds=" + relateds +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Both static getters return the same constant, fixed at 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getRegdate() {
		return regdate;
	}

	public String getFocuscount() {
		return focuscount;
	}

	public String getType_name() {
		return type_name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAppend() {
		return append;
	}

	public String getAnswer_content() {
		return answer_content;
	}

	public String getPub_avatar() {
		return pub_avatar;
	}

	public String getPub_nickname() {
		return pub_nickname;
	}

	public String getPub_tag() {
		return pub_tag;
	}

	public String getRelatedItems() {
		return relatedItems;
	}

	/**
	 * Returns the field itself, so changes the caller makes to the list affect this object.
	 */
	public ArrayList<QA> getRelateds() {
		return relateds;
	}
}
