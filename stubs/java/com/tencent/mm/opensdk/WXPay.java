/*
 * Stand-in for WeChat Pay (the WeChat Open SDK paying in the WeChat app), which can't be had here: it takes the order
 * and comes back to the app as WeChat does when the user leaves without paying. No payment ever completes, so the
 * order stays unpaid on the server.
 */
package com.tencent.mm.opensdk;

import android.os.Handler;
import android.os.Looper;

public class WXPay {

	/** Pays the order in WeChat; onBack runs on the main thread when the user is back in the app. */
	public static void pay(String appId, String orderId, Runnable onBack) {
		new Handler(Looper.getMainLooper()).post(onBack);
	}
}
