/*
 * Holds five count values read from one JSON object, for builds, second-hand listings, rentals,
 * questions and blog posts. They are kept as strings, not numbers. Each count has a getter and a
 * setter, so callers can replace a parsed value afterwards.
 */
package com.welvatro.jyfcw.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import xtom.frame.XtomObject;
import xtom.frame.exception.DataParseException;

public class SearchCount extends XtomObject implements Serializable{

	private static final long serialVersionUID = 1L;
	private String build_count;
	private String second_count;
	private String renting_count;
	private String ask_count;
	private String blog_count;

    /**
     * If object is null, all five counts stay null. A JSONException while reading becomes
     * DataParseException, and the values are logged once all five are read.
     */
    public SearchCount(JSONObject object) throws DataParseException {
		super();
		if (null != object) {
			try {
				this.build_count = get(object, "build_count");
				this.second_count = get(object, "second_count");
				this.renting_count = get(object, "renting_count");
				this.ask_count = get(object, "ask_count");
				this.blog_count = get(object, "blog_count");
				log_i(toString());
			} catch (JSONException e) {
				throw new DataParseException(e);
			}
		}
	}

	@Override
	public String toString() {
		return "SearchCount{" +
				"build_count='" + build_count + '\'' +
				", second_count='" + second_count + '\'' +
				", renting_count='" + renting_count + '\'' +
				", ask_count='" + ask_count + '\'' +
				", blog_count='" + blog_count + '\'' +
				'}';
	}

	public String getBuild_count() {
		return build_count;
	}

	/**
	 * This setter and the others below replace the parsed value without any check, so any string,
	 * including null or non-numeric text, is accepted.
	 */
	public void setBuild_count(String build_count) {
		this.build_count = build_count;
	}

	public String getSecond_count() {
		return second_count;
	}

	public void setSecond_count(String second_count) {
		this.second_count = second_count;
	}

	public String getRenting_count() {
		return renting_count;
	}

	public void setRenting_count(String renting_count) {
		this.renting_count = renting_count;
	}

	public String getAsk_count() {
		return ask_count;
	}

	public void setAsk_count(String ask_count) {
		this.ask_count = ask_count;
	}

	public String getBlog_count() {
		return blog_count;
	}

	public void setBlog_count(String blog_count) {
		this.blog_count = blog_count;
	}
}
