/*
 * List result built one JSON object per item. Strings take the object's JSON text; other types go
 * through their public JSONObject constructor.
 */
package com.welvatro.hm_FrameWork.result;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

import xtom.frame.exception.DataParseException;

/**
 * 列表数据：每一项由T的(JSONObject)构造方法解析；T为String时取其JSON文本
 */
public class HemaArrayParse<T> extends HemaArrayResult<T> {

	public HemaArrayParse(JSONObject json, Class<T> clazz) throws DataParseException {
		super(json, clazz);
	}

	@Override
	public T parse(JSONObject json, Class<T> clazz) throws DataParseException {
		if (clazz == String.class)
			return clazz.cast(json.toString());
		try {
			return clazz.getConstructor(JSONObject.class).newInstance(json);
		} catch (InvocationTargetException e) {
			// Unwrapped so that the DataParseException carries the constructor's own exception
			// rather than the reflection wrapper.
			throw new DataParseException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new DataParseException(e);
		}
	}
}
