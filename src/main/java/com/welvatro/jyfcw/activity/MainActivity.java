/*
 * Hosts the four bottom tabs and starts the app session. onCreate stores this instance in a static
 * field for getInstance and requests system init. The INIT response saves SysInitInfo, starts an
 * auto-login with the saved username and password hash when isAutoLogin is "true", reveals the tab
 * bar and shows the first page. ChangeFragment keeps one fragment per class, adding it on first
 * use, hiding the others and checking the matching radio button. A CLIENT_LOGIN response stores
 * the user and posts REFRESH_USER.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.fragment.AskFragment;
import com.welvatro.jyfcw.fragment.BuyFragment;
import com.welvatro.jyfcw.fragment.FirstPageFragment;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;
import com.welvatro.jyfcw.fragment.SendHouse1Fragment;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

import xtom.frame.util.XtomSharedPreferencesUtil;

/**
 * 主页：先初始化系统，自动登录，再以底部选项卡切换首页、问答、发房、委托
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The last created instance, set in onCreate and never cleared in this class.
	 */
	private static MainActivity activity;
	/**
	 * Order must match the radio buttons in rg_tab: the button at child index i shows TABS.get(i).
	 */
	private static final List<Class<? extends Fragment>> TABS = Arrays.asList(FirstPageFragment.class,
			AskFragment.class, SendHouse0Fragment.class, BuyFragment.class);
	/**
	 * One live fragment per class, so going back to a tab keeps its state.
	 * change2SendHouseFragment0 is the only place that removes entries.
	 */
	private HashMap<Class<? extends Fragment>, Fragment> fragments = new HashMap<>();
	private RadioGroup rgTab;

	public static MainActivity getInstance() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		activity = this;
		getNetWorker().init();
	}

	@Override
	protected void getExras() {

	}

	@Override
	protected void findView() {
		rgTab = (RadioGroup) findViewById(R.id.rg_tab);
	}

	@Override
	protected void setListener() {
		for (int i = 0; i < rgTab.getChildCount(); i++)
			rgTab.getChildAt(i).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// indexOfChild maps the clicked button to its TABS entry, which relies on the buttons
		// being in TABS order.
		ChangeFragment(TABS.get(rgTab.indexOfChild(v)));
	}

	/**
	 * 显示该页(只创建一次)，隐藏其他页
	 */
	public void ChangeFragment(Class<? extends Fragment> c) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = fragments.get(c);
		if (fragment == null) {
			try {
				// AskFragment needs an argument, so it is built through newInstance("0"). Other
				// classes need an accessible no-arg constructor, and any reflection failure is
				// rethrown as IllegalStateException.
				fragment = c == AskFragment.class ? AskFragment.newInstance("0") : c.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			fragments.put(c, fragment);
			transaction.add(R.id.content, fragment);
		}
		// Hides every other cached fragment, so only the requested one is visible.
		for (Fragment f : fragments.values())
			if (f != fragment)
				transaction.hide(f);
		// commitAllowingStateLoss lets the switch run even after the activity state has been
		// saved, at the cost of that change not being kept on restore.
		transaction.show(fragment).commitAllowingStateLoss();
		// SendHouse1Fragment is not in TABS, so it is mapped to button 2, the same button as
		// SendHouse0Fragment. Other classes use their TABS position, so BuyFragment checks button
		// 3.
		rgTab.check(rgTab.getChildAt(c == SendHouse1Fragment.class ? 2 : TABS.indexOf(c)).getId());
	}

	/**
	 * 发布后回到发房第一步(新的一页)
	 */
	public void change2SendHouseFragment0() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Removes both send-house steps from the cache and from the fragment manager, so the next
		// ChangeFragment creates a new first step.
		for (Class<? extends Fragment> c : Arrays.asList(SendHouse0Fragment.class, SendHouse1Fragment.class))
			if (fragments.containsKey(c))
				transaction.remove(fragments.remove(c));
		// Committed before ChangeFragment opens its own transaction, so the removals are queued
		// ahead of the new page being added.
		transaction.commitAllowingStateLoss();
		ChangeFragment(SendHouse0Fragment.class);
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case INIT:
				@SuppressWarnings("unchecked")
				HemaArrayParse<SysInitInfo> sResult = (HemaArrayParse<SysInitInfo>) baseResult;
				BaseApplication.getInstance().setSysInitInfo(sResult.getObjects().get(0));
				// Auto-login waits for init. The saved password is the hash LoginActivity stored,
				// and it is sent unchanged.
				if ("true".equals(XtomSharedPreferencesUtil.get(mContext, "isAutoLogin")))
					getNetWorker().clientLogin(XtomSharedPreferencesUtil.get(mContext, "username"),
							XtomSharedPreferencesUtil.get(mContext, "password"));
				// The tab bar is shown only after init succeeds. If init fails, a dialog appears
				// and no tab is selected.
				rgTab.setVisibility(View.VISIBLE);
				ChangeFragment(FirstPageFragment.class);
				break;
			case CLIENT_LOGIN:
				@SuppressWarnings("unchecked")
				HemaArrayParse<User> uResult = (HemaArrayParse<User>) baseResult;
				BaseApplication.getInstance().setUser(uResult.getObjects().get(0));
				EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_USER));
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("网络连接失败，请稍后重试");
	}
}
