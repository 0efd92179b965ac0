/*
 * Holds one loan product from a JSON object, with its name, rate, term, contact number, discount
 * text, maximum amount and type. The constructor copies each key into a String field and logs the
 * result, and the getters return those values unchanged.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class Loan extends XtomObject implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * rate, max_fee and loan_date are kept as the raw Strings from get. Any calculation must parse
	 * them first.
	 */
	private String id, name, rate, loan_date, telphone, discount_content,
			max_fee, type_id, type_name;

	/**
	 * A null jsonObject leaves every field null and nothing is logged. A JSONException raised
	 * while reading the keys is rethrown as a DataParseException, so the caller gets either a
	 * fully read loan or an exception.
	 */
	public Loan(JSONObject jsonObject) throws DataParseException {
		if (jsonObject != null) {
			try {
				id = get(jsonObject, "id");
				name = get(jsonObject, "name");
				rate = get(jsonObject, "rate");
				loan_date = get(jsonObject, "loan_date");
				telphone = get(jsonObject, "telphone");
				discount_content = get(jsonObject, "discount_content");
				max_fee = get(jsonObject, "max_fee");
				type_id = get(jsonObject, "type_id");
				type_name = get(jsonObject, "type_name");
				// Runs only when every key has been read.
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "Loan{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", rate='" + rate + '\'' +
				", loan_date='" + loan_date + '\'' +
				", telphone='" + telphone + '\'' +
				", discount_content='" + discount_content + '\'' +
				", max_fee='" + max_fee + '\'' +
				", type_id='" + type_id + '\'' +
				", type_name='" + type_name + '\'' +
				'}';
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the constant 1L that is declared above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;

	}

	public String getName() {
		return name;

	}

	public String getRate() {
		return rate;
	}

	public String getLoan_date() {
		return loan_date;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getDiscount_content() {
		return discount_content;
	}

	public String getMax_fee() {
		return max_fee;
	}

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}
}
