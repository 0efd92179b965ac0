/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils), which no registry serves: form POSTs over okhttp3 whose results
 * are handed to Android's main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
	// the default ProxySelector honours the JVM's http.proxyHost/http.proxyPort
	public static final OkHttpClient CLIENT = new OkHttpClient();

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}
}
