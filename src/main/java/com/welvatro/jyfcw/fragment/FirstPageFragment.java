/*
 * Home screen of a property app, built as a fragment that fills its sections from server data.
 * onCreate sends one request per section: ads for five positions, menu, news, phone, top nav,
 * headlines, second-hand and new house lists, news nav and agents. callBackForServerSuccess then
 * refills the matching field list and notifies its adapter, or rebuilds tabs, banners or the menu
 * pager. onCreateView binds views and wraps those same lists in adapters, so every handler clears
 * and refills a list instead of reassigning it. Pull-to-refresh repeats the batch, minus the
 * one-time lottery check, and every success or failure ends the refresh state.
 */
package com.welvatro.jyfcw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseFragment;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.InformationActivity;
import com.welvatro.jyfcw.activity.NewHouseListActivity;
import com.welvatro.jyfcw.activity.OldHouseListActivity;
import com.welvatro.jyfcw.activity.SearchActivity;
import com.welvatro.jyfcw.adapter.AgentAdapter;
import com.welvatro.jyfcw.adapter.IndexNewHouseAdapter;
import com.welvatro.jyfcw.adapter.MenuAdapter;
import com.welvatro.jyfcw.adapter.MenuPagerAdapter;
import com.welvatro.jyfcw.adapter.NewsAdapter;
import com.welvatro.jyfcw.adapter.SecondHouseAdapter;
import com.welvatro.jyfcw.model.AdItem;
import com.welvatro.jyfcw.model.Agent;
import com.welvatro.jyfcw.model.Headline;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.MenuItem;
import com.welvatro.jyfcw.model.Nav;
import com.welvatro.jyfcw.model.NewHouse;
import com.welvatro.jyfcw.model.News;
import com.welvatro.jyfcw.model.NewsNav;
import com.welvatro.jyfcw.model.SecondhandHouse;
import com.welvatro.jyfcw.model.Team;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.AdImageCarouselClickListener;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import xtom.frame.util.XtomSharedPreferencesUtil;
import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class FirstPageFragment extends BaseFragment {
	@BindView(R.id.image_carousel_banner)
	ImageCarouselBanner imageCarouselBanner;
	@BindView(R.id.rv_second_house)
	RecyclerView rvSecondHouse;
	@BindView(R.id.btn_more_secondhand_house)
	FancyButton btnMoreSecondhandHouse;
	@BindView(R.id.rv_new_house)
	RecyclerView rvNewHouse;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.layout_tab)
	TabLayout layoutTab;
	@BindView(R.id.refreshLoadmoreLayout)
	RefreshLoadmoreLayout refreshLoadmoreLayout;
	@BindView(R.id.secondhand_house_ad)
	ImageCarouselBanner secondhandHouseAd;
	@BindView(R.id.new_house_ad)
	ImageCarouselBanner newHouseAd;
	@BindView(R.id.rv_agent)
	RecyclerView rvAgent;
	@BindView(R.id.rv_infor)
	RecyclerView rvInfor;
	@BindView(R.id.news_tab)
	TabLayout newsTab;
	@BindView(R.id.overseas_ad)
	ImageCarouselBanner overseasAd;
	@BindView(R.id.news_ad)
	ImageCarouselBanner newsAd;
	@BindView(R.id.btn_call_phone)
	FancyButton btnCallPhone;
	@BindView(R.id.headline)
	MarqueeView headline;
	@BindView(R.id.vp_manu)
	ViewPager vpManu;
	private String orderby = "1";

	private String district = "";

	private ArrayList<Team> teams = new ArrayList<Team>();

	private ArrayList<Image> images = new ArrayList<>();

	private int screenWide;

	/**
	 * Reset to 0 by pull-to-refresh and incremented by load-more; load-more is switched off in
	 * onCreateView and after news arrives.
	 */
	private Integer currentPage = 0;

	/**
	 * Adapters are created in onCreateView around the field lists below; success handlers call
	 * notifyDataSetChanged on them after refilling.
	 */
	private NewsAdapter newsAdapter;
	private SecondHouseAdapter secondHouseAdapter;
	private IndexNewHouseAdapter indexNewHouseAdapter;

	private User user;

	/**
	 * Holds the logged-in user's token, or an empty string when no user is logged in.
	 */
	private String token;

	/**
	 * Backing lists for the sections; each is cleared and refilled by its success case, never
	 * replaced, because the adapter or listener that reads it holds this same object.
	 */
	private ArrayList<Nav> navs = new ArrayList<>();
	private ArrayList<NewsNav> newsNavs = new ArrayList<>();
	private ArrayList<Headline> headlines = new ArrayList<>();
	private ArrayList<SecondhandHouse> secondhandHouses = new ArrayList<>();
	private ArrayList<NewHouse> newHouses = new ArrayList<>();
	/**
	 * Ad lists keyed by the position string ("1" to "5") sent with each ads request; filled by the
	 * ADS case and read by initAd.
	 */
	private HashMap<String, ArrayList<AdItem>> ads = new HashMap<>();
	private ArrayList<News> news = new ArrayList<>();
	private String phone = "";
	private ArrayList<Agent> agents = new ArrayList<>();
	private AgentAdapter agentAdapter;

	private int menuTotalPage;// 总页数
	private int menuPageSize = 10;// 每页的个数
	private ArrayList<MenuItem> menuItems = new ArrayList<>();// 菜单数据
	private ArrayList<View> menuViews = new ArrayList<>();// view数组
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_first);
		super.onCreate(savedInstanceState);

		// Used by initAd to give the top banner a height proportional to the screen width.
		screenWide = BaseUtil.getScreenWidth(getActivity());
		user = BaseApplication.getInstance().getCurrentUser();

		// All of these calls are asynchronous; each result comes back through
		// callBackForServerSuccess or a failure callback, keyed by its BaseHttpInformation type.
		ad();
		if (user == null) {
			token = "";
		} else {
			token = user.getToken();
		}
		getNetWorker().indexMenu();
		getNetWorker().newList("", "1");
		getNetWorker().indexPhone();
		indexTopNav();
		indexHeadline();
		indexSecondhandHouseList();
		indexNewHouseList();
		getNetWorker().indexNewspNav();
		getNetWorker().indexAgent();
		// Runs only here, not on pull-to-refresh, so the lottery prompt is requested at most once
		// per first launch.
		initPackage();
	}

	/**
	 * 首次打开首页时获取抽奖活动链接
	 */
	private void initPackage() {
		// A missing key reads as not "true" (equalsIgnoreCase returns false for null), so the
		// first run saves the flag and sends the request; the flag is saved before the request, so
		// a failed request is not retried on later launches.
		if (!"true".equalsIgnoreCase(XtomSharedPreferencesUtil.get(getActivity(), "home_package"))) {
			XtomSharedPreferencesUtil.save(getActivity(), "home_package", "true");

			getNetWorker().activity("housen");
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// The headline marquee runs only between onStart and onStop.
		headline.startFlipping();
	}

	/**
	 * 获取广告
	 */
	private void ad() {
		// One request per ad position; each response carries its position parameter, so the five
		// results can arrive in any order and still reach the right banner.
		getNetWorker().ads("1");
		getNetWorker().ads("2");
		getNetWorker().ads("3");
		getNetWorker().ads("4");
		getNetWorker().ads("5");
	}

	/**
	 * 获取头部导航菜单
	 */
	private void indexTopNav() {
		getNetWorker().indexTopNav();
	}

	/**
	 * 获取头条
	 */
	private void indexHeadline() {
		getNetWorker().indexHeadline();
	}

	/**
	 * 首页二手房列表
	 */
	private void indexSecondhandHouseList() {
		getNetWorker().indexSecondhandHouseList();
	}

	/**
	 * 首页新房列表
	 */
	private void indexNewHouseList() {
		getNetWorker().indexNewHouseList();
	}

	@Override
	protected void findView() {
		// Looks up the refresh layout by id; ButterKnife also binds the same field in
		// onCreateView.
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
	}

	/**
	 * 初始化广告栏
	 *
	 * @param position
	 */
	private void initAd(String position) {
		// Expects ads to already hold a list for position; the ADS case always puts one before
		// calling here. Only image URLs go to the carousel, while the click listener gets the full
		// AdItem list for the same position.
		ArrayList<String> urls = new ArrayList<>();
		for (AdItem item : ads.get(position)) {
			urls.add(item.getThumb());
		}

		// Position selects the banner: "1" top, "2" new house, "3" second-hand, "4" overseas, "5"
		// news; any other value does nothing. An empty ad list hides the banner.
		switch (position) {
			case "1":
				if (urls.size() > 0) {
					// Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 5 / 13 = 415
					// pixels of height.
					imageCarouselBanner.getLayoutParams().height = screenWide * 5 / 13;
					imageCarouselBanner.onInstance(getActivity(), urls, R.drawable.indicator_show,
									new AdImageCarouselClickListener(getActivity(), ads.get(position)));
					imageCarouselBanner.setVisibility(View.VISIBLE);
				} else {
					imageCarouselBanner.setVisibility(View.GONE);
				}
				break;
			case "2":
				if (urls.size() > 0) {
					newHouseAd.onInstance(getActivity(), urls, R.drawable.indicator_show,
									new AdImageCarouselClickListener(getActivity(), ads.get(position)));
					newHouseAd.setVisibility(View.VISIBLE);
				} else {
					newHouseAd.setVisibility(View.GONE);
				}
				break;

			case "3":
				if (urls.size() > 0) {
					secondhandHouseAd.onInstance(getActivity(), urls, R.drawable.indicator_show,
									new AdImageCarouselClickListener(getActivity(), ads.get(position)));
					secondhandHouseAd.setVisibility(View.VISIBLE);
				} else {
					secondhandHouseAd.setVisibility(View.GONE);
				}
				break;
			case "4":
				if (urls.size() > 0) {
					overseasAd.onInstance(getActivity(), urls, R.drawable.indicator_show,
									new AdImageCarouselClickListener(getActivity(), ads.get(position)));
					overseasAd.setVisibility(View.VISIBLE);
				} else {
					overseasAd.setVisibility(View.GONE);
				}
				break;
			case "5":
				if (urls.size() > 0) {
					newsAd.onInstance(getActivity(), urls, R.drawable.indicator_show,
									new AdImageCarouselClickListener(getActivity(), ads.get(position)));
					newsAd.setVisibility(View.VISIBLE);
				} else {
					newsAd.setVisibility(View.GONE);
				}
				break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Hiding or showing the fragment pauses or resumes all five carousels, whereas onStop and
		// onResume touch only the top banner.
		if (hidden) {
			imageCarouselBanner.stopShow();
			newHouseAd.stopShow();
			secondhandHouseAd.stopShow();
			newsAd.stopShow();
			overseasAd.stopShow();
		} else {
			imageCarouselBanner.startShow();
			newHouseAd.startShow();
			secondhandHouseAd.startShow();
			newsAd.startShow();
			overseasAd.startShow();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	protected void setListener() {
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				// Refresh restarts from the first page and re-sends every home request; each
				// success case calls refreshSuccess, so the spinner ends at the first response
				// that returns.
				currentPage = 0;
				ad();
				getNetWorker().indexMenu();
				getNetWorker().newList("", "1");
				indexTopNav();
				indexHeadline();
				indexSecondhandHouseList();
				indexNewHouseList();
				getNetWorker().indexNewspNav();

				getNetWorker().indexPhone();
				getNetWorker().indexAgent();
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				// Only advances the counter; no request is sent for load-more.
				currentPage++;
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
		// No request type gets special handling before its data arrives.
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			default:
				break;
		}

	}

	@Override
	protected void callAfterDataBack(HemaNetTask hemaNetTask) {
		// No request type gets special handling after its data arrives.
		BaseHttpInformation information = (BaseHttpInformation) hemaNetTask.getHttpInformation();
		switch (information) {
			default:
				break;
		}

	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		// Each case casts baseResult to the parse type expected for that request, so a case and
		// the request it answers must agree on the element class.
		switch (information) {
			// 请求首页新闻数据
			case INDEX_RECOMMENDATION_INFORMATION_LIST:
			// The recommendation list and the plain news list share one handler: the news section
			// shows whichever arrives last, replacing rather than appending, and load-more is
			// turned off.
			case INDEX_LIST:
				HemaArrayParse<News> packet = (HemaArrayParse<News>) baseResult;
				ArrayList<News> goods = packet.getObjects();

				refreshLoadmoreLayout.refreshSuccess();

				news.clear();
				news.addAll(goods);
				refreshLoadmoreLayout.setLoadmoreable(false);
				newsAdapter.notifyDataSetChanged();
				break;
			// 获取首页顶部导航
			case INDEX_TOP_NAV:
				HemaArrayParse<Nav> navResult = (HemaArrayParse<Nav>) baseResult;
				navs.clear();
				navs.addAll(navResult.getObjects());

				// The listener is removed while tabs are rebuilt because TabLayout selects the
				// first tab added to an empty layout, which would otherwise fire a navigation
				// during every refresh; it is re-added afterwards.
				layoutTab.removeAllTabs();
				layoutTab.removeOnTabSelectedListener(layoutTabOnTabSelectedListener);
				for (Nav nav : navs) {
					layoutTab.addTab(layoutTab.newTab().setText(nav.getName()));
				}
				layoutTab.addOnTabSelectedListener(layoutTabOnTabSelectedListener);

				refreshLoadmoreLayout.refreshSuccess();
				break;
			case INDEX_HEADLINE:
				// Marquee items are built in the same order as headlines, so the click position
				// indexes the matching headline.
				HemaArrayParse<Headline> headlineResult = (HemaArrayParse<Headline>) baseResult;
				refreshLoadmoreLayout.refreshSuccess();

				headlines.clear();
				headlines.addAll(headlineResult.getObjects());

				List<String> info = new ArrayList<>();
				for (Headline headline : headlines) {
					info.add(headline.getName());
				}

				headline.startWithList(info);

				// The click listener reads headlines at click time, so after a refresh it uses the
				// refilled list.
				headline.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
					@Override
					public void onItemClick(int position, TextView textView) {
						log_d("" + position);
						log_e("头条");
						// Opens the news detail route with the headline's id and thumbnail; the
						// callback only logs each routing stage.
						ARouter.getInstance().build(Uri.parse("/app/news/info"))
										.withString("id", headlines.get(position).getId())
										.withString("imgurl", headlines.get(position).getThumb())
										.navigation(getActivity(),
														new NavigationCallback() {
															@Override
															public void onFound(Postcard postcard) {
																log_d("onFound" + postcard.getUri());
															}

															@Override
															public void onLost(Postcard postcard) {
																log_d("onLost" + postcard.getUri());
															}

															@Override
															public void onArrival(Postcard postcard) {
																log_d("onArrival" + postcard.getUri());
															}

															@Override
															public void onInterrupt(Postcard postcard) {
																log_d("onInterrupt" + postcard.getUri());
															}
														});
					}
				});
				break;

			case INDEX_SECOND_HAND_HOUSE_LIST:
				HemaArrayParse<SecondhandHouse> secondResult = (HemaArrayParse<SecondhandHouse>) baseResult;
				// Refilled in place because secondHouseAdapter wraps this same list.
				secondhandHouses.clear();
				secondhandHouses.addAll(secondResult.getObjects());
				secondHouseAdapter.notifyDataSetChanged();

				refreshLoadmoreLayout.refreshSuccess();
				break;

			case INDEX_NEW_HOUSE_LIST:
				HemaArrayParse<NewHouse> newHouseResult = (HemaArrayParse<NewHouse>) baseResult;
				newHouses.clear();
				newHouses.addAll(newHouseResult.getObjects());
				log_e("新房" + newHouses.size());
				indexNewHouseAdapter.notifyDataSetChanged();

				refreshLoadmoreLayout.refreshSuccess();
				break;

			/**
			 * 获取首页资讯导航
			 */
			case INDEX_NEWS_NAV:
				// News tabs are rebuilt the same way as the top nav: listener detached while tabs
				// are added, so the automatic first-tab selection opens nothing.
				HemaArrayParse<NewsNav> newsNavResult = (HemaArrayParse<NewsNav>) baseResult;
				newsNavs.clear();
				newsNavs.addAll(newsNavResult.getObjects());

				/**
				 * 资讯选项卡
				 */
				newsTab.removeAllTabs();
				newsTab.removeOnTabSelectedListener(newsOnTabSelectedListener);
				for (NewsNav newsNav : newsNavs) {
					newsTab.addTab(newsTab.newTab().setText(newsNav.getName()));
				}
				newsTab.addOnTabSelectedListener(newsOnTabSelectedListener);

				refreshLoadmoreLayout.refreshSuccess();
				break;
			/**
			 * 获取首页广告
			 */
			case ADS:
				// The position comes from the request's own parameters, matching the "1" to "5"
				// values sent by ad().
				String position = netTask.getParams().get("position");
				log_e(baseResult.toString());

				HemaArrayParse<AdItem> iResult = (HemaArrayParse<AdItem>) baseResult;
				ArrayList<AdItem> imageList = iResult.getObjects();
				log_e("ADS " + position + " " + imageList.size() + "数量");

				// 打印每个广告
				for (AdItem adItem : imageList) {
					log_e(adItem.toString());
				}
				// An existing list for this position is cleared and reused, otherwise a new one is
				// stored; either way the key holds exactly the latest response before initAd reads
				// it.
				if (ads != null) {
					if (ads.get(position) != null) {
						ads.get(position).clear();
					} else {
						//新创建一个position的key的arraylist
						ads.put(position, new ArrayList<AdItem>());
					}
					ads.get(position).addAll(imageList);
				}

				initAd(position);
				break;
			/**
			 * 获取首页客服咨询电话
			 */
			case INDEX_PHONE:
				// Kept for the call button; an empty value leaves the button text unchanged and
				// makes a tap show a toast instead of calling.
				phone = baseResult.getData();
				if (!isNull(phone)) {
					btnCallPhone.setText("咨询电话" + phone);
				}
				refreshLoadmoreLayout.refreshSuccess();
				break;
			/**
			 * 获取agent
			 */
			case INDEX_AGENT_LIST:
				HemaArrayParse<Agent> agentResult = (HemaArrayParse<Agent>) baseResult;
				agents.clear();
				agents.addAll(agentResult.getObjects());
				// Refilled in place for agentAdapter, which shows the agents in a horizontal list.
				agentAdapter.notifyDataSetChanged();
				refreshLoadmoreLayout.refreshSuccess();
				break;
			case INDEX_MENU:
				HemaArrayParse<MenuItem> menuResult = (HemaArrayParse<MenuItem>) baseResult;
				menuItems.clear();
				menuItems.addAll(menuResult.getObjects());

				// 算出总页数
				menuTotalPage = (int) Math.ceil(menuItems.size() * 1.0 / menuPageSize);
				log_e(menuItems.size() + "数量INDEX_MENU");
				log_e(menuTotalPage + " INDEX_MENU");
				menuViews.clear();
				// Each page is its own GridView; MenuAdapter receives the whole menu list with
				// page index i and page size, not a sublist.
				for (int i = 0; i < menuTotalPage; i++) {
					// 每个GridView对应一个View
					GridView gv = (GridView) LayoutInflater.from(getActivity())
									.inflate(R.layout.menu, vpManu, false);
					MenuAdapter adapter = new MenuAdapter(getActivity(),
									R.layout.listitem_menu, menuItems, i, menuPageSize);
					gv.setAdapter(adapter);
					menuViews.add(gv);
				}

				// 设置ViewPager适配器
				vpManu.setAdapter(new MenuPagerAdapter(menuViews));
				refreshLoadmoreLayout.refreshSuccess();
				break;
			case PACKET:
				HemaArrayParse<String> act = (HemaArrayParse<String>) baseResult;
				// Only a non-empty data string opens the alert; the first button routes to the web
				// page with that string as path, and the second just closes it.
				if (!isNull(act.getData())) {
					StyledDialog.buildMdAlert("抽奖活动", "立即前往参加！", new MyDialogListener() {
						@Override
						public void onFirst() {
							ARouter.getInstance().build(Uri.parse("/app/web"))
											.withString("name", "抽奖活动").withString("path", act.getData())
											.navigation();
						}

						@Override
						public void onSecond() {

						}
					}).show();
				}
				break;
		}
	}

	// 顶部导航选项卡 点击事件
	private TabLayout.OnTabSelectedListener layoutTabOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
		// Shared by the top-nav tabs; each tab index maps to navs at the same index because tabs
		// are added in list order.
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			log_e("首页顶部菜单");
			// Taps are ignored while a refresh or load is running, when navs may be mid-rebuild.
			if (refreshLoadmoreLayout.isRefreshing() || refreshLoadmoreLayout.isLoading()) {
				log_e("首页顶部菜单 刷新中，停止执行");
				return;
			}
			// The nav's url string itself is the route; the callback only logs.
			ARouter.getInstance().build(Uri.parse(navs.get(tab.getPosition()).getUrl()))
							.navigation(getActivity(), new NavigationCallback() {
								@Override
								public void onFound(Postcard postcard) {
									log_e("首页顶部菜单 onFound");
									log_d("onFound" + postcard.getUri());
								}

								@Override
								public void onLost(Postcard postcard) {
									log_d("onLost" + postcard.getUri());
								}

								@Override
								public void onArrival(Postcard postcard) {
									log_d("onArrival" + postcard.getUri());
								}

								@Override
								public void onInterrupt(Postcard postcard) {
									log_d("onInterrupt" + postcard.getUri());
								}
							});
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			// Reselecting re-runs the selection, so tapping the already-selected tab still opens
			// its page.
			onTabSelected(tab);
		}
	};

	// 新闻资讯 按钮事件
	private TabLayout.OnTabSelectedListener newsOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			log_e("首页资讯菜单");
			if (refreshLoadmoreLayout.isRefreshing() || refreshLoadmoreLayout.isLoading()) {
				log_e("首页资讯菜单 刷新中，停止执行");
				return;
			}
			// Opens the news list route with the id of the news nav at the tapped index.
			ARouter.getInstance().build("/app/news")
							.withString("id", newsNavs.get(tab.getPosition()).getId())
							.navigation(getActivity(), new NavigationCallback() {
								@Override
								public void onFound(Postcard postcard) {
									log_e("首页资讯菜单 onFound");
								}

								@Override
								public void onLost(Postcard postcard) {

								}

								@Override
								public void onArrival(Postcard postcard) {

								}

								@Override
								public void onInterrupt(Postcard postcard) {

								}
							});
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			// Same as the top nav: a reselected tab navigates again.
			onTabSelected(tab);
		}
	};

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask,
										   HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask
						.getHttpInformation();
		// Any server-side failure ends the refresh state; only INDEX_LIST and TEAM_LIST also show
		// the server's message.
		refreshLoadmoreLayout.refreshFailed();
		switch (information) {
			case INDEX_LIST:
				showTextDialog(baseResult.getMsg());
				break;
			case TEAM_LIST:
				showTextDialog(baseResult.getMsg());
				break;

			default:
				break;
		}

	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask,
											int failedType) {
		BaseHttpInformation information = (BaseHttpInformation) netTask
						.getHttpInformation();
		// Network or parse failures end the refresh too; the same two request types show a fixed
		// error text.
		refreshLoadmoreLayout.refreshFailed();
		switch (information) {
			case INDEX_LIST:
				showTextDialog("获取信息失败");
				break;
			case TEAM_LIST:
				showTextDialog("获取信息失败");
				break;
			default:
				break;
		}

	}

	/**
	 * 销毁页面时停止播放广告
	 */
	@Override
	public void onDestroy() {
		// Only the top banner is stopped here; the others are paused by onHiddenChanged.
		if (imageCarouselBanner != null) {
			imageCarouselBanner.stopShow();
		}

		super.onDestroy();
	}

	/**
	 * 当页面不可见时停止播放广告
	 */
	@Override
	public void onStop() {
		if (imageCarouselBanner != null) {
			imageCarouselBanner.stopShow();
		}

		super.onStop();

		// Pairs with startFlipping in onStart.
		headline.stopFlipping();
	}

	/**
	 * 恢复播放广告
	 */
	@Override
	public void onResume() {
		if (imageCarouselBanner != null) {
			imageCarouselBanner.startShow();
		}

		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results return early; an OK result also does nothing further.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Views must be bound before the adapters below are attached to their RecyclerViews.
		unbinder = ButterKnife.bind(this, rootView);
		newsAdapter = new NewsAdapter(getActivity(), news);
		RecycleUtils.initVerticalRecyleNoScrll(rvInfor);
		rvInfor.setAdapter(newsAdapter);

		secondHouseAdapter = new SecondHouseAdapter(getActivity(), secondhandHouses);
		RecycleUtils.initVerticalRecyleNoScrll(rvSecondHouse);
		rvSecondHouse.setAdapter(secondHouseAdapter);

		indexNewHouseAdapter = new IndexNewHouseAdapter(getActivity(), newHouses);
		RecycleUtils.initVerticalRecyleNoScrll(rvNewHouse);
		rvNewHouse.setAdapter(indexNewHouseAdapter);

		agentAdapter = new AgentAdapter(getActivity(), agents);
		RecycleUtils.initHorizontalRecyleNoScrll(rvAgent);
		rvAgent.setAdapter(agentAdapter);

		// Load-more stays off; the home page shows only fixed-size sections.
		refreshLoadmoreLayout.setLoadmoreable(false);
		// Scrollable mode lets any number of server-supplied tabs fit in one row.
		newsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
		layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings made in onCreateView.
		unbinder.unbind();
	}

	@OnClick({R.id.btn_abroad_student, R.id.btn_more_new_house, R.id.btn_more_secondhand_house, R.id.btn_overseas, R.id.btn_studying_abroad, R.id.btn_certificate, R.id.ll_search, R.id.btn_call_phone, R.id.tv_more_infor})
	public void onViewClicked(View view) {
		Intent it;
		switch (view.getId()) {
			//咨询电话
			case R.id.btn_call_phone:
				if (isNull(phone)) {
					XtomToastUtil.showLongToast(getActivity(), "未设置电话信息");
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
					startActivity(intent);
				}
				break;
			//搜索
			case R.id.ll_search:
				it = new Intent(getActivity(), SearchActivity.class);
				// SearchActivity receives keytype 5 as an int extra.
				it.putExtra("keytype", 5);
				startActivity(it);
				break;
			case R.id.btn_more_new_house:
				it = new Intent(getActivity(), NewHouseListActivity.class);
				startActivity(it);
				break;
			case R.id.btn_more_secondhand_house:
				it = new Intent(getActivity(), OldHouseListActivity.class);
				startActivity(it);
				break;
			case R.id.tv_more_infor:
				it = new Intent(getActivity(), InformationActivity.class);
				startActivity(it);
				break;
			case R.id.btn_certificate:
				log_e("点击 btn_certificate");
				// The four topic buttons share the /app/page route and differ only in the id
				// string, "1" to "4".
				ARouter.getInstance().build("/app/page")
								.withString("id", "1")
								.navigation();
				break;
			case R.id.btn_studying_abroad:
				log_e("点击 btn_studying_abroad");
				ARouter.getInstance().build("/app/page")
								.withString("id", "2")
								.navigation();
				break;
			case R.id.btn_overseas:
				log_e("点击 btn_overseas");
				ARouter.getInstance().build("/app/page")
								.withString("id", "3")
								.navigation();
				break;
			case R.id.btn_abroad_student:
				log_e("点击 btn_abroad_student");
				ARouter.getInstance().build("/app/page")
								.withString("id", "4")
								.navigation();
				break;
		}
	}
}
