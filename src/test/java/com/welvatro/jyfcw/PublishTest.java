/*
 * Drives the app under Robolectric through publishing a house in two steps, managing one's own and
 * an agent's listings, buying membership and entrusting a purchase, then checks the rows the test
 * server stored. Each test calls open() to start MainActivity and keeps it in main, which step1,
 * step2 and menu() tap through. Helpers wait for fragments, pop-ups and list rows to appear before
 * touching them. follow() asserts which activity was started, then starts it from that same
 * intent. Results are read back with house() and values(), which flatten chosen fields of a stored
 * row into one pipe-joined string.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvatro.jyfcw.activity.CommunityActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.MyHouse0ListActivity;
import com.welvatro.jyfcw.activity.MyHouse1ListActivity;
import com.welvatro.jyfcw.activity.OldHouseListActivity;
import com.welvatro.jyfcw.activity.PubHouseGerenSearchActivity;
import com.welvatro.jyfcw.activity.SendHouseActivity;
import com.welvatro.jyfcw.fragment.BuyFragment;
import com.welvatro.jyfcw.fragment.SaveHouse0Fragment;
import com.welvatro.jyfcw.fragment.SaveHouse1Fragment;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;
import com.welvatro.jyfcw.fragment.SendHouse1Fragment;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.pay.SelectServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;
import xtom.frame.util.XtomSharedPreferencesUtil;

/** Issue 10: publishing and managing one's houses, membership, entrusting a purchase. A tall screen shows whole lists. */
@Config(qualifiers = "w400dp-h3000dp")
public class PublishTest extends AppTest {
	/**
	 * The activity open() started; step1, step2 and menu() all work from it, so open() must run
	 * first in each test.
	 */
	private MainActivity main;

	/** The app from its launcher; logged in by itself when a phone and password are given. */
	private void open(String phone, String password) {
		Context c = RuntimeEnvironment.getApplication();
		if (phone != null) {
			XtomSharedPreferencesUtil.save(c, "username", phone);
			// The password is not saved as typed: it is hashed twice, and the inner MD5 is
			// prefixed with XtomConfig.DATAKEY before the outer hash.
			XtomSharedPreferencesUtil.save(c, "password", Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5(password)));
			XtomSharedPreferencesUtil.save(c, "isAutoLogin", "true");
		}
		main = start(MainActivity.class, new Intent());
		// Waits for the tab bar. When a phone was given, it also waits until a current user
		// exists, so tests start already logged in.
		waitFor(() -> main.findViewById(R.id.rg_tab).getVisibility() == View.VISIBLE && (phone == null || user() != null));
	}

	private static User user() {
		return BaseApplication.getInstance().getCurrentUser();
	}

	/** The view of the activity's fragment of that type, once on screen. */
	private static View page(FragmentActivity a, Class<? extends Fragment> type) {
		// A one-element array, because the lambda cannot assign a local variable. If several
		// visible fragments match, the last one found wins.
		Fragment[] f = new Fragment[1];
		waitFor(() -> {
			for (Fragment g : a.getSupportFragmentManager().getFragments())
				if (type.isInstance(g) && g.isVisible())
					f[0] = g;
			return f[0] != null;
		});
		// Cannot be null here, since waitFor only returns once a visible match was stored.
		return f[0].getView();
	}

	/** A tap, then the frame ends (ButterKnife's listeners take one click a frame). */
	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void toast(String text) {
		waitFor(() -> ShadowToast.showedToast(text));
	}

	/** The view of the latest pop-up, once it holds one of that id. */
	private static View popup(int id) {
		waitFor(() -> {
			// Robolectric's shadow application reports the most recently shown PopupWindow.
			// Checking for the id waits out an earlier pop-up that is still the latest one.
			PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
		});
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	private static View row(RecyclerView rv, int i) {
		// The holder is null until the RecyclerView has laid out that position, so this waits for
		// the row before reading it.
		waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent it = nextStarted(from);
		// Checks the target class before starting it from the same intent, so any extras the app
		// put in reach the new activity.
		assertEquals(type.getName(), it.getComponent().getClassName());
		return start(type, it);
	}

	private JsonObject house(String name) {
		for (JsonElement e : server.table("houses"))
			if (e.getAsJsonObject().get("name").getAsString().equals(name))
				return e.getAsJsonObject();
		return null;
	}

	/**
	 * Keys are comma-separated and their values are joined with "|" in the same order. A key the
	 * row lacks makes get() return null, so getAsString throws.
	 */
	private static String values(JsonObject o, String keys) {
		StringJoiner j = new StringJoiner("|");
		for (String k : keys.split(","))
			j.add(o.get(k).getAsString());
		return j.toString();
	}

	private static String photo() throws Exception {
		// A real 40×30 PNG on disk, so the app has a readable file to show and upload. It is
		// removed when the JVM exits.
		File f = File.createTempFile("photo", ".png");
		f.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getPath();
	}

	/** Photos picked with MultiImageSelector for the fragment that asked from the activity. */
	private static void pick(Activity a, int photos) throws Exception {
		// The app must have launched the MultiImageSelector picker. Its result is then delivered
		// straight to the activity as RESULT_OK with the paths under "select_result".
		Intent it = nextStarted(a);
		assertEquals(MultiImageSelectorActivity.class.getName(), it.getComponent().getClassName());
		ArrayList<String> paths = new ArrayList<>();
		for (int i = 0; i < photos; i++)
			paths.add(photo());
		shadowOf(a).receiveResult(it, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
	}

	/** Step 1: the publishing tab, a community picked from the list, rooms, floors, area and price. */
	private View step1(String name, int community) {
		tap(main.findViewById(R.id.rb_send));
		View p = page(main, SendHouse0Fragment.class);
		tap(p.findViewById(R.id.tv_community));
		CommunityActivity c = follow(main, CommunityActivity.class);
		ListView list = c.findViewById(R.id.listview);
		// The community list loads from the server and holds five entries. Tapping before it
		// arrives would have nothing to pick.
		waitFor(() -> list.getCount() == 5);
		// position and id are both the index. The list activity finishing afterwards shows the
		// pick was accepted.
		list.performItemClick(null, community, community);
		assertTrue(c.isFinishing());
		type(p, R.id.ev_name, name);
		// Paired index by index with ids: rooms 3, halls 2, baths 1, floor 6 of 18, area 120 and
		// price 150. The first test reads these back as 3|2|1|6|18|120|1500000, so the price is
		// stored multiplied by 10000.
		String[] v = {"3", "2", "1", "6", "18", "120", "150"};
		int[] ids = {R.id.ev_room_count, R.id.ev_ting_count, R.id.ev_wei_count, R.id.ev_level, R.id.ev_total_level, R.id.ev_area, R.id.ev_price};
		for (int i = 0; i < ids.length; i++)
			type(p, ids[i], v[i]);
		return p;
	}

	/** Step 2: use and a facility from the server, validity, nature, build type, decoration (精装), contact and phone. */
	private View step2(String phone) {
		View q = page(main, SendHouse1Fragment.class);
		// The group of facility tags loaded from the server, one TextView per tag.
		ViewGroup sets = q.findViewById(R.id.fg);
		// Finds the fragment that owns q so its private useIds list can be read by reflection
		// below.
		Fragment f = main.getSupportFragmentManager().getFragments().stream().filter(g -> g != null && g.getView() == q).findFirst().get();
		// both lists in: a tap on 用途 before its list asks again, and each answer pops the list up anew, unticked
		waitFor(() -> sets.getChildCount() > 0 && !ReflectionHelpers.<List<?>>getField(f, "useIds").isEmpty());
		// Taps every tag whose text contains 车位. The first test then expects setting_ids 5 in the
		// stored row.
		for (int i = 0; i < sets.getChildCount(); i++)
			if (((TextView) sets.getChildAt(i)).getText().toString().contains("车位"))
				tap(sets.getChildAt(i));
		tap(q.findViewById(R.id.tv_use_id));
		((ListView) popup(R.id.pop_one_list)).performItemClick(null, 0, 0);
		tap(popup(R.id.ensure));
		// Each of the four pickers is opened and confirmed. Only decoration moves its wheel, to
		// index 2; the first test expects the others stored as 30, 1 and 1, and decoration as 3.
		for (int id : new int[]{R.id.tv_valid_count, R.id.tv_house_nature, R.id.tv_build_type, R.id.tv_decoration_type}) {
			tap(q.findViewById(id));
			if (id == R.id.tv_decoration_type)
				((kankan.wheel.widget.WheelView) popup(R.id.wheelview)).setCurrentItem(2);
			tap(popup(R.id.ensure));
		}
		// With this option the stored linkman gains a suffix: 张伟 is expected back as 张伟先生.
		tap(q.findViewById(R.id.rb_format1));
		type(q, R.id.ev_linkman, "张伟");
		type(q, R.id.ev_link_telphone, phone);
		return q;
	}

	@Test
	public void publishASecondHandHouseWithPhotos() throws Exception {
		open("13861600001", "123456");
		View p = step1("敔山湾花园精装两房", 0);
		tap(p.findViewById(R.id.ll_add_pic));
		pick(main, 2);
		GridView grid = p.findViewById(R.id.gridview);
		// The grid shows each picked photo plus the add cell, so 2 photos give a count of 3.
		waitFor(() -> grid.getAdapter().getCount() == 3); // two photos and the add button
		offline(() -> tap(p.findViewById(R.id.tv_button))); // a failed upload keeps its photo
		// Online again, the upload succeeds and the form moves on to step 2.
		tap(p.findViewById(R.id.tv_button));
		View q = step2("13861600001");
		assertEquals(View.GONE, q.findViewById(R.id.tv_button2).getVisibility()); // no drafts for individuals
		tap(q.findViewById(R.id.tv_button));
		// Publishing first shows an agreement pop-up; confirming it sends the listing.
		tap(popup(R.id.bt_xieyi_commit));
		toast("发布成功！");

		JsonObject h = house("敔山湾花园精装两房");
		// Price 150 is stored as 1500000. pubflag 1 marks a published listing, unlike the draft
		// value 0 checked later.
		assertEquals("1|1|1|3|2|1|6|18|120|1500000|1|30|1|1|1|3|5|张伟先生|13861600001|1", values(h,
				"client_id,type,community_id,room_count,ting_count,wei_count,level,total_level,area,price,use_id,valid_count,house_nature,area_type,build_type,decoration_type,setting_ids,linkman,link_telphone,pubflag"));
		// The stored imgurls are one string separated by semicolons, one URL per uploaded photo.
		String[] images = h.get("imgurls").getAsString().split(";");
		assertEquals(2, images.length);
		assertTrue(images[0].startsWith("http://www.house-portal.example/uploads/"));
		OldHouseListActivity list = start(OldHouseListActivity.class, new Intent());
		waitFor(() -> shows(list, "敔山湾花园精装两房"));
	}

	@Test
	public void publishAsAGuestRegistersThenLogsInWithTheKnownPhone() {
		open(null, null);
		// Round 0 meets an unknown phone, so the verified code registers it. Round 1 reuses that
		// phone, which logs that user in instead.
		for (int round = 0; round < 2; round++) {
			// Clears earlier toasts so toast() in round 1 waits for a new success message, not the
			// one from round 0.
			ShadowToast.reset();
			tap(step1("香山花园三房" + round, 1).findViewById(R.id.tv_button));
			View q = step2("13700000001");
			assertEquals(View.VISIBLE, q.findViewById(R.id.lv_code).getVisibility());
			tap(q.findViewById(R.id.sendcode));
			// The send-code button is disabled and shows a countdown once a code was issued.
			waitFor(() -> !q.findViewById(R.id.sendcode).isEnabled() && text(q, R.id.sendcode).startsWith("重新发送"));
			// The server helper returns the code it issued for the phone.
			type(q, R.id.ev_code, server.code("13700000001"));
			tap(q.findViewById(R.id.tv_button));
			tap(popup(R.id.bt_xieyi_commit));
			toast("发布成功！");
		}
		JsonObject u = null;
		for (JsonElement e : server.table("users"))
			if (e.getAsJsonObject().get("username").getAsString().equals("13700000001"))
				u = e.getAsJsonObject();
		// Guests who register this way become clienttype 1, and both listings carry that user's
		// id.
		assertEquals("1", u.get("clienttype").getAsString());
		assertEquals(u.get("id"), house("香山花园三房0").get("client_id"));
		assertEquals(u.get("id"), house("香山花园三房1").get("client_id"));
		assertEquals(u.get("id").getAsString(), user().getId()); // the second time logged in, and stays so
	}

	@Test
	public void publishingWithoutMembershipOffersItAndPaymentEndsUnpaid() {
		open("13961600013", "888888");
		tap(step1("长寿苑独栋别墅 带花园", 4).findViewById(R.id.tv_button));
		View q = step2("13961600013");
		tap(q.findViewById(R.id.tv_button));
		View buy = popup(R.id.bt_buy_commit);
		// Publishing without membership does not send the house; it shows the buy pop-up with this
		// notice.
		assertTrue(texts(buy.getRootView()).contains("开通会员后即可发布房源"));
		tap(buy);
		SelectServiceActivity pay = follow(main, SelectServiceActivity.class);
		RadioGroup periods = pay.findViewById(R.id.rg_service);
		// Three periods come from the server; the button below is refused until one is checked.
		waitFor(() -> periods.getChildCount() == 3);
		assertTrue(shows(pay, "一个月  ￥30") && shows(pay, "一年  ￥298"));
		tap(pay.findViewById(R.id.tv_button));
		assertEquals("请选择服务时长", ShadowToast.getTextOfLatestToast());
		// The second period is the one recorded below: 三个月 at 80.
		tap(periods.getChildAt(1));
		tap(pay.findViewById(R.id.tv_button));
		toast("支付未完成");
		// An order row is written before payment and stays at paystatus 0, since payment did not
		// finish. No house is created.
		assertEquals("13|三个月|80|0", values(server.table("orders").get(0).getAsJsonObject(), "client_id,name,price,paystatus"));
		assertNull(house("长寿苑独栋别墅 带花园"));

		// Saving a draft is still allowed and stores the row with pubflag 0.
		tap(q.findViewById(R.id.tv_button2)); // a draft is still saved
		toast("保存成功！");
		assertEquals("0", house("长寿苑独栋别墅 带花园").get("pubflag").getAsString());
	}

	/** A screen the home menu's item names, reached through ARouter as the app does. */
	private <T extends Activity> T menu(String name, Class<T> type) {
		// Finds the home menu row by name and routes its url through ARouter, as the app's menu
		// does. follow() then asserts exactly that screen was started.
		for (JsonElement e : server.table("menus"))
			if (e.getAsJsonObject().get("name").getAsString().equals(name))
				ARouter.getInstance().build(e.getAsJsonObject().get("url").getAsString()).navigation(main);
		return follow(main, type);
	}

	@Test
	public void myListingsFilterRefreshDeleteAndSearch() {
		open("13861600001", "123456");
		MyHouse0ListActivity a = menu("我的房源", MyHouse0ListActivity.class);
		RecyclerView rv = a.findViewById(R.id.rv_list);
		waitFor(() -> shows(a, "香山花园两室 低楼层") && shows(a, "香山花园主卧合租"));
		// Drafts (pubflag 0) are left out of the listing screen.
		assertFalse(shows(a, "求购城中学区两房")); // a draft
		tap(a.findViewById(R.id.sale_rbt2)); // for rent
		waitFor(() -> !shows(a, "香山花园两室 低楼层") && shows(a, "香山花园主卧合租"));
		tap(a.findViewById(R.id.type_rbt1)); // awaiting review: none
		waitFor(() -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
		tap(a.findViewById(R.id.type_rbt0));
		waitFor(() -> shows(a, "香山花园主卧合租"));
		tap(a.findViewById(R.id.sale_rbt0));
		waitFor(() -> shows(a, "香山花园两室 低楼层") && shows(a, "香山花园主卧合租"));

		tap(row(rv, 0).findViewById(R.id.tv_update)); // refreshed: the name turns red
		// 0xFFFF0000 is opaque red, the colour a refreshed row gets. The server marks it with
		// updateflag 1.
		waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getCurrentTextColor() == 0xFFFF0000);
		assertEquals("1", house("香山花园两室 低楼层").get("updateflag").getAsString());
		assertEquals("0", house("香山花园主卧合租").get("updateflag").getAsString());
		tap(a.findViewById(R.id.title_btn_right_sub)); // refresh many: select all
		tap(a.findViewById(R.id.checkall));
		tap(a.findViewById(R.id.btn_update));
		// The batch refresh reloads the list, so the row is read again from a fresh holder.
		waitFor(() -> ((TextView) row(rv, 1).findViewById(R.id.tv_name)).getCurrentTextColor() == 0xFFFF0000); // read again
		assertEquals("1", house("香山花园主卧合租").get("updateflag").getAsString());

		tap(row(rv, 1).findViewById(R.id.tv_remove));
		waitFor(() -> !shows(a, "香山花园主卧合租"));
		// Removal keeps the row on the server and sets pubflag to 2, which hides it from this
		// list.
		assertEquals("2", house("香山花园主卧合租").get("pubflag").getAsString());
		copies("houses", 1, 10); // 11 listings
		AgentTest.pagesAfterFailures(this, a.findViewById(R.id.refreshLoadmoreLayout), rv, 11);

		tap(a.findViewById(R.id.title_btn_right));
		PubHouseGerenSearchActivity s = follow(a, PubHouseGerenSearchActivity.class);
		type(s.getWindow().getDecorView(), R.id.ev_search, "两室");
		tap(s.findViewById(R.id.tv_search));
		MyHouse0ListActivity found = follow(s, MyHouse0ListActivity.class);
		waitFor(() -> shows(found, "香山花园两室 低楼层"));
	}

	@Test
	public void agentRecommendsRemovesPublishesAndCopies() {
		open("13961600011", "888888");
		MyHouse1ListActivity a = menu("中介房源", MyHouse1ListActivity.class);
		RecyclerView rv = a.findViewById(R.id.rv_list);
		waitFor(() -> shows(a, "敔山湾花园精装三房 满五唯一") && shows(a, "敔山湾花园三房整租"));
		// The first row is already recommended, so its button offers to cancel. Two taps bring
		// recflag from 1 to 0 and back.
		assertEquals("取消推荐", text(row(rv, 0), R.id.tv_button2));
		tap(row(rv, 0).findViewById(R.id.tv_button2));
		waitFor(() -> text(row(rv, 0), R.id.tv_button2).equals("推荐"));
		assertEquals("0", house("敔山湾花园精装三房 满五唯一").get("recflag").getAsString());
		tap(row(rv, 0).findViewById(R.id.tv_button2));
		waitFor(() -> text(row(rv, 0), R.id.tv_button2).equals("取消推荐"));
		assertEquals("1", house("敔山湾花园精装三房 满五唯一").get("recflag").getAsString());

		tap(row(rv, 1).findViewById(R.id.tv_button4)); // 删除: off to the removed ones
		waitFor(() -> !shows(a, "敔山湾花园三房整租"));
		tap(a.findViewById(R.id.keytype_rbt3));
		waitFor(() -> shows(a, "敔山湾花园三房整租"));
		// In the removed tab the third button becomes 发布. Publishing sets pubflag back to 1 and
		// takes the row out of that tab.
		assertEquals("发布", text(row(rv, 0), R.id.tv_button3));
		tap(row(rv, 0).findViewById(R.id.tv_button3));
		waitFor(() -> !shows(a, "敔山湾花园三房整租")); // published again
		assertEquals("1", house("敔山湾花园三房整租").get("pubflag").getAsString());

		tap(a.findViewById(R.id.keytype_rbt0));
		waitFor(() -> shows(a, "敔山湾花园三房整租"));
		tap(a.findViewById(R.id.type_rbt3)); // individuals' listings, to copy
		waitFor(() -> shows(a, "敔山湾花园两房 南菁学区") && !shows(a, "敔山湾花园三房整租"));
		copies("houses", 5, 10); // 14 listings
		AgentTest.pagesAfterFailures(this, a.findViewById(R.id.refreshLoadmoreLayout), rv, 14);
		// Back to the top, because the earlier paging scrolled the list.
		rv.scrollToPosition(0);
		tap(row(rv, 1).findViewById(R.id.tv_button4));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)); // 复制
		toast("复制成功");
		// The copy is expected first in the houses table. It is owned by the agent (client_id 11)
		// and saved unpublished.
		JsonObject copy = server.table("houses").get(0).getAsJsonObject();
		assertEquals("敔山湾花园两房 南菁学区|11|0", values(copy, "name,client_id,pubflag"));
	}

	@Test
	public void batchUpdateWithoutALoginAsksForOne() {
		open(null, null);
		MyHouse1ListActivity a = menu("中介房源", MyHouse1ListActivity.class);
		tap(a.findViewById(R.id.title_btn_right_sub));
		tap(a.findViewById(R.id.checkall));
		tap(a.findViewById(R.id.btn_update));
		// Without a user the screen finishes and sends the user to LoginActivity.
		waitFor(a::isFinishing);
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	private SendHouseActivity edit(Activity from, String name, String price, boolean photo) throws Exception {
		// Clears toasts so the toast() wait below needs this save's own message.
		ShadowToast.reset();
		SendHouseActivity e = follow(from, SendHouseActivity.class);
		View p = page(e, SaveHouse0Fragment.class);
		// The form is filled from the loaded listing; typing earlier would be overwritten.
		waitFor(() -> text(p, R.id.ev_name).length() > 0);
		type(p, R.id.ev_name, name);
		type(p, R.id.ev_price, price);
		if (photo) { // one more photo: its upload fails once, and the user goes back from the next step
			GridView grid = p.findViewById(R.id.gridview);
			// The last grid cell is the add button.
			tap(grid.getChildAt(grid.getChildCount() - 1));
			pick(e, 1);
			// One existing photo, one new one and the add cell give 3; the test later expects two
			// stored image URLs.
			waitFor(() -> grid.getAdapter().getCount() == 3);
			offline(() -> tap(p.findViewById(R.id.tv_button)));
			tap(p.findViewById(R.id.tv_button));
			// Going back from step 2 returns to the same form; the photo picked above stays in it.
			tap(page(e, SaveHouse1Fragment.class).findViewById(R.id.title_btn_left));
		}
		tap(p.findViewById(R.id.tv_button));
		tap(page(e, SaveHouse1Fragment.class).findViewById(R.id.tv_button));
		toast("发布成功！");
		// A successful save closes the edit screen.
		assertTrue(e.isFinishing());
		return e;
	}

	@Test
	public void editAListingAndCopyAnotherToEdit() throws Exception {
		open("13961600011", "888888");
		MyHouse1ListActivity a = menu("中介房源", MyHouse1ListActivity.class);
		RecyclerView rv = a.findViewById(R.id.rv_list);
		waitFor(() -> shows(a, "168.00万元"));
		tap(row(rv, 0).findViewById(R.id.tv_button3)); // 修改, with the network down: the form still takes photos
		Intent it = nextStarted(a);
		// Started with the network down, the form loads no listing: its grid below holds only the
		// add cell.
		offline(() -> start(SendHouseActivity.class, it));
		// The activity started offline is reached through its static instance rather than a
		// returned reference.
		GridView none = page(SendHouseActivity.getInstance(), SaveHouse0Fragment.class).findViewById(R.id.gridview);
		assertEquals(1, none.getAdapter().getCount()); // the add button
		// Taps again for a fresh intent, so edit() starts its own SendHouseActivity online.
		tap(row(rv, 0).findViewById(R.id.tv_button3));
		edit(a, "敔山湾花园精装三房 降价", "165", true);
		waitFor(() -> shows(a, "敔山湾花园精装三房 降价") && shows(a, "165.00万元"));
		// Price 165 is stored ×10000, as 1650000, and listed as 165.00万元.
		assertEquals("1650000", house("敔山湾花园精装三房 降价").get("price").getAsString());
		assertEquals(2, house("敔山湾花园精装三房 降价").get("imgurls").getAsString().split(";").length);

		tap(a.findViewById(R.id.type_rbt3));
		waitFor(() -> shows(a, "敔山湾花园两房 南菁学区"));
		tap(row(rv, 1).findViewById(R.id.tv_button4));
		// In the copy dialog the positive button edits a copy before saving, while the negative
		// one copies straight away.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // 编辑
		edit(a, "敔山湾花园两房 中介代理", "140", false);
		assertEquals("11|1400000|1", values(house("敔山湾花园两房 中介代理"), "client_id,price,pubflag"));
		// Editing a copy leaves the source listing's owner and price unchanged.
		assertEquals("2|1420000", values(house("敔山湾花园两房 南菁学区"), "client_id,price")); // the original as it was
	}

	@Test
	public void entrustAPurchase() {
		open(null, null);
		tap(main.findViewById(R.id.rb_buy));
		View p = page(main, BuyFragment.class);
		RecyclerView district = p.findViewById(R.id.rv_district), use = p.findViewById(R.id.rv_use);
		// The district, use, area and price rows all come from the server; the waits make sure
		// both district and use lists are bound before tapping.
		waitFor(() -> district.getAdapter() != null && district.getAdapter().getItemCount() == 5 && use.getAdapter() != null);
		tap(row(district, 2)); // 南闸街道
		tap(row(use, 2)); // 别墅
		tap(row(p.findViewById(R.id.rv_area), 2));
		tap(row(p.findViewById(R.id.rv_price), 3));
		type(p, R.id.ev_telphone, "13800001111");
		tap(p.findViewById(R.id.sendcode));
		waitFor(() -> text(p, R.id.sendcode).startsWith("重新发送"));
		type(p, R.id.ev_code, server.code("13800001111"));
		tap(p.findViewById(R.id.tv_button));
		assertTrue(text(popup(R.id.tv_content), R.id.tv_content).contains("提交成功"));
		// Row 2 of districts is stored as district_id 12 and row 2 of uses as use_id 2. Area and
		// price are stored as the range text.
		assertEquals("12|2|90-130㎡|80-100万|13800001111",
				values(server.table("proxy_buys").get(0).getAsJsonObject(), "district_id,use_id,area,price,username"));
		// After a successful entrust the phone field is cleared.
		assertEquals("", text(p, R.id.ev_telphone));
	}

	@Test
	public void stepsRefuseMissingFieldsAndTakeATypedAddress() {
		open("13861600001", "123456");
		tap(main.findViewById(R.id.rb_send));
		View p = page(main, SendHouse0Fragment.class);
		tap(p.findViewById(R.id.tv_button));
		assertEquals("请输入房源名称", ShadowToast.getTextOfLatestToast());
		type(p, R.id.ev_name, "城西小院");
		tap(p.findViewById(R.id.tv_button));
		assertEquals("请选择所属小区", ShadowToast.getTextOfLatestToast());

		tap(p.findViewById(R.id.tv_community)); // not listed: typed
		CommunityActivity c = follow(main, CommunityActivity.class);
		// A name that is not in the list gives a not-found toast. tv_other then takes the typed
		// name as the community.
		type(c.getWindow().getDecorView(), R.id.ev_search, "城西新村");
		tap(c.findViewById(R.id.tv_search));
		toast("没有找到该小区");
		tap(c.findViewById(R.id.tv_other));
		assertEquals("城西新村", text(p, R.id.tv_community));
		// A typed community has no known address, so the address row appears and is required.
		assertEquals(View.VISIBLE, p.findViewById(R.id.lv_address).getVisibility());
		type(p, R.id.ev_name, "城西小院");
		tap(p.findViewById(R.id.tv_button));
		assertEquals("请输入房屋坐落地址", ShadowToast.getTextOfLatestToast());
		type(p, R.id.ev_address, "城西路8号");
		tap(p.findViewById(R.id.tv_button));
		assertEquals("请输入户型", ShadowToast.getTextOfLatestToast());
		for (int id : new int[]{R.id.ev_room_count, R.id.ev_ting_count, R.id.ev_wei_count, R.id.ev_level, R.id.ev_total_level, R.id.ev_area, R.id.ev_price})
			type(p, id, "2");
		tap(p.findViewById(R.id.tv_button));

		View q = page(main, SendHouse1Fragment.class);
		tap(q.findViewById(R.id.tv_button));
		assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
		// A ten-digit phone passes the other pickers but is refused as a contact number.
		step2("1386160000");
		tap(q.findViewById(R.id.tv_button));
		assertEquals("请输入11位联系电话", ShadowToast.getTextOfLatestToast());
		type(q, R.id.ev_link_telphone, "13861600001");
		tap(q.findViewById(R.id.tv_button));
		tap(popup(R.id.bt_xieyi_commit));
		toast("发布成功！");
		assertEquals("0|城西路8号|20000", values(house("城西小院"), "community_id,address,price"));
	}

	@Test
	public void guestsLogInForPhotosAndEntrustChecksPhoneAndCode() throws Exception {
		open(null, null);
		View p = step1("香山花园三房", 1);
		tap(p.findViewById(R.id.ll_add_pic));
		pick(main, 1);
		// One picked photo plus the add cell.
		waitFor(() -> ((GridView) p.findViewById(R.id.gridview)).getAdapter().getCount() == 2);
		tap(p.findViewById(R.id.tv_button)); // photos are uploaded as a user
		// Moving on with photos needs a user, so a guest is sent to LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

		tap(main.findViewById(R.id.rb_buy));
		View b = page(main, BuyFragment.class);
		// Ten digits: the code is not requested and a wrong-number toast shows.
		type(b, R.id.ev_telphone, "1380000111");
		tap(b.findViewById(R.id.sendcode));
		assertEquals("您输入的手机号不正确", ShadowToast.getTextOfLatestToast());
		type(b, R.id.ev_telphone, "13800001111");
		tap(b.findViewById(R.id.sendcode));
		// The code was issued; typing "x" instead is refused and nothing is stored.
		waitFor(() -> server.code("13800001111") != null);
		type(b, R.id.ev_code, "x");
		tap(b.findViewById(R.id.tv_button));
		toast("验证码错误");
		assertEquals(0, server.table("proxy_buys").size());

		LoginActivity l = start(LoginActivity.class, new Intent()); // the entrust tab takes the user who logs in
		type(l.getWindow().getDecorView(), R.id.ev_username, "13861600001");
		type(l.getWindow().getDecorView(), R.id.ev_password, "123456");
		tap(l.findViewById(R.id.bt_login));
		waitFor(() -> user() != null);
		// Logging in reaches BuyFragment through the event bus. No "Event" log line may name it,
		// which would mean its subscriber failed.
		for (ShadowLog.LogItem e : ShadowLog.getLogsForTag("Event")) // EventBus: no subscriber failed
			assertFalse(e.msg, e.msg.contains("BuyFragment"));
	}
}
