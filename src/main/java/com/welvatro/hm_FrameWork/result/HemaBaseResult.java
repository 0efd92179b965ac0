/*
 * Envelope common to every reply: a success flag, a message, an error code and the raw infor text.
 * A missing success or error_code reads as false and 0.
 */
package com.welvatro.hm_FrameWork.result;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

/**
 * 服务器返回数据 {"success":..,"msg":..,"error_code":..,"infor":..}
 */
public class HemaBaseResult extends XtomObject {
	private boolean success;
	private String msg;
	private int error_code;
	private String data;

	public HemaBaseResult(JSONObject json) throws DataParseException {
		// A null json leaves success false and error_code 0, which HemaNetWorker routes to
		// callBackForServerFailed.
		if (json == null)
			return;
		try {
			success = json.optBoolean("success");
			msg = get(json, "msg");
			error_code = json.optInt("error_code");
			data = get(json, "infor");
		} catch (JSONException e) {
			throw new DataParseException(e);
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public int getError_code() {
		return error_code;
	}

	/**
	 * @return infor的原文(字符串原样，JSON为其文本)
	 */
	public String getData() {
		return data;
	}

	@Override
	public String toString() {
		return "HemaBaseResult [success=" + success + ", msg=" + msg + ", error_code=" + error_code + ", data="
				+ data + "]";
	}
}
