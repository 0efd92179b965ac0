/*
 * Parses an image entry from one JSON object into eight strings: id, imgurl, imgurlbig, content,
 * clickid, clicktype, keyid and jump. Community builds one Image per element of its imageItems
 * array. No field is interpreted or converted here, so callers decide what values such as
 * clicktype or jump mean. A null object leaves every field null, and a JSONException is rethrown
 * as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Image extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, imgurl, imgurlbig, content, clickid, clicktype, keyid, jump;

	public Image(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				imgurl = get(jsonObject, "imgurl");
				imgurlbig = get(jsonObject, "imgurlbig");
				content = get(jsonObject, "content");
				clickid = get(jsonObject, "clickid");
				clicktype = get(jsonObject, "clicktype");
				keyid = get(jsonObject, "keyid");
				jump = get(jsonObject, "jump");
				// Reached only after all eight reads succeed.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Image{" +
				"id='" + id + '\'' +
				", imgurl='" + imgurl + '\'' +
				", imgurlbig='" + imgurlbig + '\'' +
				", content='" + content + '\'' +
				", clickid='" + clickid + '\'' +
				", clicktype='" + clicktype + '\'' +
				", keyid='" + keyid + '\'' +
				", jump='" + jump + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getImgurlbig() {
		return imgurlbig;
	}

	public String getContent() {
		return content;
	}

	public String getClickid() {
		return clickid;
	}

	public String getClicktype() {
		return clicktype;
	}

	public String getKeyid() {
		return keyid;
	}

	public String getJump() {
		return jump;
	}
}
