/*
 * Shows one agent's storefront: the agent's profile header and a paged list of that agent's
 * second-hand house listings, narrowed by district, price, area and a separate filter screen.
 * onCreate sends three requests: agent info, the district tree, and page 0 of the listing. Their
 * replies arrive in callBackForServerSuccess, which fills the header, the two-level district popup
 * and the list. The filter fields are shared state. Each filter control writes its own fields and
 * then calls buildList(0), which resends every field, so a new choice keeps the others.
 * Pull-to-refresh and load-more move currentPage, and the failure callbacks step it back.
 */
package com.welvatro.jyfcw.activity;

import android.Manifest;
import android.app.Activity;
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
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.HousePriceAdapter;
import com.welvatro.jyfcw.adapter.OldHouseAdapter;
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
 * Opened through ARouter at this path with the agent id in the "id" extra. The same id is reused
 * for the listing request, the share link and the renting-shop route.
 */
@Route(path = "/app/agent/shop")
public class AgentShopActivity extends BaseActivity{
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    ImageButton titleBtnRight;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.info)
    AppCompatTextView info;
    @BindView(R.id.info_ext)
    AppCompatTextView infoExt;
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
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.title_btn_right2)
    TextView titleBtnRight2;
    @BindView(R.id.btn_call_phone)
    FancyButton btnCallPhone;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.view)
    View line;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Set from the logged-in user in onCreate; it stays empty when nobody is logged in.
     */
    private String token = "";

    /**
     * Listing filters, resent in full by buildList. Most default to "0", which is also what the
     * presets labelled as all write, so a fresh screen and a reset send the same values.
     */
    private String room_count = "0";//户型
    private String min_price = "0";//最小价格
    private String max_price = "0";//最大价格
    /**
     * Raw text last typed into the custom price boxes, used only to refill them when the price
     * popup reopens. Picking a preset row blanks both, so the boxes come back empty.
     */
    private String evmin_price = "";//最小价格
    private String evmax_price = "";//最大价格
    private String cityid = "0";//城市id
    private String use_type = "0";//物业
    private String min_area = "0";//最小面积
    private String max_area = "0";//最大面积
    /**
     * Same role as evmin_price and evmax_price, but for the area popup's custom boxes.
     */
    private String evmin_area = "";//最小面积
    private String evmax_area = "";//最大面积
    private String build_type = "0";//建筑类型
    private String decoration_type = "0";//装修
    private String school_id = "0";//学校
    private String from_type = "0";//来源
    /**
     * Unlike most filters above, the sort and level default to an empty string rather than "0".
     */
    private String orderby_type = "";//排序
    private String setting_ids = "0";//配置
    private String level = "";//等别
    /**
     * Null until the AGENT_INFO reply arrives; share() returns early while it is still null.
     */
    private Agent agent;
    private OldHouseAdapter adapter;
    /**
     * The adapter is built on this same list object. Refreshes clear and refill it in place and
     * then call notifyDataSetChanged, instead of swapping in a new list.
     */
    private ArrayList<OldHouse> houses=new ArrayList<OldHouse>();
    private User user;
    /**
     * Page index last requested; page 0 means a refresh that replaces the list.
     */
    private Integer currentPage = 0;
    /**
     * Preset rows for the price popup: display name, minimum and maximum in yuan, and a check flag
     * marking the selected row. A maximum of "0" is the open upper bound, as in the last row.
     */
    private ArrayList<Normal> housePrice=new ArrayList<Normal>();
    private ArrayList<Normal> houseArea=new ArrayList<Normal>();
    private ViewGroup mViewGroup_exit,mViewGroup_exit3;
    /**
     * One popup window shared by the price and area dialogs, so opening either one first dismisses
     * whichever is showing.
     */
    private PopupWindow mWindow_exit,mWindow_exit3;
    private TwoListPop districtPop;
    /**
     * Top level of the district tree; after a load, index 0 is the "不限" entry with id "0". citys
     * holds the children of the checked entry.
     */
    ArrayList<District> provinces = new ArrayList<District>();
    ArrayList<District> citys = new ArrayList<District>();
    /**
     * Row models for the two popup lists. Type 4 is the left list and type 5 the right list;
     * onitemclick branches on that type.
     */
    private ArrayList<PopItem> proItems = new ArrayList<PopItem>();
    private ArrayList<PopItem> ciItems = new ArrayList<PopItem>();
    /**
     * pathWX is the share link built from the agent id in onCreate; imageurl takes the agent
     * avatar at share time.
     */
    private String pathWX,imageurl;
    private TextView cancel,qzone,wechat,moment,qqshare,wechatsave,copy;
    /**
     * Empty until the agent loads; the call button does nothing while it is empty.
     */
    private String phone="";
    /**
     * Injected from the route extra; onCreate closes the screen when it is missing or empty.
     */
    @Autowired
    public String id;
    private String sys_plugins;

    @Override
    protected void onCreate(Bundle arg0) {
        // The layout is set and views bound before super.onCreate. setListener touches bound views
        // such as refreshLoadmoreLayout, so they must exist whenever the base class invokes it.
        setContentView(R.layout.activity_agent_shop);
        ButterKnife.bind(this);
        super.onCreate(arg0);
        // Without an agent id no request can be built, so the screen shows an error toast and
        // closes. It returns before EventBus registration.
        if (isNull(id)){
            XtomToastUtil.showShortToast(mContext,"参数错误");
            finish();
            return;
        }
        // Registration is paired with unregister in onDestroy; it delivers REFRESH_MORE and
        // REFRESH_USER events to onEventMainThread.
        EventBus.getDefault().register(this);
        districtPop= new TwoListPop(this);
        // The district tree is fetched up front so the district popup can be filled without a
        // wait. If the provinces list is still empty when the tab is tapped, the request is sent
        // again.
        getNetWorker().districtList();
        // Price presets in yuan, for example "50-80万" sends min 500000 and max 800000. "全部" sends
        // 0 and 0 and starts checked.
        housePrice.add(new Normal("全部","0","0",true));
        housePrice.add(new Normal("50万以下","0","500000"));
        housePrice.add(new Normal("50-80万","500000","800000"));
        housePrice.add(new Normal("80-100万","800000","1000000"));
        housePrice.add(new Normal("100-120万","1000000","1200000"));
        housePrice.add(new Normal("120-150万","1200000","1500000"));
        housePrice.add(new Normal("150-200万","1500000","2000000"));
        housePrice.add(new Normal("200-300万","2000000","3000000"));
        housePrice.add(new Normal("300万以上","3000000","0"));

        // Area presets in square metres. The top band uses a large fixed maximum, 20000000, rather
        // than "0" as the price list does.
        houseArea.add(new Normal("全部","0","0",true));
        houseArea.add(new Normal("50㎡","0","50"));
        houseArea.add(new Normal("50-70㎡","50","70"));
        houseArea.add(new Normal("70-90㎡","70","90"));
        houseArea.add(new Normal("90-120㎡","90","120"));
        houseArea.add(new Normal("120-144㎡","120","144"));
        houseArea.add(new Normal("144-180㎡","144","180"));
        houseArea.add(new Normal("180㎡以上","180","20000000"));
        // A null user means logged out, which the share and post buttons check before acting.
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        adapter = new OldHouseAdapter(mContext, houses);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // Agent info and page 0 of the listing are requested together; their replies can arrive in
        // either order because each fills separate views.
        getNetWorker().agentInfo(id);
        buildList(0);
        // The shared link carries the agent id as its shop parameter.
        pathWX = "http://shop.example/index.php?g=Webwx&m=goods&a=shop&shopid="+id;
    }

    /**
     * Records the page as currentPage and requests it with every current filter field plus the
     * agent id. The page travels as a string, and the callbacks read it back from the task params
     * to tell a refresh ("0") from a load-more.
     */
    private void buildList(int page) {
        currentPage = page;
        getNetWorker().secondHouseList("1",cityid, min_price,max_price, min_area,max_area,room_count, use_type, build_type, "", "", school_id, decoration_type, from_type,level, orderby_type, setting_ids,id, String.valueOf(page));
    }

    /**
     * EventBus 在主线程中的事件回调
     */
    public void onEventMainThread(EventBusModel model) {
        // REFRESH_MORE restores the "more" tab to its idle colour and down arrow. REFRESH_USER
        // re-reads the current user, so the login checks in onViewClicked see a fresh login.
        switch (model.getType()) {
            case REFRESH_MORE:
                tvMore.setTextColor(0xFF272727);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                break;
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    protected void getExras() {

    }

    @Override
    protected void findView() {
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    /**
     * Runs when a request has returned. For the listing request it swaps the initial progress bar
     * for the list layout.
     */
    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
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
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        // Each request type is cast to its own parsed result; a mismatched cast here would throw
        // ClassCastException.
        switch (information) {
            case SECOND_HOUSE_LIST: {
                // The page sent by buildList decides between replacing and appending.
                String page = netTask.getParams().get("page");
                HemaArrayParse<OldHouse> gResult = (HemaArrayParse<OldHouse>) baseResult;
                ArrayList<OldHouse> goods = gResult.getObjects();
                // Refresh: replace the whole list and reset the refresh indicator.
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    houses.clear();
                    houses.addAll(goods);
                    // Load-more stays enabled only when a full page arrived. With a system page
                    // size of 20, 20 rows leave it on, while 7 rows turn it off.
                    int sysPagesize = getApplicationContext()
                            .getSysInitInfo().getSys_pagesize();
                    if(goods.size() < sysPagesize){
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    }else{
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // Load-more: append. An empty page turns load-more off and tells the user the
                    // end was reached.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if(goods.size() > 0){
                        houses.addAll(goods);
                    }else{
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext,"已经到最后啦");
                    }
                }
                // The empty view toggles on the combined list, so it only shows when the current
                // filters match nothing.
                if (houses.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                // The total comes from the server result, not from houses.size(), so it counts
                // listings not yet loaded.
                tvCount.setText("共" + gResult.getTotalCount() + "个房源");
                adapter.notifyDataSetChanged();
            }
            break;
            // Only the first agent in the result is used; an empty result leaves the header and
            // phone unchanged.
            case AGENT_INFO: {
                HemaArrayParse<Agent> agentResult = (HemaArrayParse<Agent>) baseResult;
                ArrayList<Agent> agents = agentResult.getObjects();
                if(agents.size()>0){
                    agent=agents.get(0);
                    ImageLoader.getInstance().displayImage(
                            agent.getAvatar(),
                            photo,
                            BaseApplication.getInstance().getOptions(
                                    R.mipmap.default_avatar));
                    info.setText(agent.getRealname() + " / "
                            + agent.getCompany());
                    // An online flag of "1", in any letter case, shows as online; any other value
                    // shows offline.
                    String online="离线";
                    if(agent.getOnline().equalsIgnoreCase("1")){
                        online="在线";
                    }
                    infoExt.setText(online + " 被浏览次数 "
                            + agent.getClickCount());
                    // Storing the phone here is what lets the call button dial.
                    phone=agent.getPhone();
                    tvPhone.setText(phone);
                }
            }
            break;
            // Only the first returned object's child districts become the top-level list.
            case DISTRICT_LIST: {
                HemaArrayParse<District> rResult = (HemaArrayParse<District>) baseResult;
                ArrayList<District> replies = rResult.getObjects().get(0).getDistricts();
                provinces.clear();
                // A synthetic "不限" entry with id "0" is put first and checked; choosing it sends
                // cityid "0".
                provinces.add(new District("0", "不限", true));
                provinces.addAll(replies);
                proItems.clear();
                // Rebuilds the left rows from the check flags. For each checked entry it also
                // rebuilds the right rows from that entry's children. After this first load both
                // lists are reset to index 0.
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
            }
            break;
            default:break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        // Server-reported failure. The same page rollback applies as for network failure below,
        // followed by the server's message.
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_LIST:
                // When pageFailed reports true, currentPage steps back to undo the increment from
                // onStartLoadmore, so the next load-more asks for the same page again.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
                break;
            default:break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask,
                                            int failedType) {
        // Network or parse failure. The rollback matches callBackForServerFailed, but a fixed
        // failure message is shown.
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_LIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;
            default:break;
        }
    }

    @Override
    protected void setListener() {
        // Pull-down refresh always restarts at page 0; load-more advances the counter before
        // requesting.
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
        //拨打电话
        btnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the agent's phone has loaded.
                if (!isNull(phone)) {
                    Intent intent = new Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + phone));
                    // Without CALL_PHONE granted, the permission is requested with code 123 and
                    // this tap returns without dialing. A later tap dials once the permission is
                    // held.
                    if (ActivityCompat.checkSelfPermission(AgentShopActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                        return;
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Result of the filter screen launched from tv_more with request code 1.
     */
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // A cancelled filter screen changes nothing.
        if (arg1 != Activity.RESULT_OK) {
            return;
        }
        if(arg0 == 1) {
            tvMore.setTextColor(0xFF272727);
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
            // Each filter takes the extra returned under the same key that onViewClicked sent.
            // getStringExtra gives null for any key the result lacks.
            room_count=arg2.getStringExtra("room_count");
            use_type=arg2.getStringExtra("use_type");
            build_type=arg2.getStringExtra("build_type");
            decoration_type=arg2.getStringExtra("decoration_type");
            school_id=arg2.getStringExtra("school_id");
            from_type=arg2.getStringExtra("from_type");
            level=arg2.getStringExtra("level");
            orderby_type=arg2.getStringExtra("orderby_type");
            setting_ids=arg2.getStringExtra("setting_ids");
            // Filters changed, so the list restarts from page 0.
            buildList(0);
        }

    }

    /**
     * Builds and shows the price popup fresh on every open. It offers the preset rows plus two
     * boxes for a custom range, and either path writes min_price and max_price and reloads page 0.
     */
    private void HousePriceDialog() {
        // 先取消掉之前的框
        if (mWindow_exit != null) {
            // The window field is shared with the area popup, so this also closes an open area
            // popup. Its dismiss listener then restores that tab's style.
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with focus lets the popup take keyboard input and be
        // dismissed with the back key.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mWindow_exit.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow_exit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化视图
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_houseprice, null);
        final EditText ev_min=(EditText)mViewGroup_exit.findViewById(R.id.ev_min);
        final EditText ev_max=(EditText)mViewGroup_exit.findViewById(R.id.ev_max);
        final TextView bt_ok=(TextView)mViewGroup_exit.findViewById(R.id.tv_button);
        View allview=mViewGroup_exit.findViewById(R.id.all);
        View content=mViewGroup_exit.findViewById(R.id.father);
        // Flag 2 resets the price tab's colour and arrow whenever the popup closes, by any route.
        mWindow_exit.setOnDismissListener(new OnDismissListener(2));
        RecyclerView rv_type = (RecyclerView) mViewGroup_exit.findViewById(R.id.rv_list);
        HousePriceAdapter  adapter = new HousePriceAdapter(
                mContext, housePrice);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                // Single selection: every row is unchecked before the tapped one is checked.
                for(Normal s:housePrice){
                    s.setCheck(false);
                }
                housePrice.get(position).setCheck(true);
                min_price=housePrice.get(position).getMin_price();
                max_price=housePrice.get(position).getMax_price();
                log_d("min_price=="+ min_price);
                log_d("max_price=="+ max_price);
                tvPrice.setText(housePrice.get(position).getName());
                tvPrice.setTextColor(0xFF272727);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                // A preset replaces any custom range, so the saved box text is cleared and the
                // boxes reopen empty.
                evmin_price="";
                evmax_price="";
                //刷新数据
                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAsDropDown(line);
        // The full-screen root dismisses on tap. The content view below has an empty click handler
        // that takes taps inside the panel, so they do not reach the root.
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
        // Applies the custom range. An empty box falls back to "0", and the raw text is kept for
        // refilling the boxes.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtil.hideInput(mContext, bt_ok);
                String s0=ev_min.getText().toString();
                String s1=ev_max.getText().toString();
                // The order check runs only when both boxes have text. For example, 200 and 100
                // shows a range error and keeps the popup open, while 200 and an empty max is
                // accepted.
                if (!isNull(s0) & !isNull(s1)) {
                    if (Double.parseDouble(s0) > Double.parseDouble(s1)) {
                        XtomToastUtil.showLongToast(mContext, "输入价格区间有误");
                        return;
                    }
                }
                min_price =s0;
                max_price =s1;
                // For example, min "80" with an empty max becomes 80 and 0, and the label reads
                // "80元以上". An empty min with max "100" becomes 0 and 100, labelled "0-100元".
                if(isNull(s0))min_price ="0";
                if(isNull(s1))max_price ="0";
                evmin_price=s0;
                evmax_price=s1;
                log_d("min_price=="+ min_price);
                log_d("max_price=="+ max_price);
                if(max_price.equals("0"))
                    tvPrice.setText(min_price + "元以上");
                else
                    tvPrice.setText(min_price + "-"+ max_price +"元");
                tvPrice.setTextColor(0xFF272727);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);

                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        // OK is enabled whenever at least one box holds text. Each watcher reads the other box to
        // decide.
        ev_min.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String s=arg0.toString();
                String s2=ev_max.getText().toString();
                if(isNull(s)&&isNull(s2))
                    bt_ok.setEnabled(false);
                else
                    bt_ok.setEnabled(true);
            }
        });
        ev_max.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String s=arg0.toString();
                String s2=ev_min.getText().toString();
                if(isNull(s)&&isNull(s2))
                    bt_ok.setEnabled(false);
                else
                    bt_ok.setEnabled(true);
            }
        });
        // Refilled after the watchers are attached, so these setText calls also set the OK
        // button's enabled state. For example, two empty saved values leave it disabled.
        ev_max.setText(evmax_price);
        ev_min.setText(evmin_price);
    }
    /**
     * Area counterpart of HousePriceDialog, reusing the same layout, adapter and shared window. It
     * writes min_area and max_area instead.
     */
    private void HouseAreaDialog() {
        // 先取消掉之前的框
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
        // 实例化视图
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_houseprice, null);
        final EditText ev_min=(EditText)mViewGroup_exit.findViewById(R.id.ev_min);
        final EditText ev_max=(EditText)mViewGroup_exit.findViewById(R.id.ev_max);
        // The shared layout's hints are replaced with generic minimum and maximum hints.
        ev_min.setHint("最小值");
        ev_max.setHint("最大值");
        final TextView bt_ok=(TextView)mViewGroup_exit.findViewById(R.id.tv_button);
        View allview=mViewGroup_exit.findViewById(R.id.all);
        View content=mViewGroup_exit.findViewById(R.id.father);
        // Flag 3 resets the area tab's colour and arrow on close.
        mWindow_exit.setOnDismissListener(new OnDismissListener(3));
        RecyclerView rv_type = (RecyclerView) mViewGroup_exit.findViewById(R.id.rv_list);
        HousePriceAdapter  adapter = new HousePriceAdapter(
                mContext, houseArea);
        RecycleUtils.initVerticalRecyle(rv_type);
        rv_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                BaseUtil.hideInput(mContext, bt_ok);
                for(Normal s:houseArea){
                    s.setCheck(false);
                }
                houseArea.get(position).setCheck(true);
                // The Normal rows hold area bounds in their price fields, so the price getters
                // return square metres here.
                min_area=houseArea.get(position).getMin_price();
                max_area=houseArea.get(position).getMax_price();
                log_d("min_area=="+ min_area);
                log_d("max_area=="+ max_area);
                tvArea.setText(houseArea.get(position).getName());
                tvArea.setTextColor(0xFF272727);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                // As with price, a preset wipes the saved custom area text.
                evmin_area="";
                evmax_area="";
                //刷新数据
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
                String s0=ev_min.getText().toString();
                String s1=ev_max.getText().toString();
                // For example, a custom area of 120 to 90 shows an area range error and leaves the
                // filter unchanged.
                if (!isNull(s0) & !isNull(s1)) {
                    if (Double.parseDouble(s0) > Double.parseDouble(s1)) {
                        XtomToastUtil.showLongToast(mContext, "输入面积区间有误");
                        return;
                    }
                }
                min_area =s0;
                max_area =s1;
                // An empty box becomes "0". With only a minimum, for example 90, the label reads
                // "90㎡以上".
                if(isNull(s0))min_area ="0";
                if(isNull(s1))max_area ="0";
                evmin_area=s0;
                evmax_area=s1;
                log_d("min_area=="+ min_area);
                log_d("max_area=="+ max_area);
                if(max_area.equals("0"))
                    tvArea.setText(min_area + "㎡以上");
                else
                    tvArea.setText(min_area + "-"+ max_area +"㎡");
                tvArea.setTextColor(0xFF272727);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);

                mWindow_exit.dismiss();
                buildList(0);
            }
        });
        ev_min.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String s=arg0.toString();
                String s2=ev_max.getText().toString();
                if(isNull(s)&&isNull(s2))
                    bt_ok.setEnabled(false);
                else
                    bt_ok.setEnabled(true);
            }
        });
        ev_max.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String s=arg0.toString();
                String s2=ev_min.getText().toString();
                if(isNull(s)&&isNull(s2))
                    bt_ok.setEnabled(false);
                else
                    bt_ok.setEnabled(true);
            }
        });
        // Restores the last custom area after the watchers exist, so the OK button's state matches
        // the refilled text.
        ev_max.setText(evmax_area);
        ev_min.setText(evmin_area);
    }
    /**
     * Tapping a filter tab highlights it with the accent colour and up arrow, and each popup's
     * dismiss listener undoes that. The other targets navigate or act on the agent.
     */
    @OnClick({R.id.tv_price, R.id.tv_area, R.id.tv_more,R.id.tv_distrct, R.id.title_btn_left, R.id.title_btn_right, R.id.ll_search, R.id.title_btn_right2,R.id.btn_renting})
    public void onViewClicked(View view) {
        Intent it=null;
        switch (view.getId()) {
            // The popup's row listeners and dismiss flag are attached on every open, before
            // showing it.
            case R.id.tv_distrct:
                tvDistrct.setTextColor(0xFF2EC29E);
                tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                districtPop.setlist1viewclick(new onitemclick());
                districtPop.setlist2viewclick(new onitemclick());
                districtPop.setondismisslisener(new OnDismissListener(1));
                districtPop.showAsDropDown3(line);
                // Both lists are rebuilt from the district check flags so the popup reopens on the
                // previous choice. Each index defaults to 0 when nothing at that level is checked.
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
                    // No district data yet, for example after a failed first load, so it is
                    // requested again.
                    getNetWorker().districtList();
                }
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(0xFF2EC29E);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HousePriceDialog();
                break;
            case R.id.tv_area:
                tvArea.setTextColor(0xFF2EC29E);
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                HouseAreaDialog();
                break;
            case R.id.tv_more:
                tvMore.setTextColor(0xFF2EC29E);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_up, 0);
                // The current values of the nine secondary filters are passed in. The same keys
                // are read back in onActivityResult under request code 1.
                it =  new Intent(mContext,
                        OldHouseMoreActivity.class);
                it.putExtra("build_type", build_type);
                it.putExtra("room_count", room_count);
                it.putExtra("use_type",use_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("school_id", school_id);
                it.putExtra("from_type", from_type);
                it.putExtra("level", level);
                it.putExtra("orderby_type", orderby_type);
                it.putExtra("setting_ids", setting_ids);
                startActivityForResult(it, 1);
                overridePendingTransition(R.anim.top_in, 0);
                break;
            //租房房源
            case R.id.btn_renting:
                // Opens the renting counterpart of this shop for the same agent id; the navigation
                // callbacks take no action.
                ARouter.getInstance().build(Uri.parse("/app/renting/shop"))
                        .withString("id",id)
                        .navigation(this,new NavigationCallback() {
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
                break;
            case R.id.title_btn_left:
                finish();
                break;
            // Sharing needs a logged-in user; otherwise the login prompt is shown.
            case R.id.title_btn_right:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                }else {
                    share();
                }
                break;
            case R.id.ll_search:
                // keytype 2 is passed as the search mode.
                it = new Intent(mContext, SearchActivity.class);
                it.putExtra("keytype", 2);
                startActivity(it);
                break;
            // Needs login. It switches the main screen to the house-posting fragment and closes
            // this screen.
            case R.id.title_btn_right2:
                if (user == null) {
                    ToLogin.showLogin(mContext);
                    return;
                } else {
                    MainActivity.getInstance().ChangeFragment(SendHouse0Fragment.class);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shares the shop link with a title made of company, real name and phone, and the agent avatar
     * as the image.
     */
    private void share() {
        // 经纪人信息尚未加载
        if (agent == null) {
            // Nothing is shared until AGENT_INFO has filled agent.
            return;
        }
        String title = agent.getCompany() + " " + agent.getRealname() + " " + agent.getPhone();
        imageurl = agent.getAvatar();
        ShareUtils.showShareView_url(this, pathWX, title, imageurl);
    }

    /**
     * Returns the path of share.png in an images folder under the app cache. It creates the folder
     * if needed and, only when the file is absent, writes the launcher icon into it as a
     * full-quality PNG. An existing file is returned untouched. Any throwable during this work
     * makes the method return null.
     */
    private String initImagePath() {
        String imagePath = null;
        try {
            String cachePath_internal = XtomFileUtil.getCacheDir(mContext) + "images/";
            File dirFile = new File(cachePath_internal);
            if (!dirFile.exists()) {
                // The directory must exist before the file inside it can be created.
                dirFile.mkdirs();
            }
            imagePath = cachePath_internal + "share.png";
            File file = new File(imagePath);
            if (!file.exists()) {
                file.createNewFile();
                // The bitmap is written only on first creation, so later calls skip decoding.
                Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            imagePath = null;
        }
        log_i("imagePath:" + imagePath);
        return imagePath;
    }

    /**
     * Restores a filter tab's idle colour and down arrow when its popup closes. The flag picks the
     * tab: 1 district, 2 price, 3 area. Any other value does nothing.
     */
    private class OnDismissListener implements PopupWindow.OnDismissListener {
        int flag;

        public OnDismissListener(int type){
            flag = type;
        }
        @Override
        public void onDismiss() {
            switch (flag)
            {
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
            }
        }
    }
    /**
     * Handles taps in both district lists. A left-list tap refills the right list, or applies "不限"
     * at once. A right-list tap sets cityid to that district and reloads page 0.
     */
    public class onitemclick  implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's type tells which list was tapped: 4 for left and 5 for right.
            PopItem item = (PopItem) parent.getItemAtPosition(position);
            switch (item.type) {
                case 4:
                    // Placeholder until the loop finds the tapped province by name.
                    District district = new District("", "", false);
                    for (PopItem pi : proItems) {
                        pi.checked = false;
                    }
                    // Matches by name, so every province sharing the tapped name is checked and
                    // all others unchecked. That check state is what onViewClicked reads on the
                    // next open.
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
                    // "不限" has no child list to show, so it applies cityid "0" directly, closes
                    // the popup and reloads.
                    if (item.name.equals("不限")) {
                        cityid = item.id;
                        tvDistrct.setTextColor(0xFF272727);
                        tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                        tvDistrct.setText(item.name);
                        districtPop.dimiss();
                        buildList(0);
                        return;
                    }
                    int index1 = 0;
                    //List2
                    citys.clear();
                    // The right list is rebuilt from the chosen province's children, and its
                    // scroll index goes to the checked child, or 0 if none is checked.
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
                    break;
                case 5:
                    for (PopItem pi : ciItems) {
                        pi.checked = false;
                    }
                    // Only the child check flags change here; the province flags set by the
                    // left-list tap stay as they are.
                    for (District dist : citys) {
                        if (item.name.equals(dist.getName())) {
                            dist.setCheck(true);
                        } else {
                            dist.setCheck(false);
                        }
                    }
                    item.checked = true;
                    // cityid takes the chosen child district's id, and the tab shows its name.
                    cityid = item.id;
                    tvDistrct.setTextColor(0xFF272727);
                    tvDistrct.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.left_down, 0);
                    tvDistrct.setText(item.name);
                    districtPop.dimiss();
                    buildList(0);
                    break;
            }
        }
    }
}
