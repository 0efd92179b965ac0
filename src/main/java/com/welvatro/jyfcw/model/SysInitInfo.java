/*
 * Parses the system start-up settings: a web service address, a plugin string, a service phone
 * number and a page size. A null object leaves the strings null and the page size 0; otherwise the
 * parsed result is logged, and a JSONException is rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class SysInitInfo extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sys_web_service, sys_plugins, sys_service_phone;
	private int sys_pagesize;

	public SysInitInfo(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				sys_web_service = get(jsonObject, "sys_web_service");
				sys_plugins = get(jsonObject, "sys_plugins");
				sys_service_phone = get(jsonObject, "sys_service_phone");
				// The page size is parsed from a string, so a non-numeric value throws
				// NumberFormatException, which the catch below does not wrap.
				sys_pagesize = Integer.parseInt(get(jsonObject, "sys_pagesize"));
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	public int getSys_pagesize() {
		return sys_pagesize;
	}

	@Override
	public String toString() {
		return "SysInitInfo{" +
				"sys_web_service='" + sys_web_service + '\'' +
				", sys_plugins='" + sys_plugins + '\'' +
				", sys_service_phone='" + sys_service_phone + '\'' +
				'}';
	}

	public String getSys_web_service() {
		return sys_web_service;
	}

	public String getSys_plugins() {
		return sys_plugins;
	}

	public String getSys_service_phone() {
		return sys_service_phone;
	}
}
