/*
 * Robolectric tests of launching and the home page, plus helpers that other tests reuse. launch
 * starts the manifest's launcher activity and waits for the home data, find searches the view tree
 * for an exact text, tapMenu taps a menu cell, and next waits for the intent an activity started.
 * The tests cover the home lists, menu and tab navigation, switching bottom tabs, and logging in
 * from saved credentials.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welvatro.jyfcw.activity.DoctorActivity;
import com.welvatro.jyfcw.activity.InformationActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.MyHouse0ListActivity;
import com.welvatro.jyfcw.activity.MyHouse1ListActivity;
import com.welvatro.jyfcw.activity.MyInforActivity;
import com.welvatro.jyfcw.activity.NewHouseListActivity;
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.activity.OldHouseListActivity;
import com.welvatro.jyfcw.activity.RentHouseListActivity;
import com.welvatro.jyfcw.activity.ZJActivity;
import com.welvatro.jyfcw.jiaju.JiaJuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;
import xtom.frame.util.XtomSharedPreferencesUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class HomeTest extends AppTest {

	/** Starts the launcher activity the manifest declares, as Android does, and waits for the home page's data. */
	static Activity launch() throws Exception {
		// The package manager resolves the launcher activity, so the test follows the manifest
		// rather than naming an activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Only the first matching activity is used.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)
				.get(0).activityInfo;
		// The started activity receives the launcher intent with its class set, as on a real
		// launch.
		Activity a = start(Class.forName(info.name).asSubclass(Activity.class), launcher.setClassName(info.packageName, info.name));
		// The three texts come from different parts of the home page, so all of its first requests
		// have answered.
		waitFor(() -> shows(a, "敔山湾花园精装三房 满五唯一") && shows(a, "5月江阴新房成交环比上涨12%") && shows(a, "我的资料"));
		return a;
	}

	/** The view showing exactly this text under root, or null. */
	static TextView find(View root, String text) {
		// The whole text must match exactly. A longer text containing it does not count.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return (TextView) root;
		// The search is depth-first in child order, and the first match in that order is returned.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView v = find(((ViewGroup) root).getChildAt(i), text);
			if (v != null)
				return v;
		}
		return null;
	}

	/** Taps the home page's menu item of this name. */
	static void tapMenu(Activity a, String name) {
		// The name is found inside a cell. If no view shows the name, item is null and the loop
		// throws a NullPointerException.
		View item = find(a.findViewById(R.id.vp_manu), name);
		// The loop climbs until the view's parent is the GridView, which leaves item on the cell
		// that takes the tap.
		while (!(item.getParent() instanceof GridView))
			item = (View) item.getParent();
		item.performClick();
	}

	static Intent next(Activity a) {
		// A lambda cannot assign a local variable, so a one-element array holds the intent once it
		// is found.
		Intent[] it = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call gives the following
		// one.
		waitFor(() -> (it[0] = nextStarted(a)) != null);
		return it[0];
	}

	@Test
	@Config(qualifiers = "h1000dp") // a tall screen: the page above the buildings leaves room for a few
	public void startsFromLauncherAndShowsHomePage() throws Exception {
		// 8 copies of the first row, with the 4 rows already in the table, make the 12 buildings.
		copies("builds", 0, 8); // 12 recommended buildings, more than a screen's height
		Activity a = launch();
		assertTrue(a instanceof MainActivity);
		waitFor(() -> shows(a, "敔山湾壹号") && shows(a, "王建国") && shows(a, "咨询电话0510-86861234"));
		assertNull(BaseApplication.getInstance().getCurrentUser());
		RecyclerView rec = a.findViewById(R.id.rv_new_house); // every recommended building is laid out, to scroll to
		waitFor(() -> rec.getAdapter().getItemCount() == 12);
		// A child count equal to the item count means every building is laid out, not only the
		// visible ones.
		assertEquals(12, rec.getChildCount());
	}

	@Test
	public void tapsOpenScreensThroughARouter() throws Exception {
		Activity a = launch();
		String[] names = {"新房", "二手房", "租房", "经纪人", "家居馆", "资讯", "房博士", "我的房源", "中介房源", "我的资料"};
		Class<?>[] screens = {NewHouseListActivity.class, OldHouseListActivity.class, RentHouseListActivity.class,
				ZJActivity.class, JiaJuActivity.class, InformationActivity.class, DoctorActivity.class,
				MyHouse0ListActivity.class, MyHouse1ListActivity.class, MyInforActivity.class};
		for (int i = 0; i < names.length; i++) {
			tapMenu(a, names[i]);
			// The menu name is the assertion message, so a failure shows which item opened the
			// wrong screen.
			assertEquals(names[i], screens[i].getName(), next(a).getComponent().getClassName());
		}
		TabLayout top = a.findViewById(R.id.layout_tab);
		top.getTabAt(0).select(); // the first, selected when built
		assertEquals(NewHouseListActivity.class.getName(), next(a).getComponent().getClassName());
		XtomRefreshLoadmoreLayout layout = a.findViewById(R.id.refreshLoadmoreLayout);
		offline(() -> pullDown(layout), () -> !layout.isRefreshing()); // a failed refresh ends, the tabs work again
		top.getTabAt(1).select();
		assertEquals(OldHouseListActivity.class.getName(), next(a).getComponent().getClassName());

		RecyclerView rv = a.findViewById(R.id.rv_second_house);
		// The first second-hand house on the home page opens that house's screen with id "1".
		rv.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent house = next(a);
		assertEquals(OldHouseInforActivity.class.getName(), house.getComponent().getClassName());
		assertEquals("1", house.getStringExtra("id"));
	}

	@Test
	public void tabsSwitchFragments() throws Exception {
		Activity a = launch();
		// The bottom tab replaces the home page: its questions appear and the menu disappears.
		find(a.getWindow().getDecorView(), "问答").performClick();
		waitFor(() -> shows(a, "敔山湾壹号什么时候交房？") && shows(a, "二手房过户要多久？") && !shows(a, "我的资料"));
		find(a.getWindow().getDecorView(), "首页").performClick();
		waitFor(() -> shows(a, "我的资料") && !shows(a, "二手房过户要多久？"));
	}

	@Test
	public void startsLoggedInWithSavedCredentials() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		XtomSharedPreferencesUtil.save(c, "username", "13861600001");
		// The saved password has the form md5(DATAKEY + md5(plain)), the same form the server's
		// users table holds.
		XtomSharedPreferencesUtil.save(c, "password", Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5("123456")));
		XtomSharedPreferencesUtil.save(c, "isAutoLogin", "true");
		launch();
		waitFor(() -> BaseApplication.getInstance().getCurrentUser() != null);
		assertEquals("1", BaseApplication.getInstance().getCurrentUser().getId());
		// A token equal to the server's shows that the automatic login went to the server.
		assertEquals(server.table("users").get(0).getAsJsonObject().get("token").getAsString(),
				BaseApplication.getInstance().getCurrentUser().getToken());
	}
}
