/*
 * Shows a full-screen "more filters" panel for a new-house listing and returns the user's choices
 * as comma-separated id strings. Five option groups are built locally in onCreate. Use types,
 * middle schools, primary schools and tags arrive from four network requests and are built in
 * callBackForServerSuccess. Every option is a Normal whose check flag holds the selection, and the
 * incoming selection strings from getExras decide which flags start checked. Pressing OK reads the
 * flags back into strings and returns them as a RESULT_OK intent, while back or the empty area
 * only post a REFRESH_MORE event and close.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.HouseMoreTagAdapter;
import com.welvatro.jyfcw.adapter.HouseMoreTagSchoolAdapter;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecyclerGridDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NewHouseMoreActivity extends BaseActivity {

    @BindView(R.id.rv_use_type)
    RecyclerView rvUseType;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_recent_openflag)
    RecyclerView rvRecentOpenflag;
    @BindView(R.id.rv_online_type)
    RecyclerView rvOnlineType;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.rv_decoration_type)
    RecyclerView rvDecorationType;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    @BindView(R.id.rv_school2)
    RecyclerView rvSchool2;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * The use-type, school and tag adapters stay null until their network response arrives; the
     * other five are created in onCreate.
     */
    private HouseMoreTagAdapter useTypeAdapter;
    private HouseMoreTagAdapter areaAdapter;
    private HouseMoreTagAdapter onlineAdapter;
    private HouseMoreTagAdapter recentAdapter;
    private HouseMoreTagAdapter serviceAdapter;
    private HouseMoreTagAdapter decorationAdapter;
    private HouseMoreTagSchoolAdapter schoolAdapter;
    private HouseMoreTagSchoolAdapter schoolAdapter2;
    private HouseMoreTagAdapter tagAdapter;

    private User user;
    /**
     * The check flag of each Normal in these lists is the only selection state; the adapters
     * render it, and the OK handler reads it back.
     */
    private ArrayList<Normal> useTypes = new ArrayList<>();//用途
    private ArrayList<Normal> areas = new ArrayList<>();//面积
    private ArrayList<Normal> onlineTypes = new ArrayList<>();//信息类型
    private ArrayList<Normal> recents = new ArrayList<>();//近期开盘
    private ArrayList<Normal> serviceTypes = new ArrayList<>();//服务类型
    private ArrayList<Normal> decorationTypes = new ArrayList<>();//装修
    private ArrayList<Normal> schools = new ArrayList<>();//学校
    private ArrayList<Normal> schools2 = new ArrayList<>();//学校2
    private ArrayList<Normal> tags = new ArrayList<>();//标签

    /**
     * Selection strings passed in by the caller, in the same comma-separated form the OK handler
     * produces; getExras overwrites these defaults with the intent extras.
     */
    private String use_type = "0";//传过来的用途
    private String min_area = "0";//传过来的面积最小值
    private String max_area = "0";//传过来的面积最大值
    private String online_type = "";//传过来的信息类型
    private String recent_openflag = "0";//传过来的近期开盘
    private String service_type = "";//传过来的服务类型
    private String decoration_type = "0";//传过来的装修状态
    private String token = "";
    /**
     * One combined string covers both school lists, so middle-school and primary-school ids are
     * mixed in it.
     */
    private String school_id = "0";
    private String tag_id = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newhouse_more);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The preselection loops below read the fields filled by getExras, so those extras must
        // already be loaded when this code runs.
        user = BaseApplication.getInstance().getCurrentUser();
        // Four requests go out here; their lists are built only when each response reaches
        // callBackForServerSuccess, so those four grids start empty.
        getNetWorker().buildTypeList();
        // The same request is sent twice with different keytype values, and the callback reads
        // keytype back from the task params to tell the two responses apart.
        getNetWorker().schoolList("1");//中学
        getNetWorker().schoolList("2");//小学
        getNetWorker().buildTagList();

        // Each band carries its lower and upper bound in the min and max fields; the first band
        // has "0" as its lower bound and the last has "0" as its upper bound.
        areas.add(new Normal("60以下", "0", "60"));
        areas.add(new Normal("60-90", "60", "90"));
        areas.add(new Normal("90-120", "90", "120"));
        areas.add(new Normal("120-150", "120", "150"));
        areas.add(new Normal("150以上", "150", "0"));
        // This is a substring test on the raw strings. For example, with min_area "0,90" and
        // max_area "60,120", the bands 60以下 (0/60) and 90-120 (90/120) get checked, while 60-90
        // fails because "0,90" does not contain "60".
        for (Normal normal : areas) {
            if (min_area.contains(normal.getMin_price())&&max_area.contains(normal.getMax_price())){
                normal.setCheck(true);
            }
        }
        // Three columns that never scroll on their own, so the grid lays out every item and the
        // page around it does the scrolling; the same manager setup is repeated for each group.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rvArea.setLayoutManager(layoutManager);
        rvArea.setPadding(0, 15, 15, 0);
        // The spacing is converted from 7 dp to pixels for the current screen density.
        rvArea.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        areaAdapter = new HouseMoreTagAdapter(mContext,
                areas);
        rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                // Each tap flips one option, so several bands can be checked at once; the OK
                // handler then sends their bounds as parallel lists.
                areas.get(position).setCheck(!areas.get(position).isCheck());
                areaAdapter.notifyDataSetChanged();
            }
        });

        onlineTypes.add(new Normal("1", "楼栋信息"));
        onlineTypes.add(new Normal("2", "房源信息"));

        // online_type has no "0" default, so an empty string means nothing is preselected and the
        // loop is skipped.
        if (!isNull(online_type)){
            for (Normal normal1 : onlineTypes){
                if (online_type.contains(normal1.getId())){
                    normal1.setCheck(true);
                }
            }
        }
        StaggeredGridLayoutManager OnlineManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rvOnlineType.setLayoutManager(OnlineManager);
        rvOnlineType.setPadding(0, 15, 15, 0);
        rvOnlineType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        onlineAdapter = new HouseMoreTagAdapter(mContext,
                onlineTypes);
        rvOnlineType.setAdapter(onlineAdapter);
        onlineAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                onlineTypes.get(position).setCheck(!onlineTypes.get(position).isCheck());
                onlineAdapter.notifyDataSetChanged();
            }
        });

        recents.add(new Normal("1", "近期开盘"));
        for (Normal normal1 : recents){
            // With the default "0", the single option with id "1" stays unchecked; a passed value
            // of "1" checks it.
            if (recent_openflag.contains(normal1.getId())){
                normal1.setCheck(true);
            }
        }
        StaggeredGridLayoutManager recentManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rvRecentOpenflag.setLayoutManager(recentManager);
        rvRecentOpenflag.setPadding(0, 15, 15, 0);
        rvRecentOpenflag.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        recentAdapter = new HouseMoreTagAdapter(mContext,
                recents);
        rvRecentOpenflag.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                recents.get(position).setCheck(!recents.get(position).isCheck());
                recentAdapter.notifyDataSetChanged();
            }
        });

        serviceTypes.add(new Normal("1", "在线微聊"));
        serviceTypes.add(new Normal("2", "免费通话"));
        // service_type follows the same rule as online_type: empty means no preselection.
        if (!isNull(service_type)){
            for (Normal normal1 : serviceTypes){
                if (service_type.contains(normal1.getId())){
                    normal1.setCheck(true);
                }
            }
        }
        StaggeredGridLayoutManager serviceManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rvServiceType.setLayoutManager(serviceManager);
        rvServiceType.setPadding(0, 15, 15, 0);
        rvServiceType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        serviceAdapter = new HouseMoreTagAdapter(mContext,
                serviceTypes);
        rvServiceType.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                serviceTypes.get(position).setCheck(!serviceTypes.get(position).isCheck());
                serviceAdapter.notifyDataSetChanged();
            }
        });

        decorationTypes.add(new Normal("1", "毛坯"));
        decorationTypes.add(new Normal("2", "简装"));
        decorationTypes.add(new Normal("3", "精装修"));
        decorationTypes.add(new Normal("4", "混合装"));
        decorationTypes.add(new Normal("5", "新豪华装"));
        decorationTypes.add(new Normal("6", "清水装"));
        decorationTypes.add(new Normal("7", "柚木装"));
        // Ids here are single digits 1 to 7, so a substring test against a value such as "2,5"
        // checks 简装 and 新豪华装; the default "0" matches none of them.
        for (Normal normal2 : decorationTypes){
            if (decoration_type.contains(normal2.getId())){
                normal2.setCheck(true);
            }
        }
        StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rvDecorationType.setLayoutManager(decorationManager);
        rvDecorationType.setPadding(0, 15, 15, 0);
        rvDecorationType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        decorationAdapter = new HouseMoreTagAdapter(mContext,
                decorationTypes);
        rvDecorationType.setAdapter(decorationAdapter);
        decorationAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                decorationTypes.get(position).setCheck(!decorationTypes.get(position).isCheck());
                decorationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Leaving by the back key sets no result; the listener of REFRESH_MORE is told to refresh, and
     * the panel slides out with top_out. Returning true marks the key as handled.
     */
    @Override
    protected boolean onKeyBack() {
        EventBus.getDefault().post(
                new EventBusModel(EventBusConfig.REFRESH_MORE));
        finish();
        overridePendingTransition(0, R.anim.top_out);
        return true;
    }

    /**
     * Each field is replaced by its extra, so the caller is expected to send all nine keys.
     */
    @Override
    protected void getExras() {
        min_area = mIntent.getStringExtra("min_area");
        max_area = mIntent.getStringExtra("max_area");
        online_type = mIntent.getStringExtra("online_type");
        recent_openflag = mIntent.getStringExtra("recent_openflag");
        service_type = mIntent.getStringExtra("service_type");
        decoration_type = mIntent.getStringExtra("decoration_type");
        use_type = mIntent.getStringExtra("use_type");
        school_id = mIntent.getStringExtra("school_id");
        tag_id = mIntent.getStringExtra("tag_id");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {

    }

    /**
     * Each response rebuilds its list from scratch and creates a new adapter, so a repeated
     * response replaces the earlier grid's data rather than appending to it.
     */
    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case BUILD_TYPE_LIST:
                HemaArrayParse<Normal> result = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals = result.getObjects();
                useTypes.clear();
                // The list is cleared and refilled in place because the click listener and adapter
                // hold this same list object.
                useTypes.addAll(normals);
                for (Normal normal : useTypes){
                   // Wrapping both sides in commas makes this an exact token match: use_type
                   // "1,12" becomes ",1,12,", which contains ",1," and ",12," but not ",2,".
                   if (("," + use_type + ",").contains("," + normal.getId() + ",")){
                       normal.setCheck(true);
                   }
                }
                StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(
                        3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
                rvUseType.setLayoutManager(decorationManager);
                rvUseType.setPadding(0, 15, 15, 0);
                rvUseType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
                useTypeAdapter = new HouseMoreTagAdapter(mContext,
                        useTypes);
                rvUseType.setAdapter(useTypeAdapter);
                useTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

                    @Override
                    public void onClick(int position) {
                        useTypes.get(position).setCheck(!useTypes.get(position).isCheck());
                        useTypeAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case SCHOOL_LIST:
                HemaArrayParse<Normal> result2 = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals2 = result2.getObjects();
                ArrayList<Normal> useNormals = new ArrayList<>();
                // keytype "1" is the middle-school request sent in onCreate; any other value falls
                // through to the primary-school branch.
                String keytype = netTask.getParams().get("keytype");
                if (keytype.equals("1")){//中学
                    // Only schools whose names exactly equal one of these entries are kept, in the
                    // server's order; a name missing from the response simply leaves no item.
                    String[] needSchool = new String[]{"南菁中学", "江阴初级中学（市中）", "暨阳中学", "江阴第一初级中学"};
                    for (int i = 0;i < normals2.size(); i++){
                        for (int j = 0; j < needSchool.length;j++){
                            if (normals2.get(i).getName().equals(needSchool[j])){
                                useNormals.add(normals2.get(i));
                            }
                        }
                    }
                    // checked records whether any id from school_id matched this list, so a list
                    // with no match can fall back to its 全部 entry.
                    boolean checked = false;
                    schools.clear();
                    // Index 0 is always the 全部 entry with id "0"; the click and OK logic depend on
                    // it staying first.
                    schools.add(new Normal("0","全部"));
                    schools.addAll(useNormals);
                    if (!isNull(school_id)){
                        // Every id in the combined string is tried against this list, so ids that
                        // belong to the primary list find nothing here.
                        String[] school_ids = school_id.split(",");
                        for (String id:school_ids){
                            for (Normal normal : schools){
                                if (id.equals(normal.getId())){
                                    normal.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }

                    // Only an exact "0" keeps 全部 checked; any other value unchecks it, even one
                    // such as "0,5" whose split loop checked it above.
                    if (!isNull(school_id) && school_id.equals("0")){
                        schools.get(0).setCheck(true);
                        checked = true;
                    }else{
                        schools.get(0).setCheck(false);
                    }
                    // Example: school_id "12" where 12 is a primary school leaves this list
                    // unmatched, so 全部 is checked here, while the primary list checks 12 and
                    // clears its own 全部.
                    if (!checked){
                        schools.get(0).setCheck(true);
                    }
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(
                            3, StaggeredGridLayoutManager.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                    };
                    rvSchool.setLayoutManager(Manager);
                    // The school grids use no right padding and 3 dp spacing instead of the 15 and
                    // 7 used elsewhere.
                    rvSchool.setPadding(0, 15, 0, 0);
                    rvSchool.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 3)));
                    schoolAdapter = new HouseMoreTagSchoolAdapter(mContext,
                            schools);
                    rvSchool.setAdapter(schoolAdapter);
                    schoolAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

                        @Override
                        public void onClick(int position) {
                            // Tapping a specific school clears 全部, but tapping 全部 only toggles
                            // itself and leaves other checked schools as they are; the OK handler
                            // resolves that case by letting 全部 win.
                            schools.get(position).setCheck(!schools.get(position).isCheck());
                            if (position > 0)
                                schools.get(0).setCheck(false);
                            schoolAdapter.notifyDataSetChanged();
                        }
                    });
                }else{//小学
                    // This branch mirrors the middle-school branch with its own name list and the
                    // schools2 list.
                    String[] needSchool = new String[]{"实验小学", "城中实验小学西区", "城中实验小学东校区", "新澄江中心小学", "花园实验小学"};
                    for (int i = 0;i < normals2.size(); i++){
                        for (int j = 0; j < needSchool.length;j++){
                            if (normals2.get(i).getName().equals(needSchool[j])){
                                useNormals.add(normals2.get(i));
                            }
                        }
                    }
                    boolean checked = false;
                    schools2.clear();
                    schools2.add(new Normal("0","全部"));
                    schools2.addAll(useNormals);
                    // school_id is the same combined string as above, so middle-school ids simply
                    // find no match in this list.
                    if (!isNull(school_id)){
                        String[] school_ids = school_id.split(",");
                        for (String id:school_ids){
                            for (Normal normal : schools2){
                                if (id.equals(normal.getId())){
                                    normal.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }

                    if (!isNull(school_id) && school_id.equals("0")){
                        schools2.get(0).setCheck(true);
                        checked = true;
                    }else{
                        schools2.get(0).setCheck(false);
                    }
                    // As in the middle-school branch, a list with no matching id falls back to 全部.
                    if (!checked){
                        schools2.get(0).setCheck(true);
                    }
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(
                            3, StaggeredGridLayoutManager.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                    };
                    rvSchool2.setLayoutManager(Manager);
                    rvSchool2.setPadding(0, 15, 0, 0);
                    rvSchool2.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 3)));
                    schoolAdapter2 = new HouseMoreTagSchoolAdapter(mContext,
                            schools2);
                    rvSchool2.setAdapter(schoolAdapter2);
                    schoolAdapter2.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

                        @Override
                        public void onClick(int position) {
                            schools2.get(position).setCheck(!schools2.get(position).isCheck());
                            if (position > 0)
                                schools2.get(0).setCheck(false);
                            schoolAdapter2.notifyDataSetChanged();
                        }
                    });
                }


                break;
            case BUILD_TAG_LIST:
                HemaArrayParse<Normal> result3 = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals3 = result3.getObjects();
                tags.clear();
                // Index 0 is the 不限 entry with id "0", in the same role as 全部 in the school lists.
                tags.add(new Normal("0","不限"));
                tags.addAll(normals3);
                if (!isNull(tag_id)){
                    String[] tag_ids = tag_id.split(",");
                    for (String id:tag_ids){
                        for (Normal normal : tags){
                            if (id.equals(normal.getId())){
                                normal.setCheck(true);
                            }
                        }
                    }
                }

                // Unlike the school lists, there is no fallback here: if no tag id matches and
                // tag_id is not exactly "0", nothing starts checked.
                if (!isNull(tag_id) && tag_id.equals("0")){
                    tags.get(0).setCheck(true);
                }else{
                    tags.get(0).setCheck(false);
                }
                StaggeredGridLayoutManager tagManager = new StaggeredGridLayoutManager(
                        3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
                rvTag.setLayoutManager(tagManager);
                rvTag.setPadding(0, 15, 15, 0);
                rvTag.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
                tagAdapter = new HouseMoreTagAdapter(mContext,
                        tags);
                rvTag.setAdapter(tagAdapter);
                tagAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

                    @Override
                    public void onClick(int position) {
                        // Same rule as the school grids: picking a specific tag clears 不限, while
                        // tapping 不限 leaves other tags checked.
                        tags.get(position).setCheck(!tags.get(position).isCheck());
                        if (position > 0)
                            tags.get(0).setCheck(false);
                        tagAdapter.notifyDataSetChanged();
                    }
                });
                break;

        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {

    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask,
                                            int failedType) {

    }

    /**
     * The empty view covers the area outside the panel; tapping it behaves like the back key and
     * returns no result.
     */
    @OnClick({R.id.empty, R.id.tv_ok, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty:
                EventBus.getDefault().post(
                        new EventBusModel(EventBusConfig.REFRESH_MORE));
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
            case R.id.tv_reset:
                // Each loop calls its adapter only when the list has items, so the server-filled
                // lists, still empty before their response, never reach a null adapter.
                for (Normal normal : useTypes){
                    normal.setCheck(false);
                    useTypeAdapter.notifyDataSetChanged();
                }
                for (Normal normal : areas){
                    normal.setCheck(false);
                    areaAdapter.notifyDataSetChanged();
                }
                for (Normal normal : onlineTypes){
                    normal.setCheck(false);
                    onlineAdapter.notifyDataSetChanged();
                }
                for (Normal normal : recents){
                    normal.setCheck(false);
                    recentAdapter.notifyDataSetChanged();
                }
                for (Normal normal : serviceTypes){
                    normal.setCheck(false);
                    serviceAdapter.notifyDataSetChanged();
                }
                for (Normal normal : decorationTypes){
                    normal.setCheck(false);
                    decorationAdapter.notifyDataSetChanged();
                }
                // The 全部 and 不限 entries are cleared too; with nothing checked, the OK handler
                // still sends "0" for schools and tags.
                for (Normal normal : schools){
                    normal.setCheck(false);
                    schoolAdapter.notifyDataSetChanged();
                }
                for (Normal normal : schools2){
                    normal.setCheck(false);
                    schoolAdapter2.notifyDataSetChanged();
                }
                for (Normal normal : tags){
                    normal.setCheck(false);
                    tagAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_ok:
                // These locals shadow the fields of the same names, so OK builds the result
                // without changing the fields.
                String min_area = "";
                String max_area = "";
                String online_type = "";
                String recent_openflag = "";
                String service_type = "";
                String decoration_type = "";
                String use_type = "";
                String school_id = "";
                String school_id1 = "";
                String school_id2 = "";
                String tag_id = "";
                // Bounds are joined in list order as parallel lists. For example, checking 60-90
                // and 120-150 gives min_area "60,120" and max_area "90,150".
                for (Normal normals : areas){
                    if (normals.isCheck()){
                        if (isNull(min_area)){
                            min_area = normals.getMin_price();
                            max_area = normals.getMax_price();
                        }else{
                            min_area = min_area + "," + normals.getMin_price();
                            max_area = max_area + "," + normals.getMax_price();
                        }
                    }
                }
                // With no band checked, both bounds are sent as "0".
                if (isNull(min_area)) {
                    min_area = "0";
                    max_area = "0";
                }
                // online_type and service_type get no default and go back as empty strings when
                // nothing is checked.
                for (Normal normals : onlineTypes){
                    if (normals.isCheck()){
                        if (isNull(online_type)){
                            online_type = normals.getId();
                        }else{
                            online_type = online_type + "," + normals.getId();
                        }
                    }
                }
                for (Normal normals : recents){
                    if (normals.isCheck()){
                        if (isNull(recent_openflag)){
                            recent_openflag = normals.getId();
                        }else{
                            recent_openflag = recent_openflag + "," + normals.getId();
                        }
                    }
                }
                // recent_openflag, decoration_type and use_type fall back to "0" when nothing in
                // their group is checked.
                if (isNull(recent_openflag)) {
                    recent_openflag = "0";
                }
                for (Normal normals : serviceTypes){
                    if (normals.isCheck()){
                        if (isNull(service_type)){
                            service_type = normals.getId();
                        }else{
                            service_type = service_type + "," + normals.getId();
                        }
                    }
                }

                for (Normal normals : decorationTypes){
                    if (normals.isCheck()){
                        if (isNull(decoration_type)){
                            decoration_type = normals.getId();
                        }else{
                            decoration_type = decoration_type + "," + normals.getId();
                        }
                    }
                }

                if (isNull(decoration_type)) {
                    decoration_type = "0";
                }
                for (Normal normals : useTypes){
                    if (normals.isCheck()){
                        if (isNull(use_type)){
                            use_type = normals.getId();
                        }else{
                            use_type = use_type + "," + normals.getId();
                        }
                    }
                }
                if (isNull(use_type)) {
                    use_type = "0";
                }
                // Because 全部 is at index 0, a checked 全部 sets "0" and the break skips every other
                // school, so 全部 overrides specific picks.
                for (Normal normals : schools){
                    if (normals.isCheck()){
                        if (normals.getId().equals("0")){
                            school_id1 = "0";
                            break;
                        }else{
                            if (isNull(school_id1)){
                                school_id1 = normals.getId();
                            }else{
                                school_id1 = school_id1 + "," + normals.getId();
                            }
                        }

                    }
                }
                for (Normal normals : schools2){
                    if (normals.isCheck()){
                        if (normals.getId().equals("0")){
                            school_id2 = "0";
                            break;
                        }else{
                            if (isNull(school_id2)){
                                school_id2 = normals.getId();
                            }else{
                                school_id2 = school_id2 + "," + normals.getId();
                            }
                        }

                    }
                }
                // Merge the two lists, with a "0" on one side yielding to the other's picks. For
                // example, "0" and "7,9" give "7,9", "3" and "0" give "3", both "0" give "0", and
                // "3" and "7" give "3,7".
                if (isNull(school_id2) && isNull(school_id1)){
                    school_id = "0";
                }else if (isNull(school_id2) && !isNull(school_id1)){
                    school_id = school_id1;
                }else if (isNull(school_id1) && !isNull(school_id2)){
                    school_id = school_id2;
                }else if (school_id1.equals("0")){
                    school_id = school_id2;
                }else if (school_id2.equals("0")){
                    school_id = school_id1;
                }else{
                    school_id = school_id1 + "," + school_id2;
                }
                // Writes the merged school id string to the debug log.
                log_d("school_id=="+school_id);

                // Same rule as the school lists: a checked 不限 at index 0 gives "0" and ignores the
                // other tags.
                for (Normal normals : tags){
                    if (normals.isCheck()){
                        if (normals.getId().equals("0")){
                            tag_id = "0";
                            break;
                        }else{
                            if (isNull(tag_id)){
                                tag_id = normals.getId();
                            }else{
                                tag_id = tag_id + "," + normals.getId();
                            }
                        }

                    }
                }

                if (isNull(tag_id)) {
                    tag_id = "0";
                }
                // The nine extras use the same keys that getExras reads, so the caller can pass
                // this intent's values straight back the next time it opens the panel.
                Intent it = new Intent();
                it.putExtra("min_area", min_area);
                it.putExtra("max_area", max_area);
                it.putExtra("online_type", online_type);
                it.putExtra("recent_openflag", recent_openflag);
                it.putExtra("service_type", service_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("use_type", use_type);
                it.putExtra("school_id", school_id);
                it.putExtra("tag_id", tag_id);
                // Only this path sets RESULT_OK with data; leaving by back or the empty area sets
                // no result.
                setResult(RESULT_OK, it);
                finish();
                overridePendingTransition(0, R.anim.top_out);

                break;
        }
    }
}
