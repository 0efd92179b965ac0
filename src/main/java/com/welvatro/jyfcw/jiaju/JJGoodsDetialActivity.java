/*
 * Shows one furnishing product's detail page. It posts the goods id from the launching intent, and
 * only when that response arrives does init fill the views and start four follow-up requests for
 * the brand, parameters, reviews and recommendations. A five-tab strip and a nested scroll view
 * stay in step in both directions: tapping a tab scrolls to that section's top, and scrolling
 * moves the tab indicator to the section band holding the scroll offset. The public getQuan and
 * getBaoMing methods each post a time-signed request for the current user and close the matching
 * popup when the response arrives.
 */
package com.welvatro.jyfcw.jiaju;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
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
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.HomeMapActivity;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.jiaju.comment.CommentListBean;
import com.welvatro.jyfcw.jiaju.comment.PJListadapter;
import com.welvatro.jyfcw.jiaju.pinpai.BrandDetialActivity;
import com.welvatro.jyfcw.model.LingQuanResultBean;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.MD5Utils;
import com.welvatro.jyfcw.view.ActivityPopWindow;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;
import com.welvatro.jyfcw.view.PJPopWindow;
import com.welvatro.jyfcw.view.QuanPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import xtom.frame.util.XtomToastUtil;

/**
 * Registers the screen with ARouter under this path, so it can be opened by route as well as by an
 * explicit Intent like the one in loadTJSP.
 */
@Route(path = "/jiaju/goods/index")
public class JJGoodsDetialActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_jj_gd_name)
    TextView tv_name;
    @BindView(R.id.tv_jj_gd_price)
    TextView tv_price;
    @BindView(R.id.tv_jj_gd_ori)
    TextView tv_ori_price;
    @BindView(R.id.iv_jj_gd_main)
    ImageView iv_main;
    @BindView(R.id.wb_goodsdetail)
    WebView wb_detail;
    @BindView(R.id.tv_jj_gd_address)
    TextView tv_address;
    @BindView(R.id.gv_goodsdetail)
    MyGridView gv_tuijian;
    @BindView(R.id.lv_jj_gd_canshu)
    MyListView lv_canshu;
    @BindView(R.id.lv_jj_goodsdetail_commit)
    MyListView lv_pingjia;

    /**
     * 品牌信息
     */
    @BindView(R.id.ll_jj_goods_detail_brand)
    LinearLayout ll_brand;
    @BindView(R.id.iv_jj_gd_shop)
    ImageView iv_brand;
    @BindView(R.id.tv_jj_gd_shop_name)
    TextView tv_brand;

    /**
     * 活动
     */
    @BindView(R.id.tv_jj_gd_activity)
    TextView tv_activity;
    @BindView(R.id.ll_goodsdetail_shop_activity)
    LinearLayout ll_activity;
    /**
     * Kept as a field so that getBaoMing's response can dismiss the popup that is currently open.
     */
    ActivityPopWindow acPopWindow;

    /**
     * 优惠券
     */
    @BindView(R.id.tv_jj_gd_quan)
    TextView tv_quan;
    @BindView(R.id.ll_goodsdetail_quan)
    LinearLayout ll_quan;
    @BindView(R.id.tv_jj_gd_jian)
    TextView tv_shop_quan;
    @BindView(R.id.ll_goodsdetail_shop_quan)
    LinearLayout ll_shop_quan;
    /**
     * Shared by the shop coupon row and the brand coupon row, so getQuan's response dismisses
     * whichever of the two was opened last.
     */
    QuanPopWindow quanPopWindow;

    /**
     * 分享
     */
    @BindView(R.id.right_share)
    ImageView iv_share;

    /**
     * 添加评价
     */
    @BindView(R.id.tv_jj_goods_add_pj)
    TextView tv_add_pj;

    /**
     * Held in a field so its own dismiss listener can reach it to restore the window alpha.
     */
    PJPopWindow pjPopWindow;

    /**
     * Null means nobody is logged in; the review and chat buttons check it, and getQuan and
     * getBaoMing read it again before use.
     */
    User user;

    /**
     * The phone-call popup; alertDialog dismisses any earlier instance before building a new one,
     * so at most one is open at a time.
     */
    private PopupWindow mWindow_exit;

    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.title_btn_left)
    ImageButton iv_back;

    @BindView(R.id.ll_goodsdetail_tuijian)
    LinearLayout ll_tuijian;

    @BindView(R.id.tab_jj_detail)
    TabLayout tab_jj_detail;

    /**
     * Taken from the intent and possibly null; loadTJSP sends a fixed default category when it is.
     */
    String cat_id;

    @BindView(R.id.sv_jj_goods_detail)
    NestedScrollView sv;
    /**
     * Stays null until the goods detail response arrives; init, the popups and every click handler
     * that reads it are only wired after that point.
     */
    JJGoodsDetailBean data;
    BrandBean brandBean;
    String good_id;

    /**
     * False right after a tab tap, so the scroll event produced by that tap's scrollTo does not
     * move the indicator; reFreshTV sets it back to true.
     */
    private boolean tagFlag = false;
    /**
     * Band index seen on the previous scroll event; a change of band clears the lock below.
     */
    private int lastTagIndex = 0;

    /**
     * Once the tab has been updated for the current band, this stays true so repeated scroll
     * events inside that band do not call setScrollPosition again.
     */
    private boolean content2NavigateFlagInnerLock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);
        // Binding must come before initData, which writes to the bound title view.
        ButterKnife.bind(this);
        findViewById(R.id.iv_jj_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the async goods request; the views it fills are populated later, in the response
        // callback.
        initData();

        // Tab order must match the cases of the switch in onTabSelected and the indices passed to
        // reFreshTV.
        tab_jj_detail.addTab(tab_jj_detail.newTab().setText("商品"));
        tab_jj_detail.addTab(tab_jj_detail.newTab().setText("参数"));
        tab_jj_detail.addTab(tab_jj_detail.newTab().setText("详情"));
        tab_jj_detail.addTab(tab_jj_detail.newTab().setText("评价"));
        tab_jj_detail.addTab(tab_jj_detail.newTab().setText("推荐"));
        // Every scroll event maps the offset to a section band and passes that band's index to
        // reFreshTV.
        sv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            tab_jj_detail.setVisibility(View.VISIBLE);
            // An offset of 0 always counts as the first band, even when the main image starts
            // below the top. For example, with the parameter block at 800 and the detail block at
            // 1500, an offset of 1000 gives index 1.
            if (sv.getScrollY() == 0||(sv.getScrollY()> findViewById(R.id.iv_jj_gd_main).getTop()&& sv.getScrollY()<findViewById(R.id.ll_jj_detail_canshu).getTop())) {
                reFreshTV(0);
            } else if (sv.getScrollY()>findViewById(R.id.ll_jj_detail_canshu).getTop()&& sv.getScrollY()<findViewById(R.id.ll_jj_details_xq).getTop()) {
                reFreshTV(1);
            } else if (sv.getScrollY()>findViewById(R.id.ll_jj_details_xq).getTop()&& sv.getScrollY()<findViewById(R.id.wb_goodsdetail).getBottom()) {
                reFreshTV(2);
            }else if (sv.getScrollY()>findViewById(R.id.wb_goodsdetail).getBottom()&& sv.getScrollY()<findViewById(R.id.ll_goodsdetail_tuijian).getTop()) {
                // Index 3 covers the space between the bottom of the description WebView and the
                // top of the recommendation block, where the reviews sit.
                reFreshTV(3);
            }else {
                reFreshTV(4);
            }
        });


        tab_jj_detail.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab navigateTab) {
                // Clears tagFlag before scrolling, so the scroll event this triggers leaves the
                // indicator alone instead of moving it again.
                tagFlag = false;

                switch (navigateTab.getPosition()) {
                    case 0:
                        sv.scrollTo(0, findViewById(R.id.iv_jj_gd_main).getTop());
                        break;
                    case 1:
                        sv.scrollTo(0, findViewById(R.id.ll_jj_detail_canshu).getTop());
                        break;
                    case 2:
                        sv.scrollTo(0, findViewById(R.id.ll_jj_details_xq).getTop());
                        break;
                    case 3:
                        // The reviews tab scrolls to the review block's own top, while the scroll
                        // mapping above starts band 3 at the WebView's bottom.
                        sv.scrollTo(0, findViewById(R.id.ll_jj_details_qj).getTop());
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
     * Moves the tab indicator at most once per band entry. Scrolling from band 0 into band 1:
     * lastTagIndex 0 differs from 1, so the lock clears; the lock is then set and the tab moves to
     * 1 if tagFlag is true. Later events inside band 1 find the lock set and do nothing.
     */
    private void reFreshTV(int index) {
        if(lastTagIndex!=index){
            content2NavigateFlagInnerLock = false;
        }

        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock=true;
            if(tagFlag){
                // setScrollPosition only moves the indicator and highlights the text; it does not
                // select the tab, so onTabSelected does not fire and no scrollTo loop starts.
                tab_jj_detail.setScrollPosition(index, 0f, true);
            }
        }

        lastTagIndex = index;
        tagFlag = true;
    }

    private void initData() {
        cat_id = getIntent().getStringExtra("cat_id");
        good_id = getIntent().getStringExtra("id");
        String url = "http://www.home-mall.example/" + "/jiaju/mobile/index.php?c=api&a=goods_detail";
        user = BaseApplication.getInstance().getCurrentUser();
        // An empty user id is sent when nobody is logged in.
        String user_id = "";
        if (user != null) {
            user_id = user.getId();
        }
        OkHttpUtils.post().url(url)
                .addParams("goods_id", good_id)
                .addParams("user_id", user_id)
                .build()
                .execute(new ATHttpCallback<JJGoodsDetailBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure data stays null and init never runs, so the page keeps its
                        // layout defaults.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(JJGoodsDetailBean response, int id) {
                        dialog.dismiss();
                        data = response;
                        // init must run after data is assigned, because it and everything it
                        // starts read data.
                        init();
                    }
                });
        // The title and back button are set up at once, without waiting for the network response.
        tv_title.setText("商品详情");
        findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Runs once the goods response arrives. It fills the header views, configures the description
     * WebView and starts the brand, parameter, review and recommendation requests. It also sets up
     * the coupon, activity and contact rows and wires the click handlers, which read the stored
     * data when clicked.
     */
    private void init() {
        findViewById(R.id.bt_goods_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(JJGoodsDetialActivity.this, PlayActivity.class);
                it.putExtra("video_url", data.getInfor().getGoods_video());
                it.putExtra("title", data.getInfor().getGoods_name());
                startActivity(it);
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showGoodsView(JJGoodsDetialActivity.this,
                        good_id, data.getInfor().getGoods_name(), data.getInfor().getGoods_img());
            }
        });
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        tv_title = findViewById(R.id.title_text);
        tv_name.setText(data.getInfor().getGoods_name());
        tv_price.setText("￥" + data.getInfor().getShop_price());
        tv_ori_price.setText("原价： ￥" + data.getInfor().getMarket_price());
        tv_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_address.setText("详细地址：" + data.getInfor().getAddress());
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinate string is split at the comma, longitude first. "120.1,30.2" gives
                // lng "120.1" and lat "30.2". Without a comma, lng gets the whole string and lat
                // stays empty. A null string leaves both empty, because the exception is swallowed
                // and the map still opens.
                String l_j = data.getInfor().getAddressjw();
                String lng = "", lat = "";
                try {
                    String[] lls = l_j.split(",");
                    lng = lls[0];
                    lat = lls[1];
                } catch (Exception e) {

                }
                Intent it = new Intent(JJGoodsDetialActivity.this, HomeMapActivity.class);
                it.putExtra("lat", lat);
                it.putExtra("lng", lng);
                it.putExtra("address", data.getInfor().getAddress());
                startActivity(it);
            }
        });
        WebSettings webSettings = wb_detail.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // The custom client keeps clicked links inside this WebView and resizes images once a page
        // finishes.
        wb_detail.setWebViewClient(new MyWebViewClient());

        // The description is inline HTML, so it loads with about:blank as its base instead of
        // being fetched from a URL.
        wb_detail.loadDataWithBaseURL("about:blank", data.getInfor().getGoods_desc(), "text/html", "utf-8", null);
        Glide.with(this).load(data.getInfor().getGoods_img())
                .into(iv_main);
        iv_main.setScaleType(ImageView.ScaleType.FIT_XY);
        // loadBrand and loadTJSP need the brand id from data, which is why these calls wait for
        // the goods response. The four requests run in parallel, and their responses can arrive in
        // any order.
        loadBrand();
        loadCanShu();
        loadPingjia();
        loadTJSP();
        // Coupon rows without entries are hidden here.
        initQuan();
        initContect();
        if (data.getInfor().getActivity() != null && data.getInfor().getActivity().size() > 0) {//活动
            ll_activity.setVisibility(View.VISIBLE);
            // The row shows only the first activity's name, while the popup receives the whole
            // list.
            tv_activity.setText(data.getInfor().getActivity().get(0).getAct_name());
            ll_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acPopWindow = new ActivityPopWindow(JJGoodsDetialActivity.this, data.getInfor().getActivity());
                    acPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
                }
            });
        }
        tv_add_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks the user read when the page loaded, not the user at the time of the
                // click.
                if (user == null) {
                    XtomToastUtil.showLongToast(JJGoodsDetialActivity.this, "请先登录");
                } else {
                    pjPopWindow = new PJPopWindow(JJGoodsDetialActivity.this, good_id, user.getNickname(), "goods_id");
                    pjPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
                    // On dismiss, the listener restores full window opacity and reloads the
                    // reviews so a newly added review appears.
                    pjPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //设置成1.0f
                            pjPopWindow.backgroundAlpha(JJGoodsDetialActivity.this, 1f);
                            loadPingjia();
                        }
                    });
                }
            }
        });
    }

    /**
     * The chat and phone rows are wired here. Chat requires a logged-in user and otherwise shows a
     * login toast.
     */
    private void initContect() {
        findViewById(R.id.rl_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    XtomToastUtil.showLongToast(JJGoodsDetialActivity.this, "请先登录");
                } else {
                    BaseApplication.getInstance().isChatOn();
                }
            }
        });
        findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog();
            }
        });
    }

    /**
     * Builds a full-screen, focusable popup that shows the goods' phone number, with a button to
     * dial it directly.
     */
    private void alertDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with setFocusable, which lets the popup take key
        // and outside-touch events so back or an outside tap can close it.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow焦点
        mWindow_exit.setFocusable(true);
        //设置popupWindow弹出窗体的布局
        ViewGroup mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_title);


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
                String num = data.getInfor().getPhone();
                // ACTION_CALL places the call without the dialer confirmation step, so it needs
                // the CALL_PHONE permission.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));   //  直接拨打电话
                // Without the CALL_PHONE grant the click does nothing and the popup stays open; no
                // permission request is made here.
                if (ActivityCompat.checkSelfPermission(JJGoodsDetialActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent2);
                mWindow_exit.dismiss();
            }
        });
    }

    /**
     * Handles two independent rows, shop coupons from bonus and brand coupons from bonus_brand.
     * Each row shows its first entry's type name and opens a popup listing all entries; a null or
     * empty list hides the row.
     */
    private void initQuan() {
        if (data.getInfor().getBonus() != null && data.getInfor().getBonus().size() > 0) {
            tv_quan.setText(data.getInfor().getBonus().get(0).getType_name());
            ll_quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quanPopWindow = new QuanPopWindow(JJGoodsDetialActivity.this, data.getInfor().getBonus());
                    quanPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
                }
            });
        } else {
            ll_quan.setVisibility(View.GONE);
        }
        if (data.getInfor().getBonus_brand() != null && data.getInfor().getBonus_brand().size() > 0) {
            tv_shop_quan.setText(data.getInfor().getBonus_brand().get(0).getType_name());
            ll_shop_quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quanPopWindow = new QuanPopWindow(JJGoodsDetialActivity.this, data.getInfor().getBonus_brand());
                    quanPopWindow.showAtBottom(findViewById(R.id.ll_goodsdetail_main));
                }
            });
        } else {
            ll_shop_quan.setVisibility(View.GONE);
        }
    }

    /**
     * Loads recommended goods for the same category and brand into the grid, and hides the whole
     * recommendation block when the list is missing or empty.
     */
    private void loadTJSP() {
        String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=goods_list";
        OkHttpUtils.post().url(url)
                .addParams("cat_id", cat_id == null ? "4" : cat_id)
                .addParams("brand_id", data.getInfor().getBrand_id())
                .build()
                .execute(new ATHttpCallback<JiaJuGoodsListBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(JiaJuGoodsListBean response, int id) {
                        dialog.dismiss();
                        if (response.getInfor() != null && response.getInfor().getGoods() != null && response.getInfor().getGoods().size() > 0) {
                            List<JiaJuGoodsListBean.InforBean.GoodsBean> goods = response.getInfor().getGoods();
                            List<JiaJuGoodsListBean.InforBean.GoodsBean> goods2 = new ArrayList<>();
                            goods2.addAll(goods);
                            // The click listener reads positions from the same goods2 list the
                            // adapter shows, so grid positions and list indices match.
                            gv_tuijian.setAdapter(new JJGoodsAdapter(JJGoodsDetialActivity.this, goods2));
                            gv_tuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Opens a new instance of this same screen on top of the
                                    // current one, passing on the current category id, which may
                                    // itself be null.
                                    Intent it = new Intent(JJGoodsDetialActivity.this, JJGoodsDetialActivity.class);
                                    it.putExtra("id", goods2.get(position).getId());
                                    it.putExtra("cat_id", cat_id);
                                    startActivity(it);
                                }
                            });
                        } else {
                            ll_tuijian.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches only the first page of reviews. Each call installs a new adapter, so a reload after
     * a new review replaces the list instead of appending to it.
     */
    private void loadPingjia() {
        String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=goods_comment";
        OkHttpUtils.post().url(url)
                .addParams("goods_id", good_id)
                .addParams("page", "1")
                .build()
                .execute(new ATHttpCallback<CommentListBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(CommentListBean response, int id) {
                        dialog.dismiss();
                        lv_pingjia.setAdapter(new PJListadapter(JJGoodsDetialActivity.this, response.getInfor().getComments()));
                    }
                });
    }

    /**
     * Fetches the parameter list and builds a de-duplicated list of parameter names, which the
     * adapter receives together with the full list.
     */
    private void loadCanShu() {
        String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=goods_properties";
        OkHttpUtils.post().url(url)
                .addParams("goods_id", good_id)
                .build()
                .execute(new ATHttpCallback<GoodsCanShuBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(GoodsCanShuBean response, int id) {
                        dialog.dismiss();
                        ArrayList<String> name_list = new ArrayList<>();
                        for (int i = 0; i < response.getInfor().getPro().size(); i++) {
                            name_list.add(response.getInfor().getPro().get(i).getName());
                        }
                        // The HashSet removes repeated names: "Material", "Size", "Material"
                        // become two entries. Their order afterwards is unspecified and may differ
                        // from the server's order.
                        HashSet h = new HashSet<>(name_list);
                        name_list.clear();
                        name_list.addAll(h);
                        lv_canshu.setAdapter(new CanshuAdapter(JJGoodsDetialActivity.this, response.getInfor().getPro(), name_list));
                    }
                });
    }

    /**
     * Loads the brand's logo and name into the brand row, and makes the row open the brand page.
     */
    private void loadBrand() {
        String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=brand_detail";
        OkHttpUtils.post().url(url)
                .addParams("brand_id", data.getInfor().getBrand_id())
                .build()
                .execute(new ATHttpCallback<BrandBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(BrandBean response, int id) {
                        dialog.dismiss();
                        brandBean = response;
                        Glide.with(JJGoodsDetialActivity.this)
                                .load(brandBean.getInfor().getBrand_logo()).centerCrop().error(R.mipmap.default_blog_img)
                                .into(iv_brand);
                        // Glide center-crops the bitmap first, and FIT_XY then stretches that
                        // result to the view's bounds.
                        iv_brand.setScaleType(ImageView.ScaleType.FIT_XY);
                        tv_brand.setText(brandBean.getInfor().getBrand_name());
                        ll_brand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(JJGoodsDetialActivity.this, BrandDetialActivity.class);
                                // The brand page is opened with the brand id from the goods
                                // record, not from the brand response.
                                it.putExtra("id", data.getInfor().getBrand_id());
                                startActivity(it);
                            }
                        });
                    }
                });
    }

    /**
     * These base-class hooks serve the HemaNetTask request path. This screen makes its requests
     * through OkHttpUtils, so these stay empty apart from callBackForServerSuccess.
     */
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {

    }


    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * No branch here does any work for any id; the chat row's behaviour comes from the listener
     * set in initContect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chat:

                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            // A GET_QUAN task that succeeds through the base-class path only closes the inherited
            // dialog.
            case GET_QUAN:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

    }

    /**
     * Keeps navigation inside the description WebView and resizes images once each page finishes
     * loading.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Waits for the page to finish so that the img elements exist in the DOM before the
            // script runs.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true marks the URL as handled after loading it here, so links never leave
            // the app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Injects a script that caps every image at the WebView's width with automatic height, scaling
     * wide images down while keeping their aspect ratio. It only works because JavaScript is
     * enabled in init.
     */
    private void imgReset() {
        wb_detail
                .loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "var img = objs[i]; "
                        + "       img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}"
                        + "})()");

    }

    /**
     * Claims a coupon for the current user. The user is read again first, and without a user the
     * method only shows a login toast. Otherwise it shows the dialog, signs the request and posts
     * it; on any response it closes the dialog and the coupon popup, and shows the server message
     * only on failure.
     */
    public void getQuan(String b_id) {
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            XtomToastUtil.showLongToast(this, "请先登录");
        } else {
            dialog.show();
            String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=add_bonus";
            // The timestamp is in seconds: 1234567 ms becomes 1234.
            long time = System.currentTimeMillis() / 1000;
            // The signature input joins the key, the seconds and the action name with vertical
            // bars, and the resulting MD5 hex is sent in lower case.
            String s = "YOUR_SIGN_KEY|" + String.valueOf(time) + "|add_bonus";
            String sign = null;
            try {
                sign = MD5Utils.getMD5(s);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // The same seconds value used in the signature is sent as datetime, so both sides hash
            // identical input.
            String datetime = String.valueOf(time);
            OkHttpUtils.post().url(url)
                    .addParams("user_id", user.getId())
                    .addParams("datetime", datetime)
                    .addParams("bonus_id", b_id)
                    .addParams("sign", sign.toLowerCase())
                    .build()
                    .execute(new ATHttpCallback<LingQuanResultBean>(new ATJsonSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error only the dialog closes; the coupon popup stays
                            // open.
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(LingQuanResultBean response, int id) {
                            dialog.dismiss();
                            if (!response.isSuccess()) {
                                XtomToastUtil.showLongToast(JJGoodsDetialActivity.this, response.getMsg());
                            }
                            if (quanPopWindow != null && quanPopWindow.isShowing()) {
                                quanPopWindow.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Signs up the current user for an activity, following the same login check and time-signed
     * request pattern as getQuan under the activity_vote action name. It also sends the user's
     * nickname and phone. The response is taken as a raw string and not inspected; it only closes
     * the dialog and the activity popup.
     */
    public void getBaoMing(String b_id) {
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            XtomToastUtil.showLongToast(this, "请先登录");
        } else {
            dialog.show();
            String url = "http://www.home-mall.example/" + "jiaju/mobile/index.php?c=api&a=activity_vote";
            long time = System.currentTimeMillis() / 1000;
            String s = "YOUR_SIGN_KEY|" + String.valueOf(time) + "|activity_vote";
            String sign = null;
            try {
                sign = MD5Utils.getMD5(s);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            String datetime = String.valueOf(time);
            OkHttpUtils.post().url(url)
                    .addParams("user_id", user.getId())
                    .addParams("datetime", datetime)
                    .addParams("name", user.getNickname())
                    .addParams("phone", user.getTelephone())
                    .addParams("act_id", b_id)
                    .addParams("sign", sign.toLowerCase())
                    .build()
                    .execute(new ATHttpCallback<String>(new ATJsonSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dialog.dismiss();
                            if (acPopWindow != null && acPopWindow.isShowing()) {
                                acPopWindow.dismiss();
                            }
                        }
                    });
        }
    }
}
