/*
 * App activity base that supplies BaseNetWorker, handles 404 replies, and sends an expired
 * auto-login back to login.
 */
package com.welvatro.jyfcw;

import android.content.Intent;

import com.welvatro.hm_FrameWork.HemaActivity;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.HemaNetWorker;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.activity.LoginActivity;

import xtom.frame.XtomActivityManager;

/**
 * 可容纳Fragment的Activity基类(HemaActivity即FragmentActivity)，网络请求与BaseActivity相同
 */
public abstract class BaseFragmentActivity extends HemaActivity {

	@Override
	protected HemaNetWorker initNetWorker() {
		return new BaseNetWorker(mContext);
	}

	@Override
	public BaseNetWorker getNetWorker() {
		// The cast holds because initNetWorker returns a BaseNetWorker.
		return (BaseNetWorker) super.getNetWorker();
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		// Only 404 is handled, with a toast and then closing the activity; other codes do nothing
		// here.
		if (baseResult.getError_code() == 404) {
			showTextDialog("您即将访问的页面不存在");
			finish();
		}
	}

	@Override
	public boolean onAutoLoginFailed(HemaNetWorker netWorker, HemaNetTask netTask, int failedType, HemaBaseResult baseResult) {
		// HemaNetWorker calls this only for error 102 with failedType 0. Every tracked activity is
		// finished and login opens, and returning true makes HemaNetWorker skip
		// callBackForServerFailed.
		if (failedType == 0 && baseResult.getError_code() == 102) {
			XtomActivityManager.finishAll();
			startActivity(new Intent(mContext, LoginActivity.class).putExtra("home", true));
			return true;
		}
		return false;
	}
}
