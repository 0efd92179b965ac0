/*
 * Robolectric tests of the agent screens: the agent list with its search and two toggled sorts,
 * and an agent's shops of houses on sale and of rentals. These cover the district, price, area and
 * room filters, paging that recovers from failed requests, calling, sharing, and how the shops are
 * reached and refused. The filters and row counts go through OldHouseTest's helpers. Every check
 * waits on the main looper until the server's answers are shown.
 */
package com.welvatro.jyfcw;

import static com.welvatro.jyfcw.OldHouseTest.click;
import static com.welvatro.jyfcw.OldHouseTest.count;
import static com.welvatro.jyfcw.OldHouseTest.district;
import static com.welvatro.jyfcw.OldHouseTest.follow;
import static com.welvatro.jyfcw.OldHouseTest.login;
import static com.welvatro.jyfcw.OldHouseTest.more;
import static com.welvatro.jyfcw.OldHouseTest.name;
import static com.welvatro.jyfcw.OldHouseTest.pick;
import static com.welvatro.jyfcw.OldHouseTest.row;
import static com.welvatro.jyfcw.OldHouseTest.shared;
import static com.welvatro.jyfcw.OldHouseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvatro.jyfcw.activity.AgentRentingActivity;
import com.welvatro.jyfcw.activity.AgentShopActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.activity.OldHouseMoreActivity;
import com.welvatro.jyfcw.activity.ZJActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Issue 7: the agent list, an agent's shop of second-hand houses and of rentals. */
public class AgentTest extends AppTest {
	/**
	 * The screen the shared opening step returns. Only the home-page shop test uses it.
	 */
	private MainActivity main;

	@Before
	public void startApp() throws Exception {
		// Each test starts from the screen OldHouseTest.open returns.
		main = OldHouseTest.open();
	}

	/** The agents' names as the list shows them. */
	private static String names(ListView lv) {
		// Each row is built with getView and no recycled view, so every adapter position is read,
		// not only the rows laid out. Three rows give "A B C".
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			b.append(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_zj_name)).getText()).append(" ");
		return b.toString().trim();
	}

	private static void order(ListView lv, String names) {
		// This needs both an adapter and an exact match of the whole order. Any other order times
		// out after 10 s.
		waitFor(() -> lv.getAdapter() != null && names(lv).equals(names));
	}

	private static <T extends Activity> T shop(Class<T> type, String id) {
		// The id extra is all the shop is given, and the view-count label appears once the agent's
		// data has arrived.
		T a = start(type, new Intent().putExtra("id", id));
		waitFor(() -> shows(a, "被浏览次数"));
		return a;
	}

	/** A failed refresh and a failed next page are each asked for again: the list's two pages come to n rows. */
	static void pagesAfterFailures(AppTest test, View layout, RecyclerView rv, int n) {
		// The first refresh fails offline and is asked for again online, giving a first page of 10
		// rows. The next page then fails and is asked for again, bringing the total to n.
		test.offline(() -> pullDown(layout));
		pullDown(layout);
		// A first page holds 10 rows, so n above 10 needs the second page. For example, with n =
		// 11 it adds 1 row.
		waitFor(() -> rv.getAdapter().getItemCount() == 10);
		test.offline(() -> pullUp(layout));
		pullUp(layout);
		waitFor(() -> rv.getAdapter().getItemCount() == n);
	}

	@Test
	public void agentListSearchAndSorts() {
		ZJActivity a = start(ZJActivity.class, new Intent());
		ListView lv = a.findViewById(R.id.lv_zj);
		order(lv, "刘洋 陈静 王建国"); // newest first (4)
		waitFor(() -> shows(a, "房源数  2") && shows(a, "浏览数  128") && shows(a, "江阴安居房产"));
		click(a, R.id.tv_zj_see); // most viewed (2), then least (1)
		order(lv, "陈静 王建国 刘洋");
		click(a, R.id.tv_zj_see);
		order(lv, "刘洋 王建国 陈静");
		click(a, R.id.tv_zj_update); // newest (4), then oldest (3)
		order(lv, "刘洋 陈静 王建国");
		click(a, R.id.tv_zj_update);
		order(lv, "王建国 陈静 刘洋");
		EditText ed = a.findViewById(R.id.ed_zj_search);
		ed.setText("陈");
		// The search runs on the Enter key, not on each typed character.
		ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		order(lv, "陈静");
		// A click on position 0 with no view still reaches the list's item listener.
		lv.performItemClick(null, 0, 0);
		Intent it = nextStarted(a);
		assertEquals(AgentShopActivity.class.getName(), it.getComponent().getClassName());
		// The shop is opened with the agent's id as a string extra.
		assertEquals("12", it.getStringExtra("id"));
	}

	@Test
	public void agentShopOfSecondHandHouses() {
		AgentShopActivity a = shop(AgentShopActivity.class, "12");
		assertEquals("陈静 / 江阴链家地产", text(a, R.id.info));
		assertEquals("离线 被浏览次数 512", text(a, R.id.info_ext));
		assertEquals("13961600012", text(a, R.id.tv_phone));
		RecyclerView rv = a.findViewById(R.id.rv_list);
		// Each filter below is cleared again before the next one is set, so the count returns to 2
		// each time.
		count(a, 2);
		district(a, 2, 0); // 南闸街道 → 南闸
		count(a, 1);
		assertEquals("南闸新村三房 带车位", name(rv, 0));
		// These arguments bring back both houses, which ends the district filter.
		district(a, 0, -1);
		count(a, 2);
		pick(a, R.id.tv_price, 2); // 50-80万
		count(a, 1);
		assertEquals("华西新市村两房 精装", name(rv, 0));
		pick(a, R.id.tv_price, 0);
		count(a, 2);
		pick(a, R.id.tv_area, 5); // 120-144㎡
		count(a, 1);
		pick(a, R.id.tv_area, 0);
		count(a, 2);
		more(a, OldHouseMoreActivity.class, R.id.rv_room, 2); // 两室
		count(a, 1);
		assertEquals("华西新市村两房 精装", name(rv, 0));
		// With the room filter still set, 1 house plus 10 copies of row 3 gives 11 rows: a page of
		// 10, then a page of 1.
		copies("houses", 3, 10);
		pagesAfterFailures(this, a.findViewById(R.id.refreshLoadmoreLayout), rv, 11);

		click(a, R.id.btn_call_phone); // without the permission the call asks for it
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		// After the permission is granted, the same tap starts a tel: intent for the agent's
		// number.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(a, R.id.btn_call_phone);
		assertEquals("tel:13961600012", nextStarted(a).getData().toString());
		click(a, R.id.btn_renting);
		Intent it = nextStarted(a);
		assertEquals(AgentRentingActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("12", it.getStringExtra("id"));

		// Sharing is checked after a login, on a newly started shop.
		login("13961600011", "888888");
		AgentShopActivity b = shop(AgentShopActivity.class, "12");
		click(b, R.id.title_btn_right);
		// shared() is what the share action sent: the shop's page with the agent's id as shopid.
		assertEquals("http://shop.example/index.php?g=Webwx&m=goods&a=shop&shopid=12", shared());
	}

	@Test
	public void agentRentals() {
		JsonObject h = server.table("houses").get(8).getAsJsonObject().deepCopy(); // a second rental of agent 12
		h.addProperty("id", "90");
		h.addProperty("name", "华西新市村三房出租");
		h.addProperty("community_id", "4");
		h.addProperty("price", "2600");
		// The added row gives agent 12 two rentals.
		server.table("houses").add(h);
		AgentRentingActivity a = shop(AgentRentingActivity.class, "12");
		assertEquals("陈静 / 江阴链家地产", text(a, R.id.info));
		RecyclerView rv = a.findViewById(R.id.rv_list);
		count(a, 2);
		district(a, 3, 0); // 华士镇 → 华西
		waitFor(() -> name(rv, 0).equals("华西新市村三房出租"));
		count(a, 1);
		district(a, 0, -1);
		count(a, 2);
		pick(a, R.id.tv_price, 4); // 1000-2000元
		count(a, 1);
		assertEquals("南闸新村两房出租", name(rv, 0));
		pick(a, R.id.tv_price, 5); // 2000-3000元
		// The count is 1 both before and after this pick, so the row's name is what shows that the
		// new result arrived.
		waitFor(() -> name(rv, 0).equals("华西新市村三房出租"));
		count(a, 1);
		// With the 2000–3000 price still set, 1 rental plus 10 copies gives 11 rows.
		copies("houses", 12, 10); // the rental added above
		pagesAfterFailures(this, a.findViewById(R.id.refreshLoadmoreLayout), rv, 11);

		click(a, R.id.btn_call_phone);
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(a, R.id.btn_call_phone);
		assertEquals("tel:13961600012", nextStarted(a).getData().toString());
		click(a, R.id.btn_shop); // back to the houses on sale
		// This screen finishes rather than starting a new shop.
		assertTrue(a.isFinishing());
	}

	@Test
	public void shopOpensFromTheHomePageAndFromAnAgentsHouse() {
		RecyclerView agents = main.findViewById(R.id.rv_agent);
		// The first agent on the home page opens that agent's shop.
		row(agents, 0).performClick();
		Intent it = nextStarted(main);
		assertEquals(AgentShopActivity.class.getName(), it.getComponent().getClassName());
		AgentShopActivity a = start(AgentShopActivity.class, it);
		waitFor(() -> shows(a, "王建国 / 江阴安居房产"));

		OldHouseInforActivity house = start(OldHouseInforActivity.class, new Intent().putExtra("id", "5"));
		waitFor(() -> shows(house, "长寿苑独栋别墅"));
		// The contact tap on house 5 leads to its agent's shop, which follow starts.
		click(house, R.id.ll_contact);
		AgentShopActivity b = follow(house, AgentShopActivity.class);
		waitFor(() -> shows(b, "刘洋 / 江阴安居房产"));
	}

	@Test
	public void shopsRefuseAnEmptyId() {
		// Both shop types, started without an id, show the same toast and finish.
		for (Class<? extends Activity> type : Arrays.asList(AgentShopActivity.class, AgentRentingActivity.class)) {
			Activity a = start(type, new Intent());
			assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
			assertTrue(a.isFinishing());
		}
	}
}
