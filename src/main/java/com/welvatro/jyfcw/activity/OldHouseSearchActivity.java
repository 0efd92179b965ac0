/*
 * Shows a paged list of second-hand houses and lets the user narrow it by keyword, district,
 * price, floor area and a set of further filters chosen on another screen. Every filter is kept in
 * a string field, and each change ends in buildList, which sends all of them with a page number.
 * callBackForServerSuccess then replaces the list when page "0" comes back and appends any later
 * page. The district tree is fetched through districtList and kept in provinces and citys, whose
 * check flags hold the choice the two-column picker is rebuilt from each time it opens. Price and
 * area each open a popup in the shared mWindow_exit offering preset ranges or typed bounds, and a
 * dismiss listener tagged with a number returns the matching tab to its normal look.
 */
package com.welvatro.jyfcw.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.HousePriceAdapter;
import com.welvatro.jyfcw.adapter.OldHouseAdapter;
import com.welvatro.jyfcw.model.District;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.OldHouse;
import com.welvatro.jyfcw.model.PopItem;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.pop.TwoListPop;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class OldHouseSearchActivity extends BaseActivity
{
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    Button titleBtnRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ev_search)
    ClearEditText evSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Token of the signed-in user, set in onCreate, or empty when getCurrentUser returns null.
     */
    private String token = "";
    private User user;
    private OldHouseAdapter adapter;
    /**
     * Term last submitted by search, refresh or the intent extra; load-more reuses it rather than
     * the live text in the box, so paging stays on the same search.
     */
    private String keyword = "";
    private ArrayList<OldHouse> houses = new ArrayList<>();
    /**
     * Page last requested: 0 is the first page, raised by load-more and stepped back when a page
     * request fails.
     */
    private Integer currentPage = 0;
    /**
     * Filter values are kept and sent as strings; the "全部" presets and the "不限" district use "0",
     * and a max of "0" is labelled as an open upper bound.
     */
    private String room_count = "0";
    private String min_price = "0";
    private String max_price = "0";
    /**
     * Raw text last typed into the price popup's min and max boxes, used to refill them when it
     * reopens; cleared when a preset range is picked.
     */
    private String evmin_price = "";
    private String evmax_price = "";
    /**
     * District id sent with every list request; it changes only when a city or the "不限" entry is
     * picked.
     */
    private String cityid = "0";
    private String use_type = "0";
    private String min_area = "0";
    private String max_area = "0";
    /**
     * Raw text last typed into the area popup's boxes, kept and cleared the same way as the price
     * ones.
     */
    private String evmin_area = "";
    private String evmax_area = "";
    private String build_type = "0";
    private String decoration_type = "0";
    private String school_id = "0";
    private String from_type = "0";
    private String level = "";
    private String orderby_type = "";
    private String setting_ids = "0";
    /**
     * Two-column district picker, created in onCreate and refilled from provinces and citys.
     */
    private TwoListPop districtPop;
    private ViewGroup mViewGroup_exit;
    /**
     * Popup shared by the price and area pickers; each opener dismisses whatever is held here
     * first, so only one of the two is open at a time.
     */
    private PopupWindow mWindow_exit;
    /**
     * Preset ranges for the price and area popups, filled in onCreate; each entry's check flag
     * marks the chosen range and is kept between openings.
     */
    private ArrayList<Normal> housePrice = new ArrayList<>();
    private ArrayList<Normal> houseArea = new ArrayList<>();

    /**
     * District tree from the server with a leading "不限" entry; the check flags on these objects
     * are the lasting selection.
     */
    ArrayList<District> provinces = new ArrayList<>();
    ArrayList<District> citys = new ArrayList<>();
    /**
     * Picker items built from provinces (type 4) and citys (type 5); they are rebuilt from the
     * District check flags whenever the picker is filled.
     */
    private ArrayList<PopItem> proItems = new ArrayList<>();
    private ArrayList<PopItem> ciItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Layout and view binding come before super.onCreate, so the bound fields are already set
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_old_search_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        if(user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // The adapter is given the houses list that the result callback clears and refills, and is
        // told to redraw with notifyDataSetChanged.
        adapter = new OldHouseAdapter(mContext, houses);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);

        // The first page is requested at once with the keyword from the intent, and the district
        // tree is fetched alongside so the picker has data before it is first opened.
        buildList(keyword, 0);
        districtPop = new TwoListPop(this);
        getNetWorker().districtList();

        // Each preset carries a label, a min and a max; a max of "0" means no upper bound, as in
        // the last entry. For example "50-80万" sends min_price 500000 and max_price 800000.
        housePrice.add(new Normal("全部", "0", "0", true));
        housePrice.add(new Normal("50万以下", "0", "500000"));
        housePrice.add(new Normal("50-80万", "500000", "800000"));
        housePrice.add(new Normal("80-100万", "800000", "1000000"));
        housePrice.add(new Normal("100-120万", "1000000", "1200000"));
        housePrice.add(new Normal("120-150万", "1200000", "1500000"));
        housePrice.add(new Normal("150-200万", "1500000", "2000000"));
        housePrice.add(new Normal("200-300万", "2000000", "3000000"));
        housePrice.add(new Normal("300万以上", "3000000", "0"));

        // Area presets reuse Normal, so their bounds are later read through its price getters;
        // unlike the price list there is no open-ended last entry.
        houseArea.add(new Normal("全部", "0", "0", true));
        houseArea.add(new Normal("50㎡", "0", "50"));
        houseArea.add(new Normal("50-70㎡", "50", "70"));
        houseArea.add(new Normal("70-90㎡", "70", "90"));
        houseArea.add(new Normal("90-120㎡", "90", "120"));
        houseArea.add(new Normal("120-144㎡", "120", "144"));
        houseArea.add(new Normal("144-180㎡", "144", "180"));
    }

    /**
     * Stores page as the current page and sends one request carrying every filter field and the
     * keyword. The page goes as text, "0" for the first, and both result callbacks read it back
     * from the task's params to tell a refresh from a load-more.
     */
    private void buildList(String keyword, int page)
    {
        currentPage = page;
        getNetWorker().secondHouseList("2", cityid, min_price, max_price,
                min_area, max_area, room_count, use_type, build_type,
                keyword, "", school_id, decoration_type, from_type, level,
                orderby_type, setting_ids, "", String.valueOf(page));
    }

    /**
     * Handles posted events on the main thread; REFRESH_MORE only returns the more-filters tab to
     * its normal colour and down arrow.
     */
    public void onEventMainThread(EventBusModel event)
    {
        switch(event.getType()) {
            case REFRESH_MORE:
                tvMore.setTextColor(0xFF272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask)
    {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch(information) {

            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask)
    {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch(information) {
            // For list requests the loading spinner is hidden and the refresh layout shown once
            // the request has come back.
            case SECOND_HOUSE_LIST:
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult)
    {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch(information) {
            case SECOND_HOUSE_LIST:
                // Page the request was sent with, as text; "0" replaces the list and any other
                // value appends to it.
                String page = netTask.getParams().get("page");
                HemaArrayParse<OldHouse> gResult = (HemaArrayParse<OldHouse>) baseResult;
                ArrayList<OldHouse> goods = gResult.getObjects();
                if(page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    houses.clear();
                    houses.addAll(goods);
                    // A first page shorter than the system page size means nothing more can be
                    // loaded. For example, with a page size of 20, 15 results turn load-more off
                    // while 20 keep it on.
                    int sysPagesize = getApplicationContext().getSysInitInfo().getSys_pagesize();
                    if (goods.size() < sysPagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // A later page that comes back empty turns load-more off and shows an
                    // end-of-list toast; a non-empty one is appended.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if(goods.size() > 0) {
                        houses.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                // The empty view is made INVISIBLE rather than GONE when there are results, so it
                // keeps its layout space.
                if(houses.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                // One full redraw covers both the replace and the append case.
                adapter.notifyDataSetChanged();
                break;

            case DISTRICT_LIST:
                HemaArrayParse<District> rResult = (HemaArrayParse<District>) baseResult;
                // Only the children of the first returned object are used as the top level.
                ArrayList<District> replies = rResult.getObjects().get(0).getDistricts();
                provinces.clear();
                // A synthetic "不限" entry with id "0" is put first, so the left column always
                // offers a no-limit choice at position 0.
                provinces.add(new District("0","不限",true));
                provinces.addAll(replies);
                proItems.clear();
                // Each checked province becomes a checked left item and has its cities loaded into
                // the right column; citys is cleared each time, so if several are checked the last
                // one's cities remain.
                for(District st: provinces) {
                    if(st.isCheck()) {
                        proItems.add(new PopItem(4, st.getId(), st.getName(), true));
                        citys.clear();
                        citys.addAll(st.getDistricts());
                        ciItems.clear();
                        for(District st1: citys) {
                            if(st1.isCheck()) {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), true));
                            } else {
                                ciItems.add(new PopItem(5, st1.getId(), st1.getName(), false));
                            }
                        }
                        districtPop.setList2(ciItems);
                        // The right column is set to index 0 here, while the click path restores
                        // the checked city's index instead.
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
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult)
    {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch(information) {
            case SECOND_HOUSE_LIST:
                // When the layout accepts the failed page, the counter steps back so the next
                // load-more asks for the same page again: a failed page 3 leaves currentPage at 2,
                // and load-more raises it to 3 once more.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
                break;

            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask,
                                            int failedType)
    {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch(information) {
            case SECOND_HOUSE_LIST:
                // Same rollback as a server-side failure, followed by a generic load-failed
                // dialog.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;

            default:
                break;
        }
    }

    @Override
    protected void findView()
    {
    }

    @Override
    protected void getExras()
    {
        // The starting keyword comes from the "keyword" intent extra.
        keyword = mIntent.getStringExtra("keyword");
    }

    @Override
    protected void setListener()
    {
        titleText.setText("二手房");
        evSearch.setHint("输入小区/楼盘/位置");
        // The box starts with the incoming keyword, so the first request and the visible text
        // agree.
        evSearch.setText(keyword);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener()
        {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v)
            {
                // Pull-to-refresh takes whatever is now in the box as the keyword and starts again
                // from page 0.
                keyword = evSearch.getText().toString();
                currentPage = 0;
                buildList(keyword, currentPage);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v)
            {
                // Load-more moves to the next page with the stored keyword, not the box text.
                currentPage++;
                buildList(keyword, currentPage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed result leaves every filter and the tab's look unchanged.
        if(resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the more-filters screen started from the tv_more click; its nine
        // extras replace the matching fields and the list restarts at page 0.
        if(requestCode == 1) {
            tvMore.setTextColor(0xFF272727);
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
            room_count = data.getStringExtra("room_count");
            use_type = data.getStringExtra("use_type");
            build_type = data.getStringExtra("build_type");
            decoration_type = data.getStringExtra("decoration_type");
            school_id = data.getStringExtra("school_id");
            from_type = data.getStringExtra("from_type");
            level = data.getStringExtra("level");
            orderby_type = data.getStringExtra("orderby_type");
            setting_ids = data.getStringExtra("setting_ids");
            buildList(keyword, 0);
        }
    }

    @OnClick({R.id.title_btn_left, R.id.tv_search,
            R.id.tv_distrct, R.id.tv_area, R.id.tv_price, R.id.tv_more})
    public void onViewClicked(View view)
    {
        switch(view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            // Search always restarts from page 0 with the box text.
            case R.id.tv_search:
                keyword = evSearch.getText().toString();
                buildList(keyword, 0);
                break;
            case R.id.tv_distrct:
                // The tab is highlighted with an up arrow while the popup is open;
                // OnDismissListener(1) undoes this however the popup closes.
                tvDistrct.setTextColor(0xFF2EC29E);
                tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // Both columns get fresh onitemclick listeners each time the picker opens.
                districtPop.setlist1viewclick(new onitemclick());
                districtPop.setlist2viewclick(new onitemclick());
                districtPop.setondismisslisener(new OnDismissListener(1));
                // The popup is shown before its lists are refilled; the items below are rebuilt
                // from the check flags so reopening lands on the earlier choice.
                districtPop.showAsDropDown3(view);
                int index0 = 0;
                int index1 = 0;
                // index0 and index1 end up as the positions of the checked province and its
                // checked city. For example, with the third province and its second city checked,
                // the columns are set to 2 and 1.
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
                    // If the district tree never arrived it is requested again, and the success
                    // callback then fills the already shown picker.
                    getNetWorker().districtList();
                }
                break;
            case R.id.tv_area:
                // Area and price tabs follow the same pattern; their dismiss flags 3 and 2 are set
                // inside the dialog methods.
                tvArea.setTextColor(0xFF2EC29E);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HouseAreaDialog();
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(0xFF2EC29E);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HousePriceDialog();
                break;
            case R.id.tv_more:
                tvMore.setTextColor(0xFF2EC29E);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // Current filter values go to the more-filters screen so it can start from them;
                // its answer comes back in onActivityResult under request code 1.
                Intent it = new Intent(mContext, OldHouseMoreActivity.class);
                it.putExtra("build_type", build_type);
                it.putExtra("room_count", room_count);
                it.putExtra("use_type", use_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("school_id", school_id);
                it.putExtra("from_type", from_type);
                it.putExtra("level", level);
                it.putExtra("orderby_type", orderby_type);
                it.putExtra("setting_ids", setting_ids);
                startActivityForResult(it, 1);
                overridePendingTransition(R.anim.top_in, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Restores a tab's normal colour and down arrow when its popup closes: flag 1 is district, 2
     * price and 3 area.
     */
    private class OnDismissListener implements PopupWindow.OnDismissListener
    {
        int flag;
        public OnDismissListener(int type)
        {
            this.flag = type;
        }
        @Override
        public void onDismiss()
        {
            switch(flag) {
                case 1:
                    tvDistrct.setTextColor(0xFF272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                case 2:
                    tvPrice.setTextColor(0xFF272727);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                case 3:
                    tvArea.setTextColor(0xFF272727);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles clicks in both picker columns, told apart by item type: 4 for a province and 5 for a
     * city.
     */
    public class onitemclick implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            PopItem item = (PopItem) parent.getItemAtPosition(position);
            switch(item.type) {
                case 4:
                    // Placeholder that the loop replaces with the province whose name matches the
                    // clicked item.
                    District district = new District("", "", false);
                    for(PopItem pi: proItems) {
                        pi.checked = false;
                    }
                    // Matching is by name, and the check flag set on the District objects is what
                    // the picker is rebuilt from on the next opening.
                    for(District dis: provinces) {
                        if(item.name.equals(dis.getName())) {
                            dis.setCheck(true);
                            district = dis;
                        } else {
                            dis.setCheck(false);
                        }
                    }
                    item.checked = true;
                    districtPop.resetList1();
                    // Choosing "不限" applies at once: its id "0" becomes cityid, the picker closes
                    // and the list reloads from page 0.
                    if(item.name.equals("不限")) {

                        cityid = item.id;
                        tvDistrct.setTextColor(0xFF272727);
                        tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        tvDistrct.setText(item.name);
                        districtPop.dimiss();
                        buildList(keyword, 0);
                    } else {
                        // Any other province only fills the right column with its cities and
                        // restores the one checked before; nothing is sent until a city is picked,
                        // so cityid keeps its old value.
                        int index1 = 0;
                        citys.clear();
                        citys.addAll(district.getDistricts());
                        ciItems.clear();
                        for(District st1: citys) {
                            if(st1.isCheck()) {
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
                    // A city click checks it by name among citys, makes its id the district
                    // filter, shows its name on the tab and reloads from page 0.
                    for(PopItem pi: ciItems) {
                        pi.checked = false;
                    }
                    for(District dist: citys) {
                        if(item.name.equals(dist.getName())) {
                            dist.setCheck(true);
                        } else {
                            dist.setCheck(false);
                        }
                    }
                    item.checked = true;
                    cityid = item.id;
                    tvDistrct.setTextColor(0xFF272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    tvDistrct.setText(item.name);
                    districtPop.dimiss();
                    buildList(keyword, 0);
                default:
                    break;
            }
        }
    }

    /**
     * Opens the price picker as a full-size popup below the view, offering the housePrice presets
     * and typed min and max bounds.
     */
    private void HousePriceDialog()
    {
        // Any price or area popup still open is closed first, since both share mWindow_exit.
        if (mWindow_exit != null)
            mWindow_exit.dismiss();
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        // Focusable with INPUT_METHOD_NEEDED lets the popup's text boxes receive keyboard input,
        // and SOFT_INPUT_ADJUST_RESIZE resizes it when the keyboard shows.
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mViewGroup_exit = (ViewGroup) inflater.inflate(R.layout.pop_houseprice,
                null);
        final EditText ev_min = (EditText) mViewGroup_exit.findViewById(R.id.ev_min);
        final EditText ev_max = (EditText) mViewGroup_exit.findViewById(R.id.ev_max);
        final TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        mWindow_exit.setOnDismissListener(new OnDismissListener(2));
        RecyclerView rv_type = (RecyclerView) mViewGroup_exit.findViewById(R.id.rv_list);
        // A local adapter over the shared housePrice list; inside this method it shadows the
        // activity's list adapter field.
        HousePriceAdapter adapter = new HousePriceAdapter(mContext, housePrice);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(int position)
            {
                // Picking a preset checks only that entry, copies its bounds and clears the typed
                // text so the boxes reopen empty. For example "300万以上" sends min_price 3000000 and
                // max_price "0".
                BaseUtil.hideInput(mContext, bt_ok);
                for(Normal normal : housePrice) {
                    normal.setCheck(false);
                }
                housePrice.get(position).setCheck(true);
                min_price = housePrice.get(position).getMin_price();
                max_price = housePrice.get(position).getMax_price();
                log_d("min_price==" + min_price);
                log_d("max_price==" + max_price);
                tvPrice.setText(housePrice.get(position).getName());
                tvPrice.setTextColor(0xFF272727);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                evmin_price = "";
                evmax_price = "";
                // Dismissing fires OnDismissListener(2), which also restores the tab's look.
                mWindow_exit.dismiss();
                buildList(keyword, 0);
            }
        });
        mWindow_exit.setContentView(mViewGroup_exit);
        //根据父View控制弹出View的显示位置
        mWindow_exit.showAsDropDown(view);
        // Taps on the outer view close the popup without changing any filter.
        allview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mWindow_exit.dismiss();
            }
        });
        // The empty handler makes the inner panel consume its own taps, so only taps outside it
        // reach the closing handler above.
        content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0 = ev_min.getText().toString();
                String s1 = ev_max.getText().toString();
                // With both bounds typed they are compared as numbers; a min above the max shows
                // an error toast and leaves the popup open with nothing changed.
                if (!isNull(s0) & !isNull(s1))
                {
                    if (Double.parseDouble(s0) > Double.parseDouble(s1))
                    {
                        XtomToastUtil.showLongToast(mContext, "输入价格区间有误");
                    } else {
                        // Valid typed bounds replace the preset values, and the label reads as a
                        // range, or as open-ended when max_price is "0".
                        min_price = s0;
                        max_price = s1;
                        if(isNull(s0)) {
                            min_price = "0";
                        }
                        if(isNull(s1)) {
                            max_price = "0";
                        }
                        evmin_price = s0;
                        evmax_price = s1;
                        log_d("min_price==" + min_price);
                        log_d("max_price==" + max_price);
                        if(max_price.equals("0")) {
                            tvPrice.setText(min_price + "元以上");
                        } else {
                            tvPrice.setText(min_price + "-" + max_price + "元");
                        }
                        tvPrice.setTextColor(0xFF272727);
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        mWindow_exit.dismiss();
                        buildList(keyword, 0);
                    }
                } else {
                    // With one bound typed, the empty side becomes "0". For example, an empty min
                    // and a max of 100 give min_price "0" and the label "0-100元", while a min of
                    // 80 and an empty max give max_price "0" and "80元以上".
                    min_price = s0;
                    max_price = s1;
                    if(isNull(s0)) {
                        min_price = "0";
                    }
                    if(isNull(s1)) {
                        max_price = "0";
                    }
                    evmin_price = s0;
                    evmax_price = s1;
                    log_d("min_price==" + min_price);
                    log_d("max_price==" + max_price);
                    if(max_price.equals("0")) {
                        tvPrice.setText(min_price + "元以上");
                    } else {
                        tvPrice.setText(min_price + "-" + max_price + "元");
                    }
                    tvPrice.setTextColor(0xFF272727);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    mWindow_exit.dismiss();
                    buildList(keyword, 0);
                }
            }
        });

        // The confirm button is enabled only while at least one box has text; each watcher checks
        // both boxes.
        ev_min.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String s = editable.toString();
                String s2 = ev_max.getText().toString();
                if(isNull(s) && isNull(s2)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        ev_max.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String s = editable.toString();
                String s2 = ev_min.getText().toString();
                if(isNull(s) && isNull(s2)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }

            }
        });
        // The boxes are refilled after the watchers are attached, so the watchers see the restored
        // text and set the button's state for it.
        ev_max.setText(evmax_price);
        ev_min.setText(evmin_price);
    }

    /**
     * Builds the same popup from the same layout for floor area, with area hints, the houseArea
     * presets, dismiss flag 3 and the min_area and max_area fields.
     */
    private void HouseAreaDialog()
    {
        if (mWindow_exit != null)
            mWindow_exit.dismiss();
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mViewGroup_exit = (ViewGroup) inflater.inflate(R.layout.pop_houseprice,
                null);
        final EditText ev_min = (EditText) mViewGroup_exit.findViewById(R.id.ev_min);
        final EditText ev_max = (EditText) mViewGroup_exit.findViewById(R.id.ev_max);
        ev_min.setHint("最小值");
        ev_max.setHint("最大值");
        final TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        mWindow_exit.setOnDismissListener(new OnDismissListener(3));
        RecyclerView rv_type = (RecyclerView) mViewGroup_exit.findViewById(R.id.rv_list);
        HousePriceAdapter adapter = new HousePriceAdapter(mContext, houseArea);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(int position)
            {
                BaseUtil.hideInput(mContext, bt_ok);
                for(Normal normal : houseArea) {
                    normal.setCheck(false);
                }
                houseArea.get(position).setCheck(true);
                // Area presets keep their bounds in Normal's price fields, so they are read
                // through the price getters. For example "50-70㎡" gives min_area 50 and max_area
                // 70.
                min_area = houseArea.get(position).getMin_price();
                max_area = houseArea.get(position).getMax_price();
                log_d("min_area==" + min_area);
                log_d("max_area==" + max_area);
                tvArea.setText(houseArea.get(position).getName());
                tvArea.setTextColor(0xFF272727);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                evmin_area = "";
                evmax_area = "";
                mWindow_exit.dismiss();
                buildList(keyword, 0);
            }
        });

        mWindow_exit.setContentView(mViewGroup_exit);
        //根据父View控制弹出View的显示位置
        mWindow_exit.showAsDropDown(view);
        allview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mWindow_exit.dismiss();
            }
        });
        content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0 = ev_min.getText().toString();
                String s1 = ev_max.getText().toString();
                // Same checks as the price popup: with both bounds typed, a min above the max
                // shows an error toast and keeps the popup open.
                if (!isNull(s0) & !isNull(s1))
                {
                    if (Double.parseDouble(s0) > Double.parseDouble(s1))
                    {
                        XtomToastUtil.showLongToast(mContext, "输入面积区间有误");
                    } else {
                        min_area = s0;
                        max_area = s1;
                        if(isNull(s0)) {
                            min_area = "0";
                        }
                        if(isNull(s1)) {
                            max_area = "0";
                        }
                        evmin_area = s0;
                        evmax_area = s1;
                        log_d("min_area==" + min_area);
                        log_d("max_area==" + max_area);
                        if(max_area.equals("0")) {
                            tvArea.setText(min_area + "㎡以上");
                        } else {
                            tvArea.setText(min_area + "-" + max_area + "㎡");
                        }
                        tvArea.setTextColor(0xFF272727);
                        tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        mWindow_exit.dismiss();
                        buildList(keyword, 0);
                    }
                } else {
                    // One typed bound alone leaves the other at "0": a min of 90 with an empty max
                    // gives max_area "0" and the label "90㎡以上".
                    min_area = s0;
                    max_area = s1;
                    if(isNull(s0)) {
                        min_area = "0";
                    }
                    if(isNull(s1)) {
                        max_area = "0";
                    }
                    evmin_area = s0;
                    evmax_area = s1;
                    log_d("min_area==" + min_area);
                    log_d("max_area==" + max_area);
                    if(max_area.equals("0")) {
                        tvArea.setText(min_area + "㎡以上");
                    } else {
                        tvArea.setText(min_area + "-" + max_area + "㎡");
                    }
                    tvArea.setTextColor(0xFF272727);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    mWindow_exit.dismiss();
                    buildList(keyword, 0);
                }
            }
        });

        ev_min.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String s = editable.toString();
                String s2 = ev_max.getText().toString();
                if(isNull(s) && isNull(s2)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        ev_max.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String s = editable.toString();
                String s2 = ev_min.getText().toString();
                if(isNull(s) && isNull(s2)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }

            }
        });
        // Last typed area values are restored after the watchers are attached, as in the price
        // popup.
        ev_max.setText(evmax_area);
        ev_min.setText(evmin_area);
    }
}
