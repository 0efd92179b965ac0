/*
 * Robolectric tests that drive the portal's information screens from the home screen: the news
 * centre and its articles with comments, questions and answers, the house doctor's tabs and lists,
 * and the web, loan, tour and special-price pages opened from home-page banners. Each test
 * launches the home screen through HomeTest, then uses follow for every screen a tap starts.
 * follow reads the application's next started intent, checks its class and starts that class with
 * the same intent. The test then checks what the new screen shows or which address its WebView
 * loaded last. Server rows are added or edited before the screen that reads them is opened, and
 * offline wraps a pull whose request should fail, so the following pull can be checked to load
 * again.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.welvatro.jyfcw.activity.AskInforActivity;
import com.welvatro.jyfcw.activity.DoctorActivity;
import com.welvatro.jyfcw.activity.DoctorInforActivity;
import com.welvatro.jyfcw.activity.DoctorListActivity;
import com.welvatro.jyfcw.activity.InformationActivity;
import com.welvatro.jyfcw.activity.InformationInforActivity;
import com.welvatro.jyfcw.activity.LoanInforActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.activity.SeaHouseListActivity;
import com.welvatro.jyfcw.activity.ShowInternetPageActivity;
import com.welvatro.jyfcw.activity.SpecialInforActivity;
import com.welvatro.jyfcw.activity.TeamHouseInforActivity;
import com.welvatro.jyfcw.activity.TeamInforActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: news, questions and answers, the house doctor, and the web, loan, tour and special-price pages. */
public class InformationTest extends AppTest {
	/**
	 * Prefix of the web-view page addresses; a test appends an item's kind and id, so article 2 of
	 * the doctor list is expected at WEB plus "article_2".
	 */
	static final String WEB = "http://www.house-portal.example/index.php/webservice/index/webview/parm/";

	/** The next activity started from any screen or the application (ARouter without a context). */
	static Intent next() {
		// A one-slot array lets the lambda given to waitFor keep the intent it polled, since a
		// lambda cannot assign a local variable.
		Intent[] it = new Intent[1];
		// The shadow application hands out each started intent once, so every call returns the
		// next one in order; the application is asked rather than an activity so that routes
		// started without a context are seen too.
		waitFor(() -> (it[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return it[0];
	}

	/** Waits for the next started activity, checks its class and starts it. */
	static <T extends Activity> T follow(Class<T> type) {
		Intent it = next();
		// Comparing class names fails the test as soon as a tap routes to the wrong screen, before
		// anything is started.
		assertEquals(type.getName(), it.getComponent().getClassName());
		// The same intent is passed to start, so the new screen sees exactly the extras the app
		// put on it.
		return start(type, it);
	}

	static View row(RecyclerView rv, int i) {
		// A view holder exists only for a row that is laid out, so the list is scrolled first;
		// without this the wait below would not end for a row past the visible ones.
		rv.scrollToPosition(i);
		waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	static void tap(View root, String text) {
		// The view found holds the text, but the listener may sit on an ancestor, so the loop
		// climbs until a view has a click listener or its parent is a GridView, where the cell
		// itself is clicked.
		View v = HomeTest.find(root, text);
		while (!v.hasOnClickListeners() && !(v.getParent() instanceof GridView))
			v = (View) v.getParent();
		v.performClick();
	}

	static String url(Activity a) {
		// The shadow records the last address passed to the WebView, so the check needs no page to
		// load.
		return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	static RecyclerView page(InformationActivity a, int i) {
		// Page fragments of a fragment pager adapter are tagged "android:switcher:" plus the pager
		// id and position, so page i is found by that tag once the pager has created it.
		waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i) != null);
		// The page's list is looked up only after the wait above has seen its fragment.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView().findViewById(R.id.rv_list);
	}

	@Test
	public void newsCentreOpensOnTheHomePagesCategory() throws Exception {
		Activity home = HomeTest.launch();
		((TabLayout) home.findViewById(R.id.news_tab)).getTabAt(0).select(); // the first, selected when built
		// Tab 0 is already selected when the tabs are built, yet selecting it must still start the
		// news centre; its id extra carries category 1.
		assertEquals("1", follow(InformationActivity.class).getIntent().getStringExtra("id"));
		((TabLayout) home.findViewById(R.id.news_tab)).getTabAt(1).select();
		InformationActivity a = follow(InformationActivity.class);
		// The four category tabs come from the server, so the wait holds until all have been
		// added.
		waitFor(() -> ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount() == 4);
		// Laying out row 1 of page 1 shows that page's content; the pager must then sit on page 1,
		// the category chosen on the home page.
		row(page(a, 1), 1);
		assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(shows(a, "公积金贷款额度上调解读") && shows(a, "二手房契税新政问答") && shows(a, "家居装修"));
	}

	@Test
	public void newsListPagesAndAnArticleTakesAComment() throws Exception {
		// With the copied news rows the list holds 13 items, loaded as a first page of 10 and a
		// second of 3.
		copies("news", 0, 11);
		Activity home = HomeTest.launch();
		tap(home.getWindow().getDecorView(), "更多资讯");
		InformationActivity a = follow(InformationActivity.class);
		RecyclerView rv = page(a, 0);
		waitFor(() -> rv.getAdapter().getItemCount() == 10);
		offline(() -> pullUp((View) rv.getParent())); // a failed page is asked for again
		// The pull is made on the list's parent, the layout that loads more; only this online pull
		// brings the last 3 rows.
		pullUp((View) rv.getParent());
		waitFor(() -> rv.getAdapter().getItemCount() == 13);

		row(rv, 0).performClick();
		InformationInforActivity info = follow(InformationInforActivity.class);
		waitFor(() -> shows(info, "5月江阴新房成交环比上涨12%") && shows(info, "江阴房产网"));
		// The article body is a web page addressed by the article's id.
		assertEquals(WEB + "blog_1", url(info));
		// The login happens after the article screen is open, so sending must read the current
		// user at the time of the tap.
		MallTest.login("13861600001", "123456");
		((EditText) info.findViewById(R.id.ev_content)).setText("数据很及时");
		info.findViewById(R.id.btn_send).performClick();
		waitFor(() -> shows(info, "数据很及时") && shows(info, "张伟"));
		// The stored reply points at news item 1 through to_id.
		assertEquals("1", server.table("news_replies").get(0).getAsJsonObject().get("to_id").getAsString());
		copies("news_replies", 0, 13); // with one more, 15 comments: the 11th on come with the next page
		((EditText) info.findViewById(R.id.ev_content)).setText("再补充一句");
		info.findViewById(R.id.btn_send).performClick();
		RecyclerView replies = info.findViewById(R.id.rv_list);
		// A send reloads the comments from the first page, so 10 of the 15 are shown until the
		// load-more pull adds the other 5.
		waitFor(() -> replies.getAdapter().getItemCount() == 10);
		pullUp(info.findViewById(R.id.refreshLoadmoreLayout));
		waitFor(() -> replies.getAdapter().getItemCount() == 15);
	}

	@Test
	public void questionsArePagedAndOpenWithAnswerAndRelated() throws Exception {
		copies("asks", 2, 10);
		Activity home = HomeTest.launch();
		// The questions list is a tab of the home screen itself, so its list is looked up in the
		// home activity.
		tap(home.getWindow().getDecorView(), "问答");
		waitFor(() -> home.findViewById(R.id.rv_list) != null);
		RecyclerView rv = home.findViewById(R.id.rv_list);
		// 14 questions exist: a first page of 10, then 4 more after the online pull.
		waitFor(() -> rv.getAdapter().getItemCount() == 10);
		offline(() -> pullUp((View) rv.getParent())); // a failed page is asked for again
		pullUp((View) rv.getParent());
		waitFor(() -> rv.getAdapter().getItemCount() == 14);
		row(rv, 0).performClick();
		AskInforActivity a = follow(AskInforActivity.class);
		waitFor(() -> shows(a, "敔山湾壹号什么时候交房？") && shows(a, "预计2026年12月交付。") && shows(a, "王建国（金牌经纪人）回答"));
		// Row 0 of the detail's list is a related question, which opens a second screen of the
		// same class.
		row(a.findViewById(R.id.rv_list), 0).performClick();
		AskInforActivity related = follow(AskInforActivity.class);
		waitFor(() -> shows(related, "首付三成可以买香山名邸吗？") && shows(related, "首套房首付最低两成。"));
	}

	@Test
	public void houseDoctorTabsMoreAndArticle() throws Exception {
		// The three copies calls add articles; the counts below, 10 and then 12 in the full list
		// and 3 in each tab's short list, depend on these rows.
		copies("articles", 0, 10);
		copies("articles", 8, 3);
		copies("articles", 5, 3);
		Activity home = HomeTest.launch();
		tap(home.findViewById(R.id.vp_manu), "房博士");
		DoctorActivity a = follow(DoctorActivity.class);
		waitFor(() -> shows(a, "提前还款划算吗") && shows(a, "组合贷款如何申请")
				&& ((RecyclerView) a.findViewById(R.id.rv_dai)).getAdapter().getItemCount() == 3);
		// Each radio button swaps the tab's content: the wait checks that the new titles appear,
		// that the previous tab's are gone and that the short list holds 3 rows.
		a.findViewById(R.id.rbt1).performClick();
		waitFor(() -> shows(a, "不动产权证办理指南") && !shows(a, "网签备案需要哪些材料")
				&& ((RecyclerView) a.findViewById(R.id.rv_ban)).getAdapter().getItemCount() == 3);
		// Row 4 is renamed while the second tab is shown and row 9 while the third is, so each new
		// name can only come from refreshing that tab.
		refreshAfterFailure(a, 4, "不动产权证办理新规");
		a.findViewById(R.id.rbt2).performClick();
		waitFor(() -> shows(a, "交房验收注意事项") && !shows(a, "不动产权证办理新规")
				&& ((RecyclerView) a.findViewById(R.id.rv_ban)).getAdapter().getItemCount() == 3);
		refreshAfterFailure(a, 9, "交房验收新规");
		a.findViewById(R.id.rbt3).performClick();
		waitFor(() -> shows(a, "二手房交易税费计算") && shows(a, "二手房验房要点") && !shows(a, "提前还款划算吗"));
		a.findViewById(R.id.rbt0).performClick();
		waitFor(() -> shows(a, "提前还款划算吗"));

		// This header opens the full list of the first tab's articles.
		a.findViewById(R.id.ll_dai).performClick();
		DoctorListActivity list = follow(DoctorListActivity.class);
		RecyclerView rv = list.findViewById(R.id.rv_list);
		waitFor(() -> rv.getAdapter().getItemCount() == 10 && shows(list, "贷款流程"));
		View layout = list.findViewById(R.id.refreshLoadmoreLayout);
		offline(() -> pullUp(layout)); // a failed page is asked for again
		pullUp(layout); // a page that fits the screen still loads the next
		waitFor(() -> rv.getAdapter().getItemCount() == 12);
		row(rv, 1).performClick();
		DoctorInforActivity article = follow(DoctorInforActivity.class);
		waitFor(() -> shows(article, "商贷与公积金贷款怎么选"));
		// Row 1 of the full list is article 2, whose body is a web page.
		assertEquals(WEB + "article_2", url(article));
	}

	/** A refresh failed offline ends: the next pull shows the article of that row renamed on the server meanwhile. */
	void refreshAfterFailure(Activity a, int row, String name) {
		View layout = a.findViewById(R.id.refreshLoadmoreLayout);
		// The refresh must end after the failed request; a layout still refreshing would not start
		// the second pull.
		offline(() -> pullDown(layout));
		// The row is renamed between the two pulls, so the new name can only appear through the
		// second, online pull.
		server.table("articles").get(row).getAsJsonObject().addProperty("name", name);
		pullDown(layout);
		waitFor(() -> shows(a, name));
	}

	@Test
	public void webLoanTourAndSpecialOpenFromTheirLinks() throws Exception {
		Activity home = HomeTest.launch();
		// The home screen opens a dialog on launch; its positive button leads to the lottery page
		// in the web screen.
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShowInternetPageActivity lottery = follow(ShowInternetPageActivity.class);
		assertTrue(shows(lottery, "抽奖活动"));
		assertEquals("http://www.house-portal.example/lottery/housen.html", url(lottery));

		// The second slide of each banner opens a different kind of screen: a web page, a loan, a
		// tour and a special-price house, in that order.
		ad(home, R.id.overseas_ad);
		ShowInternetPageActivity web = follow(ShowInternetPageActivity.class);
		assertTrue(shows(web, "海外置业展"));
		assertEquals(WEB + "ad_10", url(web));

		ad(home, R.id.new_house_ad);
		LoanInforActivity loan = follow(LoanInforActivity.class);
		waitFor(() -> shows(loan, "江阴农商行安居贷") && shows(loan, "日息0.0105%起"));
		// The right title button of the loan screen starts a dial intent; next is used because
		// only its data is checked, not an activity class.
		loan.findViewById(R.id.title_btn_right).performClick();
		assertEquals("tel:0510-86200001", next().getDataString());

		ad(home, R.id.secondhand_house_ad);
		TeamInforActivity team = follow(TeamInforActivity.class);
		waitFor(() -> shows(team, "城中学区房周末看房团") && shows(team, "敔山湾壹号  12800元/㎡"));
		row(team.findViewById(R.id.rv_list), 0).performClick();
		// A house row of the tour starts the tour sign-up screen with house id 1 and tour id 3;
		// the intent is checked without starting it.
		Intent signUp = next();
		assertEquals(TeamHouseInforActivity.class.getName(), signUp.getComponent().getClassName());
		assertEquals("1", signUp.getStringExtra("id"));
		assertEquals("3", signUp.getStringExtra("team_id"));

		ad(home, R.id.news_ad);
		SpecialInforActivity special = follow(SpecialInforActivity.class);
		waitFor(() -> shows(special, "敔山湾壹号8号楼1201") && shows(special, "特价1390000元  原价1510000元"));
		special.findViewById(R.id.title_btn_right).performClick();
		// The special's right title button opens new building 1.
		assertEquals("1", follow(NewHouseInforActivity.class).getIntent().getStringExtra("id"));
	}

	/** Taps the second slide of a home page banner. */
	static void ad(Activity home, int banner) {
		// The banner's first child is the pager of its slides.
		ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(banner)).getChildAt(0);
		// Waiting for two children makes sure the slides from the server are added before the
		// second is tapped.
		waitFor(() -> pager.getChildCount() == 2);
		pager.getChildAt(1).performClick();
	}

	@Test
	public void overseasButtonsOpenTheirService() throws Exception {
		Activity home = HomeTest.launch();
		home.findViewById(R.id.btn_abroad_student).performClick();
		SeaHouseListActivity a = follow(SeaHouseListActivity.class);
		// The overseas button passes service id 4 to the list.
		assertEquals("4", a.getIntent().getStringExtra("id"));
		waitFor(() -> shows(a, "海外学生公寓") && shows(a, "伦敦国王学院学生公寓"));
	}

	@Test
	public void commentNeedsLoginAndText() throws Exception {
		HomeTest.launch();
		// Started directly, with no user logged in, so the first send must open the login screen
		// instead of posting.
		InformationInforActivity a = start(InformationInforActivity.class, new Intent().putExtra("id", "3"));
		((EditText) a.findViewById(R.id.ev_content)).setText("好");
		a.findViewById(R.id.btn_send).performClick();
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		MallTest.login("13861600001", "123456");
		((EditText) a.findViewById(R.id.ev_content)).setText("  ");
		a.findViewById(R.id.btn_send).performClick();
		// Text of spaces only counts as empty: a prompt shows and no reply is stored.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.table("news_replies").size());
	}

	@Test
	public void missingItemsShowTheServersMessage() throws Exception {
		HomeTest.launch();
		// Each detail screen is asked for id 99, which the server lacks, and must show the
		// server's not-found message as a toast.
		for (Class<? extends Activity> type : new Class[]{AskInforActivity.class, DoctorInforActivity.class, LoanInforActivity.class,
				TeamInforActivity.class, SpecialInforActivity.class, InformationInforActivity.class}) {
			// Resetting the toasts first means the toast awaited comes from this screen, not the
			// one before.
			ShadowToast.reset();
			start(type, new Intent().putExtra("id", "99"));
			waitFor(() -> "信息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void webPageTakesTheMallsUrlKey() throws Exception {
		HomeTest.launch();
		// The web screen also accepts its address under the key url, the same key the mall's
		// banner puts on its intent.
		ShowInternetPageActivity a = start(ShowInternetPageActivity.class, new Intent().putExtra("url", "http://www.house-portal.example/jiaju/act618.html"));
		assertEquals("http://www.house-portal.example/jiaju/act618.html", url(a));
	}
}
