/*
 * Exercises the search screens against the test server: the keyword screen with its hot words,
 * history and suggestions, the count screen, and the result lists with their paging and failures.
 * Before each test, init() sets the web service URL and a page size of 3, and keeps a
 * SearchDBClient so tests can seed and read search history directly. opened() checks the intent a
 * screen launched and returns it, so the next screen can be started from it. find() walks a view
 * tree for exact text, and taps on history items and suggestions go through it.
 */
package com.welvatro.jyfcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatro.jyfcw.activity.AskInforActivity;
import com.welvatro.jyfcw.activity.AskSearchActivity;
import com.welvatro.jyfcw.activity.InformationInforActivity;
import com.welvatro.jyfcw.activity.InformationSearchActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.activity.NewHouseSearchActivity;
import com.welvatro.jyfcw.activity.OldHouseSearchActivity;
import com.welvatro.jyfcw.activity.RentHouseSearchActivity;
import com.welvatro.jyfcw.activity.SeaHouseListActivity;
import com.welvatro.jyfcw.activity.SeaHouseSearchActivity;
import com.welvatro.jyfcw.activity.SearchActivity;
import com.welvatro.jyfcw.activity.SearchCountActivity;
import com.welvatro.jyfcw.activity.SeasSearchActivity;
import com.welvatro.jyfcw.activity.SpecialSearchActivity;
import com.welvatro.jyfcw.activity.TeamHouseSearchActivity;
import com.welvatro.jyfcw.activity.TeamInforActivity;
import com.welvatro.jyfcw.db.SearchDBClient;
import com.welvatro.jyfcw.model.SysInitInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class SearchTest extends AppTest {
	/**
	 * Search history as stored on the device, read and seeded directly.
	 */
	private SearchDBClient history;

	@Before
	public void init() throws Exception {
		// A page size of 3 is what the paging tests count on: 3 rows first, then more on each
		// pull.
		BaseApplication.getInstance().setSysInitInfo(new SysInitInfo(new JSONObject()
				.put("sys_web_service", "http://www.house-portal.example/index.php/webservice/index/").put("sys_pagesize", "3")));
		history = SearchDBClient.get(RuntimeEnvironment.getApplication());
	}

	/** The view showing exactly this text under root, or null. */
	static View find(View root, String text) {
		// Depth-first search that returns the first TextView whose whole text matches. Partial
		// matches are not found.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	static View find(Activity a, String text) {
		return find(a.getWindow().getDecorView(), text);
	}

	/** Asserts the activity started the screen with the keyword, and returns that intent. */
	static Intent opened(Activity a, Class<?> screen, String key, String value) {
		// Fails if nothing was started, or if the keyword extra differs from value.
		Intent it = nextStarted(a);
		assertEquals(screen.getName(), it.getComponent().getClassName());
		assertEquals(value, it.getStringExtra(key));
		return it;
	}

	static void submit(SearchActivity search, String keyword) {
		TextView ev = search.findViewById(R.id.ev_search);
		ev.setText(keyword);
		// Sends the keyboard's search action, the same path a user's enter key takes.
		ev.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Waits for the list to show n rows and taps the first. */
	static void tapFirst(Activity a, int n) {
		RecyclerView rv = a.findViewById(R.id.rv_list);
		// Waits on the adapter count, since rows off screen are not children. Row 0 is tapped once
		// it is laid out.
		waitFor(() -> rv.getAdapter().getItemCount() == n);
		tap(rv.findViewHolderForAdapterPosition(0).itemView);
	}

	/** Goes to the list's end: the layout asks for the next page. */
	static void loadMore(Activity a) {
		pullUp(a.findViewById(R.id.refreshLoadmoreLayout));
	}

	@Test
	public void homeSearchShowsHotKeywordsAndHistoryAndSearchesATap() {
		history.insert("长寿苑");
		MainActivity home = start(MainActivity.class, new Intent());
		waitFor(() -> home.findViewById(R.id.ll_search) != null);
		tap(home.findViewById(R.id.ll_search));
		Intent it = nextStarted(home);
		// The home search bar opens the search screen with keytype 5, which sends a keyword to the
		// count screen.
		assertEquals(5, it.getIntExtra("keytype", 0));
		SearchActivity search = start(SearchActivity.class, it);
		waitFor(() -> shows(search, "敔山湾") && shows(search, "长寿苑"));
		// The third hot keyword is 香山. Tapping a history item opens the same count screen with its
		// text.
		tap(((RecyclerView) search.findViewById(R.id.rv_hot)).findViewHolderForAdapterPosition(2).itemView);
		opened(search, SearchCountActivity.class, "keyword", "香山");
		tap(find(search, "长寿苑"));
		opened(search, SearchCountActivity.class, "keyword", "长寿苑");
	}

	@Test
	public void typingShowsSuggestionsToPick() {
		SearchActivity search = start(SearchActivity.class, new Intent());
		TextView ev = search.findViewById(R.id.ev_search);
		ev.setText("香山");
		waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "香山花园") != null);
		assertTrue(find(popup().getContentView(), "香山名邸") != null);
		// The suggestion's TextView sits two levels below the ListView.
		ListView list = (ListView) find(popup().getContentView(), "香山花园").getParent().getParent();
		// Picking a suggestion fills the field and closes the pop-up without starting a search.
		list.performItemClick(null, 1, 1);
		assertEquals("香山花园", ev.getText().toString());
		assertFalse(popup().isShowing());
		assertNull(nextStarted(search));
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void submitJoinsHistoryOnceAndOpensTheCountScreen() {
		SearchActivity search = start(SearchActivity.class, new Intent().putExtra("keytype", 5));
		submit(search, "华西");
		opened(search, SearchCountActivity.class, "keyword", "华西");
		((TextView) search.findViewById(R.id.ev_search)).setText("华西");
		tap(search.findViewById(R.id.title_btn_right));
		opened(search, SearchCountActivity.class, "keyword", "华西");
		// Submitting the same keyword twice, by keyboard then by button, stores it once.
		assertEquals(Collections.singletonList("华西"), history.select());
	}

	@Test
	public void deleteOneHistoryItemThenClearAll() {
		history.insert("南闸");
		history.insert("周庄");
		history.insert("长寿苑");
		SearchActivity search = start(SearchActivity.class, new Intent());
		View list = search.findViewById(R.id.listview);
		waitFor(() -> find(list, "周庄") != null);
		tap(((View) find(list, "周庄").getParent()).findViewById(R.id.tv_delete));
		waitFor(() -> find(list, "周庄") == null && find(list, "南闸") != null);
		// History is read newest first: 南闸, 周庄 and 长寿苑 were inserted, and 周庄 was deleted.
		assertEquals(Arrays.asList("长寿苑", "南闸"), history.select());
		tap(find(list, "清空历史记录"));
		assertTrue(history.select().isEmpty());
		waitFor(() -> !shows(search, "长寿苑"));
	}

	@Test
	public void countScreenShowsCountsAndOpensEachSearch() {
		SearchCountActivity count = start(SearchCountActivity.class, new Intent().putExtra("keyword", "香山"));
		// 约0条 shows before the counts arrive, so the loop waits for the page's first text.
		waitFor(() -> shows(count, "约0条"));
		int[] counts = {R.id.tv_new_count, R.id.tv_old_count, R.id.tv_rent_count, R.id.tv_ask_count, R.id.tv_blog_count};
		String[] expected = {"约1条", "约1条", "约1条", "约1条", "约0条"};
		int[] rows = {R.id.lv_newhouse, R.id.lv_old, R.id.lv_rent, R.id.lv_ask, R.id.lv_blog};
		Class<?>[] screens = {NewHouseSearchActivity.class, OldHouseSearchActivity.class, RentHouseSearchActivity.class,
				AskSearchActivity.class, InformationSearchActivity.class};
		String[] labels = {"新房", "二手房", "租房", "问答", "资讯"};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(expected[i], ((TextView) count.findViewById(counts[i])).getText().toString());
			// Each row shows exactly its label and then its count.
			assertEquals(Arrays.asList(labels[i], expected[i]), texts(count.findViewById(rows[i])));
			tap(count.findViewById(rows[i]));
			opened(count, screens[i], "keyword", "香山");
		}
	}

	@Test
	public void questionAndNewsSearchesListWhatTheyFindAndOpenIt() {
		AskSearchActivity ask = start(AskSearchActivity.class, new Intent().putExtra("keyword", "首付"));
		tapFirst(ask, 1);
		assertTrue(shows(ask, "首付三成可以买香山名邸吗？"));
		opened(ask, AskInforActivity.class, "id", "2");
		InformationSearchActivity news = start(InformationSearchActivity.class, new Intent().putExtra("keyword", "契税"));
		tapFirst(news, 1);
		assertTrue(shows(news, "二手房契税新政问答"));
		opened(news, InformationInforActivity.class, "id", "4");
	}

	@Test
	public void tourAndOverseasSearchesListWhatTheyFindAndOpenIt() {
		// Four copies plus the matching row give 5 results: a first page of 3, then 2 more.
		copies("teams", 1, 4); // 5 found, 3 a page
		copies("overseas", 1, 4);
		TeamHouseSearchActivity tours = start(TeamHouseSearchActivity.class, new Intent().putExtra("keyword", "周庄"));
		waitFor(() -> ((RecyclerView) tours.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
		loadMore(tours); // the first page fits the screen: pulled up, it loads the rest
		tapFirst(tours, 5);
		assertTrue(shows(tours, "周庄新盘看房团"));
		opened(tours, TeamInforActivity.class, "id", "2");
		SeasSearchActivity seas = start(SeasSearchActivity.class, new Intent().putExtra("keyword", "留"));
		waitFor(() -> ((RecyclerView) seas.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
		loadMore(seas);
		tapFirst(seas, 5);
		assertTrue(shows(seas, "留学"));
		opened(seas, SeaHouseListActivity.class, "id", "2");
	}

	@Test
	public void overseasServiceListsItsHousesAndSearchesWithinThem() {
		SeaHouseListActivity list = start(SeaHouseListActivity.class, new Intent().putExtra("id", "1"));
		waitFor(() -> shows(list, "办证") && shows(list, "墨尔本南岸公寓") && shows(list, "墨尔本东区联排别墅"));
		tap(list.findViewById(R.id.title_btn_right));
		Intent it = opened(list, SearchActivity.class, "id", "1");
		// keytype 7 makes the search screen open SeaHouseSearchActivity and pass the service id
		// on.
		assertEquals(7, it.getIntExtra("keytype", 0));
		SearchActivity search = start(SearchActivity.class, it);
		submit(search, "别墅");
		SeaHouseSearchActivity found = start(SeaHouseSearchActivity.class, opened(search, SeaHouseSearchActivity.class, "id", "1"));
		waitFor(() -> shows(found, "墨尔本东区联排别墅"));
		assertFalse(shows(found, "墨尔本南岸公寓"));
	}

	@Test
	public void emptyKeywordIsRefused() {
		SearchActivity search = start(SearchActivity.class, new Intent());
		submit(search, "");
		tap(search.findViewById(R.id.title_btn_right));
		assertNull(nextStarted(search));
		assertTrue(history.select().isEmpty());
	}

	@Test
	public void eachKeytypeOpensItsScreenWithTheKeyword() {
		Class<?>[] screens = {NewHouseSearchActivity.class, OldHouseSearchActivity.class, RentHouseSearchActivity.class,
				TeamHouseSearchActivity.class, SearchCountActivity.class, SeasSearchActivity.class,
				SeaHouseSearchActivity.class, SpecialSearchActivity.class};
		// keytypes 1 to 8 map in order to screens[k - 1]. Only keytype 8 also passes build_id
		// through.
		for (int k = 1; k <= 8; k++) {
			SearchActivity search = start(SearchActivity.class, new Intent().putExtra("keytype", k).putExtra("build_id", "2"));
			submit(search, "香山");
			Intent it = opened(search, screens[k - 1], "keyword", "香山");
			if (k == 8)
				assertEquals("2", it.getStringExtra("build_id"));
		}
	}

	@Test
	public void searchesPageToTheEndAndShowWhenNothingIsFound() {
		InformationSearchActivity news = start(InformationSearchActivity.class, new Intent());
		RecyclerView rv = news.findViewById(R.id.rv_list);
		// Pages of 3: 3, then 6, then 7. A further pull finds no more and shows the end toast.
		waitFor(() -> rv.getChildCount() == 3);
		loadMore(news);
		waitFor(() -> rv.getAdapter().getItemCount() == 6);
		loadMore(news);
		waitFor(() -> rv.getAdapter().getItemCount() == 7);
		loadMore(news);
		waitFor(() -> "已经到最后啦".equals(ShadowToast.getTextOfLatestToast()));
		AskSearchActivity ask = start(AskSearchActivity.class, new Intent().putExtra("keyword", "无此问题"));
		// A keyword with no matches shows the empty-data text instead of rows.
		waitFor(() -> shows(ask, "暂无数据"));
	}

	@Test
	public void failuresAreShown() {
		start(SeaHouseListActivity.class, new Intent().putExtra("id", "99"));
		// An unknown service id gives the not-found toast.
		waitFor(() -> "信息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
		// With http.proxyPort set to 1 the next load is expected to fail and show the load-failure
		// toast.
		System.setProperty("http.proxyPort", "1");
		start(TeamHouseSearchActivity.class, new Intent().putExtra("keyword", "周庄"));
		waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
