/*
 * Base activity that registers itself with XtomActivityManager for its lifetime and runs the
 * subclass setup hooks in onCreate. It owns one lazily created HemaNetWorker, whose replies come
 * back through the abstract callBack methods. It also gives subclasses a single reused progress
 * dialog and toast and log helpers.
 */
package com.welvatro.hm_FrameWork;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.welvatro.hm_FrameWork.result.HemaBaseResult;

import xtom.frame.XtomActivityManager;
import xtom.frame.util.XtomBaseUtil;
import xtom.frame.util.XtomToastUtil;

/**
 * 框架Activity：onCreate中依次调用getExras()、findView()、setListener()（内容视图由子类设置）；
 * 网络请求的结果回调到callBack*方法
 */
public abstract class HemaActivity extends FragmentActivity {
	protected Activity mContext;
	protected Intent mIntent;
	protected InputMethodManager mInputMethodManager;
	private HemaNetWorker netWorker;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XtomActivityManager.add(this);
		mContext = this;
		mIntent = getIntent();
		mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// These hooks run while the subclass's super.onCreate call is in progress. Its layout must
		// therefore be set before that call or inside getExras, or findView will find no views.
		getExras();
		findView();
		setListener();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy, so a dialog that is still showing does not outlive the
		// activity's window.
		cancelProgressDialog();
		XtomActivityManager.remove(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!onKeyBack())
			super.onBackPressed();
	}

	/**
	 * 返回键处理，返回true表示已处理
	 */
	protected boolean onKeyBack() {
		return false;
	}

	public HemaNetWorker getNetWorker() {
		// Created once per activity. Setting owner is what routes HemaNetWorker's main-thread
		// callbacks back here; a worker whose owner is unset gets no callbacks at all.
		if (netWorker == null) {
			netWorker = initNetWorker();
			netWorker.owner = this;
		}
		return netWorker;
	}

	protected abstract HemaNetWorker initNetWorker();

	protected abstract void getExras();

	protected abstract void findView();

	protected abstract void setListener();

	protected abstract void callBeforeDataBack(HemaNetTask netTask);

	protected abstract void callAfterDataBack(HemaNetTask netTask);

	protected abstract void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult);

	protected abstract void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult);

	/**
	 * @param failedType 1 无法连接服务器；2 数据解析失败
	 */
	protected abstract void callBackForGetDataFailed(HemaNetTask netTask, int failedType);

	/**
	 * 自动登录失效(error_code 102)时调用，返回true表示已处理
	 */
	public boolean onAutoLoginFailed(HemaNetWorker netWorker, HemaNetTask netTask, int failedType,
			HemaBaseResult baseResult) {
		// The default leaves error 102 unhandled, so HemaNetWorker falls through to
		// callBackForServerFailed.
		return false;
	}

	public boolean isNull(String str) {
		return XtomBaseUtil.isNull(str);
	}

	public void showTextDialog(String text) {
		XtomToastUtil.showLongToast(this, text);
	}

	public void showProgressDialog(String text) {
		// One dialog per activity, reused, so a second call only changes the message. While it
		// shows, back and outside taps cannot dismiss it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	public void cancelProgressDialog() {
		// Does nothing when the dialog was never created.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void log_d(String msg) {
		// The tag is the runtime subclass's simple name, not HemaActivity.
		Log.d(getClass().getSimpleName(), msg);
	}

	public void log_e(String msg) {
		Log.e(getClass().getSimpleName(), msg);
	}

	public void log_i(String msg) {
		Log.i(getClass().getSimpleName(), msg);
	}
}
