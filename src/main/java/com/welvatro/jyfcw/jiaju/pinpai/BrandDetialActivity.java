/*
 * Shows one brand's detail page. onCreate binds the views, builds five tabs and links them to the
 * scroll position, then initData posts the brand id from the launching intent. When that response
 * arrives, init fills the header, two HTML sections, coupons, contact actions, comments and
 * recommended goods. data, user and brand_id are shared by every later handler, so each listener
 * that reads data is attached only inside init, after data has been set. getQuan claims a coupon
 * with a request signed from the current time.
 */
package com.welvatro.jyfcw.jiaju.pinpai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.HomeMapActivity;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.jiaju.BrandBean;
import com.welvatro.jyfcw.jiaju.JJGoodsAdapter;
import com.welvatro.jyfcw.jiaju.JJGoodsDetialActivity;
import com.welvatro.jyfcw.jiaju.JiaJuGoodsListBean;
import com.welvatro.jyfcw.jiaju.PlayActivity;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.jiaju.comment.CommentListBean;
import com.welvatro.jyfcw.jiaju.comment.PJListadapter;
import com.welvatro.jyfcw.model.LingQuanResultBean;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.MD5Utils;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;
import com.welvatro.jyfcw.view.PJPopWindow;
import com.welvatro.jyfcw.view.QuanPopWindow2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.Call;

import xtom.frame.util.XtomToastUtil;

/**
 * Registered as a route, so other screens can open it by that path as well as by class. In both
 * cases it expects the brand id as the "id" string extra.
 */
@Route(path = "/jiaju/shop/index")
public class BrandDetialActivity extends BaseActivity {
	@BindView(R.id.sv_brand)
	NestedScrollView sv;
	@BindView(R.id.bt_goods_video)
	Button bt_video;
	@BindView(R.id.tab_jj_brand)
	TabLayout tab_jj_brand;
	@BindView(R.id.right_share)
	ImageView iv_share;
	@BindView(R.id.tv_jj_gd_shop_name)
	TextView tv_jj_gd_shop_name;
	@BindView(R.id.wb_brand_detail_anli)
	WebView wb_brand_detail_anli;
	@BindView(R.id.iv_jj_gd_shop)
	ImageView iv_jj_gd_shop;
	@BindView(R.id.iv_jj_gd_brand)
	ImageView iv_jj_gd_brand;

	@BindView(R.id.tv_brand_detail_des)
	TextView tv_brand_detail_des;
	@BindView(R.id.tv_jj_gd_address)
	TextView tv_jj_gd_address;

	@BindView(R.id.wb_brand_detail)
	WebView wb_brand_detail;
	@BindView(R.id.gv_goodsdetail)
	MyGridView gv_tj;
	@BindView(R.id.ll_goodsdetail_shop_quan)
	LinearLayout ll_goodsdetail_shop_quan;
	@BindView(R.id.lv_jj_goodsdetail_commit)
	MyListView lv_pj;
	@BindView(R.id.tv_jj_gd_jian)
	TextView tv_jj_gd_jian;
	/**
	 * Read from the intent in initData and sent to the detail, comment and coupon-comment
	 * requests.
	 */
	String brand_id;
	/**
	 * Null until the brand_detail response arrives. It is set just before init runs, so every
	 * click handler created in init can dereference it.
	 */
	BrandBean data;
	/**
	 * Null when nobody is logged in. The comment, chat and coupon actions check it and show a "log
	 * in first" toast instead.
	 */
	User user;
	/**
	 * Kept in a field so that getQuan can close the coupon popup once its claim request answers.
	 */
	QuanPopWindow2 quanPopWindow;

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask,
											HemaBaseResult baseResult) {

	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

	}

	@Override
	protected void getExras() {


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branddetail);
		ButterKnife.bind(this);
		// Starts the brand request before the tabs are built. The views it fills are already bound
		// by ButterKnife on the line above.
		initData();
		findViewById(R.id.iv_jj_brand_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tab_jj_brand.addTab(tab_jj_brand.newTab().setText("品牌"));
		tab_jj_brand.addTab(tab_jj_brand.newTab().setText("详情"));
		tab_jj_brand.addTab(tab_jj_brand.newTab().setText("案例"));
		tab_jj_brand.addTab(tab_jj_brand.newTab().setText("评价"));
		tab_jj_brand.addTab(tab_jj_brand.newTab().setText("推荐"));
		// Maps the scroll offset to a tab index from the tops and bottoms of the laid-out
		// sections. All comparisons are strict, so an offset not matched by any range falls
		// through to index 4. That includes an offset exactly on a section boundary, or one
		// between 0 and the brand image's top. For example, scrollY 0 gives index 0.
		sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
			if (sv.getScrollY() == 0
					|| (sv.getScrollY() > findViewById(R.id.iv_jj_gd_brand).getTop()
					&& sv.getScrollY() < findViewById(R.id.ll_brand_detail).getTop())) {
				reFreshTV(0);
			}else if (sv.getScrollY() > findViewById(R.id.ll_brand_detail).getTop()
					&& sv.getScrollY() <findViewById(R.id.ll_brand_anli).getTop()) {
				reFreshTV(1);
			}else if (sv.getScrollY() > findViewById(R.id.ll_brand_anli).getTop()
					&& sv.getScrollY() <findViewById(R.id.ll_brand_pj).getBottom()) {
				reFreshTV(2);
			}else if (sv.getScrollY() > findViewById(R.id.ll_brand_pj).getBottom()
					&& sv.getScrollY() <findViewById(R.id.ll_goodsdetail_tuijian).getTop()) {
				reFreshTV(3);
			}else {
				reFreshTV(4);
			}
		});

		tab_jj_brand.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Clears tagFlag so that the scroll event caused by the scrollTo below does not
				// move the tab indicator. reFreshTV sets the flag back to true on that event.
				tagFlag = false;
				switch (tab.getPosition()) {
					case 0:
						sv.scrollTo(0, findViewById(R.id.iv_jj_gd_brand).getTop());
						break;
					case 1:
						sv.scrollTo(0, findViewById(R.id.ll_brand_detail).getTop());
						break;
					case 2:
						sv.scrollTo(0, findViewById(R.id.ll_brand_anli).getTop());
						break;
					case 3:
						sv.scrollTo(0, findViewById(R.id.ll_brand_pj).getTop());

						break;
					case 4:
						sv.scrollTo(0, findViewById(R.id.ll_goodsdetail_tuijian).getTop());

						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * False means the next reFreshTV call records the section without moving the tab indicator.
	 */
	private boolean tagFlag = false;
	/**
	 * The section index from the previous scroll event, used to notice when the user enters a new
	 * section.
	 */
	private int lastTagIndex = 0;
	/**
	 * Stays true while scrolling within one section, so the indicator is moved at most once per
	 * section change rather than on every scroll event.
	 */
	private boolean content2NavigateFlagInnerLock = false;

	/**
	 * Called on every scroll change. Moving from section 0 to 1 unlocks, locks again and moves the
	 * indicator once, if tagFlag allows it. Later events that stay in section 1 see the lock and
	 * do nothing.
	 */
	private void reFreshTV(int i) {
		if (lastTagIndex != i) {
			content2NavigateFlagInnerLock = false;
		}
		if (!content2NavigateFlagInnerLock) {
			content2NavigateFlagInnerLock = true;
			if (tagFlag) {
				tab_jj_brand.setScrollPosition(i, 0, true);
			}
		}
		tagFlag = true;
		lastTagIndex = i;
	}

	private void initData() {
		user = BaseApplication.getInstance().getCurrentUser();
		// Logged-out users are sent as an empty user_id rather than having the parameter left out.
		String user_id = "";
		if (user != null) {
			user_id = user.getId();
		}
		brand_id = getIntent().getStringExtra("id");
		String url = "http://www.furniture-mall.example/jiaju/mobile/index.php?c=api&a=brand_detail";
		OkHttpUtils
				.post()
				.url(url)
				.addParams("brand_id", brand_id)
				.addParams("user_id", user_id)
				.build()
				.execute(new ATHttpCallback<BrandBean>(new ATJsonSerializator()) {

					@Override
					public void onError(Call call, Exception e, int id) {
						// dialog comes from the base class and is dismissed on both outcomes. On
						// error, data stays null and init never runs, so the page keeps its empty
						// layout with no data-driven listeners.
						dialog.dismiss();
					}

					@Override
					public void onResponse(BrandBean response, int id) {
						dialog.dismiss();
						data = response;
						// Everything that needs the brand data, including the follow-up requests,
						// starts from here.
						init();
					}
				});
	}

	/**
	 * Fills the views from data, then chains the comment, recommended-goods, coupon and contact
	 * setup. It must run only after data is assigned.
	 */
	private void init() {
		bt_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(BrandDetialActivity.this, PlayActivity.class);
				intent.putExtra("video_url", data.getInfor().getBrand_top_video());
				intent.putExtra("title", data.getInfor().getBrand_name());
				startActivity(intent);
			}
		});
		iv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShareUtils.showShareView(BrandDetialActivity.this, brand_id, data.getInfor().getBrand_name(), data.getInfor().getBrand_logo());
			}
		});
		tv_jj_gd_shop_name.setText(data.getInfor().getBrand_name());
		tv_brand_detail_des.setText(data.getInfor().getBrand_desc());
		tv_jj_gd_address.setText("详细地址：" + data.getInfor().getAddress());
		tv_jj_gd_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// addressjw is "lng,lat"
				String stlat = data.getInfor().getAddressjw();
				String lat = "";
				String lng = "";
				try {
					// With no comma, reading index 1 throws, so "116.3" yields lng "116.3" and lat
					// "". A null value throws before either is assigned, and both stay "". The map
					// screen is opened in all these cases.
					String latlng[] = stlat.split(",");
					lng = latlng[0];
					lat = latlng[1];
				} catch (Exception e) {

				}
				Intent it = new Intent(BrandDetialActivity.this, HomeMapActivity.class);
				it.putExtra("lat", lat);
				it.putExtra("lng", lng);
				it.putExtra("address", data.getInfor().getAddress());
				startActivity(it);
			}
		});
		// The logo and banner are loaded asynchronously by Glide. The FIT_XY scale type set next
		// stretches the banner to the view's bounds.
		Glide.with(this).load(data.getInfor().getBrand_logo()).into(iv_jj_gd_shop);
		Glide.with(this).load(data.getInfor().getBrand_top_pic()).into(iv_jj_gd_brand);
		iv_jj_gd_brand.setScaleType(ImageView.ScaleType.FIT_XY);
		WebSettings webSettings = wb_brand_detail.getSettings();
		webSettings.setTextSize(WebSettings.TextSize.SMALLER);
		wb_brand_detail.getSettings().setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		WebSettings webSettings2 = wb_brand_detail_anli.getSettings();
		webSettings2.setTextSize(WebSettings.TextSize.SMALLER);
		wb_brand_detail_anli.getSettings().setJavaScriptEnabled(true);
		webSettings2.setSupportZoom(true);
		webSettings2.setBuiltInZoomControls(true);
		webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
		webSettings2.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(false);
		webSettings2.setJavaScriptEnabled(false);
		webSettings2.setJavaScriptEnabled(true);
		wb_brand_detail.setWebViewClient(new MyWebViewClient());
		// The detail and case HTML come as strings from the response, not URLs, and are loaded
		// with an about:blank base. Each WebView uses MyWebViewClient, so its images are resized
		// once the page finishes.
		wb_brand_detail.loadDataWithBaseURL("about:blank", data.getInfor().getDetail(), "text/html", "utf-8", null);
		wb_brand_detail_anli.setWebViewClient(new MyWebViewClient());
		wb_brand_detail_anli.loadDataWithBaseURL("about:blank", data.getInfor().getAnli(), "text/html", "utf-8", null);
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		((TextView) findViewById(R.id.title_text)).setText("品牌详情");
		findViewById(R.id.title_btn_right).setVisibility(View.GONE);
		// These four steps all read data or brand_id. loadPingjia and loadTJSP send their own
		// requests, whose results arrive independently of each other.
		loadPingjia();
		loadTJSP();
		initQuan();
		initContect();
		findViewById(R.id.tv_jj_brand_add_pj).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (user == null) {
					XtomToastUtil.showLongToast(BrandDetialActivity.this, "请先登录");
				} else {
					// The last argument names the key under which the popup submits the id, here a
					// brand rather than a goods id.
					pjPopWindow = new PJPopWindow(BrandDetialActivity.this,
							brand_id, user.getNickname(), "brand_id");
					pjPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
					// On close, the dimmed window alpha is restored and comments are reloaded, so
					// a newly posted review shows without leaving the page.
					pjPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							pjPopWindow.backgroundAlpha(BrandDetialActivity.this,
									1f);
							loadPingjia();
						}
					});
				}
			}
		});
	}

	private void initContect() {
		findViewById(R.id.rl_chat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (user == null) {
					XtomToastUtil.showLongToast(BrandDetialActivity.this, "请先登录");
				} else {
					// Reached only for logged-in users. The call's result is discarded.
					BaseApplication.getInstance().isChatOn();
				}
			}
		});
		findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog();
			}
		});
	}

	/**
	 * Any previous phone popup is dismissed first, so mWindow_exit always refers to the single
	 * visible one.
	 */
	private void alertDialog() {
		if (mWindow_exit != null) {
			mWindow_exit.dismiss();
		}
		mWindow_exit = new PopupWindow(mContext);
		mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable is set together with focusable, so touches outside the popup and
		// the back key can dismiss it.
		mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
		mWindow_exit.setFocusable(true);
		ViewGroup mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_content, null);
		TextView bt_ok = mViewGroup_exit.findViewById(R.id.tv_ok);
		TextView bt_cancel = mViewGroup_exit.findViewById(R.id.tv_cancel);
		TextView content = mViewGroup_exit.findViewById(R.id.tv_title);
		content.setText(data.getInfor().getPhone());
		bt_ok.setText("拨打");
		mWindow_exit.setContentView(mViewGroup_exit);
		mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWindow_exit.dismiss();
			}
		});

		bt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String phone = data.getInfor().getPhone();
				Intent intent2 = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + phone));
				// Without CALL_PHONE it asks for the permission (request code 123) and returns,
				// leaving the popup open so the user can tap again once it is granted.
				if (ActivityCompat.checkSelfPermission(BrandDetialActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(BrandDetialActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 123);
					return;
				}
				startActivity(intent2);
				mWindow_exit.dismiss();
			}
		});


	}

	private void initQuan() {
		// A null or empty coupon list hides the whole coupon row. Otherwise the row shows the
		// first coupon's type name, and a tap lists all of them.
		if (data.getInfor().getBonus_brand() == null || data.getInfor().getBonus_brand().size() <= 0) {
			ll_goodsdetail_shop_quan.setVisibility(View.GONE);
		} else {
			tv_jj_gd_jian.setText(data.getInfor().getBonus_brand().get(0).getType_name());
			ll_goodsdetail_shop_quan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					quanPopWindow = new QuanPopWindow2(BrandDetialActivity.this,
							data.getInfor().getBonus_brand());
					quanPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
				}
			});
		}

	}

	private void loadTJSP() {
		String url = "http://www.furniture-mall.example/jiaju/mobile/index.php?c=api&a=goods_list";
		// Uses the brand_id from the response data, not the intent extra, to fetch recommended
		// goods.
		OkHttpUtils.post().url(url).addParams("brand_id", data.getInfor().getBrand_id()).build().execute(new ATHttpCallback<JiaJuGoodsListBean>(new ATJsonSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				dialog.dismiss();
			}

			@Override
			public void onResponse(JiaJuGoodsListBean response, int id) {
				dialog.dismiss();
				// If the info object is missing, the goods list is null, or the list is empty, the
				// recommended section is hidden instead of showing an empty grid.
				if (response.getInfor() == null || response.getInfor().getGoods() == null || response.getInfor().getGoods().size() <= 0) {
					findViewById(R.id.ll_goodsdetail_tuijian).setVisibility(View.GONE);
				} else {
					List<JiaJuGoodsListBean.InforBean.GoodsBean> goods = response.getInfor().getGoods();
					gv_tj.setAdapter(new JJGoodsAdapter(BrandDetialActivity.this, goods));
					gv_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
							Intent intent = new Intent(BrandDetialActivity.this, JJGoodsDetialActivity.class);
							// The click position indexes the same list the adapter was built from,
							// so position i opens goods.get(i).
							intent.putExtra("id", goods.get(i).getId());
							startActivity(intent);
						}
					});
				}
			}
		});


	}

	PJPopWindow pjPopWindow;

	private void loadPingjia() {
		String url = "http://www.furniture-mall.example/jiaju/mobile/index.php?c=api&a=brand_comment";
		// Always asks for page 1 and replaces the list adapter each time. Reloading after a new
		// comment shows the first page again.
		OkHttpUtils.post().url(url).addParams("brand_id", brand_id).addParams("page", "1").build().execute(new ATHttpCallback<CommentListBean>(new ATJsonSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				dialog.dismiss();
			}

			@Override
			public void onResponse(CommentListBean response, int id) {
				dialog.dismiss();
				lv_pj.setAdapter(new PJListadapter(BrandDetialActivity.this, response.getInfor().getComments()));
			}
		});

	}

	/**
	 * Reads the current user again rather than relying on the field, so a login made while the
	 * page is open is picked up.
	 */
	public void getQuan(String b_id) {
		user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			XtomToastUtil.showLongToast(this, "请先登录");
		} else {
			dialog.show();
			String url = "http://www.furniture-mall.example//jiaju/mobile/index.php?c=api&a=add_bonus";
			String token = "YOUR_API_TOKEN";
			// Uses seconds, not milliseconds, and the same value goes into both the signature and
			// datetime. With time 100, the string hashed is the token, "|100|add_bonus", and
			// datetime is "100".
			long time = System.currentTimeMillis() / 1000;
			// sign = md5(token|seconds|action), the same seconds are sent as datetime
			String s = token + "|" + time + "|" + "add_bonus";
			String sign = null;
			try {
				sign = MD5Utils.getMD5(s);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			String datetime = String.valueOf(time);
			OkHttpUtils.post().url(url).addParams("user_id", user.getId()).addParams("datetime", datetime).addParams
					("bonus_id", b_id).addParams("sign", sign.toLowerCase()).build().execute(new ATHttpCallback<LingQuanResultBean>(new ATJsonSerializator()) {
				@Override
				public void onError(Call call, Exception e, int id) {
					dialog.dismiss();
				}

				@Override
				public void onResponse(LingQuanResultBean response, int id) {
					dialog.dismiss();
					// A failed claim shows the server's message. On any response, success or not,
					// the coupon popup is closed if it is open.
					if (!response.isSuccess()) {
						XtomToastUtil.showLongToast(BrandDetialActivity.this, response.getMsg());
					}
					if (quanPopWindow != null && quanPopWindow.isShowing()) {
						quanPopWindow.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Runs JavaScript in both WebViews that caps every img at the page width and keeps its aspect
	 * ratio with auto height. Each page-finished event runs it on both WebViews, not only the one
	 * that finished.
	 */
	private void imgReset() {
		wb_brand_detail.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName('img'); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "var img = objs[i];       "
				+ "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
				+ "}" + "})()");
		wb_brand_detail_anli.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName('img'); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "var img = objs[i];       "
				+ "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
				+ "}" + "})()");
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			imgReset();
		}

		/**
		 * Links open inside the same WebView instead of handing the URL to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * The phone-call popup. It is reused across alertDialog calls so that an older one can be
	 * dismissed before a new one is shown.
	 */
	private PopupWindow mWindow_exit;

	@Override
	protected void setListener() {

	}

	@Override
	protected void findView() {

	}

}
