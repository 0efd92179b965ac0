/*
 * Declares a contract that turns a response string into an instance of the requested class.
 */
package com.welvatro.jyfcw.http_utils;

public interface ATSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
