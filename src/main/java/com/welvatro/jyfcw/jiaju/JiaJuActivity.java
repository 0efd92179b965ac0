/*
 * Builds the screen routed at "/app/jiaju" from two independent requests started in loadData. An
 * OkHttp POST returns one JiaJuMainBean payload; its callback stores it in data and calls init,
 * which fills a slide carousel, two banner images, a designer strip, a promotion pager, two
 * product grids and a brand list. The base activity's network worker fetches the tab entries,
 * which come back in callBackForServerSuccess and fill navs and the TabLayout. Most item taps turn
 * the item's ad link into an ARouter route and pass the text after "id=" as the "id" extra. A few
 * fixed buttons open JJGoodsActivity or JJBuildingActivity with fixed ids.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.ShowInternetPageActivity;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.Nav;
import com.welvatro.jyfcw.util.DPUtils;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import xtom.frame.util.XtomToastUtil;

/**
 * The annotated view fields below are filled by ButterKnife.bind in onCreate, so they are null
 * until that call returns.
 */
@Route(path = "/app/jiaju")
public class JiaJuActivity extends BaseActivity {

    @BindView(R.id.image_carousel_banner_jiaju)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.vp_jiaju_xstj)
    ViewPager vp_tj;
    @BindView(R.id.tv_jj_ban1)
    TextView tv_ban1;
    @BindView(R.id.tv_jj_ban2)
    TextView tv_ban2;
    @BindView(R.id.ll_jiaju_main_sjs)
    LinearLayout ll_sjs;
    @BindView(R.id.gv_cptj1)
    MyGridView gv1;
    @BindView(R.id.gv_cptj2)
    MyGridView gv2;
    @BindView(R.id.bt_jj_tj1_more)
    TextView tv_tj1;
    @BindView(R.id.bt_jj_tj2_more)
    TextView tv_tj2;
    @BindView(R.id.ll_jiaju_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.ll_jiaju_tuijian2)
    LinearLayout ll_tuijian2;
    @BindView(R.id.lv_jiaju_pabai)
    MyListView lv_dapai;
    @BindView(R.id.ll_jiaju_dapai)
    LinearLayout ll_dapai;
    @BindView(R.id.rl_jiaju_jjg)
    RelativeLayout rl_jjg;
    @BindView(R.id.iv_jj_fl1)
    ImageView iv_fl1;
    @BindView(R.id.iv_jj_fl2)
    ImageView iv_fl2;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    /**
     * Tab entries in the order their tabs were added, so tab position i selects navs.get(i). The
     * list stays empty until the tab request succeeds.
     */
    private ArrayList<Nav> navs = new ArrayList<>();
    /**
     * Main-page payload, null until the POST succeeds. init and every item click handler read it
     * through getInfor() without a null check, so they must only run after it is set.
     */
    JiaJuMainBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaju);
        // Must come after setContentView so the layout's views exist when the annotated fields are
        // looked up.
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        // Title bar setup: the left button closes the screen and the right button is hidden.
        findViewById(R.id.title_btn_left)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((TextView) findViewById(R.id.title_text))
                .setText("家居馆");
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        // The POST sends no parameters. The response body is parsed into a JiaJuMainBean by
        // ATJsonSerializator through the callback's type argument.
        String url = "http://www.housing-portal.example/jiaju/mobile/index.php?c=api&a=index";
        OkHttpUtils.post().url(url).build().execute(new ATHttpCallback<JiaJuMainBean>(new ATJsonSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // dialog is inherited from BaseActivity and is dismissed on both the error and
                // success paths. On error, data stays null and init never runs, so every section
                // keeps its layout defaults.
                dialog.dismiss();
                XtomToastUtil.showLongToast(JiaJuActivity.this, "加载失败");
            }

            @Override
            public void onResponse(JiaJuMainBean response, int id) {
                dialog.dismiss();
                // Assigned before init because init, and the click handlers it installs, all read
                // this field.
                data = response;
                init();
            }
        });
        // Runs alongside the POST and may finish before or after it. Its result arrives in
        // callBackForServerSuccess as GET_JIAJU_TAB.
        getNetWorker().getJiaJuTab();
    }

    /**
     * Fills each section from data. The promotion, product and brand sections are hidden when
     * their list is null or empty. The designer strip is hidden only when its list is null. A
     * missing banner leaves its views untouched. The slide list is read without a null check.
     */
    private void init() {
        // urls_ads keeps the slide order, so the index the carousel reports on click is also the
        // index into getSlideList().
        ArrayList<String> urls_ads = new ArrayList<>();
        for (int j = 0; j < data.getInfor().getSlideList().size(); j++) {
            urls_ads.add("http://housing-portal.example/jiaju/data/afficheimg/" + data.getInfor().getSlideList().get(j).getPicurl());
        }
        // The carousel is as wide as DPUtils.getWidth_P returns, and its height is that width
        // divided by 1.8, truncated to int. For example, 1080 gives 600.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DPUtils.getWidth_P(JiaJuActivity.this),(int)((DPUtils.getWidth_P(JiaJuActivity.this)/1.8)));
        imageCarouselBanner.setLayoutParams(params);
        imageCarouselBanner.onInstance(this, urls_ads, R.drawable.indicator_show, new ImageCarouselBanner.ImageCarouselListener() {
            @Override
            public void onItemClickListener(int index) {
                try {
                    // Links starting with "http" (which includes "https") open in
                    // ShowInternetPageActivity under the "url" extra. Every other link is treated
                    // as a route.
                    if (data.getInfor().getSlideList().get(index).getAd_link().startsWith("http")) {
                        Intent intent = new Intent(JiaJuActivity.this, ShowInternetPageActivity.class);
                        intent.putExtra("url", data.getInfor().getSlideList().get(index).getAd_link());
                        startActivity(intent);
                    } else {
                        // split keeps the whole remainder after "id=": "/app/goods?id=12" gives
                        // "12", and "?id=12&t=1" gives "12&t=1". A link without "id=" yields a
                        // one-element array, so index 1 throws and lands in the catch below.
                        String id = data.getInfor().getSlideList().get(index).getAd_link().split("id=")[1];
                        // The whole link is parsed as the route Uri. The callback methods are
                        // empty, so found, lost, arrival and interrupt outcomes produce no
                        // feedback here.
                        ARouter.getInstance()
                                .build(Uri.parse(data.getInfor().getSlideList().get(index).getAd_link()))
                                .withString("id", id)
                                .navigation(JiaJuActivity.this, new NavigationCallback() {
                                    @Override
                                    public void onFound(Postcard postcard) {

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
                } catch (Exception e) {
                    // Any exception while building or starting the route ends here, including a
                    // null link or a link without "id=".
                    XtomToastUtil.showLongToast(JiaJuActivity.this,"跳转异常");
                }
            }
        });

        // Checks for a null list, a size large enough for index 0, and a non-null element before
        // reading the first banner. The second banner below uses the same checks for index 1.
        if (data.getInfor().getBannerList()!= null&&data.getInfor().getBannerList().size()>0&&data.getInfor().getBannerList().get(0)!=null){
            tv_ban1.setText(data.getInfor().getBannerList().get(0).getAd_name() + "");
            Glide.with(JiaJuActivity.this).load("http://housing-portal.example/jiaju/data/afficheimg/" + data.getInfor().getBannerList().get(0).getPicurl()).into(iv_fl1);
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            iv_fl1.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_fl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination and the "id" extra are fixed here and do not come from the
                    // banner data.
                    Intent intent = new Intent(JiaJuActivity.this,JJGoodsActivity.class);
                    intent.putExtra("id","4");
                    startActivity(intent);
                }
            });
        }

        if (data.getInfor().getBannerList()!= null&&data.getInfor().getBannerList().size()>1&&data.getInfor().getBannerList().get(1)!=null){
            tv_ban2.setText(data.getInfor().getBannerList().get(1).getAd_name() + "");
            Glide.with(JiaJuActivity.this).load("http://housing-portal.example/jiaju/data/afficheimg/" + data.getInfor().getBannerList().get(1).getPicurl()).into(iv_fl2);
            iv_fl2.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_fl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JiaJuActivity.this,JJBuildingActivity.class);
                    intent.putExtra("id","326");
                    startActivity(intent);
                }
            });
        }

        //设计师
        if (data.getInfor().getDesignerList() != null) {
            // Clears earlier rows so a repeated init call does not duplicate the designer entries.
            ll_sjs.removeAllViews();
            for (int i = 0; i < data.getInfor().getDesignerList().size(); i++) {
                // Each designer gets its own inflated row.
                View dis_v = View.inflate(this, R.layout.item_jiaju_shejishi, null);
                LinearLayout ll_title = (LinearLayout) dis_v.findViewById(R.id.ll_sjs);
                ll_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(JiaJuActivity.this,JJBuildingActivity.class);
                        intent.putExtra("id","580");
                        startActivity(intent);
                    }
                });
                // Only the first row keeps its header block visible. Rows after it show just the
                // image and name.
                if (i > 0) {
                    ll_title.setVisibility(View.GONE);
                }
                TextView tv_des = (TextView) dis_v.findViewById(R.id.tv_jj_dis);
                tv_des.setText(data.getInfor().getDesignerList().get(i).getAd_name());
                ImageView iv = (ImageView) dis_v.findViewById(R.id.iv_jj_dis);
                // Copied into a final local because the anonymous listener can only capture
                // effectively final variables, and i keeps changing.
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String id = data.getInfor().getDesignerList().get(finalI).getAd_link().split("id=")[1];
                            ARouter.getInstance()
                                    .build(Uri.parse(data.getInfor().getDesignerList().get(finalI).getAd_link()))
                                    .withString("id", id)
                                    .navigation(JiaJuActivity.this, new NavigationCallback() {
                                        @Override
                                        public void onFound(Postcard postcard) {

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
                        } catch (Exception e) {
                            XtomToastUtil.showLongToast(JiaJuActivity.this,"跳转异常");
                        }
                    }
                });
                Glide.with(this).load("http://housing-portal.example/jiaju/data/afficheimg/" + data.getInfor().getDesignerList().get(i).getPicurl()).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ll_sjs.addView(dis_v);
            }
        } else {
            // This is the same view as ll_sjs.
            findViewById(R.id.ll_jiaju_main_sjs).setVisibility(View.GONE);
        }

        //限时推荐
        if (data.getInfor().getPromotionList() != null && data.getInfor().getPromotionList().size() > 0) {
            // onDestroy clears this adapter again.
            vp_tj.setAdapter(new TJAdapter(this, data.getInfor().getPromotionList()));
        } else {
            // Hides both the section header and the pager.
            findViewById(R.id.ll_xstj).setVisibility(View.GONE);
            vp_tj.setVisibility(View.GONE);
        }

        //商品推荐
        if (data.getInfor().getGoodsRecList1() != null && data.getInfor().getGoodsRecList1().size() > 0) {
            // The same adapter class serves both grids; this one passes 1 and the second grid
            // passes 2 as the last argument.
            gv1.setAdapter(new JiajuTjadapter(this, data.getInfor().getGoodsRecList1(), 1));
            gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Position i indexes the same list handed to the adapter, so the tapped
                        // cell and its link match.
                        String id =data.getInfor().getGoodsRecList1().get(i).getAd_link().split("id=")[1];
                        ARouter.getInstance()
                                .build(Uri.parse(data.getInfor().getGoodsRecList1().get(i).getAd_link()))
                                .withString("id", id)
                                .navigation(JiaJuActivity.this, new NavigationCallback() {
                                    @Override
                                    public void onFound(Postcard postcard) {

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
                    } catch (Exception e) {
                        XtomToastUtil.showLongToast(JiaJuActivity.this,"跳转异常");
                    }
                }
            });
            // The "more" button opens JJGoodsActivity with a fixed id, independent of the grid
            // items.
            tv_tj1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(JiaJuActivity.this,JJGoodsActivity.class);
                    intent.putExtra("id","4");
                    startActivity(intent);
                }
            });
        } else {
            ll_tuijian.setVisibility(View.GONE);
        }

        // Same flow as the first grid, but uses the second list, a different adapter argument and
        // a different fixed id on its "more" button.
        if (data.getInfor().getGoodsRecList2() != null && data.getInfor().getGoodsRecList2().size() > 0) {
            gv2.setAdapter(new JiajuTjadapter(this, data.getInfor().getGoodsRecList2(), 2));
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        String id =data.getInfor().getGoodsRecList2().get(i).getAd_link().split("id=")[1];
                        ARouter.getInstance()
                                .build(Uri.parse(data.getInfor().getGoodsRecList2().get(i).getAd_link()))
                                .withString("id", id)
                                .navigation(JiaJuActivity.this, new NavigationCallback() {
                                    @Override
                                    public void onFound(Postcard postcard) {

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
                    } catch (Exception e) {
                        XtomToastUtil.showLongToast(JiaJuActivity.this,"跳转异常");
                    }
                }
            });
            tv_tj2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(JiaJuActivity.this,JJGoodsActivity.class);
                    intent.putExtra("id","326");
                    startActivity(intent);
                }
            });
        } else {
            ll_tuijian2.setVisibility(View.GONE);
        }

        if (data.getInfor().getBrandRecList() != null && data.getInfor().getBrandRecList().size() > 0) {
            // The brand list is tapped like the grids, but its links may be rewritten before
            // routing, as shown below.
            lv_dapai.setAdapter(new JiaJuDaPaiAdapter(this, data.getInfor().getBrandRecList()));
            lv_dapai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        String id =data.getInfor().getBrandRecList().get(i).getAd_link().split("id=")[1];
                        // The id is taken before the path rewrite, which only touches the path.
                        // For example, "/jiancai/brand?id=7" routes to "/jiaju/brand?id=7" with id
                        // "7".
                        String url = data.getInfor().getBrandRecList().get(i).getAd_link();
                        if (url.contains("/jiancai/")){
                            url = url.replace("/jiancai/","/jiaju/");
                        }
                        ARouter.getInstance()
                                .build(Uri.parse(url))
                                .withString("id", id)
                                .navigation(JiaJuActivity.this, new NavigationCallback() {
                                    @Override
                                    public void onFound(Postcard postcard) {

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
                    } catch (Exception e) {
                        XtomToastUtil.showLongToast(JiaJuActivity.this,"跳转异常");
                    }
                }
            });
        } else {
            ll_dapai.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // GET_JIAJU_TAB is the only request type handled. Any other success is ignored.
        switch (information) {
            case GET_JIAJU_TAB:
                // The raw data is parsed with Gson, and the TypeToken is needed to keep the
                // List<Nav> element type at runtime.
                HemaArrayParse<Nav> navResult = (HemaArrayParse<Nav>) baseResult;
                navs = new Gson().fromJson(navResult.getData(), new TypeToken<List<Nav>>() {
                }.getType());
                // TabLayout selects the first tab when it is added to an empty layout. Removing
                // the listener first keeps that automatic selection from starting a navigation
                // while the tabs are loaded.
                layoutTab.removeOnTabSelectedListener(layoutTabOnTabSelectedListener);
                // Tabs are appended in list order, which keeps tab position equal to the index in
                // navs.
                for (Nav nav : navs) {
                    layoutTab.addTab(layoutTab.newTab().setText(nav.getName()));
                }
                // Re-attached only after every tab is added, so only later user selections
                // navigate.
                layoutTab.addOnTabSelectedListener(layoutTabOnTabSelectedListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

    }


    /**
     * Created with the activity, so it already exists when the tab response removes and re-adds
     * it.
     */
    private TabLayout.OnTabSelectedListener layoutTabOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Routes to the url of the Nav at the selected tab's position and passes no extras.
            // These callbacks only write log lines.
            ARouter.getInstance()
                    .build(Uri.parse(navs.get(tab.getPosition()).getUrl()))
                    .navigation(JiaJuActivity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            log_e("首页顶部菜单 onFound");                         //路由目标被发现时调用
                            log_d("onFound" + postcard.getUri());
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            log_d("onLost" + postcard.getUri());            //路由目标丢失时调用
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            log_d("onArrival" + postcard.getUri());
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            log_d("onInterrupt" + postcard.getUri());           //路由被拦截时被调用
                        }
                    });
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Re-running the selection lets a tap on the already selected tab, such as the
            // automatically selected first one, still navigate.
            onTabSelected(tab);
        }
    };

    @Override
    protected void onDestroy() {
        vp_tj.setAdapter(null); // its pages' countdowns stop with them
        super.onDestroy();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }
}
