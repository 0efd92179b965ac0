/*
 * Pairs an event kind with an optional payload object.
 */
package com.welvatro.jyfcw.util;

/**
 * EventBus传递的事件：类型，可带一个对象（字符串内容由getContent()取出）
 */
public class EventBusModel {
	private EventBusConfig type;
	private Object object;

	public EventBusModel(EventBusConfig type) {
		this.type = type;
	}

	public EventBusModel(EventBusConfig type, Object object) {
		this.type = type;
		this.object = object;
	}

	public EventBusConfig getType() {
		return type;
	}

	public String getContent() {
		// getContent casts the payload, so a non-String payload throws ClassCastException and a
		// missing payload returns null.
		return (String) object;
	}

	public Object getObject() {
		return object;
	}
}
