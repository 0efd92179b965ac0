/*
 * Parses a response into T by passing the whole body text and T's class to the ATSerializator.
 */
package com.welvatro.jyfcw.http_utils;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 把返回内容交给ATSerializator转为T（T取自匿名子类的泛型父类）
 */
public abstract class ATHttpCallback<T> extends Callback<T> {
    private final ATSerializator serializator;

    public ATHttpCallback(ATSerializator serializator) {
        this.serializator = serializator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Works only when a direct subclass names T as a plain class, e.g. new
        // ATHttpCallback<BrandBean>(s){...}. A parameterized T such as List<X> is not a Class and
        // fails this cast.
        Class<T> classOfT = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return serializator.transform(response.body().string(), classOfT);
    }
}
