/*
 * Parses avatar, nickname and content strings from one JSON object. As in the other models here, a
 * null object leaves every field null, any JSONException becomes DataParseException, and the
 * toString text goes to log_i only after all three reads succeed.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Reply extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String avatar, nickname, content;

	public Reply(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				avatar = get(jsonObject, "avatar");
				nickname = get(jsonObject, "nickname");
				content = get(jsonObject, "content");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Reply{" +
				"avatar='" + avatar + '\'' +
				", nickname='" + nickname + '\'' +
				", content='" + content + '\'' +
				'}';
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}
}
