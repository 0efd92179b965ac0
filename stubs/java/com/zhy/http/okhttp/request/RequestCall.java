/*
 * Stand-in for OkHttpUtils (com.zhy:okhttputils), which no registry serves: sends the request in the background,
 * parses the response there and delivers the result or the error on Android's main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	public <T> void execute(final Callback<T> callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		OkHttpUtils.CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				main.post(() -> callback.onError(call, e, 0));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try (Response r = response) {
					if (!r.isSuccessful())
						throw new IOException("request failed, response's code is: " + r.code());
					T result = callback.parseNetworkResponse(r, 0);
					main.post(() -> callback.onResponse(result, 0));
				} catch (Exception e) {
					main.post(() -> callback.onError(call, e, 0));
				}
			}
		});
	}
}
