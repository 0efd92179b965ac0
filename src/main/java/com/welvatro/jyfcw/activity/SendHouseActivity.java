package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseFragmentActivity;
import com.welvatro.jyfcw.fragment.SaveHouse0Fragment;

/**
 * 编辑房源：先SaveHouse0Fragment(房源信息)，再SaveHouse1Fragment(其他信息)；id、type、isNew作为两者的参数
 */
public class SendHouseActivity extends BaseFragmentActivity {

	private static SendHouseActivity activity;
	private Bundle arguments;
	private Fragment current;

	public static SendHouseActivity getInstance() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		ChangeFragment(SaveHouse0Fragment.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activity == this)
			activity = null;
	}

	@Override
	protected void getExras() {
		arguments = mIntent.getExtras();
	}

	/**
	 * 显示该类的Fragment(没有则创建)，隐藏当前的
	 */
	public void ChangeFragment(Class<? extends Fragment> c) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (current != null) {
			transaction.hide(current);
		}
		current = manager.findFragmentByTag(c.getName());
		if (current == null) {
			current = Fragment.instantiate(this, c.getName(), arguments);
			transaction.add(android.R.id.content, current, c.getName());
		} else {
			transaction.show(current);
		}
		transaction.commit();
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
	}
}
