/*
 * Robolectric tests of the second-hand and rental house screens: lists with their totals and
 * paging, the district, price, area and "more" filters, keyword search, the detail screens with
 * favourites, sharing, calls, messages and related lists, and the way into publishing. Before each
 * screen opens, a test edits rows of the stub portal's JSON tables through server.table, so the
 * counts and names it expects follow from those edits. The static helpers find views by id or
 * inside the latest pop-up, run a tap, and turn the next started intent into a real activity. The
 * butterknife click flag and BaseApplication's current user are process-wide, and the tests set
 * them where a step depends on them.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvatro.jyfcw.activity.AgentShopActivity;
import com.welvatro.jyfcw.activity.CommunityInforActivity;
import com.welvatro.jyfcw.activity.HomeMapActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.activity.OldHouseListActivity;
import com.welvatro.jyfcw.activity.OldHouseMoreActivity;
import com.welvatro.jyfcw.activity.OldHouseSearchActivity;
import com.welvatro.jyfcw.activity.RentHouseInforActivity;
import com.welvatro.jyfcw.activity.RentHouseListActivity;
import com.welvatro.jyfcw.activity.RentHouseMoreActivity;
import com.welvatro.jyfcw.activity.RentHouseSearchActivity;
import com.welvatro.jyfcw.fragment.FirstPageFragment;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;
import com.welvatro.stub.PortalServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/** Issue 6: second-hand and rental houses. */
public class OldHouseTest extends AppTest {
	/**
	 * Home activity opened before every test; the publishing test switches its fragments and looks
	 * for the publishing tab in it.
	 */
	private MainActivity main;

	@Before
	public void startApp() throws Exception {
		// Every test runs after open() returns, so the portal settings are already loaded when a
		// list or detail screen starts.
		main = open();
	}

	/** The app's own start: the home page, which fetches the portal's settings (taps enabled, see SearchTest). */
	static MainActivity open() throws Exception {
		// The butterknife flag is a static field, so forcing it true through reflection affects
		// every debounced view in the process, and it is done before the first activity starts.
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
		MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		// The screens started later read these settings, so open() holds until getSysInitInfo() is
		// non-null.
		waitFor(() -> BaseApplication.getInstance().getSysInitInfo() != null);
		return main;
	}

	/** A tap, then the main looper runs. */
	static void click(Activity a, int id) {
		// A missing id gives null from findViewById, and that null goes straight on to tap.
		tap(a.findViewById(id));
	}

	static View row(RecyclerView rv, int i) {
		// RecyclerView only has holders for laid-out positions, so the code scrolls first and
		// waits until a holder for position i exists before returning its itemView.
		rv.scrollToPosition(i);
		waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	/**
	 * The view is cast to TextView, so an id that names another kind of view throws
	 * ClassCastException.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Scrolls row i into place through row() before reading its tv_name text.
	 */
	static String name(RecyclerView rv, int i) {
		return ((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString();
	}

	/**
	 * Gives only the most recently shown pop-up, so it must be called after the tap that opens the
	 * wanted one.
	 */
	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Checks the class name of the next started intent, then starts that class with the same
	 * intent, so the new screen gets exactly the extras the app sent.
	 */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent it = nextStarted(from);
		assertEquals(type.getName(), it.getComponent().getClassName());
		return start(type, it);
	}

	static void login(String phone, String password) {
		// Opens a fresh login screen for callers that have no LoginActivity in hand.
		login(start(LoginActivity.class, new Intent()), phone, password);
	}

	static void login(LoginActivity l, String phone, String password) {
		((EditText) l.findViewById(R.id.ev_username)).setText(phone);
		((EditText) l.findViewById(R.id.ev_password)).setText(password);
		click(l, R.id.bt_login);
		// Login counts as done once BaseApplication holds a current user.
		waitFor(() -> BaseApplication.getInstance().getCurrentUser() != null);
	}

	static void count(Activity a, int n) {
		// The list's total line must read exactly 共n个房源; for example, n = 11 waits for 共11个房源.
		waitFor(() -> shows(a, "共" + n + "个房源"));
	}

	/** The district pop-up: left item l, then right item r (r < 0: none). */
	static void district(Activity a, int l, int r) {
		// the screen asks for the districts when it opens: they must be in before the pop-up is filled
		waitFor(() -> !ReflectionHelpers.<List<?>>getField(a, "provinces").isEmpty());
		// The districts list is filled before this tap, so the pop-up's left list has rows to
		// click.
		click(a, R.id.tv_distrct);
		((ListView) popup().findViewById(R.id.pop_shop_list_left)).performItemClick(null, l, l);
		// A negative r leaves the right list untouched; the rental test uses this with left row 0.
		if (r >= 0)
			((ListView) popup().findViewById(R.id.pop_shop_list_right)).performItemClick(null, r, r);
	}

	/** Row i of the price or area pop-up. */
	static void pick(Activity a, int tab, int i) {
		click(a, tab);
		// The tab's pop-up holds a RecyclerView, so row i is scrolled to and bound before it is
		// clicked.
		row(popup().findViewById(R.id.rv_list), i).performClick();
	}

	/** The "more" sheet: reset, tap row i of each list given (id, i, id, i...), confirm, and hand it back. */
	static void more(Activity list, Class<? extends Activity> type, int... picks) {
		click(list, R.id.tv_more);
		Intent it = nextStarted(list);
		// Starting the sheet with the same intent that was sent lets receiveResult at the end
		// match it against the list's pending request.
		Activity m = start(type, it);
		for (int id : new int[]{R.id.rv_setting_ids, R.id.rv_use_type, R.id.rv_school, R.id.rv_school2, R.id.rv_tag})
			if (m.findViewById(id) != null) // the lists the server fills
				row(m.findViewById(id), 0);
		// Reset runs before the picks, so nothing carries over from an earlier call; with no
		// picks, more() only resets and confirms, which is how eachNarrows brings the full list
		// back.
		click(m, R.id.tv_reset);
		// The picks are read in pairs, a list id then a row index, so an odd count would read past
		// the end of the array.
		for (int k = 0; k < picks.length; k += 2)
			row(m.findViewById(picks[k]), picks[k + 1]).performClick();
		click(m, R.id.tv_ok);
		assertTrue(m.isFinishing());
		// Hands the sheet's result code and intent to the list's shadow as its activity result, so
		// the list applies the chosen filters.
		shadowOf(list).receiveResult(it, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
	}

	/** Each "more" pick {list, row, left} alone narrows the list from all to left; a reset brings all back. */
	static void eachNarrows(Activity a, Class<? extends Activity> type, int all, int[][] cases) {
		// For each case the code applies one pick, waits for c[2] houses, then resets and waits
		// for all again; for example, {rv_room, 2, 3} with all = 6 waits for 3 and then for 6.
		for (int[] c : cases) {
			more(a, type, c[0], c[1]);
			count(a, c[2]);
			more(a, type);
			count(a, all);
		}
	}

	/** Community 2 moved to 城中 and house id priced p: the same-community, -price and -district lists differ. */
	static void apart(PortalServer s, String id, String p) {
		// Edits the stub tables in place, moving community 2 into district 111 and repricing the
		// given house; the server reads the change on its next request.
		find(s.table("communities"), "id", "2").addProperty("district_id", "111");
		find(s.table("houses"), "id", id).addProperty("price", p);
	}

	static JsonObject find(JsonArray t, String k, String v) {
		// Linear scan that returns the first row whose field k equals v, or null; a row without k
		// throws a NullPointerException at getAsString.
		for (JsonElement e : t)
			if (e.getAsJsonObject().get(k).getAsString().equals(v))
				return e.getAsJsonObject();
		return null;
	}

	static void call(Activity a, String phone) {
		// Grants CALL_PHONE on the shadow application before the tap, so the tap can go on to the
		// dial intent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(a, R.id.ll_phone);
		// The confirm pop-up's title must show the number, and confirming it must start an intent
		// whose data is tel: followed by that number.
		assertEquals(phone, ((TextView) popup().findViewById(R.id.tv_title)).getText().toString());
		popup().findViewById(R.id.tv_ok).performClick();
		assertEquals("tel:" + phone, nextStarted(a).getData().toString());
	}

	/** A detail that never came (no such id): taps on its bars don't crash the screen. */
	static void noDetail(Class<? extends Activity> type, int... ids) {
		// Id 404 gives a screen with no detail, as errorPaths shows with its toast; the helper
		// passes as long as no tap throws.
		Activity a = start(type, new Intent().putExtra("id", "404"));
		for (int id : ids)
			click(a, id);
	}

	static String shared() {
		// Reads the message of the latest AlertDialog, so it must be called after the share tap
		// has shown one.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void browseSecondHandHousesPagedWithTheTotalAndFilters() {
		copies("houses", 4, 5);
		OldHouseListActivity a = start(OldHouseListActivity.class, new Intent());
		RecyclerView rv = a.findViewById(R.id.rv_list);
		// With the copied rows there are 11 houses, more than the first page of 10.
		count(a, 11);
		waitFor(() -> rv.getAdapter().getItemCount() == 10);
		// Scrolling to the last row while offline makes the next-page request fail; the pull-up
		// afterwards must load the eleventh row.
		offline(() -> rv.scrollToPosition(9)); // a failed page is asked for again
		pullUp(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> rv.getAdapter().getItemCount() == 11);

		district(a, 1, 0); // 澄江街道 → 城中
		count(a, 2);
		pick(a, R.id.tv_price, 6); // 150-200万
		count(a, 1);
		assertEquals("敔山湾花园精装三房 满五唯一", name(rv, 0));
		assertEquals("150-200万", text(a, R.id.tv_price));
		// Row 0 of the price pop-up clears the price filter, and the count goes back to 2.
		pick(a, R.id.tv_price, 0);
		count(a, 2);
		click(a, R.id.tv_area); // 100㎡ and up, typed in
		((EditText) popup().findViewById(R.id.ev_min)).setText("100");
		// The button confirms the typed range, and the area tab's label becomes the range's text.
		popup().findViewById(R.id.tv_button).performClick();
		count(a, 1);
		assertEquals("100㎡以上", text(a, R.id.tv_area));
		// Row 0 of the area pop-up clears the typed area, which brings back both houses in 城中.
		pick(a, R.id.tv_area, 0);
		count(a, 2);
		more(a, OldHouseMoreActivity.class, R.id.rv_from_type, 1); // 个人
		count(a, 1);
		assertEquals("敔山湾花园两房 南菁学区", name(rv, 0));
	}

	@Test
	public void browseRentalsPagedWithTheTotalAndFilters() {
		// Again 11 rentals, so paging works as in the second-hand test.
		copies("houses", 10, 6);
		RentHouseListActivity a = start(RentHouseListActivity.class, new Intent());
		RecyclerView rv = a.findViewById(R.id.rv_list);
		count(a, 11);
		waitFor(() -> rv.getAdapter().getItemCount() == 10);
		offline(() -> rv.scrollToPosition(9)); // a failed page is asked for again
		pullUp(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> rv.getAdapter().getItemCount() == 11);

		district(a, 1, 1); // 澄江街道 → 城东
		count(a, 1);
		assertEquals("香山花园主卧合租", name(rv, 0));
		district(a, 0, -1); // 不限
		count(a, 11);
		pick(a, R.id.tv_price, 4); // 1000-2000元
		count(a, 2);
		pick(a, R.id.tv_area, 3); // 70-90㎡
		count(a, 1);
		assertEquals("南闸新村两房出租", name(rv, 0));
		pick(a, R.id.tv_area, 0);
		count(a, 2);
		more(a, RentHouseMoreActivity.class, R.id.rv_from_type, 1); // 个人
		count(a, 1);
		assertEquals("华西新市村精装公寓", name(rv, 0));
	}

	@Test
	public void searchByKeywordWithTheFilters() {
		OldHouseListActivity list = start(OldHouseListActivity.class, new Intent());
		click(list, R.id.ll_search);
		// The list's search bar sends an int keytype of 2 for second-hand houses; rentals send 3
		// further down.
		assertEquals(2, nextStarted(list).getIntExtra("keytype", 0));
		// The search screen is started directly with a keyword extra rather than from the list's
		// intent.
		OldHouseSearchActivity a = start(OldHouseSearchActivity.class, new Intent().putExtra("keyword", "敔山湾"));
		RecyclerView rv = a.findViewById(R.id.rv_list);
		waitFor(() -> rv.getAdapter().getItemCount() == 2);
		assertEquals("敔山湾花园精装三房 满五唯一", name(rv, 0));
		pick(a, R.id.tv_price, 6); // 150-200万
		waitFor(() -> rv.getAdapter().getItemCount() == 1);
		pick(a, R.id.tv_price, 0);
		waitFor(() -> rv.getAdapter().getItemCount() == 2);
		((EditText) a.findViewById(R.id.ev_search)).setText("香山");
		click(a, R.id.tv_search);
		// Both conditions are checked together, so the test waits for the row count and the first
		// name to match at the same time.
		waitFor(() -> rv.getAdapter().getItemCount() == 1 && name(rv, 0).equals("香山花园两室 低楼层"));
		((EditText) a.findViewById(R.id.ev_search)).setText("敔山湾"); // a failed refresh can be pulled again
		// The offline pull fails, and the following online pull with the keyword 敔山湾 must restore
		// its two results.
		offline(() -> pullDown(a.findViewById(R.id.refreshLoadmoreLayout)));
		pullDown(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> rv.getAdapter().getItemCount() == 2);

		RentHouseListActivity rents = start(RentHouseListActivity.class, new Intent());
		click(rents, R.id.ll_search);
		assertEquals(3, nextStarted(rents).getIntExtra("keytype", 0));
		RentHouseSearchActivity r = start(RentHouseSearchActivity.class, new Intent().putExtra("keyword", "花园"));
		RecyclerView rrv = r.findViewById(R.id.rv_list);
		waitFor(() -> rrv.getAdapter().getItemCount() == 2);
		more(r, RentHouseMoreActivity.class, R.id.rv_from_type, 1); // 个人
		waitFor(() -> rrv.getAdapter().getItemCount() == 1 && name(rrv, 0).equals("香山花园主卧合租"));
		((EditText) r.findViewById(R.id.ev_search)).setText("华西");
		offline(() -> pullDown(r.findViewById(R.id.refreshLoadmoreLayout)));
		pullDown(r.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> name(rrv, 0).equals("华西新市村精装公寓"));
	}

	@Test
	public void secondHandHouseDetail() {
		apart(server, "3", "1800000"); // like house 1: 6 in its community, 3 in price, 2 and 6 in its district
		OldHouseListActivity list = start(OldHouseListActivity.class, new Intent());
		// Tapping row 0 must open the second-hand detail screen; follow checks the target class.
		row(list.findViewById(R.id.rv_list), 0).performClick();
		OldHouseInforActivity a = follow(list, OldHouseInforActivity.class);
		waitFor(() -> shows(a, "敔山湾花园精装三房 满五唯一"));
		for (String s : new String[]{"168.00万元", "3室2厅1卫", "118平", "8/18层", "14237.29元/平", "敔山湾花园6幢",
				"实验小学,南菁中学", "车位,满五唯一", "敔山湾花园二手房", "城中二手房", "敔山湾花园两房 南菁学区", "王建国", "在线咨询"})
			assertTrue(s, shows(a, s));
		assertEquals("精装 住宅 中介", text(a, R.id.tv_decoration_type) + " " + text(a, R.id.tv_house_nature) + " " + text(a, R.id.tv_from_type));
		ViewGroup banner = a.findViewById(R.id.image_carousel_banner);
		// The banner's first child is a ViewPager, and here it holds one page.
		assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

		click(a, R.id.title_btn_right0); // a guest is sent to log in
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		login("13861600001", "123456");
		// A new detail screen for house 1 is opened after logging in, and the favourite steps run
		// on it.
		OldHouseInforActivity b = start(OldHouseInforActivity.class, new Intent().putExtra("id", "1"));
		waitFor(() -> shows(b, "敔山湾花园精装三房"));
		click(b, R.id.title_btn_right0);
		// The favourite is stored as a row in the loves table with to_id 1 and type 2; the rental
		// test expects type 3.
		waitFor(() -> find(server.table("loves"), "to_id", "1") != null);
		assertEquals("2", find(server.table("loves"), "to_id", "1").get("type").getAsString());
		ImageButton save = b.findViewById(R.id.title_btn_right0);
		// The save button's drawable switches to old_save_p once the favourite is stored, and a
		// second tap deletes the loves row again.
		waitFor(() -> shadowOf(save.getDrawable()).getCreatedFromResId() == R.mipmap.old_save_p);
		click(b, R.id.title_btn_right0);
		waitFor(() -> find(server.table("loves"), "to_id", "1") == null);
		// Runs on a separate screen with id 404; b stays open and is used in the steps below.
		noDetail(OldHouseInforActivity.class, R.id.title_btn_right, R.id.ll_phone, R.id.ll_contact, R.id.ll_chat,
				R.id.tv_address, R.id.tv_community, R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more);

		click(b, R.id.tv_community);
		CommunityInforActivity c = follow(b, CommunityInforActivity.class);
		waitFor(() -> shows(c, "敔山湾花园"));
		for (String s : new String[]{"小区详情", "城中", "敔山湾社区", "2012", "江阴城投置业", "1.6元", "24小时保安,门禁系统", "共1260户"})
			assertTrue(s, shows(c, s));
		offline(() -> pullDown(c.findViewById(R.id.refreshLoadmoreLayout))); // a failed refresh can be pulled again
		// The table is changed only after the failed pull, so 江阴城建 can only appear through the
		// successful one.
		find(server.table("communities"), "id", "1").addProperty("build_company", "江阴城建");
		pullDown(c.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> shows(c, "江阴城建"));

		// Each row gives the expected keytype, list title and first house name for the
		// same-community, same-price and same-district links.
		String[][] more = {{"3", "敔山湾花园二手房", "敔山湾花园两房 南菁学区"}, {"4", "同价位二手房", "南闸新村三房 带车位"},
				{"5", "城中二手房", "香山花园两室 低楼层"}};
		int[] ids = {R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more};
		for (int i = 0; i < 3; i++) {
			click(b, ids[i]);
			OldHouseListActivity l = follow(b, OldHouseListActivity.class);
			// Here the keytype arrives as a String extra, unlike the int keytype the search bar
			// sends.
			assertEquals(more[i][0], l.getIntent().getStringExtra("keytype"));
			assertEquals(more[i][1], text(l, R.id.title_text));
			// The same-community list holds one house; the other two hold two each.
			count(l, i == 0 ? 1 : 2);
			assertEquals(more[i][2], name(l.findViewById(R.id.rv_list), 0));
		}

		click(b, R.id.ll_contact); // posted by agent 11
		Intent shop = nextStarted(b);
		assertEquals(AgentShopActivity.class.getName(), shop.getComponent().getClassName());
		// The agent's shop is opened with the poster's id as a String extra.
		assertEquals("11", shop.getStringExtra("id"));
		click(b, R.id.tv_address);
		Intent map = nextStarted(b);
		assertEquals(HomeMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("31.9106", map.getStringExtra("lat"));
		call(b, "13961600011");
		click(b, R.id.title_btn_right);
		// The share message ends with the callback path that carries the house id and keytype 2.
		assertTrue(shared().endsWith("share/callback.php?id=1&keytype=2"));
	}

	@Test
	public void rentalDetailWithItsPinnedClickIds() {
		// The 13 literal ids must equal the 13 named R.id constants, pair by pair, so any change
		// to these generated ids fails this loop first.
		int[] pinned = {2131755256, 2131755937, 2131755351, 2131755264, 2131755272, 2131755462, 2131755464, 2131755467,
				2131755470, 2131755471, 2131755472, 2131755367, 2131755484};
		int[] named = {R.id.title_btn_left, R.id.title_btn_right0, R.id.title_btn_right, R.id.tv_address, R.id.ll_phone,
				R.id.tv_community, R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more,
				R.id.ll_contact, R.id.iv_avatar, R.id.ll_chat, R.id.ll_msg};
		for (int i = 0; i < pinned.length; i++)
			assertEquals(pinned[i], named[i]);

		copies("houses", 6, 1); // a rental like 7: same community, district and about its rent
		apart(server, "11", "4000"); // and 11 about its rent, 8 in its district
		// Logging in first lets the favourite tap below store the row straight away.
		login("13861600001", "123456");
		RentHouseListActivity list = start(RentHouseListActivity.class, new Intent());
		row(list.findViewById(R.id.rv_list), 0).performClick();
		RentHouseInforActivity a = follow(list, RentHouseInforActivity.class);
		waitFor(() -> shows(a, "敔山湾花园三房整租"));
		for (String s : new String[]{"3500元/月", "3室2厅1卫", "10/18层", "拎包入住,宽带,空调,热水器", "敔山湾花园租房", "城中租房",
				"王建国", "13961600011"})
			assertTrue(s, shows(a, s));

		click(a, R.id.title_btn_right0);
		waitFor(() -> find(server.table("loves"), "to_id", "7") != null);
		assertEquals("3", find(server.table("loves"), "to_id", "7").get("type").getAsString());
		click(a, R.id.tv_community);
		// The community link passes community id 1 as a String extra.
		assertEquals("1", follow(a, CommunityInforActivity.class).getIntent().getStringExtra("id"));
		String[] titles = {"敔山湾花园租房", "同价位租房", "城中租房"}, firsts = {"敔山湾花园三房整租", "长寿路沿街商铺", "香山花园主卧合租"};
		int[] more = {R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more};
		for (int i = 0; i < 3; i++) {
			click(a, more[i]);
			RentHouseListActivity l = follow(a, RentHouseListActivity.class);
			// The three related lists get keytypes 3, 4 and 5, the same as for second-hand houses.
			assertEquals(String.valueOf(i + 3), l.getIntent().getStringExtra("keytype"));
			assertEquals(titles[i], text(l, R.id.title_text));
			count(l, i == 0 ? 1 : 2);
			assertEquals(firsts[i], name(l.findViewById(R.id.rv_list), 0));
		}
		click(a, R.id.tv_address);
		assertEquals(HomeMapActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		call(a, "13961600011");
		click(a, R.id.ll_msg);
		// The message button starts an intent whose data is smsto: followed by the agent's number.
		assertEquals("smsto:13961600011", nextStarted(a).getData().toString());
		click(a, R.id.title_btn_right);
		assertTrue(shared().endsWith("share/callback.php?id=7&keytype=3"));
		for (int id : new int[]{R.id.ll_contact, R.id.iv_avatar, R.id.ll_chat}) {
			click(a, id); // no case: nothing happens
			assertNull(nextStarted(a));
		}
		click(a, R.id.title_btn_left);
		// The left title button finishes the detail screen.
		assertTrue(a.isFinishing());
		noDetail(RentHouseInforActivity.class, R.id.title_btn_right, R.id.ll_phone, R.id.ll_msg, R.id.tv_address,
				R.id.tv_community, R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more);
	}

	@Test
	public void publishFromTheListsOpensThePublishingTab() {
		for (Class<? extends Activity> type : Arrays.asList(OldHouseListActivity.class, RentHouseListActivity.class)) {
			// The user is cleared and the home page shown again on each pass, so the first tap
			// goes to login and the publishing tab from the previous pass can't satisfy the wait.
			BaseApplication.getInstance().setUser(null);
			main.ChangeFragment(FirstPageFragment.class);
			Activity list = start(type, new Intent());
			click(list, R.id.title_btn_right2);
			login(follow(list, LoginActivity.class), "13861600001", "123456"); // back on the same list
			click(list, R.id.title_btn_right2);
			// Now logged in, the second tap closes the list, and the wait below looks for a
			// visible SendHouse0Fragment in main.
			assertTrue(list.isFinishing());
			waitFor(() -> {
				for (Fragment f : main.getSupportFragmentManager().getFragments())
					if (f instanceof SendHouse0Fragment && f.isVisible())
						return true;
				return false;
			});
		}
	}

	@Test
	public void eachMoreFilterNarrowsTheList() {
		find(server.table("uses"), "id", "2").addProperty("id", "20"); // 别墅 numbered 20 by the server
		find(server.table("houses"), "id", "5").addProperty("use_id", "20");
		OldHouseListActivity a = start(OldHouseListActivity.class, new Intent());
		RecyclerView rv = a.findViewById(R.id.rv_list);
		// Without copied rows the stub holds six second-hand houses.
		count(a, 6);
		eachNarrows(a, OldHouseMoreActivity.class, 6, new int[][]{ // list, row, houses left
				{R.id.rv_room, 2, 3}, // 两室
				{R.id.rv_build_type, 4, 1}, // 别墅
				{R.id.rv_decoration_type, 0, 1}, // 毛坯
				{R.id.rv_from_type, 2, 4}, // 中介
				{R.id.rv_level, 5, 1}, // 12层以上
				{R.id.rv_setting_ids, 3, 2}, // 满五唯一
				{R.id.rv_use_type, 2, 1}, // 别墅
				{R.id.rv_school, 3, 1}, // 暨阳中学
				{R.id.rv_school2, 1, 2}}); // 实验小学
		// Row 3 of the sort list; the wait checks the two top names in order.
		more(a, OldHouseMoreActivity.class, R.id.rv_orderby_type, 3); // 价格高到低
		waitFor(() -> name(rv, 0).equals("长寿苑独栋别墅") && name(rv, 1).equals("敔山湾花园精装三房 满五唯一"));

		RentHouseListActivity r = start(RentHouseListActivity.class, new Intent());
		RecyclerView rrv = r.findViewById(R.id.rv_list);
		// The stub holds five rentals.
		count(r, 5);
		eachNarrows(r, RentHouseMoreActivity.class, 5, new int[][]{
				{R.id.rv_build_type, 1, 2}, // 多层
				{R.id.rv_decoration_type, 1, 3}, // 简装
				{R.id.rv_level, 4, 1}, // 6-12层
				{R.id.rv_setting_ids, 1, 2}, // 拎包入住
				{R.id.rv_use_type, 3, 1}, // 商铺
				{R.id.rv_school, 2, 1}, // 江阴初级中学（市中）
				{R.id.rv_school2, 5, 1}}); // 花园实验小学
		more(r, RentHouseMoreActivity.class, R.id.rv_orderby_type, 3); // 租金高到低
		waitFor(() -> name(rrv, 0).equals("长寿路沿街商铺") && name(rrv, 1).equals("敔山湾花园三房整租"));
	}

	@Test
	public void errorPaths() {
		start(OldHouseInforActivity.class, new Intent().putExtra("id", "404"));
		// A missing detail shows this toast.
		waitFor(() -> "信息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));

		OldHouseListActivity list = start(OldHouseListActivity.class, new Intent());
		// The list must be loaded before its price pop-up is opened.
		count(list, 6);
		click(list, R.id.tv_price); // a typed range the wrong way round is refused
		((EditText) popup().findViewById(R.id.ev_min)).setText("200");
		((EditText) popup().findViewById(R.id.ev_max)).setText("100");
		// The typed minimum, 200, is above the typed maximum, 100, so confirming must show the
		// error toast.
		popup().findViewById(R.id.tv_button).performClick();
		assertEquals("输入价格区间有误", ShadowToast.getTextOfLatestToast());

		find(server.table("houses"), "id", "2").addProperty("link_telphone", ""); // an owner's house without a phone
		OldHouseInforActivity a = start(OldHouseInforActivity.class, new Intent().putExtra("id", "2"));
		waitFor(() -> shows(a, "香山花园两室 低楼层"));
		// For this owner's house, the 在线咨询 text must not show.
		assertTrue(!shows(a, "在线咨询"));
		click(a, R.id.ll_contact); // an owner has no shop
		assertNull(nextStarted(a));
		click(a, R.id.ll_phone);
		// With link_telphone empty, the phone tap shows a toast, and no confirm pop-up is checked.
		assertEquals("未设置电话信息", ShadowToast.getTextOfLatestToast());
		click(a, R.id.title_btn_right); // a guest can't share
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}
}
