/*
 * Shows the details of one main house type chosen by the id passed in the intent, and lets the
 * user favorite it, comment on it, call its sales phone or share it. On create and on every
 * pull-to-refresh, EventBus refresh event or successful favorite toggle, the same fetch,
 * buildMainaHouseGet(token, id), is sent. Its results come back through the BaseActivity
 * callbacks, which switch on BaseHttpInformation. A successful fetch stores the first returned
 * HouseType in infor, and setData redraws every view from it. The click handlers read infor and
 * user, so most of them do nothing until the first fetch has succeeded.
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
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.welvatro.jyfcw.adapter.InforReplyAdapter;
import com.welvatro.jyfcw.adapter.NewHouseAdapter;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.model.HouseType;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.Reply;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;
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
 * Description:主力户型详情
 */

public class MainHouseInforActivity extends BaseActivity {
    private String id;//主力户型id
    private User user;
    private int screenWide;
    /**
     * Starts empty and stays empty while no user is logged in; the empty string is what the
     * requests send for a logged-out user.
     */
    private String token = "";
    /**
     * Null until the first BUILD_MAINTYPE_GET succeeds; onViewClicked checks it before using it.
     */
    private HouseType infor;
    private String sys_plugins;
    /**
     * Share link built in onCreate from the configured plugin root and the house type id, then
     * passed to ShareUtils by share().
     */
    private String pathWX;
    private ViewGroup mViewGroup_exit, mViewGroup_exit3;
    private PopupWindow mWindow_exit, mWindow_exit3;
    private String lat, lng;
    private String imageurl;
    private TextView copy;
    private TextView qzone;
    private TextView qqshare;
    private TextView wechatsave;
    private TextView moment;
    private TextView wechat;
    private TextView cancel;
    @BindView(R.id.image_carousel_banner)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_first_pay_rate)
    TextView tvFirstPayRate;
    @BindView(R.id.tv_month_per_fee)
    TextView tvMonthPerFee;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.iv_about_price)
    ImageView ivAboutPrice;
    @BindView(R.id.iv_about_pay)
    ImageView ivAboutPay;
    @BindView(R.id.tv_calculator)
    TextView tvCalculator;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_replys)
    TextView tvReplys;
    @BindView(R.id.tv_reply_add)
    TextView tvReplyAdd;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;

    @BindView(R.id.rv_similar)
    RecyclerView rvSimilar;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    private InforReplyAdapter replyAdapter;//评论列表
    private NewHouseAdapter adapter;//新房列表
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mainhouseinfor);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive EventBusModel posts; onDestroy unregisters
        // it so the bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
        screenWide = BaseUtil.getScreenWidth(mContext);
        // The token is taken once here; a later login reaches this screen only through the
        // REFRESH_USER event.
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // This request reads id, so id must already hold the intent extra that getExras copies.
        getNetWorker().buildMainaHouseGet(token, id);

        // 分享平台配置
        SysInitInfo initInfo = getApplicationContext().getSysInitInfo();
        sys_plugins = initInfo.getSys_plugins();
        // For example, with an id of "15", the link ends in "share/callback.php?id=goods_15" after
        // the plugin root.
        pathWX = sys_plugins + "share/callback.php?id=goods_" + id;
    }

    /**
     * Runs on the main thread for each posted EventBusModel; REFRESH_BLOG_INFOR reloads the
     * details, and REFRESH_USER only swaps the cached user and token without reloading.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_BLOG_INFOR:
                getNetWorker().buildMainaHouseGet(token, id);
                break;
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                token = user.getToken();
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
        // The id extra is the key for every request on this screen and is also forwarded to the
        // reply screens as type_id.
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        titleText.setText("详情");
        // Pull-to-refresh repeats the initial fetch; load-more is left empty because only one
        // record is shown.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                getNetWorker().buildMainaHouseGet(token, id);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
            }
        });
        // Turning load-more off keeps onStartLoadmore from being triggered.
        refreshLoadmoreLayout.setLoadmoreable(false);
    }

    /**
     * Only the submit and favorite requests show a blocking dialog; the detail fetch relies on the
     * refresh layout's own indicator.
     */
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showProgressDialog("正在提交");
                break;
            case BUILD_TYPE_LOVE_OPERATE:
                showProgressDialog("请稍后");
                break;
        }
    }

    /**
     * BUILD_MAINTYPE_GET also cancels the dialog, so a fetch that follows a favorite toggle closes
     * any dialog still showing.
     */
    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case BUILD_MAINTYPE_GET:
                cancelProgressDialog();
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
            case BUILD_TYPE_LOVE_OPERATE:
                cancelProgressDialog();
                break;
        }
    }

    /**
     * Success of the detail fetch fills the page, the notice submissions only confirm, and a
     * favorite toggle fetches again so the save icon is redrawn from the server's loveflag.
     */
    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case BUILD_MAINTYPE_GET:
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                refreshLoadmoreLayout.refreshSuccess();
                HemaArrayParse<HouseType> sResult = (HemaArrayParse<HouseType>) baseResult;
                // Only the first object of the parsed array is used as the house type shown.
                infor = sResult.getObjects().get(0);
                setData();
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交成功");
                break;
            case BUILD_TYPE_LOVE_OPERATE:
                // The toggle result itself is not read; the fresh fetch is the only way the new
                // favorite state reaches the screen.
                getNetWorker().buildMainaHouseGet(token, id);
                break;
        }
    }

    /**
     * Rebuilds every view from infor; it runs after each successful fetch, so the adapters are
     * recreated each time rather than updated.
     */
    private void setData() {
        ArrayList<String> urls = new ArrayList<>();
        for (Image item : infor.getImages()) {
            urls.add(item.getImgurlbig());
        }
        // The banner is kept at a 5:3 width-to-height ratio; multiplying before dividing avoids
        // integer truncation, e.g. a width of 1080 gives 1080*3/5 = 648 px.
        imageCarouselBanner.getLayoutParams().height = screenWide * 3 / 5;
        imageCarouselBanner.onInstance(mContext, urls, R.drawable.indicator_show, new ImageCarouselHeadClickListener(mContext, infor.getImages(), "2"));
        // Joins the room, living-room and bathroom counts, e.g. 3, 2 and 1 give "3室2厅1卫".
        tvName.setText(infor.getRoom_count() + "室" + infor.getTing_count() + "厅" + infor.getWei_count() + "卫");
        // A null or empty price and the string "0" both show the not-yet-priced text; "12000"
        // shows "12000元/平".
        if (isNull(infor.getPrice()) || infor.getPrice().equals("0")) {
            tvPrice.setText("暂未定价");
        } else {
            tvPrice.setText(infor.getPrice() + "元/平");
        }
        tvArea.setText(infor.getArea() + "平");
        tvDirection.setText(infor.getDirection());
        tvFirstPayRate.setText(infor.getFirst_pay_rate() + "%");
        tvMonthPerFee.setText(infor.getMonth_per_fee());
        tvBuild.setText(infor.getBuild_name());
        tvReplys.setText("用户点评(" + infor.getReply_count() + ")");
        // A flag of "1" shows the filled save icon and any other non-empty value the empty one; a
        // null or empty flag leaves the icon as it was.
        if (!isNull(infor.getLoveflag())) {
            if (infor.getLoveflag().equals("1")) {
                tvSave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.infor_save_p, 0, 0, 0);
            } else {
                tvSave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.infor_save_n, 0, 0, 0);
            }
        }
        //评论列表只显示两条
        ArrayList<Reply> replies = new ArrayList<>();
        // With five replies only the first two are listed here, while the header above still shows
        // the full reply_count.
        if (infor.getReplies().size() > 2) {
            replies.add(infor.getReplies().get(0));
            replies.add(infor.getReplies().get(1));
        } else {
            replies.addAll(infor.getReplies());
        }
        replyAdapter = new InforReplyAdapter(mContext, replies);
        RecycleUtils.initVerticalRecyleNoScrll(rvReply);
        rvReply.setAdapter(replyAdapter);

        // The similar-houses list gets the houses list from the same result, and the vertical
        // no-scroll setup lets both lists scroll together with the page.
        adapter = new NewHouseAdapter(mContext, infor.getHouses());
        RecycleUtils.initVerticalRecyleNoScrll(rvSimilar);
        rvSimilar.setAdapter(adapter);
    }

    /**
     * Server-side failures show the message returned by the server; for the detail fetch the
     * refresh indicator is also stopped so the user can pull again.
     */
    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case BUILD_MAINTYPE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
            case BUILD_TYPE_LOVE_OPERATE:
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    /**
     * Network-level failures have no server message, so fixed texts are shown for each request
     * type.
     */
    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case BUILD_MAINTYPE_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            case BUILD_OPEN_NOTICE_ADD:
            case BUILD_PRICE_NOTICE_ADD:
                showTextDialog("提交失败");
                break;
            case BUILD_TYPE_LOVE_OPERATE:
                showTextDialog("操作失败");
                break;
        }
    }

    /**
     * All buttons share this handler; login-only actions open the login screen when user is null,
     * and actions needing data are skipped while infor is null.
     */
    @OnClick({R.id.title_btn_left, R.id.title_btn_right, R.id.ll_phone, R.id.iv_about_price, R.id.iv_about_pay, R.id.tv_replys, R.id.tv_reply_add, R.id.ll_save, R.id.ll_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right:
                // Sharing needs both a logged-in user and loaded details; with a user but no
                // details the tap is ignored.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else if (infor != null) {
                    share();
                }
                break;
            case R.id.ll_phone:
                // Phone calls need loaded details and a non-empty telphone; otherwise a toast
                // explains that no phone is set.
                if (infor == null)
                    return;
                if (isNull(infor.getTelphone())) {
                    XtomToastUtil.showLongToast(mContext, "未设置电话信息");
                    return;
                } else {
                    alertDialog();
                }
                break;
            case R.id.iv_about_price:
                XtomToastUtil.showLongToast(mContext, "由楼盘均价乘以面积计算得出，实际总价请咨询售楼处");
                break;
            case R.id.iv_about_pay:
                XtomToastUtil.showLongToast(mContext, "默认为商业贷款，组合贷款请点击房贷计算器");
                break;
            case R.id.tv_replys:
                if (infor == null)
                    return;
                Intent it = new Intent(mContext, ReplyListActivity.class);
                it.putExtra("build_id",infor.getBuild_id());
                it.putExtra("type_id", id);
                startActivity(it);
                break;
            case R.id.tv_reply_add:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else if (infor != null) {
                    Intent it1 = new Intent(mContext, ReplyAddActivity.class);
                    it1.putExtra("build_id", infor.getBuild_id());
                    it1.putExtra("type_id", id);
                    startActivity(it1);
                }
                break;
            case R.id.ll_save:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else {
                    if (infor != null) {
                        // A loveflag of "0" sends "1" to add the favorite, and any other value
                        // sends "2" to remove it; the reply then triggers a reload through
                        // callBackForServerSuccess.
                        if (infor.getLoveflag().equals("0")) {
                            getNetWorker().buildTypeLove(token, "1", id);
                        } else {
                            getNetWorker().buildTypeLove(token, "2", id);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 一键分享
     */
    private void share() {
        String title = infor.getName();
        // Without images imageurl keeps whatever it held before, which is null if no share has run
        // yet.
        if (infor.getImages().size() > 0) {
            imageurl = infor.getImages().get(0).getImgurl();
        }
        ShareUtils.showShareView_url(this, pathWX, title, imageurl);
    }

    /**
     * 拨打电话弹窗
     */
    private void alertDialog() {
        // Dismissing the previous window first keeps at most one phone popup on screen when the
        // button is tapped again.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup covers the whole screen, is focusable and gets a background drawable, which
        // PopupWindow needs in order to close on outside touches and back on older Android
        // versions.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_content, null);

        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit.findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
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
                String phone = infor.getTelphone();
                // ACTION_CALL dials directly instead of opening the dialer, so the CALL_PHONE
                // runtime permission must be checked first on Android 6.0 and later.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                // 在Android SDK 6.0及以上开发包中，因为权限动态申请问题，需要先判断一下是否已获得了拨打电话的权限
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                } else {
                    // The call starts and the popup closes only when permission is already
                    // granted; on the requesting branch no call is placed and the popup stays
                    // open.
                    startActivity(intent);
                    mWindow_exit.dismiss();
                }

            }
        });
    }

    /**
     * 初始化图片路径
     *
     * @return
     */
    private String initImagePath() {
        String path;
        try {
            // Files go under the app cache directory returned by XtomFileUtil, in an images/
            // subfolder that is created on first use.
            String cachePath = XtomFileUtil.getCacheDir(mContext) + "images/";
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = cachePath + "share.png";
            file = new File(path);
            // The launcher icon is written as a full-quality PNG only when share.png does not
            // exist yet, so later calls reuse the same file without decoding again.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any error, including a failed mkdirs, file creation or write, makes the method
            // return null instead of a path.
            path = null;
        }
        log_i("imagePath:" + path);
        // The returned path is the absolute location of share.png in the cache, or null after a
        // failure.
        return path;
    }
}
