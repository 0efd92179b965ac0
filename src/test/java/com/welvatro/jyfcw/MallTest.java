/*
 * Robolectric tests for the furniture mall: its home page links, the goods and building-material
 * lists with their search and filter pop-ups, the goods and brand detail screens, and the coupon
 * screens. Before each test MainActivity is started so the portal settings are loaded, then mall
 * screens are opened directly with intents built by with from key and value pairs. opens clicks a
 * view or an adapter row and asserts the class and id extra of the activity started next. pick
 * drives the lists in the pop-up shown last, count reads how many rows a list shows, and claims,
 * sign-ups and reviews are checked against the rows the in-test server stores, through last.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.welvatro.jyfcw.activity.HYQGLActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.SQGLActivity;
import com.welvatro.jyfcw.activity.ShowInternetPageActivity;
import com.welvatro.jyfcw.activity.UserYHQActivity;
import com.welvatro.jyfcw.jiaju.JJBuildingActivity;
import com.welvatro.jyfcw.jiaju.JJGoodsActivity;
import com.welvatro.jyfcw.jiaju.JJGoodsDetialActivity;
import com.welvatro.jyfcw.jiaju.JiaJuActivity;
import com.welvatro.jyfcw.jiaju.PlayActivity;
import com.welvatro.jyfcw.jiaju.YHQActivity;
import com.welvatro.jyfcw.jiaju.pinpai.BrandDetialActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Issue 11: the furniture mall and its coupons. */
public class MallTest extends AppTest {

	/** The app's own start, which fetches the portal's settings the mall's tabs and the login need. */
	@Before
	public void startApp() {
		// Started as a launcher would start it, with ACTION_MAIN.
		start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		// Tests that count the mall's tabs or log in would otherwise race the settings request.
		waitFor(() -> BaseApplication.getInstance().getSysInitInfo() != null);
	}

	static Intent with(Class<?> type, String... kv) {
		// kv must hold keys and values in turn, so its length must be even; with(type, "id", "4")
		// puts the extra id = 4.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), type);
		for (int i = 0; i < kv.length; i += 2)
			it.putExtra(kv[i], kv[i + 1]);
		return it;
	}

	/** Clicks v (an AdapterView: its row i) and returns the activity it started, checking its class and id extra. */
	static Intent opens(Activity a, View v, int row, Class<?> type, String id) {
		// An AdapterView is clicked through performItemClick, with row as both position and id; a
		// null view clicks nothing and only checks the screen started by a step already taken,
		// such as selecting a tab.
		if (v instanceof AdapterView)
			((AdapterView<?>) v).performItemClick(null, row, row);
		else if (v != null)
			v.performClick();
		Intent[] it = {null};
		// Polled until the activity has started something; a null id asserts that the intent
		// carries no id extra.
		waitFor(() -> (it[0] = nextStarted(a)) != null);
		assertEquals(type.getName(), it[0].getComponent().getClassName());
		assertEquals(id, it[0].getStringExtra("id"));
		return it[0];
	}

	static void login(String phone, String password) {
		// The login goes through the real login screen.
		LoginActivity l = start(LoginActivity.class, new Intent());
		((EditText) l.findViewById(R.id.ev_username)).setText(phone);
		((EditText) l.findViewById(R.id.ev_password)).setText(password);
		l.findViewById(R.id.bt_login).performClick();
		// The wait needs the current user to have this phone, so when one account is already
		// logged in it also waits for the switch to the other.
		waitFor(() -> BaseApplication.getInstance().getCurrentUser() != null && BaseApplication.getInstance().getCurrentUser().getTelephone().equals(phone));
	}

	static View popup() {
		// The filter, coupon and review pop-ups are all read this way, so a test must use one
		// pop-up before another opens.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Picks row i of the list in the pop-up shown last. */
	static void pick(int listId, int i) {
		((AdapterView<?>) popup().findViewById(listId)).performItemClick(null, i, i);
	}

	static int count(Activity a, int listId) {
		AdapterView<?> v = a.findViewById(listId);
		// -1 marks a list with no adapter yet or one that is hidden, which is how these screens
		// show an empty result, so a test can wait for it apart from a real row count.
		return v.getAdapter() == null || v.getVisibility() != View.VISIBLE ? -1 : v.getAdapter().getCount();
	}

	String last(String table, String key) {
		JsonArray t = server.table(table);
		// The value of key on the newest row of table; an empty table throws.
		return t.get(t.size() - 1).getAsJsonObject().get(key).getAsString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void homeShowsTheMallAndOpensWhatEachLinkNames() {
		// This copy makes three promotions, used at the end of the test.
		copies("goods", 0, 1); // three promotions: a page the user swipes past goes
		JiaJuActivity a = start(JiaJuActivity.class, with(JiaJuActivity.class));
		TabLayout tabs = a.findViewById(R.id.layout_tab);
		// The wait covers every part loaded from the server: categories, a promotion, five tabs
		// and a countdown text already set.
		waitFor(() -> shows(a, "木地板") && shows(a, "仿古砖新品上市") && tabs.getTabCount() == 5 && ((TextView) a.findViewById(R.id.tv_item_tj_sec2)).length() > 0);
		for (String s : new String[]{"家具精选", "建材团购会", "北欧风样板间", "顾家真皮沙发三人位", "￥6999", "真皮沙发", "实木大床", "马可波罗瓷砖", "仿古砖新品上市"})
			assertTrue(s, shows(a, s));
		ViewGroup slides = (ViewGroup) ((ViewGroup) a.findViewById(R.id.image_carousel_banner_jiaju)).getChildAt(0);
		// Slide 0 opens goods 1; slide 1 opens a web page whose address travels as the url extra,
		// so it has no id extra.
		opens(a, slides.getChildAt(0), 0, JJGoodsDetialActivity.class, "1");
		assertEquals("http://www.house-portal.example/jiaju/act618.html",
				opens(a, slides.getChildAt(1), 0, ShowInternetPageActivity.class, null).getStringExtra("url"));
		opens(a, a.findViewById(R.id.iv_jj_fl1), 0, JJGoodsActivity.class, "4");
		opens(a, a.findViewById(R.id.iv_jj_fl2), 0, JJBuildingActivity.class, "326");
		opens(a, a.findViewById(R.id.ll_sjs), 0, JJBuildingActivity.class, "580");
		opens(a, a.findViewById(R.id.iv_jj_dis), 0, JJGoodsDetialActivity.class, "2");
		opens(a, ((ViewGroup) a.findViewById(R.id.vp_jiaju_xstj)).getChildAt(0), 0, JJGoodsDetialActivity.class, "1");
		// For the grids the row number is the item clicked: row 1 of the first recommendation grid
		// is goods 3.
		opens(a, a.findViewById(R.id.gv_cptj1), 1, JJGoodsDetialActivity.class, "3");
		opens(a, a.findViewById(R.id.gv_cptj2), 0, JJGoodsDetialActivity.class, "6");
		opens(a, a.findViewById(R.id.bt_jj_tj1_more), 0, JJGoodsActivity.class, "4");
		// The brand list is tapped through its second child view, a plain click rather than an
		// item click, and opens brand 3.
		opens(a, ((ViewGroup) a.findViewById(R.id.lv_jiaju_pabai)).getChildAt(1), 0, BrandDetialActivity.class, "3");
		tabs.getTabAt(0).select(); // the first tab, selected as the tabs came
		// Selecting a tab starts a screen by itself, so opens gets no view and only checks what
		// was started.
		opens(a, null, 0, JJGoodsActivity.class, null);
		tabs.getTabAt(1).select();
		opens(a, null, 0, JJBuildingActivity.class, null);

		ViewPager promotions = a.findViewById(R.id.vp_jiaju_xstj);
		// The countdown text of promotion page 0, read before the pager moves.
		TextView sec = promotions.getChildAt(0).findViewById(R.id.tv_item_tj_sec2);
		// Moving to page 2 without animation takes page 0 out of view at once.
		promotions.setCurrentItem(2, false);
		String shown = sec.getText().toString();
		// Running the main looper for three seconds plays any countdown ticks due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(shown, sec.getText().toString()); // its countdown stopped with it
	}

	@Test
	public void goodsListFiltersByStyleCategoryAndPrice() {
		JJGoodsActivity a = start(JJGoodsActivity.class, with(JJGoodsActivity.class, "id", "4"));
		// The two type filters get their click listeners once the category data arrives, so the
		// wait needs both before they are used.
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 4 && a.findViewById(R.id.tv_jiaju_goods_type1).hasOnClickListeners()
				&& a.findViewById(R.id.tv_jiaju_goods_type2).hasOnClickListeners());
		EditText search = a.findViewById(R.id.ed_goodslist_search);
		search.setText("沙发");
		search.onEditorAction(EditorInfo.IME_ACTION_DONE); // a key without a key event
		// The search action reloads the list: 2 sofas match and the wardrobe is gone.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 2 && shows(a, "北欧布艺沙发") && !shows(a, "简约推拉门衣柜"));
		search.setText("");
		// An empty search brings back all 4 goods.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 4);
		a.findViewById(R.id.tv_jiaju_goods_type1).performClick();
		pick(R.id.gv_jj_type, 0); // 现代简约
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 2);
		assertEquals("现代简约", ((TextView) a.findViewById(R.id.tv_jiaju_goods_type1)).getText().toString());
		a.findViewById(R.id.tv_jiaju_goods_type2).performClick();
		// The category filter takes two picks, a room from the list and then a kind from the grid,
		// after which only the wardrobe is left and the label shows the kind.
		pick(R.id.lv_jj_type, 1); // 卧室家具
		pick(R.id.gv_jj_type, 1); // 衣柜
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 1 && shows(a, "简约推拉门衣柜"));
		assertEquals("衣柜", ((TextView) a.findViewById(R.id.tv_jiaju_goods_type2)).getText().toString());
		// Row 0 of the filtered grid is goods 4.
		opens(a, a.findViewById(R.id.gv_jiaju_goods), 0, JJGoodsDetialActivity.class, "4");
		a.findViewById(R.id.tv_jiaju_goods_type3).performClick();
		((EditText) popup().findViewById(R.id.ev_max)).setText("2000");
		popup().findViewById(R.id.tv_button).performClick();
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == -1);
		assertEquals("暂无数据", toast());
		// Reopening the price pop-up with a range of 2000 to 3000 finds the wardrobe again.
		a.findViewById(R.id.tv_jiaju_goods_type3).performClick();
		((EditText) popup().findViewById(R.id.ev_min)).setText("2000");
		((EditText) popup().findViewById(R.id.ev_max)).setText("3000");
		popup().findViewById(R.id.tv_button).performClick();
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 1 && shows(a, "简约推拉门衣柜"));
	}

	@Test
	public void buildingMaterialsListTheCategorySentAndSearch() {
		// Category 580 is shown with a design heading and one package; category 326 below starts
		// with 2 materials.
		JJBuildingActivity d = start(JJBuildingActivity.class, with(JJBuildingActivity.class, "id", "580"));
		waitFor(() -> count(d, R.id.gv_jiaju_goods) == 1 && shows(d, "北欧风全屋设计套餐"));
		assertTrue(shows(d, "设计分类"));
		JJBuildingActivity a = start(JJBuildingActivity.class, with(JJBuildingActivity.class, "id", "326"));
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 2 && a.findViewById(R.id.tv_jiaju_goods_type1).hasOnClickListeners());
		EditText search = a.findViewById(R.id.ed_goodslist_search);
		search.setText("地板");
		search.onEditorAction(EditorInfo.IME_ACTION_NEXT);
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == 1 && shows(a, "橡木实木地板"));
		// The detail started from the first material is goods 6, opened with the intent the tap
		// made.
		JJGoodsDetialActivity g = start(JJGoodsDetialActivity.class, opens(a, a.findViewById(R.id.gv_jiaju_goods), 0, JJGoodsDetialActivity.class, "6"));
		waitFor(() -> count(g, R.id.gv_goodsdetail) == 2 && shows(g, "马可波罗仿古砖600x600")); // its brand's building materials
		a.findViewById(R.id.tv_jiaju_goods_type1).performClick();
		pick(R.id.gv_jj_type, 0); // 瓷砖 > 仿古砖
		// The chosen category has no materials, so the grid reads -1 while the page shows the
		// category's name.
		waitFor(() -> count(a, R.id.gv_jiaju_goods) == -1);
		assertTrue(shows(a, "仿古砖"));
	}

	@Test
	public void goodsDetailShowsTheGoodsAndClaimsSignsUpAndReviews() {
		// Claims, sign-ups and reviews need a user, so the login comes before the screen opens.
		login("13861600001", "123456");
		JJGoodsDetialActivity a = start(JJGoodsDetialActivity.class, with(JJGoodsDetialActivity.class, "id", "1", "cat_id", "4"));
		waitFor(() -> shows(a, "坐感很好，送货快。") && shows(a, "头层牛皮") && shows(a, "新中式实木大床") && shows(a, "顾家家居"));
		for (String s : new String[]{"顾家真皮沙发三人位", "￥6999", "原价： ￥8999", "沙发满6000减300", "顾家全场满5000减500", "以旧换新"})
			assertTrue(s, shows(a, s));
		opens(a, a.findViewById(R.id.ll_jj_goods_detail_brand), 0, BrandDetialActivity.class, "1");
		opens(a, a.findViewById(R.id.gv_goodsdetail), 1, JJGoodsDetialActivity.class, "3");

		// Row 0 of the coupon pop-up claims coupon 1, leaving one bonus_records row with bonus_id
		// 1.
		a.findViewById(R.id.ll_goodsdetail_quan).performClick();
		pick(R.id.ll_pop_quan, 0);
		waitFor(() -> server.table("bonus_records").size() == 1);
		assertEquals("1", last("bonus_records", "bonus_id"));
		// The shop activity pop-up signs the user up; the stored name and phone come from the
		// logged-in account.
		a.findViewById(R.id.ll_goodsdetail_shop_activity).performClick();
		pick(R.id.ll_pop_quan, 0);
		waitFor(() -> server.table("activity_votes").size() == 1);
		assertEquals("张伟 13861600001", last("activity_votes", "user_name") + " " + last("activity_votes", "phone"));

		// The review pop-up posts the text; the new review must appear on the screen and a success
		// toast follow.
		a.findViewById(R.id.tv_jj_goods_add_pj).performClick();
		View pj = popup();
		((EditText) pj.findViewById(R.id.ed_pop_pj)).setText("很舒服，值得买");
		pj.findViewById(R.id.bt_pop_pj).performClick();
		waitFor(() -> shows(a, "很舒服，值得买"));
		assertEquals("评价成功", toast());
	}

	@Test
	public void goodsDetailPlaysTheVideoShowsTheMapCallsAndShares() {
		JJGoodsDetialActivity a = start(JJGoodsDetialActivity.class, with(JJGoodsDetialActivity.class, "id", "1"));
		waitFor(() -> shows(a, "顾家真皮沙发三人位"));
		// The video button starts the player, which is then started with that intent to check its
		// title and the VideoView's address.
		a.findViewById(R.id.bt_goods_video).performClick();
		Intent video = nextStarted(a);
		PlayActivity p = start(PlayActivity.class, video);
		assertTrue(shows(p, "顾家真皮沙发三人位"));
		assertEquals("http://www.house-portal.example/video/g1.mp4", shadowOf((VideoView) p.findViewById(R.id.vv_play)).getVideoURIString());
		a.findViewById(R.id.tv_jj_gd_address).performClick();
		Intent map = nextStarted(a);
		// The address link passes the coordinates as string extras, latitude and then longitude.
		assertEquals("31.9055 120.2901", map.getStringExtra("lat") + " " + map.getStringExtra("lng"));
		// With CALL_PHONE granted first, the pop-up's OK goes straight to the dial intent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		a.findViewById(R.id.rl_phone).performClick();
		popup().findViewById(R.id.tv_ok).performClick();
		assertEquals("tel:0510-86300001", nextStarted(a).getData().toString());
		a.findViewById(R.id.right_share).performClick();
		// The share dialog's message ends with the goods id 1.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("1"));
	}

	@Test
	public void brandDetailShowsItsPagesCouponsReviewsAndGoods() {
		login("13861600001", "123456");
		BrandDetialActivity a = start(BrandDetialActivity.class, with(BrandDetialActivity.class, "id", "1"));
		waitFor(() -> shows(a, "木料扎实，没有异味。") && shows(a, "新中式实木大床"));
		for (String s : new String[]{"顾家家居", "专注客厅软体家具", "详细地址：江阴市红星美凯龙2楼", "顾家全场满5000减500", "坐感很好，送货快。"})
			assertTrue(s, shows(a, s));
		// Row 0 of the brand's goods is goods 1.
		opens(a, a.findViewById(R.id.gv_goodsdetail), 0, JJGoodsDetialActivity.class, "1");
		a.findViewById(R.id.ll_goodsdetail_shop_quan).performClick();
		// The brand's coupon is coupon 2, not the goods coupon 1.
		pick(R.id.ll_pop_quan, 0);
		waitFor(() -> server.table("bonus_records").size() == 1);
		assertEquals("2", last("bonus_records", "bonus_id"));
		a.findViewById(R.id.tv_jj_brand_add_pj).performClick();
		((EditText) popup().findViewById(R.id.ed_pop_pj)).setText("门店服务热情");
		popup().findViewById(R.id.bt_pop_pj).performClick();
		waitFor(() -> shows(a, "门店服务热情"));
	}

	@Test
	public void myCouponsCouponManagementAndWhoClaimed() {
		login("13861600001", "123456");
		JJGoodsDetialActivity g = start(JJGoodsDetialActivity.class, with(JJGoodsDetialActivity.class, "id", "1"));
		waitFor(() -> shows(g, "沙发满6000减300"));
		g.findViewById(R.id.ll_goodsdetail_quan).performClick();
		// The first account claims goods coupon 1 before opening the mall home.
		pick(R.id.ll_pop_quan, 0);
		waitFor(() -> server.table("bonus_records").size() == 1);
		JiaJuActivity home = start(JiaJuActivity.class, with(JiaJuActivity.class));
		TabLayout tabs = home.findViewById(R.id.layout_tab);
		waitFor(() -> tabs.getTabCount() == 5);
		// Tab 2 starts the user's coupons, tab 3 coupon management and tab 4 goods management,
		// each through opens with no view.
		tabs.getTabAt(2).select();
		YHQActivity mine = start(YHQActivity.class, opens(home, null, 0, YHQActivity.class, null));
		waitFor(() -> shows(mine, "沙发满6000减300"));
		// Only the claimed coupon is listed; the brand coupon, not claimed, is absent.
		assertFalse(shows(mine, "顾家全场满5000减500"));

		// The management screens are opened by a second account; login waits for its phone, so the
		// switch is done before the tab is selected.
		login("13961600012", "888888");
		tabs.getTabAt(3).select();
		HYQGLActivity manage = start(HYQGLActivity.class, opens(home, null, 0, HYQGLActivity.class, null));
		waitFor(() -> shows(manage, "沙发满6000减300") && shows(manage, "顾家全场满5000减500"));
		// Row 0 of coupon management is coupon 1, whose claimer list shows the first account.
		UserYHQActivity who = start(UserYHQActivity.class, opens(manage, manage.findViewById(R.id.lv_yhqgl), 0, UserYHQActivity.class, "1"));
		waitFor(() -> shows(who, "领取人：张伟  13861600001"));
		tabs.getTabAt(4).select();
		SQGLActivity goods = start(SQGLActivity.class, opens(home, null, 0, SQGLActivity.class, null));
		waitFor(() -> shows(goods, "顾家真皮沙发三人位") && shows(goods, "新中式实木大床"));
		// Only goods this account manages are listed.
		assertFalse(shows(goods, "北欧布艺沙发"));
	}

	@Test
	public void claimingAndSigningUpNeedALoginAndAreRefusedTwice() {
		JJGoodsDetialActivity a = start(JJGoodsDetialActivity.class, with(JJGoodsDetialActivity.class, "id", "1"));
		waitFor(() -> shows(a, "沙发满6000减300"));
		// Without a login the claim only shows a prompt, and the pop-up stays open, so pick can be
		// used again after logging in.
		a.findViewById(R.id.ll_goodsdetail_quan).performClick();
		pick(R.id.ll_pop_quan, 0);
		// The review button also refuses with the same prompt before any pop-up opens.
		assertEquals("请先登录", toast());
		a.findViewById(R.id.tv_jj_goods_add_pj).performClick();
		assertEquals("请先登录", toast());
		login("13861600001", "123456");
		// The same coupon row is picked twice; each wait needs the table to hold one row and the
		// screen's dialog to be closed, so the second request has finished before the toast is
		// read.
		for (int i = 0; i < 2; i++) {
			pick(R.id.ll_pop_quan, 0);
			waitFor(() -> server.table("bonus_records").size() == 1 && !a.dialog.isShowing());
		}
		// The second claim is refused with an already-claimed toast.
		assertEquals("您已领取过该优惠券", toast());
		// Signing up twice for the shop activity also stores a single row.
		for (int i = 0; i < 2; i++) {
			a.findViewById(R.id.ll_goodsdetail_shop_activity).performClick();
			pick(R.id.ll_pop_quan, 0);
			waitFor(() -> server.table("activity_votes").size() == 1 && !a.dialog.isShowing());
		}
		assertEquals(1, server.table("activity_votes").size());
	}

	@Test
	public void theCouponScreensAskForALoginFirst() {
		// No login is made in this test, so each coupon screen must start the login screen and
		// finish itself.
		for (Class<? extends Activity> type : Arrays.asList(YHQActivity.class, HYQGLActivity.class, SQGLActivity.class)) {
			Activity a = start(type, with(type));
			assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
			assertTrue(a.isFinishing());
		}
	}

	@Test
	public void anEmptyReviewIsRefused() {
		login("13861600001", "123456");
		JJGoodsDetialActivity a = start(JJGoodsDetialActivity.class, with(JJGoodsDetialActivity.class, "id", "1"));
		waitFor(() -> shows(a, "坐感很好，送货快。"));
		a.findViewById(R.id.tv_jj_goods_add_pj).performClick();
		// Sending the review pop-up with no text shows a prompt.
		popup().findViewById(R.id.bt_pop_pj).performClick();
		waitFor(() -> "请输入评价内容".equals(toast()));
		// The comments table keeps its 4 fixture rows.
		assertEquals(4, server.table("comments").size());
	}
}
