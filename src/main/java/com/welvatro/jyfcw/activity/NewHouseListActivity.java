/*
 * Shows a filterable, paged list of new-house listings and rebuilds it whenever a filter changes.
 * Each filter control (district, room count, price, "more") writes into string fields and then
 * calls buildList(0), which sends every filter field plus a page number as one BUILDLIST request.
 * The network callbacks either replace the list (page "0") or append to it, and they turn
 * load-more on or off. A district tree loaded by DISTRICT_LIST feeds a two-list popup, and check
 * flags on the District objects remember the current choice between openings. The room-type and
 * price popups share a single PopupWindow field, so opening one closes the other.
 */
package com.welvatro.jyfcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.welvatro.jyfcw.adapter.HousePriceAdapter;
import com.welvatro.jyfcw.adapter.HouseTypeAdapter;
import com.welvatro.jyfcw.adapter.NewHouseAdapter;
import com.welvatro.jyfcw.model.District;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.PopItem;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.pop.TwoListPop;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * Routed under "/app/newHouse"; an optional "keyword" extra narrows the listing and is sent with
 * every list request.
 */
@Route(path = "/app/newHouse")
public class NewHouseListActivity extends BaseActivity {

    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Anchor view that every popup drops down from; its screen position is also written into
     * location on each filter click.
     */
    @BindView(R.id.view)
    View line;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Content view and window shared by HouseTypeDialog and HousePriceDialog; each dialog
     * dismisses the current window before replacing both fields, so at most one of them is
     * showing.
     */
    private ViewGroup mViewGroup_exit;
    private PopupWindow mWindow_exit;
    private TwoListPop districtPop;

    private String token = "";

    /**
     * Filter values sent as query parameters by buildList; "0" or "" is the starting value of
     * each, and the popups and the "more" screen reset some of them to these values when their
     * input is empty.
     */
    private String room_count = "0";
    private String min_price = "0";
    private String max_price = "0";
    /**
     * Last text typed into the price popup's min/max boxes, used to refill them when the popup
     * reopens; cleared when a preset price row is picked.
     */
    private String evmin_price = "";
    private String evmax_price = "";
    private String cityid = "0";
    private String use_type = "0";
    private String min_area = "0";
    private String max_area = "0";
    private String online_type = "";
    private String recent_openflag = "0";
    private String service_type = "";
    private String decoration_type = "0";
    private String school_id = "0";
    private String tag_id = "0";
    /**
     * Taken from the launching intent and sent as-is, so it can be null when the extra is absent.
     */
    private String keyword;

    private NewHouseAdapter adapter;
    private ArrayList<House> houses = new ArrayList<House>();
    private User user;
    /**
     * Page requested last; refresh sets it to 0, load-more increments it, and a failed page can
     * step it back.
     */
    private Integer currentPage = 0;
    /**
     * Filled by onViewClicked from the anchor line's screen position; HouseTypeDialog only logs
     * it.
     */
    private int[] location = new int[2];
    /**
     * Room-count rows whose ids become room_count; the "不限" row with id "0" starts checked.
     */
    private ArrayList<Normal> houseType = new ArrayList<Normal>();
    /**
     * Price presets, each carrying a label and a min/max pair as strings; the first row is "0"/"0"
     * and starts checked.
     */
    private ArrayList<Normal> housePrice = new ArrayList<Normal>();

    /**
     * District tree from DISTRICT_LIST with a synthetic "不限" head; the isCheck flags on these
     * objects are the lasting record of the chosen province and city.
     */
    ArrayList<District> provinces = new ArrayList<>();
    /**
     * Child districts of whichever province was last expanded, copied out of provinces so check
     * flags set here land on the shared District objects.
     */
    ArrayList<District> citys = new ArrayList<>();
    /**
     * Popup rows rebuilt from provinces (type 4) and citys (type 5); onitemclick tells the two
     * lists apart by this type.
     */
    private ArrayList<PopItem> proItems = new ArrayList<>();
    private ArrayList<PopItem> ciItems = new ArrayList<>();

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case BUILDLIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;

            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case BUILDLIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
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
            case BUILDLIST:
                String page = netTask.getParams().get("page");
                HemaArrayParse<House> gResult = (HemaArrayParse<House>) baseResult;
                ArrayList<House> goods = gResult.getObjects();
                // Page "0" means refresh: the list is replaced, and load-more stays on only for a
                // full page, e.g. with a page size of 20, 20 results keep it on while 15 turn it
                // off.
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
                    refreshLoadmoreLayout.loadmoreSuccess();
                    // An empty later page means the end was reached, so load-more is switched off
                    // and a toast is shown; no items are added.
                    if (goods.size() > 0) {
                        houses.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                // The empty view is shown only when no houses are held after merging, so an empty
                // later page on a non-empty list keeps the list visible.
                if (houses.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                // The count shows the server's total, not the number of rows loaded so far.
                tvCount.setText("共" + gResult.getTotalCount() + "个房源");
                adapter.notifyDataSetChanged();

                break;

            case DISTRICT_LIST:
                HemaArrayParse<District> rResult = (HemaArrayParse<District>) baseResult;
                // Only the districts nested under the first returned object are used as the
                // province level.
                ArrayList<District> replies = rResult.getObjects().get(0).getDistricts();

                provinces.clear();
                // A checked "不限" row with id "0" is placed first; picking it later sets cityid
                // back to "0".
                provinces.add(new District("0", "不限", true));
                provinces.addAll(replies);

                proItems.clear();
                // For each province flagged checked, its children become the city list; both list
                // selections are reset to index 0 here.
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
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case BUILDLIST:
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {

            default:
                break;
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {
        keyword = mIntent.getStringExtra("keyword");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so any base-class setup that touches the
        // bound fields sees them set.
        setContentView(R.layout.activity_newhouse_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; onEventMainThread is the
        // receiving method.
        EventBus.getDefault().register(this);

        districtPop = new TwoListPop(this);

        // The district tree is requested at start so the district popup usually has rows before
        // its first opening.
        getNetWorker().districtList();


        houseType.add(new Normal("0", "不限", true));
        houseType.add(new Normal("1", "一室"));
        houseType.add(new Normal("2", "两室"));
        houseType.add(new Normal("3", "三室"));
        houseType.add(new Normal("4", "四室"));
        houseType.add(new Normal("5", "五室以上"));
        housePrice.add(new Normal("不限", "0", "0", true));
        housePrice.add(new Normal("4千以下", "0", "4000"));
        housePrice.add(new Normal("4-5千", "4000", "5000"));
        housePrice.add(new Normal("5-6千", "5000", "6000"));
        housePrice.add(new Normal("6-7千", "6000", "7000"));

        // token holds the current user's token, or "" when nobody is logged in.
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }

        adapter = new NewHouseAdapter(mContext, houses);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // The first page is requested right after the adapter is attached, using the default
        // filters and any keyword.
        buildList(0);

    }

    /**
     * Records the page and sends one request carrying every filter field; the leading "1" is fixed
     * and the page goes as its decimal string, e.g. 2 becomes "2".
     */
    private void buildList(int page) {
        currentPage = page;
        getNetWorker().buildList("1", cityid, min_price, max_price, room_count,
                use_type, min_area, max_area, online_type, recent_openflag, service_type, decoration_type, school_id, tag_id, keyword, page + "");
    }

    //EventBus
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_MORE:
                tvMore.setTextColor(0xff272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
    protected void setListener() {

        // Refresh restarts from page 0; load-more asks for the page after currentPage, which the
        // failure callbacks may roll back.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout refreshLoadmoreLayout) {
                currentPage = 0;
                buildList(currentPage);
            }

            @Override
            public void onStartLoadmore(
                    XtomRefreshLoadmoreLayout refreshLoadmoreLayout) {
                currentPage++;
                buildList(currentPage);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                tvMore.setTextColor(0xff272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                // Values are taken as returned; only online_type, service_type and tag_id fall
                // back to defaults when empty, the others stay whatever the extras hold, including
                // null.
                min_area = data.getStringExtra("min_area");
                max_area = data.getStringExtra("max_area");
                online_type = data.getStringExtra("online_type");
                if (isNull(online_type)) {
                    online_type = "";
                }
                recent_openflag = data.getStringExtra("recent_openflag");
                service_type = data.getStringExtra("service_type");
                if (isNull(service_type)) {
                    service_type = "";
                }
                decoration_type = data.getStringExtra("decoration_type");
                use_type = data.getStringExtra("use_type");
                school_id = data.getStringExtra("school_id");
                tag_id = data.getStringExtra("tag_id");
                if (isNull(tag_id)) {
                    tag_id = "0";
                }
                // Any change from the "more" screen reloads from page 0.
                buildList(0);
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tv_distrct, R.id.tv_price, R.id.tv_more, R.id.tv_type, R.id.title_btn_left, R.id.title_btn_right, R.id.ll_search})
    public void onViewClicked(View view) {
        line.getLocationOnScreen(location);
        switch (view.getId()) {
            case R.id.tv_distrct:
                tvDistrct.setTextColor(0xff2EC29E);
                tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);

                // Fresh item and dismiss listeners are set on every opening; dismiss flag 1
                // restores the district label.
                districtPop.setlist1viewclick(new onitemclick());
                districtPop.setlist2viewclick(new onitemclick());
                districtPop.setondismisslisener(new OnDismissListener(1));
                districtPop.showAsDropDown3(line);

                int index0 = 0, index1 = 0;
                // Rows are rebuilt from the District check flags so the popup reopens on the last
                // choice; index0 and index1 track the checked province and city for the list
                // selections, e.g. province 2 and city 3 reopen selected.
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
                    // If the tree has not loaded yet, it is requested again and DISTRICT_LIST
                    // fills the popup when it returns.
                    getNetWorker().districtList();
                }
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(0xff2EC29E);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HousePriceDialog();
                break;
            case R.id.tv_more:
                tvMore.setTextColor(0xff2EC29E);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // Current "more" filters are passed out so that screen can show them; its answer
                // comes back through onActivityResult with request code 1.
                Intent it = new Intent(mContext, NewHouseMoreActivity.class);
                it.putExtra("min_area", min_area);
                it.putExtra("max_area", max_area);
                it.putExtra("online_type", online_type);
                it.putExtra("recent_openflag", recent_openflag);
                it.putExtra("service_type", service_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("use_type", use_type);
                it.putExtra("school_id", school_id);
                it.putExtra("tag_id", tag_id);
                startActivityForResult(it, 1);
                overridePendingTransition(R.anim.top_in, 0);
                break;
            case R.id.tv_type:
                tvType.setTextColor(0xff2EC29E);
                tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HouseTypeDialog();
                break;
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right:
                Intent it1 = new Intent(mContext, MapActivity.class);
                startActivity(it1);
                break;
            case R.id.ll_search:
                Intent it0 = new Intent(mContext, SearchActivity.class);
                // keytype 1 is passed to the search screen.
                it0.putExtra("keytype",1);
                startActivity(it0);
                break;
        }
    }

    /**
     * Builds a full-screen room-count popup below the anchor line; any open popup is dismissed
     * first because mWindow_exit is shared.
     */
    private void HouseTypeDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_housetype, null);
        // Flag 3 restores the room-type label when this popup closes.
        mWindow_exit.setOnDismissListener(new OnDismissListener(3));

        TextView bt_ok = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_button);
        RecyclerView rv_type = (RecyclerView) mViewGroup_exit
                .findViewById(R.id.rv_list);
        // The outer "all" view closes the popup on click while the inner "father" view catches
        // clicks, so taps outside the panel dismiss it.
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);

        // The adapter shares the houseType list, so check flags set through it are read back by
        // the OK handler.
        HouseTypeAdapter adapter = new HouseTypeAdapter(mContext, houseType);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        mWindow_exit.setContentView(mViewGroup_exit);


        log_d("location[1]==" + location[1]);
        log_d("location[0]==" + location[0]);
        mWindow_exit.showAsDropDown(line);
        allview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        // swallows clicks so only the area outside the content closes the popup
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvType.setTextColor(0xff272727);
                tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                // room_count and the label come from the first checked row; if none is checked,
                // room_count keeps its value but the list still reloads.
                for (Normal normal : houseType) {
                    if (normal.isCheck()) {
                        room_count = normal.getId();
                        tvType.setText(normal.getName());
                        break;
                    }
                }
                log_d("room_count==" + room_count);
                buildList(0);
                mWindow_exit.dismiss();
            }
        });
    }

    /**
     * Builds the price popup: picking a preset row applies it at once, while the OK button applies
     * the typed range; both reload from page 0.
     */
    private void HousePriceDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        // The popup takes input focus and resizes for the soft keyboard so the two price boxes can
        // be typed into.
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_houseprice, null);
        final EditText ev_min = (EditText) mViewGroup_exit
                .findViewById(R.id.ev_min);
        final EditText ev_max = (EditText) mViewGroup_exit
                .findViewById(R.id.ev_max);
        final TextView bt_ok = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        // Flag 2 restores the price label when this popup closes.
        mWindow_exit.setOnDismissListener(new OnDismissListener(2));

        RecyclerView rv_type = (RecyclerView) mViewGroup_exit
                .findViewById(R.id.rv_list);
        final HousePriceAdapter adapter = new HousePriceAdapter(mContext, housePrice);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for (Normal normal : housePrice) {
                    normal.setCheck(false);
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
        allview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        // swallows clicks so only the area outside the content closes the popup
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0 = ev_min.getText().toString();
                String s1 = ev_max.getText().toString();
                if (!isNull(s0) & !isNull(s1) && Double.parseDouble(s0) > Double.parseDouble(s1)) {
                    XtomToastUtil.showLongToast(mContext, "输入价格区间有误");
                    return;
                }
                // A missing bound is sent as "0", so min 3000 with no max labels as "3000元以上", and
                // 3000 with 5000 as "3000-5000元".
                min_price = s0;
                max_price = s1;
                if (isNull(s0)) {
                    min_price = "0";
                }
                if (isNull(s1)) {
                    max_price = "0";
                }

                // The raw typed text is saved, not the "0" defaults, so an empty box reopens
                // empty.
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
        // OK is enabled only while at least one of the two boxes holds text; each watcher checks
        // its own box against the other one.
        ev_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
        // The saved values are restored after the watchers are attached, so the watchers set OK's
        // enabled state from the restored text.
        ev_max.setText(evmax_price);
        ev_min.setText(evmin_price);
    }

    /**
     * Resets one filter label to its closed style when its popup goes away, whether by selection
     * or by a tap outside; the flag picks the label: 1 district, 2 price, 3 room type.
     */
    private class OnDismissListener implements PopupWindow.OnDismissListener {
        int flag;

        public OnDismissListener(int t) {
            flag = t;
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
                    tvType.setTextColor(0xff272727);
                    tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
            }
        }
    }

    /**
     * Handles taps in both district lists: type 4 rows are provinces, type 5 rows are cities, told
     * apart by the PopItem type.
     */
    public class onitemclick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PopItem item = (PopItem) parent.getItemAtPosition(position);

            switch (item.type) {
                case 4:
                    int index1 = 0;
                    // Placeholder used when no province name matches the tapped row.
                    District district = new District("", "", false);
                    for (PopItem pi : proItems) {
                        pi.checked = false;
                    }
                    // The check flag is moved by name match, so the District objects remember the
                    // choice for the next opening of the popup.
                    for (District dis : provinces) {
                        if (item.name.equals(dis.getName())) {
                            dis.setCheck(true);
                            district = dis;
                        } else {
                            dis.setCheck(false);
                        }
                    }
                    item.checked = true;
                    districtPop.resetList1();
                    // Choosing "不限" applies at once with its id "0" as cityid and reloads; any
                    // other province only fills the city list and waits for a city tap.
                    if (item.name.equals("不限")) {
                        cityid = item.id;

                        tvDistrct.setTextColor(0xff272727);
                        tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        tvDistrct.setText(item.name);
                        districtPop.dimiss();
                        buildList(0);
                    } else {
                        citys.clear();
                        citys.addAll(district.getDistricts());

                        ciItems.clear();
                        // The city list is rebuilt from the province's children, keeping any
                        // earlier city check, and index1 selects it, or 0 when none is checked.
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
                    // A city tap moves the check flag by name, sets cityid to the city id, closes
                    // the popup and reloads from page 0.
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
                    cityid = item.id;

                    tvDistrct.setTextColor(0xff272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    tvDistrct.setText(item.name);
                    districtPop.dimiss();
                    buildList(0);
                    break;
            }
        }
    }
}
