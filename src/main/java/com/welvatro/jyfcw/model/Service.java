/*
 * Wraps a membership service entry from JSON: id, name and price, plus paystatus when the same
 * shape comes back as an order. A null object leaves every field null, and a JSONException is
 * rethrown as DataParseException.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

/**
 * 会员服务：时长名称与价格；作为订单时另有支付状态(paystatus 1已支付)
 */
public class Service extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * All four values are kept as the strings the server sends; the purchase screen shows name and
	 * price side by side, and a paystatus of "1" marks a paid order.
	 */
	private String id, name, price, paystatus;

	public Service(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				price = get(jsonObject, "price");
				paystatus = get(jsonObject, "paystatus");
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getPaystatus() {
		return paystatus;
	}
}
