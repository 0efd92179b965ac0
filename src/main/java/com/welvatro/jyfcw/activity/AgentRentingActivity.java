/*
 * Shows one agent's rental listings, with district, price, area and extra filters, plus the
 * agent's profile card, a call button and sharing. onCreate checks the routed agent id, then
 * requests the district tree, the agent profile and page 0 of the listings. The filter fields
 * below hold the current query, and buildList always sends all of them together with the agent id.
 * Each filter control changes its fields and calls buildList(0). Server replies come back through
 * the callBack methods, which fill the list, the profile or the district popup.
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
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.HousePriceAdapter;
import com.welvatro.jyfcw.adapter.RentHouseAdapter;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.model.Agent;
import com.welvatro.jyfcw.model.District;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.OldHouse;
import com.welvatro.jyfcw.model.PopItem;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.pop.TwoListPop;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 经纪人租房列表
 */
@Route(path = "/app/renting/shop")
public class AgentRentingActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.info)
    AppCompatTextView info;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.info_ext)
    AppCompatTextView infoExt;
    @BindView(R.id.btn_call_phone)
    FancyButton btnCallPhone;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.view)
    View line;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.title_btn_right2)
    TextView titleBtnRight2;
    /**
     * The current user is read once in onCreate and again on each REFRESH_USER event; a null user
     * makes the share and post buttons open the login screen.
     */
    private User user;
    private String token = "";
    private Agent agent;
    /**
     * The agent id filled in by the router. Every listing request and the agent-info request use
     * it, and onCreate finishes the screen when it is empty.
     */
    @Autowired
    public String id;
    /**
     * In the query fields, "0" means no limit. For price and area, a max of "0" means no upper
     * bound, so the "3000元以上" preset sends 3000 and 0.
     */
    private String school_id = "0";
    private String min_price = "0";
    private String max_price = "0";
    /**
     * This is the raw text typed into the custom price boxes. It is kept so the popup can refill
     * the boxes when it reopens, and it is cleared to "" when a preset row is picked instead.
     */
    private String evmin_price = "";
    private String evmax_price = "";
    /**
     * Id of the chosen district or sub-district. It is "0" for the prepended "不限" entry, and it is
     * set only by the district popup's item clicks.
     */
    private String cityid = "0";
    private String use_type = "0";
    private String min_area = "0";
    private String max_area = "0";
    /**
     * Same as the price text fields, but for the custom area boxes.
     */
    private String evmin_area = "";
    private String evmax_area = "";
    private String build_type = "0";
    private String decoration_type = "0";
    private String from_type = "0";
    private String level = "";
    private String orderby_type = "";
    private String setting_ids = "0";
    //房源合集
    private RentHouseAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled on page 0 and appended to
     * on later pages, and adapter.notifyDataSetChanged is called after each change.
     */
    private ArrayList<OldHouse> houses = new ArrayList<>();
    /**
     * Index of the last page requested. Load-more increments it before requesting, and a failed
     * page can step it back.
     */
    private Integer currentPage = 0;
    private int[] location = new int[2];
    /**
     * Preset rows for the price popup. Each row holds a label, min and max, and its checked flag
     * marks the row currently in effect.
     */
    private ArrayList<Normal> housePrice = new ArrayList<>();
    /**
     * Area presets reuse the same Normal class, so their bounds are read through getMin_price and
     * getMax_price.
     */
    private ArrayList<Normal> houseArea = new ArrayList<>();
    //弹框用
    private ViewGroup mViewGroup_exit;
    /**
     * One popup instance shared by the price and area pickers. Opening either picker first
     * dismisses whatever this holds.
     */
    private PopupWindow mWindow_exit;
    private TwoListPop districtPop;
    /**
     * The district tree as received, with "不限" prepended. The checked flags on these objects hold
     * the current selection and are used to rebuild the popup rows each time it opens.
     */
    ArrayList<District> provinces = new ArrayList<>();
    ArrayList<District> citys = new ArrayList<>();
    /**
     * Row models for the popup's first (type 4) and second (type 5) lists, rebuilt from provinces
     * and citys.
     */
    private ArrayList<PopItem> proItems = new ArrayList<>();
    private ArrayList<PopItem> ciItems = new ArrayList<>();
    /**
     * Filled from the agent profile. The call button does nothing while it is still empty.
     */
    private String phone = "";

    /**
     * Link sent when sharing, built in onCreate from the agent id.
     */
    private String imageurl;
    private String pathWX;
    private String sys_plugins;
    private ViewGroup mViewGroup_exit3;
    private PopupWindow mWindow_exit3;
    private TextView wechatsave;
    private TextView cancel;
    private TextView wechat;
    private TextView qzone;
    private TextView qqshare;
    private TextView copy;
    private TextView moment;

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        // Casting to BaseHttpInformation lets each callback switch on which request finished.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        // Once a house-list request has finished, the loading spinner is hidden and the list
        // container is shown.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case RENT_HOUSE_LIST:
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case RENT_HOUSE_LIST:
                // The page is read back from the request's own params, not from currentPage. A
                // late reply is therefore still handled as the page it actually asked for.
                String page = netTask.getParams().get("page");
                HemaArrayParse<OldHouse> gResult = (HemaArrayParse<OldHouse>) baseResult;
                ArrayList<OldHouse> goods = gResult.getObjects();
                // On page 0 the list is replaced. Load-more stays on only if a full page came
                // back: with a system page size of 20, a reply of 12 houses turns it off, while a
                // reply of 20 leaves it on.
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    houses.clear();
                    houses.addAll(goods);
                    int sysPagesize = getApplicationContext().getSysInitInfo().getSys_pagesize();
                    if (goods.size() < sysPagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // On a later page, an empty reply turns load-more off and shows an end-of-list
                    // toast. Any other reply is appended.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if (goods.size() > 0) {
                        houses.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                // The empty view is shown only when nothing is loaded after this reply.
                if (houses.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                // The header count comes from the server's total, not from houses.size(), so it
                // covers pages not loaded yet.
                tvCount.setText("共" + gResult.getTotalCount() + "个房源");
                adapter.notifyDataSetChanged();
                break;
            case AGENT_INFO:
                //经纪人详情
                HemaArrayParse<Agent> agentResult = (HemaArrayParse<Agent>) baseResult;
                ArrayList<Agent> agents = agentResult.getObjects();
                // Only the first agent in the reply is used, and an empty reply leaves the profile
                // views unchanged. The online flag is compared case-insensitively against "1".
                if (agents.size() > 0) {
                    agent = agents.get(0);
                    ImageLoader.getInstance().displayImage(agent.getAvatar(),
                            photo, BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
                    info.setText(agent.getRealname() + " / " + agent.getCompany());
                    String online = "离线";
                    if (agent.getOnline().equalsIgnoreCase("1")) {
                        online = "在线";
                    }
                    infoExt.setText(online + " " + "被浏览次数" + " " + agent.getClickCount());
                    // The number is stored here so the call button can use it.
                    phone = agent.getPhone();
                    tvPhone.setText(phone);
                }
                break;
            case DISTRICT_LIST:
                HemaArrayParse<District> rResult = (HemaArrayParse<District>) baseResult;
                // The top-level list is the children of the first returned object. A "不限" entry
                // with id "0" is put at the front, already checked, so "no district filter" is
                // selected by default.
                ArrayList<District> replies = rResult.getObjects().get(0).getDistricts();
                provinces.clear();
                provinces.add(new District("0", "不限", true));
                provinces.addAll(replies);
                proItems.clear();
                // Every top-level entry gets a type-4 row. For a checked entry, its children
                // become the type-4 popup's second list of type-5 rows, with their checked state
                // copied over.
                for (District st : provinces) {
                    if (st.isCheck()) {
                        proItems.add(new PopItem(4, st.getId(), st.getName(), true));
                        citys.clear();
                        citys.addAll(st.getDistricts());
                        ciItems.clear();
                        for (District st1 : citys) {
                            if (st1.isCheck()) {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), true));
                            } else {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), false));
                            }
                        }
                        districtPop.setList2(ciItems);
                        districtPop.list2SetIndex(0);
                    } else {
                        proItems.add(new PopItem(4, st.getId(), st.getName(), false));
                    }
                }
                districtPop.setLeftItems(proItems);
                districtPop.list1SetIndex(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case RENT_HOUSE_LIST:
                // When pageFailed returns true, currentPage is stepped back. This undoes the
                // load-more increment, so the next load-more asks for the same page again. For
                // example, after page 2 fails, currentPage drops from 2 to 1 and the next
                // load-more requests 2.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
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
            case RENT_HOUSE_LIST:
                // Same page rollback as the server-failure case, but this path is for a request
                // that returned no usable data.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate is called.
        setContentView(R.layout.activity_agent_renting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Without an agent id there is nothing to load, so the screen shows an error toast and
        // closes.
        if (isNull(id)) {
            XtomToastUtil.showShortToast(mContext, "参数错误");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        // The popup is created before the district request is sent, because the DISTRICT_LIST
        // reply writes its rows straight into districtPop.
        districtPop = new TwoListPop(this);
        getNetWorker().districtList();
        // Each preset is (label, min, max). The "全部" row has 0 and 0 and starts checked, which
        // matches the initial min_price and max_price of "0".
        housePrice.add(new Normal("全部", "0", "0", true));
        housePrice.add(new Normal("400元以下", "0", "400"));
        housePrice.add(new Normal("400-600元", "400", "600"));
        housePrice.add(new Normal("600-1000元", "600", "1000"));
        housePrice.add(new Normal("1000-2000元", "1000", "2000"));
        housePrice.add(new Normal("2000-3000元", "2000", "3000"));
        housePrice.add(new Normal("3000元以上", "3000", "0"));
        // The "50㎡" preset means up to 50, so its min is 0. The "全部" row again starts checked,
        // matching the initial "0" area bounds.
        houseArea.add(new Normal("全部", "0", "0", true));
        houseArea.add(new Normal("50㎡", "0", "50"));
        houseArea.add(new Normal("50-70㎡", "50", "70"));
        houseArea.add(new Normal("70-90㎡", "70", "90"));
        houseArea.add(new Normal("90-120㎡", "90", "120"));
        houseArea.add(new Normal("120-144㎡", "120", "144"));
        houseArea.add(new Normal("144-180㎡", "144", "180"));
        //user
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        //house recyle
        adapter = new RentHouseAdapter(mContext, houses);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        //请求数据
        getNetWorker().agentInfo(id);
        buildList(0);
        pathWX = "http://www.fangchan.example/index.php?g=Webwx&m=goods&a=shop&shopid=" + id;
    }

    /**
     * 房源列表
     */
    private void buildList(int page) {
        // currentPage is updated before the request so it always names the page last asked for.
        // Every call sends the full current filter set, so changing one filter keeps all the
        // others.
        currentPage = page;
        getNetWorker().rentHouseList("1", cityid, min_price, max_price,
                min_area, max_area, use_type, build_type, school_id, "", "", decoration_type,
                from_type, level, orderby_type, setting_ids, id, String.valueOf(page));
    }

    /**
     * EventBus calls this on the main thread. REFRESH_MORE puts the "more" tab back to its normal
     * colour and down arrow, and REFRESH_USER re-reads the logged-in user.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_MORE:
                tvMore.setTextColor(0xff272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                break;
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // Pull-to-refresh always restarts from page 0, and load-more asks for the page
                // after the last one requested.
                currentPage = 0;
                buildList(currentPage);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
                buildList(currentPage);
            }
        });
        btnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拨打电话
                // The call needs the agent's phone, which exists only after the profile reply
                // arrives.
                if (isNull(phone))
                    return;
                // Without the call permission, this tap only asks for it and does not place the
                // call; the call happens on a later tap once permission is granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                else
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves all filters unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the "more filters" screen opened from onViewClicked. Its result
        // replaces all eight of those filter fields at once, and the list reloads from page 0.
        if (requestCode == 1) {
            tvMore.setTextColor(0xff272727);
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
            school_id = data.getStringExtra("school_id");
            use_type = data.getStringExtra("use_type");
            build_type = data.getStringExtra("build_type");
            decoration_type = data.getStringExtra("decoration_type");
            from_type = data.getStringExtra("from_type");
            level = data.getStringExtra("level");
            orderby_type = data.getStringExtra("orderby_type");
            setting_ids = data.getStringExtra("setting_ids");
            buildList(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so events stop reaching this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets a filter tab to its normal colour and down arrow when its popup closes, chosen by
     * flag: 1 is district, 2 is price and 3 is area.
     */
    private class OnDismissListener implements PopupWindow.OnDismissListener {
        int flag;

        public OnDismissListener(int type) {
            this.flag = type;
        }

        @Override
        public void onDismiss() {
            switch (flag) {
                case 1:
                    tvDistrct.setTextColor(0xff272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                case 2:
                    tvPrice.setTextColor(0xff272727);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                case 3:
                    tvArea.setTextColor(0xff272727);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Handles clicks in both lists of the district popup, told apart by the row's type. Type 4 is
     * a top-level entry and type 5 is a child. Matching is by name, so if two entries share a
     * name, all of them get checked and the last match supplies the child list.
     */
    public class onitemclick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PopItem item = (PopItem) parent.getItemAtPosition(position);
            switch (item.type) {
                case 4:
                    // This placeholder is used only if no top-level entry matches the clicked
                    // name.
                    District district = new District("", "", false);
                    for (PopItem pi : proItems) {
                        pi.checked = false;
                    }
                    for (District dis : provinces) {
                        if (item.name.equals(dis.getName())) {
                            dis.setCheck(true);
                            district = dis;
                        } else {
                            dis.setCheck(false);
                        }
                    }
                    // The clicked row is marked only after all rows are cleared, so exactly one
                    // type-4 row ends up checked.
                    item.checked = true;
                    districtPop.resetList1();

                    // Choosing "不限" applies the filter right away with its id "0", because it has
                    // no child level to pick from.
                    if (item.name.equals("不限")) {
                        cityid = item.id;
                        tvDistrct.setTextColor(0xff272727);
                        tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        tvDistrct.setText(item.name);
                        districtPop.dimiss();
                        buildList(0);
                    } else {
                        // For any other entry, the popup stays open and shows its children. The
                        // index of the previously checked child is kept so the list scrolls back
                        // to it; if no child is checked, it stays at 0.
                        int index1 = 0;
                        citys.clear();
                        citys.addAll(district.getDistricts());
                        ciItems.clear();
                        for (District st1 : citys) {
                            if (st1.isCheck()) {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), true));
                                index1 = citys.indexOf(st1);
                            } else {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), false));
                            }
                        }
                        districtPop.setList2(ciItems);
                        districtPop.list2SetIndex(index1);
                    }
                    break;
                case 5:
                    for (PopItem pi : ciItems) {
                        pi.checked = false;
                    }

                    for (District dist : citys) {
                        if (item.name.equals(dist.getName())) {
                            dist.setCheck(true);
                        } else {
                            dist.setCheck(false);
                        }
                    }
                    item.checked = true;
                    // A child pick applies the filter using the child's own id, updates the tab
                    // label, closes the popup and reloads from page 0.
                    cityid = item.id;
                    tvDistrct.setTextColor(0xff272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    tvDistrct.setText(item.name);
                    districtPop.dimiss();
                    buildList(0);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Builds a fresh full-screen price popup below the divider each time it opens. The popup
     * offers preset rows and a custom min/max pair. A preset clears the custom text, while a
     * custom pair is kept in evmin_price and evmax_price so it can be shown again next time.
     */
    private void HousePriceDialog() {

        // The previous popup is dismissed first, since the price and area pickers share
        // mWindow_exit.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_houseprice, null);
        final EditText ev_min = mViewGroup_exit
                .findViewById(R.id.ev_min);
        final EditText ev_max = mViewGroup_exit
                .findViewById(R.id.ev_max);
        final TextView bt_ok = mViewGroup_exit.findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        mWindow_exit.setOnDismissListener(new OnDismissListener(2));
        RecyclerView rv_type = mViewGroup_exit.findViewById(R.id.rv_list);
        HousePriceAdapter adapter = new HousePriceAdapter(mContext, housePrice);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for (Normal t : housePrice) {
                    t.setCheck(false);
                }
                housePrice.get(position).setCheck(true);
                min_price = housePrice.get(position).getMin_price();
                max_price = housePrice.get(position).getMax_price();
                log_d("min_price==" + min_price);
                log_d("max_price==" + max_price);
                tvPrice.setText(housePrice.get(position).getName());
                tvPrice.setTextColor(0xff272727);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                evmin_price = "";
                evmax_price = "";
                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAsDropDown(line);

        // Tapping the dimmed area dismisses the popup. The content view's empty click listener
        // makes it clickable, so taps on the content are consumed and never reach this handler.
        allview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mWindow_exit.dismiss();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0 = ev_min.getText().toString();
                String s1 = ev_max.getText().toString();
                // The numbers are parsed only when both boxes have text. For example, a min of 600
                // and a max of 400 shows an error toast and changes nothing.
                if (!isNull(s0) & !isNull(s1) && Double.parseDouble(s0) > Double.parseDouble(s1)) {
                    XtomToastUtil.showLongToast(mContext, "输入价格区间有误");
                    return;
                }
                // An empty box becomes "0", meaning unbounded on that side. For example, min 500
                // with an empty max sends 500 and 0, and the tab reads "500元以上".
                min_price = s0;
                max_price = s1;
                if (isNull(s0)) {
                    min_price = "0";
                }
                if (isNull(s1)) {
                    max_price = "0";
                }
                evmin_price = s0;
                evmax_price = s1;
                log_d("min_price==" + min_price);
                log_d("max_price==" + max_price);
                if (max_price.equals("0")) {
                    tvPrice.setText(min_price + "元以上");
                } else {
                    tvPrice.setText(min_price + "-" + max_price + "元");
                }
                tvPrice.setTextColor(0xff272727);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        // Either watcher enables OK when at least one of the two boxes has text, and disables it
        // when both are empty.
        ev_min.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s0 = s.toString();
                String s1 = ev_max.getText().toString();
                if (isNull(s0) && isNull(s1)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });
        ev_max.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s0 = s.toString();
                String s1 = ev_min.getText().toString();
                if (isNull(s0) && isNull(s1)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }

            }
        });
        // The boxes are refilled after the watchers are attached, so the restored text also sets
        // the OK button's state.
        ev_max.setText(evmax_price);
        ev_min.setText(evmin_price);
    }

    /**
     * Works the same way as HousePriceDialog, reusing the same layout and mWindow_exit, but it
     * edits min_area and max_area. It also sets the hints for area values, and it tags dismiss
     * with flag 3 so the area tab is reset.
     */
    private void HouseAreaDialog() {

        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mViewGroup_exit = (ViewGroup) LayoutInflater
                .from(mContext).inflate(R.layout.pop_houseprice,
                        null);
        final EditText ev_min = mViewGroup_exit
                .findViewById(R.id.ev_min);
        final EditText ev_max = mViewGroup_exit
                .findViewById(R.id.ev_max);
        ev_min.setHint("最小值");
        ev_max.setHint("最大值");
        final TextView bt_ok = mViewGroup_exit.findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        mWindow_exit.setOnDismissListener(new OnDismissListener(3));
        RecyclerView rv_type = mViewGroup_exit.findViewById(R.id.rv_list);
        HousePriceAdapter adapter = new HousePriceAdapter(mContext, houseArea);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for (Normal t : houseArea) {
                    t.setCheck(false);
                }
                houseArea.get(position).setCheck(true);
                // The area bounds are read through the price getters of Normal. For example, the
                // "90-120㎡" row sends 90 and 120.
                min_area = houseArea.get(position).getMin_price();
                max_area = houseArea.get(position).getMax_price();
                log_d("min_area==" + min_area);
                log_d("max_area==" + max_area);
                tvArea.setText(houseArea.get(position).getName());
                tvArea.setTextColor(0xff272727);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                evmin_area = "";
                evmax_area = "";
                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAsDropDown(line);

        allview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mWindow_exit.dismiss();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0 = ev_min.getText().toString();
                String s1 = ev_max.getText().toString();
                // Same check as the price popup: if both boxes are filled and min is greater than
                // max, an error toast is shown and nothing changes. An empty box becomes "0"
                // below.
                if (!isNull(s0) & !isNull(s1) && Double.parseDouble(s0) > Double.parseDouble(s1)) {
                    XtomToastUtil.showLongToast(mContext, "输入面积区间有误");
                    return;
                }
                min_area = s0;
                max_area = s1;
                if (isNull(s0)) {
                    min_area = "0";
                }
                if (isNull(s1)) {
                    max_area = "0";
                }
                evmin_area = s0;
                evmax_area = s1;
                log_d("min_area==" + min_area);
                log_d("max_area==" + max_area);
                if (max_area.equals("0")) {
                    tvArea.setText(min_area + "㎡以上");
                } else {
                    tvArea.setText(min_area + "-" + max_area + "㎡");
                }
                tvArea.setTextColor(0xff272727);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        ev_min.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s0 = s.toString();
                String s1 = ev_max.getText().toString();
                if (isNull(s0) && isNull(s1)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });
        ev_max.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s0 = s.toString();
                String s1 = ev_min.getText().toString();
                if (isNull(s0) && isNull(s1)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });
        ev_max.setText(evmax_area);
        ev_min.setText(evmin_area);
    }

    @OnClick({R.id.btn_shop, R.id.tv_distrct, R.id.tv_price, R.id.tv_area,
            R.id.tv_more, R.id.title_btn_left, R.id.title_btn_right,
            R.id.ll_search, R.id.title_btn_right2})
    public void onViewClicked(View view) {
        // Back and btn_shop both close the screen. Each filter tab first switches to its active
        // colour and up arrow, and the matching dismiss handler or event puts it back.
        switch (view.getId()) {
            case R.id.btn_shop:
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.tv_distrct:
                tvDistrct.setTextColor(0xff2ec29e);
                tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // New listeners are set on every open. The popup is then shown at once, and its
                // rows are rebuilt from the checked flags on provinces and citys, so a selection
                // made earlier is still highlighted.
                districtPop.setlist1viewclick(new onitemclick());
                districtPop.setlist2viewclick(new onitemclick());
                districtPop.setondismisslisener(new OnDismissListener(1));
                districtPop.showAsDropDown3(line);
                int index0 = 0;
                int index1 = 0;
                if (provinces.size() > 0) {
                    proItems.clear();
                    for (District st : provinces) {
                        if (st.isCheck()) {
                            proItems.add(new PopItem(4, st.getId(), st.getName(), true));
                            index0 = provinces.indexOf(st);
                            citys.clear();
                            citys.addAll(st.getDistricts());
                            ciItems.clear();
                            for (District st1 : citys) {
                                if (st1.isCheck()) {
                                    ciItems.add(new PopItem(5, st1.getId(), st1.getName(), true));
                                    index1 = citys.indexOf(st1);
                                } else {
                                    ciItems.add(new PopItem(5, st1.getId(), st1.getName(), false));
                                }
                            }
                            districtPop.setList2(ciItems);
                            districtPop.list2SetIndex(index1);
                        } else {
                            proItems.add(new PopItem(4, st.getId(), st.getName(), false));
                        }
                    }
                    districtPop.setLeftItems(proItems);
                    districtPop.list1SetIndex(index0);
                } else {
                    getNetWorker().districtList();
                }
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(0xff2ec29e);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HousePriceDialog();
                break;
            case R.id.tv_area:
                tvArea.setTextColor(0xff2ec29e);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HouseAreaDialog();
                break;
            case R.id.tv_more:
                tvMore.setTextColor(0xff2ec29e);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                Intent it = new Intent(mContext,
                        RentHouseMoreActivity.class);
                // The more-filters screen receives the current values, so it can show them. Its
                // result comes back through onActivityResult with request code 1.
                it.putExtra("build_type", build_type);
                it.putExtra("school_id", school_id);
                it.putExtra("use_type", use_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("from_type", from_type);
                it.putExtra("level", level);
                it.putExtra("orderby_type", orderby_type);
                it.putExtra("setting_ids", setting_ids);
                startActivityForResult(it, 1);
                //开启动画
                overridePendingTransition(R.anim.top_in, 0);
                break;
            case R.id.title_btn_right:
                // Sharing requires a logged-in user. share itself also needs the agent profile to
                // be loaded.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else {
                    share();
                }
                break;
            case R.id.ll_search:
                Intent it1 = new Intent(mContext,
                        SearchActivity.class);
                it1.putExtra("keytype", 3);
                startActivity(it1);
                break;
            case R.id.title_btn_right2:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                }
                // Posting a listing switches the main screen to the first post-house fragment and
                // closes this screen. A logged-out user is sent to login instead.
                MainActivity.getInstance().ChangeFragment(SendHouse0Fragment.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void share() {
        // agent info has not been loaded yet
        if (agent == null) {
            return;
        }
        // The share text is company, real name and phone joined by spaces. It is shared with
        // pathWX and the agent's avatar URL.
        String name = agent.getCompany()
                + " " + agent.getRealname() + " " + agent.getPhone();
        imageurl = agent.getAvatar();
        ShareUtils.showShareView_url(this, pathWX, name, imageurl);
    }

    /**
     * Writes the launcher icon as a PNG into the cache's images folder the first time and reuses
     * that file afterwards. It returns the file path, or null if any step throws.
     */
    private String initImagePath() {
        String imagePath;
        try {
            String cachePath_internal = XtomFileUtil.getCacheDir(mContext) + "images/";
            File dirFile = new File(cachePath_internal);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            imagePath = cachePath_internal + "share.png";
            File file = new File(imagePath);
            // The bitmap is written only when the file did not exist. If a write fails partway,
            // the empty file already created stays, and later calls skip writing it.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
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
