/*
 * Base fragment whose layout is inflated eagerly by setContentView and handed back from
 * onCreateView. Once that view exists, findView and setListener set it up. Like HemaActivity, it
 * owns one lazily created HemaNetWorker, a reused progress dialog, and toast and log helpers.
 */
package com.welvatro.hm_FrameWork;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvatro.hm_FrameWork.result.HemaBaseResult;

import xtom.frame.util.XtomBaseUtil;
import xtom.frame.util.XtomToastUtil;

/**
 * 框架Fragment：onCreateView返回setContentView创建的布局，视图创建后调用findView()、setListener()；
 * 网络请求的结果回调到callBack*方法
 */
public abstract class HemaFragment extends Fragment {
	protected View rootView;
	private HemaNetWorker netWorker;
	private ProgressDialog progressDialog;

	/**
	 * 布局即时创建，onCreate中即可findViewById
	 */
	public void setContentView(int layoutId) {
		// The throwaway FrameLayout supplies layout parameters for the root without attaching it.
		// getActivity must be non-null here, so call this from onCreate or later.
		rootView = LayoutInflater.from(getActivity()).inflate(layoutId, new FrameLayout(getActivity()), false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This is null unless setContentView ran first; in that case the fragment has no view and
		// onViewCreated is not called.
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findView();
		setListener();
	}

	@Override
	public void onDestroyView() {
		// Dismissed while the activity's window still exists.
		cancelProgressDialog();
		super.onDestroyView();
	}

	public View findViewById(int id) {
		// Searches only rootView, so setContentView must have run first.
		return rootView.findViewById(id);
	}

	public HemaNetWorker getNetWorker() {
		if (netWorker == null) {
			// Created once per fragment; owner lets HemaNetWorker check isAdded and getView before
			// each callback.
			netWorker = initNetWorker();
			netWorker.owner = this;
		}
		return netWorker;
	}

	protected abstract HemaNetWorker initNetWorker();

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
		// The default leaves error 102 to callBackForServerFailed.
		return false;
	}

	public boolean isNull(String str) {
		return XtomBaseUtil.isNull(str);
	}

	public void showTextDialog(String text) {
		XtomToastUtil.showLongToast(getActivity(), text);
	}

	public void showProgressDialog(String text) {
		if (progressDialog == null) {
			// Reused for the fragment's life and bound to the activity that was current when it
			// was first created.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
		}
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	public void cancelProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void log_d(String msg) {
		Log.d(getClass().getSimpleName(), msg);
	}

	public void log_e(String msg) {
		Log.e(getClass().getSimpleName(), msg);
	}

	public void log_i(String msg) {
		Log.i(getClass().getSimpleName(), msg);
	}
}
