/*
 * Shows the detail screen for one second-hand house listing, keyed by id. onCreate fires
 * secondHouseGet with the current user's token, or an empty token when logged out.
 * callBackForServerSuccess stores the first parsed OldHouse in infor, and setData rebuilds the
 * views from it, including the carousel and three recommendation lists. Pull-to-refresh, the
 * EventBus refresh events and a successful favourite toggle all reissue that same request, so the
 * whole screen is redrawn each time. Click handlers that read infor return early until the first
 * load has arrived, and sharing and favouriting first send logged-out users to login.
 */
package com.welvatro.jyfcw.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.OldHouseAdapter;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.OldHouse;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.welvatro.jyfcw.view.ImageCarouselHeadClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 二手房信息
 */
@Route(path = "/app/secondHouse/info")
public class OldHouseInforActivity extends BaseActivity {

    /**
     * Key for the detail request, the favourite request and the share link. Filled by ARouter
     * autowiring and then reassigned from the "id" intent extra in getExras.
     */
    @Autowired
    public String id;//二手房id

    /**
     * Sent with every request. It stays empty when no user is logged in and is refreshed on
     * REFRESH_USER.
     */
    private String token = "";
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_decoration_type)
    TextView tvDecorationType;
    @BindView(R.id.tv_tprice)
    TextView tvTprice;
    @BindView(R.id.tv_price_rate)
    TextView tvPriceRate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_house_nature)
    TextView tvHouseNature;
    @BindView(R.id.tv_use_name)
    TextView tvUseName;
    @BindView(R.id.tv_valid_enddate)
    TextView tvValidEnddate;
    @BindView(R.id.tv_regdatee)
    TextView tvRegdatee;
    @BindView(R.id.tv_from_type)
    TextView tvFromType;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_community_brief)
    TextView tvCommunityBrief;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.rv_same_community)
    RecyclerView rvSameCommunity;
    @BindView(R.id.rv_same_price)
    RecyclerView rvSamePrice;
    @BindView(R.id.rv_same_district)
    RecyclerView rvSameDistrict;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;

    /**
     * Link handed to the share sheet, built in onCreate from sys_plugins and id with keytype=2.
     */
    private String pathWX;
    private String sys_plugins;
    private String imageurl;//微信图片url
    private String lat;
    private String lng;


    private ViewGroup mViewGroup_exit3;
    private PopupWindow mWindow_exit3;

    /**
     * Phone-call confirmation popup and its inflated content. alertDialog dismisses any previous
     * instance before building a new one, so at most one is shown from here.
     */
    private ViewGroup mViewGroup_exit;
    private PopupWindow mWindow_exit;
    @BindView(R.id.tv_same_community_more)
    TextView tvSameCommunityMore;
    @BindView(R.id.tv_same_price_more)
    TextView tvSamePriceMore;
    @BindView(R.id.tv_same_district_more)
    TextView tvSameDistrictMore;
    @BindView(R.id.tv_same_community_name)
    TextView tvSameCommunityName;
    @BindView(R.id.tv_same_price_name)
    TextView tvSamePriceName;
    @BindView(R.id.tv_same_district_name)
    TextView tvSameDistrictName;
    @BindView(R.id.tv_calculator)
    TextView tvCalculator;
    /**
     * Screen width in pixels, used only to size the carousel to a 5:3 aspect.
     */
    private int screenWide;
    /**
     * Null until the first successful SECOND_HOUSE_GET, which is why the click handlers check it
     * before use. Each reload replaces it wholesale.
     */
    private OldHouse infor;// 二手房详情
    private TextView cancel;
    private TextView qqshare;
    private TextView copy;
    private TextView wechat;
    private TextView qzone;
    private TextView wechatsave;
    private TextView moment;
    /**
     * Recreated on every setData call, each over a fresh list of at most three houses.
     */
    private OldHouseAdapter sameCommunityAdapter;
    private OldHouseAdapter samePriceAdapter;
    private OldHouseAdapter sameDistrictAdapter;
    /**
     * Captured in onCreate and replaced on REFRESH_USER. Null means logged out, which sends share
     * and favourite taps to the login screen instead.
     */
    private User user;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.image_carousel_banner)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.title_btn_right0)
    ImageButton titleBtnRight0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and ButterKnife fields are bound before super.onCreate runs, so
        // the bound views already exist when the base class's setup starts.
        setContentView(R.layout.activity_oldhouseinfor);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive refresh events. It is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        screenWide = BaseUtil.getScreenWidth(mContext);
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        //获取详情
        getNetWorker().secondHouseGet(token, id);
        SysInitInfo initInfo = getApplicationContext().getSysInitInfo();
        sys_plugins = initInfo.getSys_plugins();
        // Example: with sys_plugins "X/" and id "42" this gives
        // "X/share/callback.php?id=42&keytype=2".
        pathWX = sys_plugins + "share/callback.php?id=" + id + "&keytype=2";
    }

    /**
     * greenrobot EventBus calls this on the main thread for every posted EventBusModel. Both
     * handled types end by reloading the detail, and REFRESH_USER first re-reads the user so the
     * new token is sent.
     */
    public void onEventMainThread(EventBusModel event) {

        switch (event.getType()) {
            case REFRESH_BLOG_INFOR:
                getNetWorker().secondHouseGet(token, id);
                break;
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                // Expects getCurrentUser to return a logged-in user at this point, because the
                // token is read from it directly.
                token = user.getToken();
                getNetWorker().secondHouseGet(token, id);
                break;
            default:

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering refresh events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取上个页面的数据
     */
    @Override
    protected void getExras() {
        // Overwrites the autowired id with the "id" extra, so id is null if the launching intent
        // carries no such extra.
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        titleText.setText("详情");

        // Pull-to-refresh simply reissues the detail request; refreshSuccess or refreshFailed in
        // the callbacks ends the spinner.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {

                getNetWorker().secondHouseGet(token, id);

            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {

            }
        });
        // The screen shows a single record, so load-more is turned off and its empty callback is
        // never reached.
        refreshLoadmoreLayout.setLoadmoreable(false);
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Only the favourite operation shows a blocking progress dialog. It is closed in
        // callAfterDataBack for both request types.
        switch (information) {
            case SECOND_LOVE_OPERATE:
                showProgressDialog("请稍后");
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_GET:
                cancelProgressDialog();
                break;
            case SECOND_LOVE_OPERATE:
                cancelProgressDialog();
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Handles replies the server marked successful. Request types not listed here are ignored.
        switch (information) {
            case SECOND_HOUSE_GET:
                // Makes the container visible on arrival; this is the first point where detail
                // data exists to show.
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                refreshLoadmoreLayout.refreshSuccess();
                HemaArrayParse<OldHouse> sResult = (HemaArrayParse<OldHouse>) baseResult;
                // Takes only the first parsed object, so the reply is expected to contain at least
                // one listing.
                infor = sResult.getObjects().get(0);
                setData();
                break;
            case SECOND_LOVE_OPERATE:
                // Reloads the detail after a favourite change so loveflag and the icon reflect the
                // server state. The posted event tells other screens to refresh their favourites
                // lists.
                getNetWorker().secondHouseGet(token, id);
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_LOVE_LIST));
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交成功");
                break;
        }
    }

    private void setData() {
        //轮播图
        ArrayList<String> urls = new ArrayList<>();
        // Collects the large image URLs for the carousel, while the click listener gets the full
        // Image list and the type tag "2".
        for (Image item : infor.getImages()) {
            urls.add(item.getImgurlbig());
        }

        // Forces a 5:3 banner, e.g. a 1080 px wide screen gives 1080 * 3 / 5 = 648 px height.
        imageCarouselBanner.getLayoutParams().height = screenWide * 3 / 5;
        imageCarouselBanner.onInstance(mContext, urls, R.drawable.indicator_show
                , new ImageCarouselHeadClickListener(mContext, infor.getImages(), "2"));
        tvName.setText(infor.getName());
        // An empty price or exactly "0.00" shows as not yet priced. Other values are parsed, and a
        // parse failure leaves p at 0, so the raw string is shown with 元.
        if (isNull(infor.getPrice()) || infor.getPrice().equals("0.00")) {
            tvTprice.setText("暂未定价");
        } else {
            double p = 0;
            try {
                p = Double.parseDouble(infor.getPrice());
            } catch (NumberFormatException e) {

            }
            // Totals above 1000 are shown in units of ten thousand, to two places via
            // BaseUtil.divide, e.g. "1500000" gives 150 followed by 万元. "800" stays as "800元".
            if (p > 1000) {
                tvTprice.setText(BaseUtil.divide(infor.getPrice(), "10000", 2) + "万元");
            } else {
                tvTprice.setText(infor.getPrice() + "元");
            }
        }
        //设置咨询
        if (infor.getFrom_type().equalsIgnoreCase("用户")) {
            llChat.setVisibility(View.GONE);
        } else {
            llChat.setVisibility(View.VISIBLE);
        }
        tvPriceRate.setText(infor.getPrice_rate());
        // Example: counts 3, 2 and 1 give "3室2厅1卫".
        tvRoom.setText(infor.getRoom_count() + "室" + infor.getTing_count() + "厅" + infor.getWei_count() + "卫");
        tvArea.setText(infor.getArea() + "平");
        // Floor shown as level over total, e.g. 5 and 18 give "5/18层".
        tvLevel.setText(infor.getLevel() + "/" + infor.getTotal_level() + "层");
        tvDecorationType.setText(infor.getDecoration_type());
        // Unlike the total price, only an exact "0" or an empty value counts as unpriced here.
        if (isNull(infor.getPriceone()) || infor.getPriceone().equals("0")) {
            tvPrice.setText("暂未定价");
        } else {
            tvPrice.setText(infor.getPriceone() + "元/平");
        }
        tvAddress.setText(infor.getAddress());

        tvHouseNature.setText(infor.getHouse_nature());
        tvUseName.setText(infor.getUse_name());
        tvValidEnddate.setText(infor.getValid_enddate());
        tvRegdatee.setText(infor.getRegdate());
        tvFromType.setText(infor.getFrom_type());
        // Joins school names with commas, e.g. two schools A and B give "A,B". With no schools the
        // string stays empty and the row is hidden.
        String school = "";
        for (Normal normal : infor.getSchools()) {
            if (isNull(school)) {
                school = normal.getName();
            } else {
                school = school + "," + normal.getName();
            }
        }
        if (isNull(school)) {
            tvSchool.setVisibility(View.GONE);
        } else {
            tvSchool.setVisibility(View.VISIBLE);
            tvSchool.setText(school);
        }
        String set = "";
        for (Normal normal : infor.getSets()) {
            if (isNull(set)) {
                set = normal.getName();
            } else {
                set = set + "," + normal.getName();
            }
        }
        if (isNull(set)) {
            tvSetting.setVisibility(View.GONE);
        } else {
            tvSetting.setVisibility(View.VISIBLE);
        }
        // The text is set even when the row is hidden, so an empty list leaves the view holding an
        // empty string.
        tvSetting.setText(set);
        tvContent.setText(infor.getContent());
        tvCommunityBrief.setText(infor.getCommunity_brief());
        tvTraffic.setText(infor.getTraffic());
        tvNearby.setText(infor.getNearby());
        // Headings fall back to generic same-community and same-district titles when the name is
        // empty. These headings are also passed on as list titles by the "more" links.
        if (isNull(infor.getCommunity_name())) {
            tvSameCommunityName.setText("同小区二手房");
        } else {
            tvSameCommunityName.setText(infor.getCommunity_name() + "二手房");
        }
        if (isNull(infor.getDistrict_name())) {
            tvSameDistrictName.setText("同地区二手房");
        } else {
            tvSameDistrictName.setText(infor.getDistrict_name() + "二手房");
        }

        // loveflag "1" shows the saved icon and any other non-empty value shows the unsaved one.
        // An empty flag leaves whatever icon was already there.
        if (!isNull(infor.getLoveflag())) {
            if (infor.getLoveflag().equals("1")) {
                titleBtnRight0.setImageResource(R.mipmap.old_save_p);
            } else {
                titleBtnRight0.setImageResource(R.mipmap.right_save_n);
            }
        }

        // 联系人信息
        ImageLoader.getInstance().displayImage(infor.getAvatar(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
        tvContactName.setText(infor.getLinkman());
        tvContactPhone.setText(infor.getNickname());

//        设置同小区二手房
        ArrayList<OldHouse> SameCommunitys = new ArrayList<>();
        if (infor.getCommunitys().size() > 3) {
            SameCommunitys.add(infor.getCommunitys().get(0));
            SameCommunitys.add(infor.getCommunitys().get(1));
            SameCommunitys.add(infor.getCommunitys().get(2));
        } else {
            SameCommunitys.addAll(infor.getCommunitys());
        }
        sameCommunityAdapter = new OldHouseAdapter(mContext, SameCommunitys);
        // The layout manager is set up again on every reload, before the new adapter is attached.
        RecycleUtils.initVerticalRecyleNoScrll(rvSameCommunity);
        rvSameCommunity.setAdapter(sameCommunityAdapter);

//        设置同价位二手房
        ArrayList<OldHouse> SamePrices = new ArrayList<>();
        if (infor.getPriceHouse().size() > 3) {
            SamePrices.add(infor.getPriceHouse().get(0));
            SamePrices.add(infor.getPriceHouse().get(1));
            SamePrices.add(infor.getPriceHouse().get(2));
        } else {
            SamePrices.addAll(infor.getPriceHouse());
        }
        samePriceAdapter = new OldHouseAdapter(mContext, SamePrices);
        RecycleUtils.initVerticalRecyleNoScrll(rvSamePrice);
        rvSamePrice.setAdapter(samePriceAdapter);

//        设置同地区二手房
        ArrayList<OldHouse> SameDis = new ArrayList<>();
        if (infor.getAreaHouse().size() > 3) {
            SameDis.add(infor.getAreaHouse().get(0));
            SameDis.add(infor.getAreaHouse().get(1));
            SameDis.add(infor.getAreaHouse().get(2));
        } else {
            SameDis.addAll(infor.getAreaHouse());
        }
        sameDistrictAdapter = new OldHouseAdapter(mContext, SameDis);
        RecycleUtils.initVerticalRecyleNoScrll(rvSameDistrict);
        rvSameDistrict.setAdapter(sameDistrictAdapter);
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        // Handles replies the server rejected, showing the server's own message. Notice
        // submissions are not handled in this method.
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
            case SECOND_LOVE_OPERATE:
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        // Handles requests that failed before a usable server reply, using fixed messages per
        // request type.
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            case SECOND_LOVE_OPERATE:
                showTextDialog("操作失败");
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交失败");
                break;
        }
    }


    @OnClick({R.id.title_btn_left, R.id.ll_contact, R.id.title_btn_right,
            R.id.tv_address, R.id.tv_community, R.id.tv_same_community_more, R.id.tv_same_price_more,
            R.id.tv_same_district_more, R.id.ll_phone, R.id.tv_calculator, R.id.ll_chat,R.id.title_btn_right0})
    public void onViewClicked(View view) {
        // Branches that need listing data return early while infor is still null. The calculator
        // and back button work without it.
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.tv_address://地址详情
                if (infor == null)
                    return;
                // Opens the map with the listing's coordinates and address as extras.
                Intent it = new Intent(mContext, HomeMapActivity.class);
                it.putExtra("lat", infor.getLat());
                it.putExtra("lng", infor.getLng());
                it.putExtra("address", infor.getAddress());
                startActivity(it);
                break;
            // Sharing requires login and loaded data. A logged-in tap before the first load does
            // nothing.
            case R.id.title_btn_right:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else if (infor != null) {
                    share();
                }
                break;
            case R.id.ll_phone:
                if (infor == null)
                    return;
                // With no phone number a toast is shown; otherwise a confirmation popup with the
                // number appears.
                if (isNull(infor.getLink_telphone())) {
                    XtomToastUtil.showLongToast(mContext, "未设置电话信息");
                } else {
                    alertDialog();
                }
                break;
            case R.id.tv_calculator://房贷计算器
                it = new Intent(mContext, CalculatorActivity.class);
                startActivity(it);
                break;
            case R.id.tv_community:
                if (infor == null)
                    return;
                it = new Intent(mContext, CommunityInforActivity.class);
                it.putExtra("id", infor.getCommunity_id());
                startActivity(it);
                break;
            case R.id.tv_same_community_more:
                if (infor == null)
                    return;
                it = new Intent(mContext, OldHouseListActivity.class);
                it.putExtra("house_id", infor.getId());
                // keytype selects the list the next screen shows: "3" same community, "4" same
                // price and "5" same district, each relative to this house id.
                it.putExtra("keytype", "3");
                it.putExtra("titlename", tvSameCommunityName.getText().toString());
                startActivity(it);
                break;
            case R.id.tv_same_price_more:
                if (infor == null)
                    return;
                it = new Intent(mContext, OldHouseListActivity.class);
                it.putExtra("house_id", infor.getId());
                it.putExtra("keytype", "4");
                it.putExtra("titlename", "同价位二手房");
                startActivity(it);
                break;
            case R.id.tv_same_district_more:
                if (infor == null)
                    return;
                it = new Intent(mContext, OldHouseListActivity.class);
                it.putExtra("house_id", infor.getId());
                it.putExtra("keytype", "5");
                it.putExtra("titlename", tvSameDistrictName.getText().toString());
                startActivity(it);
                break;
            case R.id.ll_contact:
                if (infor == null)
                    return;
                // Only listings not posted by "用户" open the agent shop, routed by client_id. All
                // four navigation callbacks are empty, so navigation results are not acted on.
                if (!infor.getFrom_type().equalsIgnoreCase("用户")) {
                    ARouter.getInstance().build(Uri.parse("/app/agent/shop"))
                            .withString("id", infor.getClient_id())
                            .navigation(this, new NavigationCallback() {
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

                break;
            case R.id.ll_chat:
                if (infor == null)
                    return;
                // Chat taps currently only log the contact name, and log it again when chat is
                // enabled.
                Log.d("二手房 chat", infor.getLinkman());
                if (BaseApplication.getInstance().isChatOn()) {
                    Log.d("二手房 chat", infor.getLinkman());
                }
                break;
            case R.id.title_btn_right0:
                // Favourite toggle: loveflag "0" sends type 1 (add), any other non-empty flag
                // sends type 2 (remove). With no data or an empty flag nothing is sent. The reply
                // arrives as SECOND_LOVE_OPERATE.
                if (user == null) {//没有登录
                    ToLogin.showLogin(mContext);
                } else {
                    //    传type 1：收藏，2：取消收藏
                    if (infor != null && !isNull(infor.getLoveflag()))
                        if (infor.getLoveflag().equals("0")) {
                            getNetWorker().secondLove(token, "1", id);
                        } else {
                            getNetWorker().secondLove(token, "2", id);
                        }
                }

                break;
        }
    }


    private void share() {
        // Builds the share title from listing fields plus texts already shown in tvPrice and
        // tvRoom, so it depends on setData having run.
        String name = infor.getType() + infor.getName() + infor.getLevel() + "楼" + infor.getArea() + "平方"
                + infor.getDecoration_type() + tvPrice.getText().toString() + tvRoom.getText().toString() + "  "
                + tvPrice.getText().toString();
        // Uses the first image's regular URL, not the large one used by the carousel. With no
        // images, imageurl keeps its earlier value, which is null until one has been set.
        if (infor.getImages().size() > 0) {
            imageurl = infor.getImages().get(0).getImgurl();

        }
        ShareUtils.showShareView_url(this, pathWX, name, imageurl);
    }

    private void alertDialog() {

        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        // A full-screen focusable popup. The background drawable lets a back press or an outside
        // touch dismiss it.
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_content, null);
        TextView bt_ok, bt_cancel, content;
        bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        bt_cancel = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_cancel);

        content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        // The popup title shows the number that the call button will dial.
        content.setText(infor.getLink_telphone());
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit,
                Gravity.CENTER, 0, 0);

        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = infor.getLink_telphone();
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Without CALL_PHONE permission this only requests it, with request code 123, and
                // returns with the popup still open, so the user taps again after granting.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                    return;
                }
                // ACTION_CALL dials directly rather than opening the dialer, hence the permission
                // check above.
                startActivity(intent2);
                mWindow_exit.dismiss();
            }
        });
    }

    /**
     * Writes the launcher icon as a PNG to images/share.png in the cache directory, creating the
     * folder first if needed. An existing file is reused without being rewritten. Any failure
     * returns null, otherwise the file path.
     */
    private String initImagePath() {
        String imagePath = null;
        try {
            String cachePath_internal = XtomFileUtil
                    .getCacheDir(mContext) + "images/";
            File dirFile = new File(cachePath_internal);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            imagePath = cachePath_internal + "share.png";
            File file = new File(imagePath);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(
                        mContext.getResources(), R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                // PNG ignores the quality value, so 100 only satisfies the compress signature.
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            imagePath = null;
        }
        log_i("imagePath:" + imagePath);
        return imagePath;
    }

    /**
     * 号码有效时打开发短信界面
     *
     * @param phoneNumber
     * @param message
     */
    public void doSendSMSTo(String phoneNumber, String message) {

        // Numbers that fail isGlobalPhoneNumber are dropped without any message. Valid ones open
        // the messaging app with the body prefilled through the sms_body extra.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }

    }


}
