/*
 * Converts a response string into the requested class with one shared Gson instance.
 */
package com.welvatro.jyfcw.http_utils;

import com.google.gson.Gson;

/**
 * 用Gson把返回的JSON转为classOfT；String则原样返回
 */
public class ATJsonSerializator implements ATSerializator {
    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        // Without this branch, Gson would read the body as JSON and reject an object body for a
        // String target.
        if (classOfT == String.class) {
            return classOfT.cast(response);
        }
        return gson.fromJson(response, classOfT);
    }
}
