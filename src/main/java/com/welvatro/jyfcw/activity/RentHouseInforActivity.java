/*
 * Shows one rental listing fetched from the server by its id and lets the user save it, share it,
 * call or text the contact, and open related screens. onCreate and pull-to-refresh send the fetch;
 * the success callback keeps the first returned listing in infor, and setData copies it into the
 * bound views and three short related-listing lists. Saving the listing sends a separate request
 * whose success reloads the listing, so the save icon follows the server's flag. The token is held
 * across requests and replaced when an event reports a user change, and click handlers that need
 * infor return early until the first fetch has succeeded.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.RentHouseAdapter;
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
 * Every field marked with BindView is assigned by ButterKnife.bind in onCreate, so none of them
 * may be used before that call.
 */
public class RentHouseInforActivity extends BaseActivity {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.title_btn_right0)
    ImageButton titleBtnRight0;
    @BindView(R.id.image_carousel_banner)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_community_brief)
    TextView tvCommunityBrief;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_same_community_name)
    TextView tvSameCommunityName;
    @BindView(R.id.tv_same_community_more)
    TextView tvSameCommunityMore;
    @BindView(R.id.rv_same_community)
    RecyclerView rvSameCommunity;
    @BindView(R.id.tv_same_price_name)
    TextView tvSamePriceName;
    @BindView(R.id.tv_same_price_more)
    TextView tvSamePriceMore;
    @BindView(R.id.rv_same_price)
    RecyclerView rvSamePrice;
    @BindView(R.id.tv_same_district_name)
    TextView tvSameDistrictName;
    @BindView(R.id.tv_same_district_more)
    TextView tvSameDistrictMore;
    @BindView(R.id.rv_same_district)
    RecyclerView rvSameDistrict;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    /**
     * Most recent listing from the server; it stays null until the first fetch succeeds, which is
     * why most click cases check it first.
     */
    private OldHouse infor;
    /**
     * Empty when nobody is logged in, so every request still has a non-null token argument.
     */
    private String token = "";
    private User user;
    private String id;
    /**
     * Screen width in pixels, read once in onCreate and used to size the image banner.
     */
    private int screenWide;
    private RentHouseAdapter sameDistrictAdapter;
    private RentHouseAdapter samePriceAdapter;
    private RentHouseAdapter sameCommunityAdapter;
    private String lat;
    private String lng;
    /**
     * Base address from the app's init info; pathWX is built on top of it.
     */
    private String sys_plugins;
    //第三方分享URL
    private String pathWX;//微信分享
    /**
     * Kept as a field, so a share on a listing with no images reuses the value from an earlier
     * share, or null if there was none.
     */
    private String imageurl;

    // 自定义的弹出框类
    private ViewGroup mViewGroup_exit;
    /**
     * At most one call popup is shown; alertDialog dismisses the old one before it builds a new
     * one.
     */
    private PopupWindow mWindow_exit;
    private ViewGroup mViewGroup_exit3;
    private PopupWindow mWindow_exit3;
    private TextView moment, wechat, wechatsave, qzone, qqshare,copy,cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renthouse_infor);
        // Binding runs before super.onCreate, so the annotated views are already assigned whatever
        // the base class does while it is created.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy; without that, the activity would keep getting
        // refresh events after it closes.
        EventBus.getDefault().register(this);
        screenWide = BaseUtil.getScreenWidth(mContext);
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // The request uses id, which getExras reads from the intent extra "id".
        getNetWorker().rentHouseGet(token, id);
        SysInitInfo initInfo = getApplicationContext().getSysInitInfo();
        sys_plugins = initInfo.getSys_plugins();
        // For example, with id "42" the link is sys_plugins followed by
        // "share/callback.php?id=42&keytype=3".
        pathWX = sys_plugins + "share/callback.php?id="
                + id + "&keytype=3";
    }

    /**
     * Called on the main thread by the EventBus naming convention. Both handled events reload the
     * listing, so the save flag and contact data stay current.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_BLOG_INFOR:
                getNetWorker().rentHouseGet(token, id);
                break;
            // After a login the stored user and token are replaced before the reload, so the new
            // request carries the new token.
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                token = user.getToken();
                getNetWorker().rentHouseGet(token, id);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getExras() {
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        titleText.setText("详情");
        // Pulling down reloads the same listing. Load-more is switched off below because the page
        // shows one record.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                getNetWorker().rentHouseGet(token, id);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {

            }
        });
        refreshLoadmoreLayout.setLoadmoreable(false);
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case RENT_LOVE_OPERATE:
                showProgressDialog("请稍后");
                break;
            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case RENT_HOUSE_GET:
                cancelProgressDialog();
                break;
            case RENT_LOVE_OPERATE:
                cancelProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case RENT_HOUSE_GET:
                // The layout is made visible only after a successful fetch, and refreshSuccess
                // ends any pull-down spinner.
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                refreshLoadmoreLayout.refreshSuccess();
                HemaArrayParse<OldHouse> sResult = (HemaArrayParse<OldHouse>) baseResult;
                // Only the first object in the parsed array is used; the server is expected to
                // return the one listing that matches id.
                infor = sResult.getObjects().get(0);
                setData();
                break;
            case RENT_LOVE_OPERATE:
                // Other screens that show saved listings are told to refresh, then this listing is
                // fetched again so its loveflag and icon match the server.
                EventBus.getDefault().post(
                        new EventBusModel(EventBusConfig.REFRESH_LOVE_LIST));
                getNetWorker().rentHouseGet(token, id);
                break;
            default:
                break;
        }
    }

    private void setData() {
        // Builds the large image URL list for the banner, in the order the server sends the
        // images.
        ArrayList<String> urls = new ArrayList<>();
        for (Image item : infor.getImages()) {
            urls.add(item.getImgurlbig());
        }
        // The banner is kept at a 5:3 ratio; on a 1080-pixel-wide screen the height becomes
        // 1080*3/5 = 648.
        imageCarouselBanner.getLayoutParams().height = screenWide * 3 / 5;
        imageCarouselBanner.onInstance(mContext, urls, R.drawable.indicator_show, new ImageCarouselHeadClickListener(mContext, infor.getImages(), "2"));
        tvName.setText(infor.getName());
        // An empty price or the exact string "0.00" shows as not yet priced. A value such as
        // "1500.00" shows as "1500.00元/月".
        if (!isNull(infor.getPrice()) && !infor.getPrice().equals("0.00")) {
            tvPrice.setText(infor.getPrice() + "元/月");
        } else {
            tvPrice.setText("暂未定价");
        }
        // Shown as room, hall and bath counts; for example 3, 1 and 2 give "3室1厅2卫".
        tvRoom.setText(infor.getRoom_count() + "室" + infor.getTing_count() + "厅" + infor.getWei_count() + "卫");
        tvArea.setText(infor.getArea() + "平");
        tvLevel.setText(infor.getLevel() + "/" + infor.getTotal_level() + "层");
        tvDecorationType.setText(infor.getDecoration_type());
        tvAddress.setText(infor.getAddress());
        tvHouseNature.setText(infor.getHouse_nature());
        tvUseName.setText(infor.getUse_name());
        tvValidEnddate.setText(infor.getValid_enddate());
        tvRegdatee.setText(infor.getRegdate());
        tvFromType.setText(infor.getFrom_type());
        // Joins the school names with commas, so schools A and B give "A,B". When there are no
        // schools the string stays empty and the row is hidden.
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

        // Amenities are joined the same way as schools. An empty list hides the row, but its text
        // is still set.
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
        tvSetting.setText(set);
        tvContent.setText(infor.getContent());
        tvCommunityBrief.setText(infor.getCommunity_brief());
        tvTraffic.setText(infor.getTraffic());
        tvNearby.setText(infor.getNearby());
        // The section title uses the community name, such as "X租房", and falls back to a generic
        // same-community title when the name is empty.
        if (isNull(infor.getCommunity_name())) {
            tvSameCommunityName.setText("同小区租房");
        } else {
            tvSameCommunityName.setText(infor.getCommunity_name() + "租房");
        }
        if (isNull(infor.getDistrict_name())) {
            tvSameDistrictName.setText("同地区租房");
        } else {
            tvSameDistrictName.setText(infor.getDistrict_name() + "租房");
        }
        // A flag of "1" shows the saved icon and any other non-empty value shows the unsaved one.
        // An empty flag leaves the icon as it was.
        if (!isNull(infor.getLoveflag())) {
            if (infor.getLoveflag().equals("1")) {
                titleBtnRight0.setImageResource(R.mipmap.old_save_p);
            } else {
                titleBtnRight0.setImageResource(R.mipmap.right_save_n);
            }

        }
        ImageLoader.getInstance().displayImage(infor.getAvatar(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
        // A large radius on the rounded image view makes the avatar show as a circle.
        ivAvatar.setCornerRadius(100);
        tvContactName.setText(infor.getNickname());
        tvContactPhone.setText(infor.getLink_telphone());
        // Each related section shows at most three listings. A list of 5 shows items 0 to 2, and a
        // list of 2 shows both. The full list opens from that section's "more" link.
        ArrayList<OldHouse> SameCommunitys = new ArrayList<>();
        if (infor.getCommunitys().size() > 3) {
            SameCommunitys.add(infor.getCommunitys().get(0));
            SameCommunitys.add(infor.getCommunitys().get(1));
            SameCommunitys.add(infor.getCommunitys().get(2));
        } else {
            SameCommunitys.addAll(infor.getCommunitys());
        }
        sameCommunityAdapter = new RentHouseAdapter(mContext, SameCommunitys);
        // A fresh adapter and layout setup are applied on every reload, replacing what an earlier
        // fetch had shown.
        RecycleUtils.initVerticalRecyleNoScrll(rvSameCommunity);
        rvSameCommunity.setAdapter(sameCommunityAdapter);

        ArrayList<OldHouse> SamePrices = new ArrayList<>();
        if (infor.getPriceHouse().size() > 3) {
            SamePrices.add(infor.getPriceHouse().get(0));
            SamePrices.add(infor.getPriceHouse().get(1));
            SamePrices.add(infor.getPriceHouse().get(2));
        } else {
            SamePrices.addAll(infor.getPriceHouse());
        }
        samePriceAdapter = new RentHouseAdapter(mContext, SamePrices);
        RecycleUtils.initVerticalRecyleNoScrll(rvSamePrice);
        rvSamePrice.setAdapter(samePriceAdapter);

        ArrayList<OldHouse> SameDis = new ArrayList<>();
        if (infor.getAreaHouse().size() > 3) {
            SameDis.add(infor.getAreaHouse().get(0));
            SameDis.add(infor.getAreaHouse().get(1));
            SameDis.add(infor.getAreaHouse().get(2));
        } else {
            SameDis.addAll(infor.getAreaHouse());
        }
        sameDistrictAdapter = new RentHouseAdapter(mContext, SameDis);
        RecycleUtils.initVerticalRecyleNoScrll(rvSameDistrict);
        rvSameDistrict.setAdapter(sameDistrictAdapter);
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            // A server-reported error ends the pull-down spinner and shows the server's message.
            case RENT_HOUSE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
            case RENT_LOVE_OPERATE:
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case RENT_HOUSE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            case RENT_LOVE_OPERATE:
                showTextDialog("操作失败");
                break;
            default:
                break;
        }
    }

    /**
     * A single handler routes all listed clicks by view id. Ids without a case fall through to
     * default and do nothing.
     */
    @OnClick({R.id.title_btn_left, R.id.title_btn_right0, R.id.title_btn_right, R.id.tv_address, R.id.ll_phone,
            R.id.tv_community, R.id.tv_same_community_more, R.id.tv_same_price_more, R.id.tv_same_district_more,
            R.id.ll_contact, R.id.iv_avatar, R.id.ll_chat, R.id.ll_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right0:
                // Saving needs a login. Without a stored user the login prompt is shown instead of
                // a request.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else {
                    if (infor != null && !isNull(infor.getLoveflag())) {
                        // Sends "1" when the current flag is "0" and "2" for any other flag. The
                        // reply then reloads the listing, which flips the icon.
                        if (infor.getLoveflag().equals("0")) {
                            getNetWorker().rentLove(token, "1", id);
                        } else {
                            getNetWorker().rentLove(token, "2", id);
                        }
                    }
                }
                break;
            case R.id.tv_address:
                if (infor == null)
                    return;
                // Opens the map screen with the listing's coordinates and address, taken from
                // infor rather than the unused lat and lng fields.
                Intent it = new Intent(mContext, HomeMapActivity.class);
                it.putExtra("lat", infor.getLat());
                it.putExtra("lng", infor.getLng());
                it.putExtra("address", infor.getAddress());
                startActivity(it);
                break;
            case R.id.title_btn_right:
                // Sharing also needs a login, and it also needs a loaded listing, because share
                // reads infor and the price text.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else if (infor != null) {
                    share();
                }
                break;
            case R.id.ll_phone:
                if (infor == null)
                    return;
                // The call popup opens only when a phone number exists; otherwise a long toast
                // says none was set.
                if (isNull(infor.getLink_telphone())) {
                    XtomToastUtil.showLongToast(mContext, "未设置电话信息");
                } else {
                    alertDialog();//弹出对话框
                }
                break;
            case R.id.tv_community:
                if (infor == null)
                    return;
                Intent it_community = new Intent(mContext,
                        CommunityInforActivity.class);
                it_community.putExtra("id", infor.getCommunity_id());
                startActivity(it_community);
                break;
            case R.id.tv_same_community_more:
                if (infor == null)
                    return;
                // Keytype "3" asks the list screen for listings near this house_id in the same
                // community. Its title repeats this section's current title text.
                Intent it_same_community = new Intent(mContext,
                        RentHouseListActivity.class);
                it_same_community.putExtra("house_id", infor.getId());
                it_same_community.putExtra("keytype", "3");
                it_same_community.putExtra("titlename", tvSameCommunityName.getText().toString());
                startActivity(it_same_community);
                break;
            case R.id.tv_same_price_more:
                if (infor == null)
                    return;
                Intent it_same_price = new Intent(mContext,
                        RentHouseListActivity.class);
                it_same_price.putExtra("house_id", infor.getId());
                // Keytype "4" is the same-price list, with a fixed title because the section name
                // here never changes.
                it_same_price.putExtra("keytype", "4");
                it_same_price.putExtra("titlename", "同价位租房");
                startActivity(it_same_price);
                break;
            case R.id.tv_same_district_more:
                if (infor == null)
                    return;
                Intent it_samedistrict_more = new Intent(mContext,
                        RentHouseListActivity.class);
                it_samedistrict_more.putExtra("house_id", infor.getId());
                // Keytype "5" is the same-district list, titled with the district text set in
                // setData.
                it_samedistrict_more.putExtra("keytype", "5");
                it_samedistrict_more.putExtra("titlename", tvSameDistrictName.getText().toString());
                startActivity(it_samedistrict_more);
                break;
            case R.id.ll_msg:
                if (infor == null)
                    return;
                if (isNull(infor.getLink_telphone())) {
                    XtomToastUtil.showLongToast(mContext, "未设置电话信息");
                } else {
                    // Opens the messaging app with an empty body. doSendSMSTo skips numbers it
                    // does not accept.
                    doSendSMSTo(infor.getLink_telphone(), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The share title joins the listing's type, name, floor, area, decoration, and the price and
     * room texts already shown on screen. The price text appears twice. The first normal-size
     * image becomes the thumbnail.
     */
    private void share() {
        String name = infor.getType() + infor.getName() + infor.getLevel() + "楼" + infor.getArea() + "平方" + infor.getDecoration_type() + tvPrice.getText().toString() + tvRoom.getText().toString() + "  " + tvPrice.getText().toString();
        if (infor.getImages().size() > 0) {
            imageurl = infor.getImages().get(0).getImgurl();
        }
        ShareUtils.showShareView_url(this, pathWX, name, imageurl);
    }


    /**
     * Builds a full-screen, focusable popup that shows the contact number with dial and cancel
     * buttons.
     */
    private void alertDialog() {
        // Any earlier popup is dismissed first, so repeated taps do not stack windows.
        if (mWindow_exit != null)
            mWindow_exit.dismiss();
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // A non-null background drawable lets a touch outside the popup, or the back key, close
        // it.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_title);
        content.setText(infor.getLink_telphone());
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit);
        // The inflated view is passed only to supply a window token for showing the popup, centred
        // with no offset.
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
                String phone = infor.getLink_telphone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL dials straight away and needs the CALL_PHONE runtime permission.
                // Without it, the permission is requested with code 123 and the popup stays open,
                // so the user must tap dial again once it is granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext,new String[]{Manifest.permission.CALL_PHONE},123);
                    return;
                }
                startActivity(intent);
                mWindow_exit.dismiss();
            }
        });
    }

    /**
     * Makes sure a PNG copy of the launcher icon exists at images/share.png in the app cache and
     * returns its path. The file is written only when it is missing, so later calls return the
     * existing file.
     */
    private String initImagePath() {
        String imagePath;
        try {
            String cachePath_internal = XtomFileUtil.getCacheDir(mContext)
                    + "images/";
            File dirFile = new File(cachePath_internal);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            imagePath = cachePath_internal + "share.png";
            File file = new File(imagePath);
            if (!file.exists()) {
                // The file is created empty before the bitmap is written. If writing fails after
                // this, the empty file remains and later calls will not rewrite it.
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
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
     * Opens the default messaging app with the number and body filled in. Numbers that
     * PhoneNumberUtils does not accept as global numbers are ignored without any message.
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                    + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }
}
