/*
 * Shows one building's detail page: it loads the record for the id passed in the launching Intent,
 * fills the banner, text fields and short lists from it, and lets the user share it, call the
 * sales phone, toggle a saved mark, leave replies and subscribe to price or opening notices.
 * onCreate fires the first load. Every request then comes back through the four network callbacks,
 * which branch on the request type. The loaded House is kept in infor, and click handlers that
 * need it do nothing until it is set. Login changes and blog updates arrive over EventBus and
 * trigger a fresh load with the current token.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.InforBlogAdapter;
import com.welvatro.jyfcw.adapter.InforManiHouseAdapter;
import com.welvatro.jyfcw.adapter.InforReplyAdapter;
import com.welvatro.jyfcw.adapter.InforTagAdapter;
import com.welvatro.jyfcw.adapter.NewHouseAdapter;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.model.BLOG;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.Reply;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.welvatro.jyfcw.view.ImageCarouselHeadClickListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 楼盘详情页
 *
 */
public class NewHouseInforActivity extends BaseActivity {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.rv_blog)
    RecyclerView rvBlog;
    @BindView(R.id.cb_more_infor)
    CheckBox cbMoreInfor;
    @BindView(R.id.tv_reply_add)
    TextView tvReplyAdd;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.tv_replys)
    TextView tvReplys;
    @BindView(R.id.ll_more_infor)
    LinearLayout llMoreInfor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_use_type0)
    TextView tvUseType0;
    @BindView(R.id.tv_use_type)
    TextView tvUseType;
    @BindView(R.id.image_carousel_banner)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    @BindView(R.id.tv_open_content)
    TextView tvOpenContent;
    @BindView(R.id.rv_main_house)
    RecyclerView rvMainHouse;
    @BindView(R.id.tv_main_house)
    TextView tvMainHouse;
    @BindView(R.id.tv_companyt)
    TextView tvCompanyt;
    @BindView(R.id.tv_decoration_type)
    TextView tvDecorationType;
    @BindView(R.id.tv_age_limit)
    TextView tvAgeLimit;
    @BindView(R.id.tv_build_type)
    TextView tvBuildType;
    @BindView(R.id.tv_area_rate)
    TextView tvAreaRate;
    @BindView(R.id.tv_green_rate)
    TextView tvGreenRate;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_calculator)
    TextView tvCalculator;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_similar)
    RecyclerView rvSimilar;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    /**
     * Building id read from the Intent extra "id" in getExras; it is sent with every request and
     * passed to the reply, house-type and notice screens.
     */
    private String id;
    private String lat;
    private String lng;
    /**
     * Logged-in user, or null when nobody is logged in. Share, reply and save check it before
     * acting and send the user to login when it is null.
     */
    private User user;
    /**
     * Detail record from the latest successful load. It stays null until the first response
     * arrives, so click handlers that read it check for null first.
     */
    private House infor;
    private NewHouseAdapter adapter;
    private InforBlogAdapter blogAdapter;
    private InforReplyAdapter replyAdapter;
    private InforManiHouseAdapter maniHouseAdapter;
    private InforTagAdapter tagAdapter;
    /**
     * Token sent with each request; an empty string means an anonymous request.
     */
    private String token = "";
    /**
     * Screen width in pixels, used to size the banner in setData.
     */
    private int screenWide;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * One popup field shared by the notice form and the call dialog; each of them dismisses
     * whatever is showing before replacing it.
     */
    private PopupWindow mWindow_exit;//弹出框
    private ViewGroup mViewGroup_exit;//弹出框父布局
    private TextView copy;
    private TextView wechat;
    private TextView moment;
    private TextView cancel;
    private TextView wechatsave;
    private TextView qqshare;
    private TextView qzone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_change_notice)
    LinearLayout llChangeNotice;
    @BindView(R.id.ll_open_notice)
    LinearLayout llOpenNotice;

    private String sys_plugins;
    @BindView(R.id.tv_blog)
    TextView tvBlog;
    private PopupWindow mWindow_exit3;//弹出框
    private ViewGroup mViewGroup_exit3;//弹出框父布局
    /**
     * Share link built once in onCreate from the system plugin base and the building id.
     */
    private String pathWX;
    private String imageurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds it before super.onCreate, so the bound views,
        // which setListener uses, already exist if the base class runs its setup hooks during that
        // call.
        setContentView(R.layout.activity_newhouseinfor);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so onEventMainThread receives refresh
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        screenWide = BaseUtil.getScreenWidth(mContext);
        user = BaseApplication.getInstance().getCurrentUser();
        // With nobody logged in the token stays empty, and the detail is still requested
        // anonymously.
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // id must already hold the Intent extra here, because it is the key of the first detail
        // request.
        getNetWorker().buildGet(token, id);
        SysInitInfo initInfo = getApplicationContext().getSysInitInfo();
        sys_plugins = initInfo.getSys_plugins();
        // The link is base + "share/callback.php?id=" + id + "&keytype=1"; for id "15" the tail is
        // "share/callback.php?id=15&keytype=1" appended to the base string P.
        pathWX = sys_plugins + "share/callback.php?id=" + id + "&keytype=1";
    }


    /**
     * Event bus.
     *
     * @param event the event
     */
    public void onEventMainThread(EventBusModel event) {
        // Both handled event types reload the detail. Other event types are ignored.
        switch (event.getType()) {
            case REFRESH_BLOG_INFOR:
                getNetWorker().buildGet(token, id);
                break;
            // After a login change, the token is re-read before reloading, so that the save icon
            // set in setData comes from a request made under the new user.
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                token = user.getToken();
                getNetWorker().buildGet(token, id);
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
        // May be null when the Intent carries no "id" extra; no check is made here.
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        titleText.setText("详情");
        // Pull to refresh simply repeats the detail request. Load-more is switched off below
        // because this page has a single record.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                getNetWorker().buildGet(token, id);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {

            }
        });
        refreshLoadmoreLayout.setLoadmoreable(false);
        cbMoreInfor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box shows the extra information block and relabels the box "收起";
                // unchecking hides the block with GONE, so it takes no space, and restores "更多信息".
                if (b) {
                    llMoreInfor.setVisibility(View.VISIBLE);
                    cbMoreInfor.setText("收起");
                } else {
                    llMoreInfor.setVisibility(View.GONE);
                    cbMoreInfor.setText("更多信息");
                }
            }
        });
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Only the notice submissions and the save toggle show a progress dialog. Detail loads
        // rely on the pull-to-refresh indicator instead.
        switch (information) {
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showProgressDialog("正在提交");
                break;
            case BUILD_LOVE_OPERATE:
                showProgressDialog("请稍后");
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // The dialog is cancelled for every request type handled here, including BUILD_GET, which
        // opens no dialog of its own.
        switch (information) {
            case BUILD_GET:
                cancelProgressDialog();
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
            case BUILD_LOVE_OPERATE:
                cancelProgressDialog();
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            // The layout becomes visible on the first success. The result must hold at least one
            // House, because only the first object is used and get(0) on an empty list throws.
            case BUILD_GET:
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                refreshLoadmoreLayout.refreshSuccess();
                HemaArrayParse<House> sResult = (HemaArrayParse<House>) baseResult;
                infor = sResult.getObjects().get(0);
                setData();
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交成功");
                break;
            // After a successful toggle the detail is reloaded so the save icon shows the new
            // loveflag. REFRESH_LOVE_LIST is posted so other screens can update their saved lists.
            case BUILD_LOVE_OPERATE:
                getNetWorker().buildGet(token, id);
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_LOVE_LIST));
                break;
        }
    }

    /**
     * Rebuilds the whole page from infor. Each call creates new adapters, so a refresh replaces
     * every list rather than appending to it.
     */
    private void setData() {
        ArrayList<String> urls = new ArrayList<>();
        for (Image item : infor.getImages()) {
            urls.add(item.getImgurlbig());
        }
        // The banner is given a 5:3 shape; multiplying before dividing keeps integer precision,
        // e.g. width 1080 gives 1080*3/5 = 3240/5 = 648 pixels.
        imageCarouselBanner.getLayoutParams().height = screenWide * 3 / 5;
        imageCarouselBanner.onInstance(mContext, urls, R.drawable.indicator_show, new ImageCarouselHeadClickListener(mContext, infor.getImages(), "2"));
        tvName.setText(infor.getName());
        tvType.setText(infor.getHad_type());
        tvUseType0.setText(infor.getUse_name() + ": ");
        // A missing price and the strings "0", "0.0" and "0.00" all show "暂未定价"; any other value
        // is shown with the unit, e.g. "8500" becomes "8500元/平". A form such as "0.000" is not
        // matched and would be shown as a price.
        if (isNull(infor.getPrice()) || infor.getPrice().equals("0") || infor.getPrice().equals("0.0") || infor.getPrice().equals("0.00")) {
            tvPrice.setText("暂未定价");
        } else {
            tvPrice.setText(infor.getPrice() + "元/平");
        }
        tvAddress.setText(infor.getAddress());
        tvSchool.setText(infor.getSchools());
        tvOpenContent.setText(infor.getOpen_content());
        tvUseType.setText(infor.getUse_name());
        tvDecorationType.setText(infor.getDecoration_type());
        tvAgeLimit.setText(infor.getYear());
        tvCompanyt.setText(infor.getWy_company());
        tvBuildType.setText(infor.getBuild_type());
        tvAreaRate.setText(infor.getPlot_rate());
        // The green rate arrives without a unit, so "35" is displayed as "35%".
        tvGreenRate.setText(infor.getAfforest_rate() + "%");
        tvTraffic.setText(infor.getTraffic());
        tvNearby.setText(infor.getNearby());
        tvBlog.setText("最新动态(" + infor.getBlog_count() + ")");
        tvMainHouse.setText("主力户型(" + infor.getType_count() + ")");
        tvReplys.setText("用户点评(" + infor.getReply_count() + ")");
        // Loveflag "1" gives the filled icon and any other non-empty value the outline icon. When
        // the flag is missing, the icon is left as it was.
        if (!isNull(infor.getLoveflag())) {
            if (infor.getLoveflag().equals("1")) {
                tvSave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.infor_save_p, 0, 0, 0);
            } else {
                tvSave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.infor_save_n, 0, 0, 0);
            }
        }

        tagAdapter = new InforTagAdapter(mContext, infor.getTags());
        RecycleUtils.initHorizontalRecyle(rvTag);
        rvTag.setAdapter(tagAdapter);

        ArrayList<BLOG> blogs = new ArrayList<>();
        // At most two blogs are shown: with three or more, only the first two are copied; with
        // zero or one, all are copied.
        if (infor.getBlogs().size() > 1) {
            blogs.add(infor.getBlogs().get(0));
            blogs.add(infor.getBlogs().get(1));
        } else {
            blogs.addAll(infor.getBlogs());
        }
        blogAdapter = new InforBlogAdapter(mContext, blogs);
        RecycleUtils.initVerticalRecyleNoScrll(rvBlog);
        rvBlog.setAdapter(blogAdapter);

        maniHouseAdapter = new InforManiHouseAdapter(mContext, infor.getTypes());
        RecycleUtils.initHorizontalRecyle(rvMainHouse);
        rvMainHouse.setAdapter(maniHouseAdapter);

        ArrayList<Reply> replies = new ArrayList<>();
        // Replies are also capped at two: five replies give the first two, exactly two are copied
        // whole by addAll, one gives one.
        if (infor.getReplies().size() > 2) {
            replies.add(infor.getReplies().get(0));
            replies.add(infor.getReplies().get(1));
        } else {
            replies.addAll(infor.getReplies());
        }
        replyAdapter = new InforReplyAdapter(mContext, replies);
        RecycleUtils.initVerticalRecyleNoScrll(rvReply);
        rvReply.setAdapter(replyAdapter);

        // Similar houses are shown in full with no cap, in a non-scrolling vertical list.
        adapter = new NewHouseAdapter(mContext, infor.getHouses());
        RecycleUtils.initVerticalRecyleNoScrll(rvSimilar);
        rvSimilar.setAdapter(adapter);
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Server-side rejections show the server's own message. For loads, the refresh indicator
        // is also stopped so the layout can be pulled again.
        switch (information) {
            case BUILD_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
            case BUILD_LOVE_OPERATE:
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Transport failures carry no server message, so a fixed text per request type is shown
        // instead.
        switch (information) {
            case BUILD_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交失败");
                break;
            case BUILD_LOVE_OPERATE:
                showTextDialog("操作失败");
                break;
        }
    }

    @OnClick({R.id.title_btn_left, R.id.tv_address, R.id.title_btn_right, R.id.ll_phone, R.id.tv_calculator, R.id.tv_replys, R.id.tv_reply_add, R.id.ll_save, R.id.ll_change_notice, R.id.ll_open_notice, R.id.tv_main_house})
    public void onViewClicked(View view) {
        Intent it = null;
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.tv_address:
                // The map screen needs the coordinates and address from the loaded record, so the
                // tap is ignored until a load has succeeded.
                if (infor == null)
                    return;
                it = new Intent(mContext, HomeMapActivity.class);
                it.putExtra("lat", infor.getLat());
                it.putExtra("lng", infor.getLng());
                it.putExtra("address", infor.getAddress());
                startActivity(it);
                break;
            case R.id.title_btn_right:
                // Sharing needs a logged-in user and a loaded record. With no user, the login
                // prompt is shown; with no record yet, nothing happens.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                }
                if (infor != null)
                    share();
                break;
            case R.id.ll_phone:
                // The call dialog opens only when a phone number is set; otherwise a toast
                // explains that none is configured.
                if (infor != null) {
                    if (isNull(infor.getTelphone())) {
                        XtomToastUtil.showLongToast(mContext, "未设置电话信息");
                    } else {
                        alertDialog();
                    }
                }

                break;
            case R.id.tv_calculator:
                it = new Intent(mContext, CalculatorActivity.class);
                startActivity(it);
                break;
            case R.id.tv_replys:
                it = new Intent(mContext, ReplyListActivity.class);
                it.putExtra("build_id", id);
                // type_id "0" is passed with build_id for both the reply list and the reply form
                // on this building page.
                it.putExtra("type_id", "0");
                startActivity(it);
                break;
            case R.id.tv_reply_add:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                }
                it = new Intent(mContext, ReplyAddActivity.class);
                it.putExtra("build_id", id);
                it.putExtra("type_id", "0");
                startActivity(it);
                break;
            case R.id.ll_save:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                }
                if (infor != null) {
                    // Loveflag "0" sends operation "1", and any other value sends "2"; the success
                    // callback then reloads so the flag and icon change together.
                    if (infor.getLoveflag().equals("0")) {
                        getNetWorker().buildLove(token, "1", id);
                    } else {
                        getNetWorker().buildLove(token, "2", id);
                    }
                }
                break;
            case R.id.ll_change_notice:
                // 1 selects the price-change notice and 2 the opening notice; pricePop uses the
                // same value to pick both the wording and the request.
                pricePop(1);
                break;
            case R.id.ll_open_notice:
                pricePop(2);
                break;
            case R.id.tv_main_house:
                it = new Intent(mContext, MainHouseListActivity.class);
                it.putExtra("build_id", id);
                startActivity(it);
                break;
        }
    }

    /**
     * 分享
     */

    private void share() {
        // The image URL is kept in a field alongside the name passed to the share view; the link
        // itself comes from pathWX, built in onCreate.
        String name = infor.getName();
        imageurl = infor.getImgurl();
        ShareUtils.showShareView_url(this, pathWX, name, imageurl);
    }

    private void pricePop(final int type) {
        // The earlier popup, whether a notice form or a call dialog, is closed first so two popups
        // never stay on screen through the shared field.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable and focusability are set so the popup can take keyboard input for
        // the phone field.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        // 父布局
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_infor_notice, null);
        TextView bt_ok = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_title);
        TextView tv_content = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_content);
        final EditText tv_phone = (EditText) mViewGroup_exit
                .findViewById(R.id.ev_phone);
        // Only type 1 replaces the title and text; for type 2 the layout's own default wording is
        // used.
        if (type == 1) {
            tv_title.setText("变价通知");
            tv_content.setText("变价消息及时发送到您的手机");
        }
        // 外层布局点击事件
        View all = mViewGroup_exit.findViewById(R.id.all);
        // 内层布局父布局点击事件
        View father = mViewGroup_exit.findViewById(R.id.father);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field and any length other than 11 are rejected with a toast, and the
                // popup stays open; e.g. a 10-character entry is refused. On success the popup
                // closes before the request is sent.
                String phone = tv_phone.getText().toString();
                if (isNull(phone)) {
                    XtomToastUtil.showLongToast(mContext, "请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    XtomToastUtil.showLongToast(mContext, "请输入11位手机号");
                    return;
                }
                mWindow_exit.dismiss();
                // The same type that chose the wording chooses the request: 1 posts a price
                // notice, anything else an opening notice.
                if (type == 1) {
                    getNetWorker().buildPriceNoticeAdd(phone, id);
                } else {
                    getNetWorker().buildOpenNoticeAdd(phone, id);
                }
            }
        });
        // Tapping the dimmed full-screen layer closes the popup without submitting.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();

            }
        });
        // The empty listener makes the inner panel clickable, so taps inside it are consumed there
        // and do not reach the outer layer that closes the popup.
        father.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 打电话
     */
    private void alertDialog(){
        // Closing the current popup first keeps the shared field pointing at the only popup on
        // screen.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        // 父布局
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit.findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        // The title view of this shared layout shows the number to be dialled, and the confirm
        // button is relabelled "拨打".
        content.setText(infor.getTelphone());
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
                // ACTION_CALL dials directly and needs CALL_PHONE. If the permission is missing,
                // it is requested with code 123 and this tap returns with the dialog still open;
                // once the permission is granted, a later tap reaches startActivity and closes the
                // dialog.
                String phone = infor.getTelphone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(NewHouseInforActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                    return;
                }
                startActivity(intent);
                mWindow_exit.dismiss();
            }
        });
    }

    /**
     * Returns the path of images/share.png under the app cache directory, creating the folder and
     * the file when they are missing.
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
            // The launcher icon is written as a PNG only when the file does not exist yet; later
            // calls reuse the file. The quality argument 100 has no effect on lossless PNG output.
            if (!file.exists()) {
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
}
