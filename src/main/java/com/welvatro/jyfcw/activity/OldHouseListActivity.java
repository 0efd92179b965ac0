/*
 * Shows a paged, filterable list of second-hand house listings and reloads it whenever a filter is
 * applied. Filter values live in string fields. The district filter comes from a two-level
 * TwoListPop filled by the DISTRICT_LIST response. Price and area use popup windows that offer
 * preset ranges or a typed range, and the remaining filters come back from OldHouseMoreActivity.
 * Applying a filter writes the fields and calls buildList(0), which sends SECOND_HOUSE_LIST with
 * every field plus the page. The success callback replaces or appends to the shared houses list
 * depending on whether that page was "0". currentPage moves forward on load-more and steps back
 * when a page fails.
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
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.HousePriceAdapter;
import com.welvatro.jyfcw.adapter.OldHouseAdapter;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;
import com.welvatro.jyfcw.model.District;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.OldHouse;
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
 * ARouter path under which this screen can be opened by route rather than by class.
 */
@Route(path = "/app/secondHouse")
public class OldHouseListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.title_btn_right2)
    TextView titleBtnRight2;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Shown after a list response leaves houses empty, and made INVISIBLE (not GONE) otherwise.
     */
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Anchor view for every dropdown: the price and area popups and the district popup all open
     * below it.
     */
    @BindView(R.id.view)
    View line;

    private User user;
    private OldHouseAdapter adapter;

    /**
     * Set in onCreate from the current user's token, or to the empty string when nobody is logged
     * in.
     */
    private String token = "";
    private String room_count = "0";//户型
    private String min_price = "0";//最低总价
    private String max_price = "0";//最高总价
    /**
     * The evmin/evmax fields keep the raw text typed into a popup so it can be refilled when
     * reopened; picking a preset clears them, while the min/max fields hold what is actually sent.
     */
    private String evmin_price = "";//最低总价
    private String evmax_price = "";//最高总价
    private String cityid = "0";//城市ID
    private String use_type = "0";
    private String min_area = "0";//最小面积
    private String max_area = "0";//最大面积
    private String evmin_area = "";//最小面积
    private String evmax_area = "";//最大面积
    private String build_type = "0";
    private String decoration_type = "0";
    private String school_id = "0";//学校ID
    private String from_type = "0";
    private String level = "";
    private String orderby_type = "";
    private String setting_ids = "0";//关键字ID
    /**
     * Both are replaced from the intent in getExras when it carries house_id; otherwise keytype
     * stays "1" and house_id stays empty.
     */
    private String keytype = "1", house_id = "";//3同小区 4同价位 5同地区（二手房详情的更多）
    /**
     * Backing list shared by reference with OldHouseAdapter; it is mutated in place and followed
     * by notifyDataSetChanged, so it must never be reassigned.
     */
    private ArrayList<OldHouse> houses = new ArrayList<>();
    /**
     * Page last requested; buildList writes it, and the refresh/load-more listeners and failure
     * callbacks adjust it.
     */
    private Integer currentPage = 0;
    /**
     * Preset ranges built in onCreate with the first entry checked; the check flags persist, so
     * the selected row stays marked when a popup is rebuilt.
     */
    private ArrayList<Normal> housePrice = new ArrayList<>();
    private ArrayList<Normal> houseArea = new ArrayList<>();
    /**
     * provinces always starts with a synthetic "不限" entry at index 0; citys holds the children of
     * whichever province is checked. The check flags on these District objects carry the district
     * selection between openings of the popup.
     */
    ArrayList<District> provinces = new ArrayList<>();
    ArrayList<District> citys = new ArrayList<>();
    private ViewGroup mViewGroup_exit;
    /**
     * One PopupWindow field shared by the price and area popups; each builder dismisses the
     * previous window before replacing it.
     */
    private PopupWindow mWindow_exit;
    private TwoListPop districtPop;
    /**
     * PopItem type 4 marks first-level entries and type 5 marks second-level entries; onitemclick
     * switches on that type.
     */
    private ArrayList<PopItem> proItems = new ArrayList<PopItem>();
    private ArrayList<PopItem> ciItems = new ArrayList<PopItem>();

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case DISTRICT_LIST:

                break;
            case SECOND_HOUSE_LIST:

                break;
        }
    }


    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case DISTRICT_LIST:

                break;
            case SECOND_HOUSE_LIST:
                //获取房源列表
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case DISTRICT_LIST:
                HemaArrayParse<District> rResult = (HemaArrayParse<District>) baseResult;
                // The district tree is taken from the first object of the result, so the response
                // is expected to hold at least one object.
                ArrayList<District> replies = rResult.getObjects().get(0).getDistricts();


                // The list is rebuilt with a checked "不限" entry first and the server's entries
                // after it; for example, 3 returned provinces give a list of 4 with index 0
                // selected.
                provinces.clear();
                provinces.add(new District("0", "不限", true));
                provinces.addAll(replies);

                proItems.clear();
                // Each province becomes a type-4 item; for each checked one, its children become
                // the type-5 list with their own check flags, and the second list is pointed at
                // index 0.
                for (District province : provinces) {
                    if (province.isCheck()) {
                        proItems.add(new PopItem(4, province.getId(), province.getName(), true));
                        citys.clear();
                        citys.addAll(province.getDistricts());
                        ciItems.clear();
                        for (District city : citys) {
                            if (city.isCheck()) {
                                ciItems.add(new PopItem(5, city.getId(), city.getName(), true));

                            } else {
                                ciItems.add(new PopItem(5, city.getId(), city.getName(), false));
                            }

                        }
                        districtPop.setList2(ciItems);
                        districtPop.list2SetIndex(0);
                    } else {
                        proItems.add(new PopItem(4, province.getId(), province.getName(), false));
                    }
                }
                // Left list is filled after the loop so it sees every province, and it is
                // positioned at index 0.
                districtPop.setLeftItems(proItems);
                districtPop.list1SetIndex(0);
                break;
            case SECOND_HOUSE_LIST:
                //获取房源列表
                String page = netTask.getParams().get("page");
                HemaArrayParse<OldHouse> gResult = (HemaArrayParse<OldHouse>) baseResult;
                ArrayList<OldHouse> goods = gResult.getObjects();
                // Page "0" replaces the list. Load-more stays on only if a full page came back:
                // with a system page size of 20, 12 results turn load-more off and 20 keep it on.
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    houses.clear();
                    houses.addAll(goods);

                    int sysPagesize = getApplicationContext().getSysInitInfo()
                            .getSys_pagesize();
                    if (goods.size() < sysPagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // For later pages, results are appended; an empty page switches load-more off
                    // and shows the "已经到最后啦" toast.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if (goods.size() > 0) {
                        houses.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                if (houses.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                // The count label uses the server's total, not houses.size(), so it shows the full
                // match count even while only some pages are loaded.
                tvCount.setText("共" + gResult.getTotalCount() + "个房源");
                adapter.notifyDataSetChanged();

                break;
        }
    }


    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case SECOND_HOUSE_LIST:
                // When pageFailed returns true for the failed page, currentPage is stepped back.
                // For example, load-more moves 2 to 3, page 3 fails, currentPage returns to 2, and
                // the next load-more asks for 3 again.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                //获取房源列表失败
                showTextDialog(baseResult.getMsg());
                break;
        }
    }


    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();

        switch (information) {
            case SECOND_HOUSE_LIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                //获取房源列表失败
                showTextDialog("加载失败");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, because getExras and
        // setListener use bound views and must not see null fields.
        setContentView(R.layout.activity_oldhouse_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; onEventMainThread only receives
        // events while registered.
        EventBus.getDefault().register(this);
        // The popup is created before the district request is sent, because the success callback
        // writes straight into districtPop.
        districtPop = new TwoListPop(this);
        getNetWorker().districtList();

        // Price presets in yuan as strings; a max of "0" means no upper bound, which matches the
        // "以上" labels used for typed ranges.
        housePrice.add(new Normal("全部", "0", "0", true));
        housePrice.add(new Normal("50万以下", "0", "500000"));
        housePrice.add(new Normal("50-80万", "500000", "800000"));
        housePrice.add(new Normal("80-100万", "800000", "1000000"));
        housePrice.add(new Normal("100-120万", "1000000", "1200000"));
        housePrice.add(new Normal("120-150万", "1200000", "1500000"));
        housePrice.add(new Normal("150-200万", "1500000", "2000000"));
        housePrice.add(new Normal("200-300万", "2000000", "3000000"));
        housePrice.add(new Normal("300万以上", "3000000", "0"));
        // Area presets reuse Normal's price fields for square metres; the last entry uses "20000"
        // as its upper bound rather than "0".
        houseArea.add(new Normal("全部", "0", "0", true));
        houseArea.add(new Normal("50㎡", "0", "50"));
        houseArea.add(new Normal("50-70㎡", "50", "70"));
        houseArea.add(new Normal("70-90㎡", "70", "90"));
        houseArea.add(new Normal("90-120㎡", "90", "120"));
        houseArea.add(new Normal("120-144㎡", "120", "144"));
        houseArea.add(new Normal("144-180㎡", "144", "180"));
        houseArea.add(new Normal("180㎡以上", "180", "20000"));

        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }

        // The adapter receives the same houses instance that the response handler mutates.
        adapter = new OldHouseAdapter(mContext, houses);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // First page is requested with the default filters, plus any keytype and house_id taken
        // from the intent.
        buildList(0);
    }

    /**
     * Records the page and sends every current filter field. The argument order must match
     * secondHouseList's parameters, and the page travels as a string that the callbacks read back
     * from the params.
     */
    private void buildList(int page) {
        currentPage = page;
        getNetWorker().secondHouseList(keytype,
                cityid,
                min_price,
                max_price,
                min_area,
                max_area,
                room_count,
                use_type,
                build_type,
                "",
                house_id,
                school_id,
                decoration_type,
                from_type,
                level,
                orderby_type,
                setting_ids,
                "",
                String.valueOf(page));
    }

    public void onEventMainThread(EventBusModel event) {
        // EventBus delivers these on the main thread, so views can be touched directly.
        // REFRESH_MORE restores tvMore's normal styling; REFRESH_USER reloads only the user field.
        switch (event.getType()) {
            case REFRESH_MORE:
                tvMore.setTextColor(0xff272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                break;
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {
        if (mIntent.hasExtra("house_id")) {
            keytype = mIntent.getStringExtra("keytype");
            house_id = mIntent.getStringExtra("house_id");
            llSearch.setVisibility(View.GONE);
            TextView title = (TextView) findViewById(R.id.title_text);
            title.setText(mIntent.getStringExtra("titlename"));
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh resets to page 0, and load-more asks for the next page; both go through
        // buildList, so the current filters always apply.
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                currentPage = 0;
                buildList(currentPage);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
                buildList(currentPage);
            }
        });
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns early, so the filters stay as they were when the
        // user backs out.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            // Request code 1 matches the startActivityForResult call for tv_more. Only these nine
            // filters are replaced; city, price and area keep their values, and the list reloads
            // from page 0.
            case 1:
                tvMore.setTextColor(0xff272727);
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
                buildList(0);
                break;
        }
    }

    /**
     * Builds a fresh full-screen price popup below line. It offers the housePrice presets and a
     * typed min/max range. Either choice writes min_price and max_price, relabels tvPrice,
     * dismisses the popup and reloads from page 0.
     */
    private void HousePriceDialog() {
        // Any popup already open, price or area, is closed before the shared field is replaced.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        // Focusable with input mode NEEDED so the two EditTexts can take the soft keyboard, and
        // ADJUST_RESIZE keeps the content visible above it.
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_houseprice, null);
        final EditText ev_min = (EditText) mViewGroup_exit.findViewById(R.id.ev_min);
        final EditText ev_max = (EditText) mViewGroup_exit.findViewById(R.id.ev_max);
        final TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_button);
        View allview = mViewGroup_exit.findViewById(R.id.all);
        View content = mViewGroup_exit.findViewById(R.id.father);
        // Flag 2 makes dismissal restore tvPrice's normal color and left_down arrow.
        mWindow_exit.setOnDismissListener(new OnDismissListener(2));

        RecyclerView rv_type = (RecyclerView) mViewGroup_exit.findViewById(R.id.rv_list);
        // Local adapter for the preset list; it shadows the listing adapter field only inside this
        // method.
        HousePriceAdapter adapter = new HousePriceAdapter(mContext, housePrice);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        // Selecting a preset unchecks all entries, checks the chosen one and copies its bounds;
        // for example, position 2 sets "500000" and "800000". Typed text is cleared so it is not
        // refilled next time.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for (Normal n : housePrice) {
                    n.setCheck(false);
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

        // Tapping the dimmed area around the content closes the popup.
        allview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });

        // Empty handler that consumes taps on the content panel so they do not reach the outer
        // view and close the popup.
        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //隐藏软件盘
                BaseUtil.hideInput(mContext, bt_ok);
                String minText = ev_min.getText().toString();
                String maxText = ev_max.getText().toString();
                // The order check runs only when both fields have text; with min 100 and max 50 it
                // toasts "输入价格区间有误" and leaves the popup open.
                if (!isNull(minText) & !isNull(maxText)) {
                    if (Double.parseDouble(minText) > Double.parseDouble(maxText)) {
                        XtomToastUtil.showLongToast(mContext, "输入价格区间有误");
                        return;
                    }
                }
                // Empty fields become "0", meaning unbounded. For example, min "" with max "5000"
                // sends "0" and "5000" and shows "0-5000元", while min "3000" with max "" shows
                // "3000元以上".
                min_price = minText;
                max_price = maxText;
                if (isNull(minText)) {
                    min_price = "0";
                }
                if (isNull(maxText)) {
                    max_price = "0";
                }
                // Raw text is kept, including empty strings, so reopening the popup shows exactly
                // what was typed.
                evmin_price = minText;
                evmax_price = maxText;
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

        ev_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String minText = s.toString();
                String maxText = ev_max.getText().toString();
                if (isNull(minText) && isNull(maxText)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        ev_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String maxText = s.toString();
                String minText = ev_min.getText().toString();
                if (isNull(maxText) && isNull(minText)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        // These run after the watchers are attached, so restoring the saved text also sets the
        // confirm button's enabled state.
        ev_max.setText(evmax_price);
        ev_min.setText(evmin_price);
    }


    /**
     * Same flow as HousePriceDialog on the same layout, with "最小值"/"最大值" hints. It works on
     * houseArea, min_area/max_area and tvArea, and uses dismiss flag 3.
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

        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_houseprice, null);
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
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for (Normal n : houseArea) {
                    n.setCheck(false);
                }
                houseArea.get(position).setCheck(true);

                // Area bounds are read through Normal's price getters; position 1, for example,
                // gives "0" and "50".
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
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });

        content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //隐藏软件盘
                BaseUtil.hideInput(mContext, bt_ok);
                String minText = ev_min.getText().toString();
                String maxText = ev_max.getText().toString();
                // Same validation as the price popup, with the "输入面积区间有误" toast; empty fields
                // become "0", and a max of "0" gives a "㎡以上" label.
                if (!isNull(minText) & !isNull(maxText)) {
                    if (Double.parseDouble(minText) > Double.parseDouble(maxText)) {
                        XtomToastUtil.showLongToast(mContext, "输入面积区间有误");
                        return;
                    }
                }
                min_area = minText;
                max_area = maxText;
                if (isNull(minText)) {
                    min_area = "0";
                }
                if (isNull(maxText)) {
                    max_area = "0";
                }
                // Keeps the raw typed area text for refilling on the next opening.
                evmin_area = minText;
                evmax_area = maxText;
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String minText = s.toString();
                String maxText = ev_max.getText().toString();
                if (isNull(minText) && isNull(maxText)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        ev_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String maxText = s.toString();
                String minText = ev_min.getText().toString();
                if (isNull(maxText) && isNull(minText)) {
                    bt_ok.setEnabled(false);
                } else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        // Restoring after the watchers are attached sets the confirm button's state for the saved
        // text.
        ev_max.setText(evmax_area);
        ev_min.setText(evmin_area);
    }

    @OnClick({R.id.ll_search, R.id.tv_more, R.id.tv_price, R.id.tv_area, R.id.tv_distrct, R.id.title_btn_left,
            R.id.title_btn_right, R.id.title_btn_right2})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            // Highlights the district label, wires both lists to onitemclick and the dismiss flag
            // 1, and shows the popup. It then rebuilds both lists from the check flags so the
            // previous selection reappears.
            case R.id.tv_distrct:
                tvDistrct.setTextColor(0xff2ec29e);
                tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                districtPop.setlist1viewclick(new onitemclick());
                districtPop.setlist2viewclick(new onitemclick());
                districtPop.setondismisslisener(new OnDismissListener(1));
                districtPop.showAsDropDown3(line);
                int index0 = 0, index1 = 0;
                // If provinces is still empty because the district list has not arrived, it is
                // requested again, and the success callback fills the popup that is already
                // showing.
                if (provinces.size() > 0) {
                    proItems.clear();
                    for (District province : provinces) {
                        if (province.isCheck()) {
                            proItems.add(new PopItem(4, province.getId(), province.getName(), true));
                            // Positions of the checked province and city are recorded so both
                            // lists scroll back to them; when nothing is checked, both stay at 0.
                            index0 = provinces.indexOf(province);
                            citys.clear();
                            citys.addAll(province.getDistricts());
                            ciItems.clear();
                            for (District city : citys) {
                                if (city.isCheck()) {
                                    ciItems.add(new PopItem(5, city.getId(), city.getName(), true));
                                    index1 = citys.indexOf(city);
                                } else {
                                    ciItems.add(new PopItem(5, city.getId(), city.getName(), false));
                                }
                            }
                            districtPop.setList2(ciItems);
                            districtPop.list2SetIndex(index1);

                        } else {
                            proItems.add(new PopItem(4, province.getId(), province.getName(), false));
                        }
                    }
                    districtPop.setLeftItems(proItems);
                    districtPop.list1SetIndex(index0);
                } else {
                    getNetWorker().districtList();
                }
                break;
            case R.id.tv_area:
                tvArea.setTextColor(0xff2ec29e);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HouseAreaDialog();
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(0xff2ec29e);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HousePriceDialog();
                break;
            case R.id.tv_more:
                tvMore.setTextColor(0xff2ec29e);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // The current values of the nine extra filters are passed along, and the result
                // comes back to onActivityResult under request code 1.
                it = new Intent(mContext, OldHouseMoreActivity.class);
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
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right2:
                // Without a logged-in user this opens login; otherwise it switches MainActivity to
                // SendHouse0Fragment and closes this screen.
                if (user == null) {
                    ToLogin.showLogin(mContext);
                } else {
                    MainActivity.getInstance().ChangeFragment(SendHouse0Fragment.class);
                    finish();
                }
                break;
            case R.id.title_btn_right:
                it = new Intent(mContext, MapActivity.class);
                startActivity(it);
                break;
            case R.id.ll_search:
                it = new Intent(mContext, SearchActivity.class);
                // keytype is passed to SearchActivity as an int here, while this activity reads
                // its own keytype extra as a String.
                it.putExtra("keytype", 2);
                startActivity(it);
                break;
        }
    }

    /**
     * Restores a filter label's normal color and left_down arrow when its popup closes: flag 1 for
     * district, 2 for price, 3 for area; other values do nothing.
     */
    private class OnDismissListener implements PopupWindow.OnDismissListener {

        int flag;

        public OnDismissListener(int type) {
            flag = type;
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
            }
        }
    }

    /**
     * Shared click handler for both lists of districtPop; the clicked PopItem's type decides
     * whether a province (4) or a city (5) was picked.
     */
    public class onitemclick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            PopItem item = (PopItem) parent.getItemAtPosition(position);
            switch (item.type) {
                case 4:
                    int index1 = 0;
                    // Placeholder District used when no province matches by name; provinces and
                    // items are matched by name, not id.
                    District district = new District("", "", false);
                    for (PopItem pi : proItems) {
                        pi.checked = false;
                    }
                    // The District check flags are updated so the selection survives reopening;
                    // only the matching province stays checked.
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
                    // "不限" applies at once: cityid takes that item's id ("0" for the synthetic
                    // entry), the popup closes and page 0 reloads. Any other province only fills
                    // the second list, and no request is sent until a city is picked.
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
                        // Rebuilds the city items from the chosen province's children and
                        // positions the second list at the checked city, or at 0 if none is
                        // checked.
                        for (District city : citys) {
                            if (city.isCheck()) {
                                ciItems.add(new PopItem(5, city.getId(), city.getName(), true));
                                index1 = citys.indexOf(city);
                            } else {
                                ciItems.add(new PopItem(5, city.getId(), city.getName(), false));
                            }

                        }
                        districtPop.setList2(ciItems);
                        districtPop.list2SetIndex(index1);
                    }
                    break;
                case 5:
                    // Picking a city checks it by name among citys, sets cityid to its id, labels
                    // tvDistrct, closes the popup and reloads from page 0.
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
            }
        }

    }
}
