/*
 * One request for HemaNetWorker: an endpoint, form parameters, and optional files mapped from part
 * name to local path. It also supplies the parse step that turns the reply JSON into a result.
 */
package com.welvatro.hm_FrameWork;

import java.util.HashMap;

import org.json.JSONObject;

import com.welvatro.hm_FrameWork.result.HemaBaseResult;

import xtom.frame.exception.DataParseException;

/**
 * 网络请求任务：接口、参数、上传的文件(参数名->本地路径)，以及返回数据的解析
 */
public abstract class HemaNetTask {
	private HemaHttpInfomation httpInformation;
	private HashMap<String, String> params;
	private HashMap<String, String> files;

	public HemaNetTask(HemaHttpInfomation httpInformation, HashMap<String, String> params) {
		// Passes no files, so HemaNetWorker sends a url-encoded form.
		this(httpInformation, params, null);
	}

	public HemaNetTask(HemaHttpInfomation httpInformation, HashMap<String, String> params,
			HashMap<String, String> files) {
		// The maps are stored as given, not copied.
		this.httpInformation = httpInformation;
		this.params = params;
		this.files = files;
	}

	public HemaHttpInfomation getHttpInformation() {
		return httpInformation;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	public HashMap<String, String> getFiles() {
		return files;
	}

	/**
	 * 解析服务器返回的数据
	 */
	public abstract HemaBaseResult parse(JSONObject json) throws DataParseException;
}
