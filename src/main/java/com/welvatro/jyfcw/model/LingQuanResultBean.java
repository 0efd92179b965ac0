/*
 * Holds a success flag and a message, exposed through getters only.
 */
package com.welvatro.jyfcw.model;

public class LingQuanResultBean {
	private boolean success;
	private String msg;

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}
}
