/*
 * Stand-in for StyledDialog (com.hss01248.dialog), which no registry serves: alerts built on android.app.AlertDialog,
 * shown over the activity last created or resumed (init(Context) starts watching the app's activities).
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {
	private static Activity topActivity;
	private static Dialog shown;

	public static void init(Context context) {
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				topActivity = activity;
			}

			@Override
			public void onActivityResumed(Activity activity) {
				topActivity = activity;
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (topActivity == activity)
					topActivity = null;
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	public static ConfigBean buildMdAlert(String title, String msg, MyDialogListener listener) {
		return new ConfigBean(title, msg, listener);
	}

	public static void dismiss() {
		if (shown != null)
			shown.dismiss();
	}

	public static class ConfigBean {
		private final String title, msg;
		private final MyDialogListener listener;
		private String[] btnTexts = {"确定", "取消", null};
		private int msgSize;
		private boolean cancelable = true, outsideTouchable = true;

		ConfigBean(String title, String msg, MyDialogListener listener) {
			this.title = title;
			this.msg = msg;
			this.listener = listener;
		}

		public ConfigBean setMsgSize(int sp) {
			msgSize = sp;
			return this;
		}

		public ConfigBean setBtnText(String first, String second, String third) {
			btnTexts = new String[]{first, second, third};
			return this;
		}

		public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
			this.cancelable = cancelable;
			this.outsideTouchable = outsideTouchable;
			return this;
		}

		public Dialog show() {
			// a button without text is not shown
			AlertDialog dialog = new AlertDialog.Builder(topActivity).setTitle(title).setMessage(msg).setCancelable(cancelable)
					.setPositiveButton(btnTexts[0], (d, which) -> listener.onFirst())
					.setNegativeButton(btnTexts[1], (d, which) -> listener.onSecond())
					.setNeutralButton(btnTexts[2], (d, which) -> listener.onThird())
					.create();
			dialog.setCanceledOnTouchOutside(outsideTouchable);
			dialog.show();
			if (msgSize > 0)
				((TextView) dialog.findViewById(android.R.id.message)).setTextSize(msgSize);
			shown = dialog;
			return dialog;
		}
	}
}
