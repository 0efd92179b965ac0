/*
 * Robolectric tests for the new-building screens: the paged list with its total and its district,
 * type, price and more filters, the keyword search, the building and house-type details with news,
 * reviews, saves and notices, the viewing tour and special-price screens, the map of buildings and
 * the loan calculator. Every screen is opened through open, which builds it with an
 * ActivityController and records the controller so closeScreens destroys it after the test.
 * Screens started by a tap are checked with started and then opened by hand with the same intent,
 * since starting is only recorded. Taps on ButterKnife views go through click, pop-ups are read
 * through popup, and what the screens write to the server's tables is counted with rows.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvatro.jyfcw.activity.BlogInforActivity;
import com.welvatro.jyfcw.activity.BlogListActivity;
import com.welvatro.jyfcw.activity.CalculatorActivity;
import com.welvatro.jyfcw.activity.HomeMapActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.MainHouseInforActivity;
import com.welvatro.jyfcw.activity.MainHouseListActivity;
import com.welvatro.jyfcw.activity.MapActivity;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.activity.NewHouseListActivity;
import com.welvatro.jyfcw.activity.NewHouseMoreActivity;
import com.welvatro.jyfcw.activity.NewHouseSearchActivity;
import com.welvatro.jyfcw.activity.ReplyAddActivity;
import com.welvatro.jyfcw.activity.ReplyListActivity;
import com.welvatro.jyfcw.activity.SpecialSearchActivity;
import com.welvatro.jyfcw.activity.TeamHouseInforActivity;
import com.welvatro.jyfcw.util.CodeUtils;
import com.welvatro.hm_FrameWork.showlargepic.ShowLargePicActivity;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NewHouseTest extends AppTest {
	/**
	 * Controllers of the screens this test opened, in opening order, home included.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();
	/**
	 * The home screen opened before each test, read by homeList and the special-price test.
	 */
	private MainActivity home;

	/** The app's own start: the home page, which also fetches the portal's settings. */
	@Before
	public void startApp() throws Exception {
		// Started as a launcher would start it, with ACTION_MAIN; the wait below holds until the
		// portal settings are loaded.
		home = open(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		waitFor(() -> BaseApplication.getInstance().getSysInitInfo() != null);
	}

	/** Screens are closed after each test, so none of them hears the next test's events. */
	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened)
			c.destroy();
	}

	private <T extends Activity> T open(Class<T> type, Intent it) {
		// setup takes the screen through create, start and resume and makes it visible, so its
		// views can be read as soon as open returns.
		ActivityController<T> c = Robolectric.buildActivity(type, it).setup();
		opened.add(c);
		return c.get();
	}

	/** The view showing exactly this text. */
	private static View byText(View v, String text) {
		// A TextView whose whole text equals text is the match; otherwise the children are
		// searched depth first, in order.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		View found = null;
		// The loop stops at the first match, so the earliest view in tree order wins; null means
		// no view shows the text.
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			found = byText(((ViewGroup) v).getChildAt(i), text);
		return found;
	}

	/** A tap, then the main looper runs (ButterKnife's listeners take one tap until it has). */
	private static void click(Activity a, int id) {
		tap(a.findViewById(id));
	}

	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/** Row i of the list once laid out. */
	private static View row(RecyclerView rv, int i) {
		// No scroll is made here, so only rows already laid out can be returned.
		waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static Intent started(Activity a, Class<?> type) {
		// The activity's next started intent is taken and must target type; it is returned so the
		// test can open that screen with it.
		Intent it = nextStarted(a);
		assertEquals(type.getName(), it.getComponent().getClassName());
		return it;
	}

	/** The sign-up button (the tags above it reuse its id). */
	private static void applyClick(Activity a) {
		// The looper is then idled so work the tap posted to the main thread has run before the
		// test reads the result.
		byText(a.getWindow().getDecorView(), "申请").performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login() {
		// The variant taking an intent is used when the login screen was started by a tap, so it
		// is opened with that intent.
		login(new Intent());
	}

	private void login(Intent it) {
		LoginActivity l = open(LoginActivity.class, it);
		type(l.getWindow().getDecorView(), R.id.ev_username, "13861600001");
		type(l.getWindow().getDecorView(), R.id.ev_password, "123456");
		click(l, R.id.bt_login);
		// The wait needs only some user set, not a given phone.
		waitFor(() -> BaseApplication.getInstance().getCurrentUser() != null);
	}

	private int rows(String table, String key, String value) {
		// Rows without key are skipped, and the value is compared as a string, so "1" matches a
		// stored 1.
		int n = 0;
		for (JsonElement e : server.table(table))
			if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value))
				n++;
		return n;
	}

	/** The home page's recommended new buildings. */
	private RecyclerView homeList() {
		// The list is looked up again inside the wait, and at least one child must be laid out
		// before it is returned.
		waitFor(() -> home.findViewById(R.id.rv_new_house) != null && ((RecyclerView) home.findViewById(R.id.rv_new_house)).getChildCount() > 0);
		return home.findViewById(R.id.rv_new_house);
	}

	private NewHouseInforActivity detail(String id) {
		NewHouseInforActivity a = open(NewHouseInforActivity.class, new Intent().putExtra("id", id));
		// The review header comes with the server's reply, so seeing it marks the detail as
		// loaded.
		waitFor(() -> shows(a, "用户点评("));
		return a;
	}

	@Test
	public void browseNewBuildingsPagedWithTheTotalAndFilters() {
		// Twelve copies of builds row 5, with ids 90 to 911 and district 142, make 18 buildings
		// with the 6 fixtures and 12 in that district.
		for (int i = 0; i < 12; i++) {
			JsonObject b = server.table("builds").get(5).getAsJsonObject().deepCopy();
			b.addProperty("id", "9" + i);
			b.addProperty("district_id", "142");
			server.table("builds").add(b);
		}
		server.table("builds").get(0).getAsJsonObject().remove("had_type"); // a delivery type not known
		NewHouseListActivity a = open(NewHouseListActivity.class, new Intent());
		RecyclerView rv = a.findViewById(R.id.rv_list);
		waitFor(() -> shows(a, "共18个房源") && rv.getAdapter().getItemCount() == 10);
		assertTrue(shows(a, "敔山湾壹号"));
		// Scrolling to row 9, the last of the first page, makes the list load the next page,
		// bringing all 18.
		rv.scrollToPosition(9);
		waitFor(() -> rv.getAdapter().getItemCount() == 18);

		OldHouseTest.district(a, 4, 1); // 周庄镇 → 长寿, after paging: its second page comes too
		// The 12 buildings of the district start with a page of 10.
		waitFor(() -> shows(a, "共12个房源") && rv.getAdapter().getItemCount() == 10);
		offline(() -> pullUp(a.findViewById(R.id.refreshLoadmoreLayout))); // a failed page is asked for again
		pullUp(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> rv.getAdapter().getItemCount() == 12);
		OldHouseTest.district(a, 1, 1); // 澄江街道 → 城东
		waitFor(() -> shows(a, "共2个房源"));
		assertEquals("城东", ((TextView) a.findViewById(R.id.tv_distrct)).getText().toString());

		click(a, R.id.tv_type); // 两室
		RecyclerView types = popup().findViewById(R.id.rv_list);
		// Row 2 of the type pop-up is applied with its button; picking row 0 the next time brings
		// back both buildings of the district.
		row(types, 2).performClick();
		popup().findViewById(R.id.tv_button).performClick();
		waitFor(() -> shows(a, "共1个房源") && shows(a, "香山名邸"));
		click(a, R.id.tv_type);
		row(popup().findViewById(R.id.rv_list), 0).performClick();
		popup().findViewById(R.id.tv_button).performClick();
		waitFor(() -> shows(a, "共2个房源"));

		click(a, R.id.tv_more); // 150㎡以上, 毛坯
		Intent moreIntent = started(a, NewHouseMoreActivity.class);
		NewHouseMoreActivity more = open(NewHouseMoreActivity.class, moreIntent);
		row(more.findViewById(R.id.rv_area), 4).performClick();
		row(more.findViewById(R.id.rv_decoration_type), 0).performClick();
		click(more, R.id.tv_ok);
		// The list receives the more screen's result by hand, with the intent it started, because
		// the two screens are only recorded, not linked.
		shadowOf(a).receiveResult(moreIntent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
		waitFor(() -> shows(a, "共1个房源") && shows(a, "澄江湾别墅"));

		click(a, R.id.tv_price); // 6-7千: none here
		row(popup().findViewById(R.id.rv_list), 4).performClick();
		// With no match the total reads 0 and the empty view is shown.
		waitFor(() -> shows(a, "共0个房源") && a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
		click(a, R.id.tv_price); // typed 20000-25000
		type(popup(), R.id.ev_min, "20000");
		type(popup(), R.id.ev_max, "25000");
		popup().findViewById(R.id.tv_button).performClick();
		// The typed bounds replace the preset ranges and appear as the price label.
		waitFor(() -> shows(a, "共1个房源") && shows(a, "20000-25000元"));
	}

	@Test
	public void eachMoreFilterNarrowsTheBuildings() {
		NewHouseListActivity a = open(NewHouseListActivity.class, new Intent());
		// The 6 fixture buildings; each triple below gives the list, the row picked there and the
		// buildings expected afterwards.
		OldHouseTest.count(a, 6);
		OldHouseTest.eachNarrows(a, NewHouseMoreActivity.class, 6, new int[][]{ // list, row, buildings left
				{R.id.rv_use_type, 4, 1}, // 公寓
				{R.id.rv_recent_openflag, 0, 3}, // 近期开盘
				{R.id.rv_online_type, 0, 4}, // 楼栋信息
				{R.id.rv_service_type, 0, 3}, // 在线微聊
				{R.id.rv_school, 3, 1}, // 暨阳中学
				{R.id.rv_school2, 4, 2}, // 新澄江中心小学
				{R.id.rv_tag, 4, 2}}); // 低总价
		OldHouseTest.more(a, NewHouseMoreActivity.class, R.id.rv_area, 0, R.id.rv_area, 4); // 60以下 or 150以上
		// Two area rows picked together leave 3 buildings.
		OldHouseTest.count(a, 3);
	}

	@Test
	public void searchNewBuildingsForAKeyword() {
		NewHouseSearchActivity a = open(NewHouseSearchActivity.class, new Intent().putExtra("keyword", "香山"));
		// The keyword arrives as an extra, and one building matches.
		waitFor(() -> shows(a, "共1个房源") && shows(a, "香山名邸"));
	}

	@Test
	public void buildingDetailShowsItsPartsAndOpensThem() {
		// builds row 5 is moved to district 111 before the detail loads; the strings below are
		// checked against that data.
		server.table("builds").get(5).getAsJsonObject().addProperty("district_id", "111");
		NewHouseInforActivity a = detail("1");
		for (String s : new String[]{"敔山湾壹号", "12800元/平", "实验小学、南菁中学", "公交1路、8路", "最新动态(2)", "8号楼6月加推",
				"主力户型(3)", "A户型", "用户点评(2)", "学区好，交通方便，就是价格偏高。", "澄江湾别墅"})
			assertTrue(s, shows(a, s));
		// Delivery type, decoration and green rate are joined so one assert checks all three.
		assertEquals("期房 精装修 35%", OldHouseTest.text(a, R.id.tv_type) + " " + OldHouseTest.text(a, R.id.tv_decoration_type)
				+ " " + OldHouseTest.text(a, R.id.tv_green_rate)); // as the server sends them: ids and a bare rate

		ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.image_carousel_banner)).getChildAt(0);
		waitFor(() -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		// The first banner slide opens the large-picture viewer with a list of one image.
		assertEquals(1, started(a, ShowLargePicActivity.class).getStringArrayListExtra("imagelist").size());

		row(a.findViewById(R.id.rv_blog), 0).performClick();
		BlogInforActivity blog = open(BlogInforActivity.class, started(a, BlogInforActivity.class));
		waitFor(() -> shows(blog, "8号楼共96套房源，6月中旬加推。"));

		click(a, R.id.tv_main_house);
		MainHouseListActivity types = open(MainHouseListActivity.class, started(a, MainHouseListActivity.class));
		waitFor(() -> shows(types, "C户型"));
		row(types.findViewById(R.id.rv_list), 1).performClick();
		// Row 1 of the house types opens type 2.
		assertEquals("2", started(types, MainHouseInforActivity.class).getStringExtra("id"));
	}

	@Test
	public void saveOnceLoggedInAndAskForNotices() {
		NewHouseInforActivity a = detail("1");
		// The first tap, with no user, starts the login screen; after login the same screen's
		// second tap stores one save of type 1.
		click(a, R.id.ll_save);
		login(started(a, LoginActivity.class)); // back on the same screen
		click(a, R.id.ll_save);
		waitFor(() -> rows("loves", "type", "1") == 1);
		// A freshly opened detail sees the building saved, and its tap removes the save.
		click(detail("1"), R.id.ll_save); // saved now: unsave
		waitFor(() -> rows("loves", "type", "1") == 0);

		// The change-notice pop-up stores one price notice for the phone typed.
		click(a, R.id.ll_change_notice);
		type(popup(), R.id.ev_phone, "13800000000");
		popup().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows("notices", "type", "price"));
	}

	@Test
	public void readAndWriteReviews() {
		login();
		NewHouseInforActivity a = detail("1");
		click(a, R.id.tv_replys);
		ReplyListActivity list = open(ReplyListActivity.class, started(a, ReplyListActivity.class));
		waitFor(() -> shows(list, "学区好，交通方便，就是价格偏高。") && shows(list, "B户型南北通透，得房率高。"));

		click(a, R.id.tv_reply_add);
		ReplyAddActivity add = open(ReplyAddActivity.class, started(a, ReplyAddActivity.class));
		type(add.getWindow().getDecorView(), R.id.ev_content, "样板间很漂亮");
		click(add, R.id.title_btn_right);
		// Adding a review finishes the add screen, and the detail still open updates its header
		// from 2 reviews to 3.
		waitFor(() -> add.isFinishing() && shows(a, "用户点评(3)"));
		assertEquals(1, rows("replies", "content", "样板间很漂亮"));
	}

	@Test
	public void houseTypeDetailWithItsSaveAndReviews() {
		login();
		MainHouseInforActivity a = open(MainHouseInforActivity.class, new Intent().putExtra("id", "2"));
		waitFor(() -> shows(a, "B户型") && shows(a, "B户型南北通透，得房率高。"));
		click(a, R.id.ll_save);
		// A house type is saved with type 4, where a building uses type 1.
		waitFor(() -> rows("loves", "type", "4") == 1);

		click(a, R.id.tv_replys);
		Intent it = started(a, ReplyListActivity.class);
		// The reviews of type 2 are listed under its building 1, without the building-wide review.
		assertEquals("1", it.getStringExtra("build_id"));
		ReplyListActivity list = open(ReplyListActivity.class, it);
		waitFor(() -> shows(list, "B户型南北通透，得房率高。"));
		assertTrue(!shows(list, "学区好"));
		OldHouseTest.noDetail(MainHouseInforActivity.class, R.id.title_btn_right, R.id.ll_phone, R.id.tv_replys, R.id.tv_reply_add);
	}

	@Test
	public void mapCalculatorCallAndShareFromTheDetail() {
		login();
		NewHouseInforActivity a = detail("1");
		click(a, R.id.tv_address);
		HomeMapActivity map = open(HomeMapActivity.class, started(a, HomeMapActivity.class));
		// The map screen shows the address and its coordinates as text.
		assertTrue(shows(map, "澄江街道敔山湾路1号") && shows(map, "经度 120.2861，纬度 31.9112"));

		click(a, R.id.tv_calculator);
		CalculatorActivity calc = open(CalculatorActivity.class, started(a, CalculatorActivity.class));
		type(calc.getWindow().getDecorView(), R.id.ev_business, "100");
		type(calc.getWindow().getDecorView(), R.id.ev_years, "30");
		click(calc, R.id.tv_button);
		// 1,000,000 over 30 years gives 5307.27 a month; 5307.27 × 360 months = 1,910,617, shown
		// as 191.06万.
		assertTrue(shows(calc, "每月月供：5307.27元") && shows(calc, "还款总额：191.06万元"));
		// The group loan splits the amount into 60 commercial and 40 fund, with the same 30 years,
		// and pays less a month: 4925.19.
		click(calc, R.id.rb_group);
		type(calc.getWindow().getDecorView(), R.id.ev_business, "60");
		type(calc.getWindow().getDecorView(), R.id.ev_fund, "40");
		click(calc, R.id.tv_button);
		assertTrue(shows(calc, "每月月供：4925.19元"));

		click(a, R.id.ll_phone); // a fresh install asks for the permission first
		popup().findViewById(R.id.tv_ok).performClick();
		// Without the permission the confirm only requests CALL_PHONE; once granted, the next tap
		// dials.
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(a, R.id.ll_phone);
		popup().findViewById(R.id.tv_ok).performClick();
		assertEquals("tel:0510-86881001", nextStarted(a).getData().toString());

		click(a, R.id.title_btn_right);
		// The share message ends with building 1 and keytype 1.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("share/callback.php?id=1&keytype=1"));
		OldHouseTest.noDetail(NewHouseInforActivity.class, R.id.title_btn_right, R.id.tv_address);
		OldHouseTest.noDetail(TeamHouseInforActivity.class, R.id.title_btn_right, R.id.ll_phone, R.id.tv_address);
	}

	@Test
	public void viewingTourFromTheHomePageChip() {
		RecyclerView rv = homeList();
		int i = 0;
		// Walks down the home list to the first building whose tour button is visible.
		while (row(rv, i).findViewById(R.id.btn_team).getVisibility() != View.VISIBLE)
			i++;
		row(rv, i).findViewById(R.id.tv_team).performClick();
		// The chip's screen is read from the application's queue, not from the home screen's.
		Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TeamHouseInforActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("1 3", it.getStringExtra("id") + " " + it.getStringExtra("team_id")); // the building, its tour
		TeamHouseInforActivity a = open(TeamHouseInforActivity.class, it);
		waitFor(() -> shows(a, "敔山湾壹号"));
		offline(() -> pullDown(a.findViewById(R.id.refreshLoadmoreLayout))); // a failed refresh can be pulled again
		// Row 0 is building 1, and its new name can only show after the online pull.
		server.table("builds").get(0).getAsJsonObject().addProperty("name", "敔山湾贰号");
		pullDown(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> shows(a, "敔山湾贰号"));
		click(a, R.id.tv_blog);
		BlogListActivity blogs = open(BlogListActivity.class, started(a, BlogListActivity.class));
		waitFor(() -> shows(blogs, "8号楼6月加推") && shows(blogs, "样板间开放"));

		View root = a.getWindow().getDecorView();
		type(root, R.id.ev_nickname, "王芳");
		type(root, R.id.ev_phone, "13700000000");
		// CodeUtils holds the image code now shown, so typing it passes the check.
		type(root, R.id.ev_code, CodeUtils.getInstance().getCode());
		applyClick(a);
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows("team_applies", "phone", "13700000000"));
		JsonObject apply = server.table("team_applies").get(0).getAsJsonObject();
		// The stored sign-up links to building 1 and tour 3.
		assertEquals("1", apply.get("to_id").getAsString());
		assertEquals("3", apply.get("team_id").getAsString());
	}

	@Test
	public void specialPriceHousesFromTheHomePageChipAndTheirSearch() {
		RecyclerView rv = homeList();
		row(rv, 0).findViewById(R.id.tv_special).performClick();
		// Row 0's special chip opens the special-price search for that building, so another
		// building's houses are absent.
		SpecialSearchActivity a = open(SpecialSearchActivity.class, started(home, SpecialSearchActivity.class));
		waitFor(() -> shows(a, "敔山湾壹号8号楼1201") && shows(a, "敔山湾壹号3号楼602"));
		assertTrue(!shows(a, "恒大悦府"));
		type(a.getWindow().getDecorView(), R.id.ev_search, "602");
		click(a, R.id.tv_search);
		// The search button filters by the typed room.
		waitFor(() -> !shows(a, "8号楼1201") && shows(a, "3号楼602"));
		type(a.getWindow().getDecorView(), R.id.ev_search, "1201"); // a failed refresh can be pulled again
		offline(() -> pullDown(a.findViewById(R.id.refreshLoadmoreLayout)));
		pullDown(a.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> shows(a, "8号楼1201") && !shows(a, "3号楼602"));
	}

	@Test
	public void mapOfBuildings() {
		server.table("builds").get(2).getAsJsonObject().remove("price"); // no price yet
		NewHouseListActivity list = open(NewHouseListActivity.class, new Intent());
		click(list, R.id.title_btn_right);
		MapActivity a = open(MapActivity.class, started(list, MapActivity.class));
		// A building without a price shows a not-yet-priced label instead of an average.
		waitFor(() -> shows(a, "均价12800元/平") && shows(a, "经度 120.3120，纬度 31.9215") && shows(a, "暂未定价"));
		row(a.findViewById(R.id.rv_list), 1).performClick();
		assertEquals("2", started(a, NewHouseInforActivity.class).getStringExtra("id"));
	}

	@Test
	public void wrongInputsAreRefused() {
		NewHouseInforActivity a = detail("1");
		click(a, R.id.ll_open_notice); // a wrong phone
		type(popup(), R.id.ev_phone, "1380000");
		popup().findViewById(R.id.tv_ok).performClick();
		// Seven digits typed, eleven required.
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		click(a, R.id.tv_reply_add); // reviews need a login
		started(a, LoginActivity.class);

		// A tour screen opened directly, with building 1 and tour 1.
		TeamHouseInforActivity t = open(TeamHouseInforActivity.class, new Intent().putExtra("id", "1").putExtra("team_id", "1"));
		View root = t.getWindow().getDecorView();
		type(root, R.id.ev_nickname, "王芳");
		type(root, R.id.ev_phone, "13700000000");
		type(root, R.id.ev_code, "x" + CodeUtils.getInstance().getCode()); // a wrong image code
		applyClick(t);
		assertEquals("输入的验证码有误", ShadowToast.getTextOfLatestToast());
		type(root, R.id.ev_code, CodeUtils.getInstance().getCode());
		applyClick(t);
		waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
		type(root, R.id.ev_code, CodeUtils.getInstance().getCode()); // the same phone twice
		applyClick(t);
		waitFor(() -> "您已提交过，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
		// The repeat is refused and team_applies keeps one row.
		assertEquals(1, server.table("team_applies").size());

		login();
		ReplyAddActivity add = open(ReplyAddActivity.class, new Intent().putExtra("build_id", "1").putExtra("type_id", "0"));
		click(add, R.id.title_btn_right); // an empty review
		assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
		// An empty review leaves the add screen open.
		assertTrue(!add.isFinishing());

		CalculatorActivity calc = open(CalculatorActivity.class, new Intent());
		type(calc.getWindow().getDecorView(), R.id.ev_years, "20");
		click(calc, R.id.tv_button); // no amount
		assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
	}
}
