/*
 * Shows the details of one residential community, loaded from the server using the id passed in
 * the launching Intent. getExras stores the id, and onCreate picks a token from the current user
 * and calls communityGet. The same request runs again on pull-to-refresh and on a
 * REFRESH_BLOG_INFOR event. The Hema network hooks route the COMMUNITY_GET result: success stores
 * the first returned Community in infor and setData fills the banner and text views, while failure
 * ends the refresh animation and shows a dialog. The activity stays registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.OldHouseAdapter;
import com.welvatro.jyfcw.model.Community;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.welvatro.jyfcw.view.ImageCarouselHeadClickListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 该类描述:小区详情页面
 */
public class CommunityInforActivity extends BaseActivity {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    Button titleBtnRight;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.image_carousel_banner)
    ImageCarouselBanner imageCarouselBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_district_name)
    TextView tvDistrictName;
    @BindView(R.id.tv_shequ_name)
    TextView tvShequName;
    @BindView(R.id.tv_total_people)
    TextView tvTotalPeople;
    @BindView(R.id.tv_complete_year)
    TextView tvCompleteYear;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_wuye_fee)
    TextView tvWuyeFee;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_community_brief)
    TextView tvCommunityBrief;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.tv_build_company)
    TextView tvBuildCompany;
    /*
    跳过来的小区的id
     */
    private String id;
    /*
    小区详情信息
     */
    private Community infor;
    private OldHouseAdapter sameCommunityAdapter;
    private OldHouseAdapter samePriceAdapter;
    private OldHouseAdapter sameDistrictAdapter;
    /**
     * Current user read once in onCreate; later refreshes reuse the token taken from it instead of
     * reading the user again.
     */
    private User user;
    /**
     * Stays empty for a guest, so every communityGet call gets an empty string rather than null as
     * the token.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and Butter Knife binding come before super.onCreate, so the bound view fields are
        // already set when super.onCreate runs.
        setContentView(R.layout.activity_community_infor);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy; without it a posted EventBusModel would never
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // Uses id, so getExras must already have read it from the Intent before this call.
        getNetWorker().communityGet(token, id);
    }

    /**
     * Greenrobot EventBus delivers events to methods named onEventMainThread on the main thread,
     * so the reload can touch views. Only REFRESH_BLOG_INFOR triggers a reload; every other event
     * type is ignored.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_BLOG_INFOR:
                getNetWorker().communityGet(token, id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and drops the bus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getExras() {
        // Only the "id" extra is read, and it is null if the launcher did not set it.
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        titleText.setText("小区详情");
        //下拉刷新小区详情
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // Pull-to-refresh just repeats the detail request. The layout's refresh state is
                // ended later in callBackForServerSuccess or in one of the failure callbacks.
                getNetWorker().communityGet(token, id);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {

            }
        });
        // The details are a single record, so the load-more gesture is turned off and
        // onStartLoadmore stays empty.
        refreshLoadmoreLayout.setLoadmoreable(false);
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Only SECOND_LOVE_OPERATE opens a progress dialog before its request; COMMUNITY_GET
        // starts without one.
        switch (information) {
            case SECOND_LOVE_OPERATE:
                showProgressDialog("请稍后");
                break;
            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            // Both known request types cancel the progress dialog here, and any other type leaves
            // it alone.
            case COMMUNITY_GET:
                cancelProgressDialog();
                break;
            case SECOND_LOVE_OPERATE:
                cancelProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case COMMUNITY_GET:
                // The layout is made visible only once data has arrived, and refreshSuccess ends
                // any pull-to-refresh animation in progress.
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                refreshLoadmoreLayout.refreshSuccess();
                HemaArrayParse<Community> sResult = (HemaArrayParse<Community>) baseResult;
                // The result is read as an array and its first element becomes the community, so
                // the response must hold at least one object.
                infor = sResult.getObjects().get(0);
                setData();
                break;
        }
    }

    /**
     * Copies infor into the views. It is called only after a successful COMMUNITY_GET has set
     * infor.
     */
    private void setData() {
        ArrayList<String> urls = new ArrayList<>();
        // The banner gets the big-image URL of each image, in the order of infor.getImages(), and
        // the click listener receives that same list.
        for (Image item : infor.getImages()) {
            urls.add(item.getImgurlbig());
        }
        imageCarouselBanner.onInstance(mContext, urls,
                R.drawable.indicator_show, new ImageCarouselHeadClickListener(mContext, infor.getImages(), "2"));
        tvName.setText(infor.getName());
        tvAddress.setText(infor.getAddress());
        tvDistrictName.setText(infor.getDistrict_name());
        tvShequName.setText(infor.getShequ_name());
        // Count and fee are shown with unit suffixes appended to the value; for example,
        // total_people 300 becomes "300套".
        tvTotalPeople.setText(infor.getTotal_people() + "套");
        tvCompleteYear.setText(infor.getComplete_year());
        tvBuildCompany.setText(infor.getBuild_company());
        tvWuyeFee.setText(infor.getWuye_fee() + "元");
        String safe = "";
        // Names are joined with commas: the first name starts the string and each later name is
        // appended with a comma in front, so safes A, B, C give "A,B,C".
        for (Normal normal : infor.getSafes()) {
            if (isNull(safe)) {
                safe = normal.getName();
            } else {
                safe += "," + normal.getName();
            }
        }
        // With an empty list the joined string stays empty and the row is hidden instead of
        // showing a blank value.
        if (isNull(safe)) {
            tvSafe.setVisibility(View.GONE);
        } else {
            tvSafe.setVisibility(View.VISIBLE);
            tvSafe.setText(safe);
        }
        String school = "";
        // Same comma join as the safes list above, applied to schools.
        for (Normal normal : infor.getSchools()) {
            if (isNull(school)) {
                school = normal.getName();
            } else {
                school += "," + normal.getName();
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
                set += "," + normal.getName();
            }
        }
        // Unlike the two rows above, the text is set after the visibility branch, so an empty
        // string also replaces any earlier text.
        if (isNull(set)) {
            tvSetting.setVisibility(View.GONE);
        } else {
            tvSetting.setVisibility(View.VISIBLE);
        }
        tvSetting.setText(set);
        tvContent.setText(infor.getHouse_content());
        tvCommunityBrief.setText(infor.getBrief());
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case COMMUNITY_GET:
                // refreshFailed ends the pull-to-refresh state, and the server's own message is
                // shown to the user.
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
            case SECOND_LOVE_OPERATE:
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            // No server message exists on this path, so a fixed text is shown for each request
            // type and failedType is not consulted.
            case COMMUNITY_GET:
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            case SECOND_LOVE_OPERATE:
                showTextDialog("操作失败");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_btn_left})
    public void onViewClicked() {
        // The left title button only closes the page; the binding class connects this method to
        // that button.
        finish();
    }
}
