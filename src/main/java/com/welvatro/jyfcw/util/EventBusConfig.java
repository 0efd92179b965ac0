/*
 * Lists the event kinds that EventBusModel carries as its type.
 */
package com.welvatro.jyfcw.util;

/**
 * EventBus事件类型
 */
public enum EventBusConfig {
	REFRESH_ASK,
	REFRESH_BLOG_INFOR,
	REFRESH_MORE,
	REFRESH_PUBHOUSE,
	REFRESH_USER,
	REFRESH_LOVE_LIST,
	REFRESH_APPLY_LIST,
	GET_SEND,
	GET_SEND2,
	GET_COMMUNITY
}
