/*
 * Starts LoginActivity from the given Context with an explicit Intent.
 */
package com.welvatro.jyfcw;

import android.content.Context;
import android.content.Intent;

import com.welvatro.jyfcw.activity.LoginActivity;

public class ToLogin {
	public static void showLogin(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
