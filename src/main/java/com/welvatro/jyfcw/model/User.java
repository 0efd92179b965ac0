/*
 * Represents the current user, built either from a server JSON object or, right after
 * registration, from just a token. The JSON constructor reads nine string fields, logs them and
 * wraps a JSONException in DataParseException, while a null object leaves every field null.
 * Screens read the token from here to send with their requests.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class User extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, token, nickname, realname, telephone, fy_telphone, clienttype, avatar, qq;

	public User(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				token = get(jsonObject, "token");
				nickname = get(jsonObject, "nickname");
				realname = get(jsonObject, "realname");
				telephone = get(jsonObject, "telephone");
				fy_telphone = get(jsonObject, "fy_telphone");
				clienttype = get(jsonObject, "clienttype");
				avatar = get(jsonObject, "avatar");
				qq = get(jsonObject, "qq");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	/** 刚注册的用户(个人) */
	public User(String token) {
		this.token = token;
		// Only token and clienttype are set here; id, names, phone numbers, avatar and qq stay
		// null.
		this.clienttype = "1";
	}

	/**
	 * avatar and qq are left out of the logged text.
	 */
	@Override
	public String toString() {
		return "User{" +
				"id='" + id + '\'' +
				", token='" + token + '\'' +
				", nickname='" + nickname + '\'' +
				", realname='" + realname + '\'' +
				", telephone='" + telephone + '\'' +
				", fy_telphone='" + fy_telphone + '\'' +
				", clienttype='" + clienttype + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}

	public String getNickname() {
		return nickname;
	}

	public String getRealname() {
		return realname;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getFy_telphone() {
		return fy_telphone;
	}

	public String getClienttype() {
		return clienttype;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getQq() {
		return qq;
	}
}
