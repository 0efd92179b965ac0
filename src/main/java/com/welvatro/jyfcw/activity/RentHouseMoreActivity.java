/*
 * Shows a filter panel for rental listings where the user picks tags in nine grids: use type,
 * building type, two school lists, decoration, source, floor level, sort order and settings. Each
 * grid is backed by a list of Normal items, and each item's check flag is the selection. The local
 * grids are built and preselected in onCreate from the filter strings in the fields. Use types,
 * both school lists and settings are requested from the server in onCreate and built in
 * callBackForServerSuccess as each response arrives. OK turns the checked items into comma-joined
 * id strings and returns them as extras with RESULT_OK; Reset clears every check; Back or tapping
 * the empty area posts REFRESH_MORE and closes without a result.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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

/**
 * The only filter state is the check flags of the Normal lists below. The adapters draw those
 * flags, so every change to a selection is followed by notifyDataSetChanged on the matching
 * adapter.
 */
public class RentHouseMoreActivity extends BaseActivity {
    @BindView(R.id.rv_use_type)
    RecyclerView rvUseType;
    @BindView(R.id.rv_build_type)
    RecyclerView rvBuildType;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    @BindView(R.id.rv_school2)
    RecyclerView rvSchool2;
    @BindView(R.id.rv_decoration_type)
    RecyclerView rvDecorationType;
    @BindView(R.id.rv_from_type)
    RecyclerView rvFromType;
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.rv_orderby_type)
    RecyclerView rvOrderbyType;
    @BindView(R.id.rv_setting_ids)
    RecyclerView rvSettingIds;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.empty)
    View empty;
    /**
     * The adapters for use types, settings and both school grids stay null until their server
     * responses arrive; the other adapters are created in onCreate.
     */
    private HouseMoreTagAdapter useTypeAdapter, buildAdapter, decorationAdapter, fromTypeAdapter, levelAdapter, orderbyTypeAdapter, settingIdAdapter;
    private HouseMoreTagSchoolAdapter schoolAdapter, schoolAdapter2;
    /**
     * Two school grids fed by separate school-list responses; each starts with a synthetic 全部
     * entry with id "0", followed by the server schools that pass the name filter.
     */
    private ArrayList<Normal> schools = new ArrayList<>(), schools2 = new ArrayList<>();
    private User user;
    /**
     * Backing lists for the tag grids. In useTypes, buildTypes, fromTypes, levels and settingIds,
     * index 0 is the all or unlimited entry, which several click handlers address by position.
     */
    private ArrayList<Normal> useTypes = new ArrayList<>(), buildTypes = new ArrayList<>(), decorationTypes = new ArrayList<>(), fromTypes = new ArrayList<>(), levels = new ArrayList<>(), settingIds = new ArrayList<>(), orderbyTypes = new ArrayList<>();
    /**
     * Incoming filters as comma-joined ids such as "1,3", used only to preselect tags. getExras
     * overwrites them with Intent extras, which may be null. The OK handler never writes them
     * back, because it declares locals with the same names.
     */
    private String use_type = "0", school_id = "0", build_type = "0", decoration_type = "0", from_type = "0", level = "", orderby_type = "", setting_ids = "0";
    private String token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife binds the views before super.onCreate, so the
        // bound views already exist while the base class sets up.
        setContentView(R.layout.activity_renthouse_more);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        user=BaseApplication.getInstance().getCurrentUser();
        // Four requests start here and are answered asynchronously in callBackForServerSuccess.
        // The use type, school and settings grids stay empty until their replies come, while the
        // grids built below show at once.
        getNetWorker().rentHouseUseList();
        getNetWorker().schoolList("1");
        getNetWorker().schoolList("2");
        getNetWorker().pubSetList("2");
        // Building ids are the single characters "0" to "6", so the contains test below against a
        // comma-joined string such as "1,4" checks exactly ids 1 and 4. "0" stands for 不限.
        buildTypes.add(new Normal("0", "不限"));
        buildTypes.add(new Normal("1", "多层"));
        buildTypes.add(new Normal("2", "小高层"));
        buildTypes.add(new Normal("3", "高层"));
        buildTypes.add(new Normal("4", "别墅"));
        buildTypes.add(new Normal("5", "平房"));
        buildTypes.add(new Normal("6", "其它"));
        if (!isNull(build_type)) {
            for (Normal normal : buildTypes) {
                if (build_type.contains(normal.getId())) {
                    normal.setCheck(true);
                }
            }
        }
        // Three columns. Turning off vertical scrolling stops this RecyclerView from scrolling its
        // own content, and every grid on this screen repeats that setup.
        StaggeredGridLayoutManager OnlineManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBuildType.setLayoutManager(OnlineManager);
        // setPadding takes raw pixels, so this 15px inset does not scale with density the way the
        // dip2px item spacing does.
        rvBuildType.setPadding(0, 15, 0, 0);
        rvBuildType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        buildAdapter = new HouseMoreTagAdapter(mContext, buildTypes);
        rvBuildType.setAdapter(buildAdapter);
        // Multi-select toggle. Checking or unchecking any specific type clears 不限 at index 0, but
        // tapping 不限 only toggles it and leaves other types checked. On OK, any set that contains
        // "0" collapses to "0".
        buildAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                buildTypes.get(position).setCheck(!buildTypes.get(position).isCheck());
                if (position > 0)
                    buildTypes.get(0).setCheck(false);
                buildAdapter.notifyDataSetChanged();
            }
        });

        // Decoration has no unlimited entry. It is a plain multi-select, and an empty selection is
        // sent as "0" on OK.
        decorationTypes.add(new Normal("1", "毛坯"));
        decorationTypes.add(new Normal("2", "简装"));
        decorationTypes.add(new Normal("3", "精装修"));
        decorationTypes.add(new Normal("4", "混合装"));
        decorationTypes.add(new Normal("5", "新豪华装"));
        decorationTypes.add(new Normal("6", "清水装"));
        decorationTypes.add(new Normal("7", "柚木装"));
        // Substring matching works because every decoration id is one character; for example,
        // "2,5" checks 简装 and 新豪华装.
        for (Normal normal : decorationTypes) {
            if (decoration_type.contains(normal.getId())) {
                normal.setCheck(true);
            }
        }
        StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvDecorationType.setLayoutManager(decorationManager);
        rvDecorationType.setPadding(0, 15, 15, 0);
        rvDecorationType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        decorationAdapter = new HouseMoreTagAdapter(mContext, decorationTypes);
        rvDecorationType.setAdapter(decorationAdapter);
        decorationAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                decorationTypes.get(position).setCheck(!decorationTypes.get(position).isCheck());
                decorationAdapter.notifyDataSetChanged();
            }
        });

        // Source options are 全部, 个人 and 中介; the default from_type "0" preselects 全部.
        fromTypes.add(new Normal("0", "全部"));
        fromTypes.add(new Normal("1", "个人"));
        fromTypes.add(new Normal("2", "中介"));
        for (Normal normal : fromTypes) {
            if (from_type.contains(normal.getId())) {
                normal.setCheck(true);
            }
        }
        StaggeredGridLayoutManager from_typeManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvFromType.setLayoutManager(from_typeManager);
        rvFromType.setPadding(0, 15, 15, 0);
        rvFromType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        fromTypeAdapter = new HouseMoreTagAdapter(mContext, fromTypes);
        rvFromType.setAdapter(fromTypeAdapter);
        // Single select: every item is cleared before the tapped one is checked, so exactly one
        // source stays checked until Reset.
        fromTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal normal : fromTypes)
                    normal.setCheck(false);
                fromTypes.get(position).setCheck(true);
                fromTypeAdapter.notifyDataSetChanged();
            }
        });

        // Each floor range carries two values besides its label, read on OK through getMin_price
        // and getMax_price. 全部 has both values empty and maps to level "".
        levels.add(new Normal("全部", "", ""));
        levels.add(new Normal("地下室", "0", "0"));
        levels.add(new Normal("1-3层", "1", "3"));
        levels.add(new Normal("3-6层", "3", "6"));
        levels.add(new Normal("6-12层", "6", "12"));
        levels.add(new Normal("12层以上", "13", "13"));
        // Preselection matches the exact strings OK produces: "" for 全部, "0" for the basement,
        // "13" for above 12 floors, and "1,3", "3,6" or "6,12" for the ranges. Any other value
        // leaves every level unchecked.
        if (isNull(level))
            levels.get(0).setCheck(true);
        else if (level.equals("0"))
            levels.get(1).setCheck(true);
        else if (level.equals("1,3"))
            levels.get(2).setCheck(true);
        else if (level.equals("3,6"))
            levels.get(3).setCheck(true);
        else if (level.equals("6,12"))
            levels.get(4).setCheck(true);
        else if (level.equals("13"))
            levels.get(5).setCheck(true);

        StaggeredGridLayoutManager levelManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLevel.setLayoutManager(levelManager);
        rvLevel.setPadding(0, 15, 15, 0);
        rvLevel.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        levelAdapter = new HouseMoreTagAdapter(mContext, levels);
        rvLevel.setAdapter(levelAdapter);
        // Single select like the source grid, so at most one floor range reaches the OK handler.
        levelAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal normal : levels)
                    normal.setCheck(false);
                levels.get(position).setCheck(true);
                levelAdapter.notifyDataSetChanged();
            }
        });

        // Sort order has no default entry. An empty orderby_type leaves every option unchecked,
        // and OK then returns "" for it.
        orderbyTypes.add(new Normal("1", "面积低到高"));
        orderbyTypes.add(new Normal("2", "面积高到低"));
        orderbyTypes.add(new Normal("3", "租金低到高"));
        orderbyTypes.add(new Normal("4", "租金高到低"));
        for (Normal normal : orderbyTypes) {
            if (orderby_type.contains(normal.getId())) {
                normal.setCheck(true);
            }
        }
        StaggeredGridLayoutManager orderbyTypesManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvOrderbyType.setLayoutManager(orderbyTypesManager);
        rvOrderbyType.setPadding(0, 15, 15, 0);
        rvOrderbyType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        orderbyTypeAdapter = new HouseMoreTagAdapter(mContext, orderbyTypes);
        rvOrderbyType.setAdapter(orderbyTypeAdapter);
        // Single select; after Reset no option is checked, which the OK handler returns as an
        // empty orderby_type.
        orderbyTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal normal : orderbyTypes)
                    normal.setCheck(false);
                orderbyTypes.get(position).setCheck(true);
                orderbyTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean onKeyBack() {
        // Back closes without calling setResult, unlike OK, so listeners learn of the closing only
        // through the REFRESH_MORE event.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_MORE));
        finish();
        // No enter animation (0); top_out replaces the default exit transition, the same as on the
        // other two closing paths.
        overridePendingTransition(0, R.anim.top_out);
        return true;
    }

    @Override
    protected void getExras() {
        // A missing extra makes getStringExtra return null, which replaces the field's default.
        // The isNull checks in onCreate and callBackForServerSuccess handle that for build_type,
        // level, use_type, school_id and setting_ids.
        school_id = mIntent.getStringExtra("school_id");
        build_type = mIntent.getStringExtra("build_type");
        use_type = mIntent.getStringExtra("use_type");
        decoration_type = mIntent.getStringExtra("decoration_type");
        from_type = mIntent.getStringExtra("from_type");
        level = mIntent.getStringExtra("level");
        orderby_type = mIntent.getStringExtra("orderby_type");
        setting_ids = mIntent.getStringExtra("setting_ids");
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

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        // The request type stored on the task selects which grid the response fills. Each case
        // rebuilds its list from scratch and creates a new adapter.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case RENT_HOUSE_USE_LIST:
                HemaArrayParse<Normal> rResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals = rResult.getObjects();
                // A synthetic 不限 entry with id "0" is put before the server's use types, so index
                // 0 is always the unlimited option.
                useTypes.clear();
                useTypes.add(new Normal("0", "不限"));
                useTypes.addAll(normals);
                if (!isNull(use_type)) {
                    // use_type is split on commas and compared with equals, so server ids of any
                    // length match exactly. For example, "0,7" checks 不限 and also type 7 if the
                    // server returned it.
                    String[] s = use_type.split(",");
                    for (String ss : s) {
                        for (Normal normal : useTypes) {
                            if (ss.equals(normal.getId()))
                                normal.setCheck(true);
                        }
                    }
                }
                StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvUseType.setLayoutManager(decorationManager);
                rvUseType.setPadding(0, 15, 0, 0);
                rvUseType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
                useTypeAdapter = new HouseMoreTagAdapter(mContext, useTypes);
                rvUseType.setAdapter(useTypeAdapter);
                // Same toggle rule as the building grid: picking a specific use type clears 不限,
                // while checking 不限 leaves the others checked.
                useTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        useTypes.get(position).setCheck(!useTypes.get(position).isCheck());
                        if (position > 0)
                            useTypes.get(0).setCheck(false);
                        useTypeAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case SCHOOL_LIST:
                HemaArrayParse<Normal> sResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals3 = sResult.getObjects();
                // The keytype request parameter tells the two school responses apart: "1" fills
                // the first grid and any other value fills the second.
                if (netTask.getParams().get("keytype").equals("1")) {
                    // only the listed schools are offered as filter options
                    ArrayList<Normal> normals2 = new ArrayList<>();
                    String[] needSchool = {"南菁中学", "江阴初级中学（市中）", "暨阳中学", "江阴第一初级中学"};
                    // A server school is kept only when its name exactly equals one of the listed
                    // names. The grid keeps the server's order, and a name that differs in any
                    // character is left out.
                    for (int i = 0; i < normals3.size(); i++) {
                        for (int j = 0; j < needSchool.length; j++) {
                            if (normals3.get(i).getName().equals(needSchool[j]))
                                normals2.add(normals3.get(i));
                        }
                    }
                    // checked records whether any entry, including 全部, ended up selected from
                    // school_id.
                    boolean checked = false;
                    schools.clear();
                    schools.add(new Normal("0", "全部"));
                    schools.addAll(normals2);
                    // school_id holds ids from both school grids combined, so each grid checks
                    // only the ids it contains and ignores the rest.
                    if (!isNull(school_id)) {
                        String[] s = school_id.split(",");
                        for (String ss : s) {
                            for (Normal normal : schools) {
                                if (ss.equals(normal.getId())) {
                                    normal.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }
                    // 全部 is decided after the loop and is checked only when school_id is exactly
                    // "0", so "0,5" checks school 5 but not 全部. When nothing matched, the fallback
                    // below checks 全部. For example, school_id "12" that names only a school in the
                    // other grid leaves this grid with 全部 checked.
                    if (!isNull(school_id) && school_id.equals("0")) {
                        schools.get(0).setCheck(true);
                        checked = true;
                    } else schools.get(0).setCheck(false);
                    if (!checked)
                        schools.get(0).setCheck(true);
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rvSchool.setLayoutManager(Manager);
                    rvSchool.setPadding(0, 15, 0, 0);
                    // The school grids use the school tag adapter and 3dp spacing instead of the
                    // 7dp used elsewhere.
                    rvSchool.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 3)));
                    schoolAdapter = new HouseMoreTagSchoolAdapter(mContext, schools);
                    rvSchool.setAdapter(schoolAdapter);
                    // Same rule as the other multi-selects: a specific school clears 全部, and
                    // tapping 全部 only toggles it.
                    schoolAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            schools.get(position).setCheck(!schools.get(position).isCheck());
                            if (position > 0)
                                schools.get(0).setCheck(false);
                            schoolAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // The second school grid gets the same exact-name filter, preselection and 全部
                    // fallback as the first, applied to schools2 and rvSchool2.
                    ArrayList<Normal> normals2 = new ArrayList<>();
                    String[] needSchool = {"实验小学", "城中实验小学西区", "城中实验小学东校区", "新澄江中心小学", "花园实验小学"};
                    for (int i = 0; i < normals3.size(); i++) {
                        for (int j = 0; j < needSchool.length; j++) {
                            if (normals3.get(i).getName().equals(needSchool[j]))
                                normals2.add(normals3.get(i));
                        }
                    }
                    boolean checked = false;
                    schools2.clear();
                    schools2.add(new Normal("0", "全部"));
                    schools2.addAll(normals2);
                    if (!isNull(school_id)) {
                        String[] s = school_id.split(",");
                        for (String ss : s) {
                            for (Normal normal : schools2) {
                                if (ss.equals(normal.getId())) {
                                    normal.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }
                    if (!isNull(school_id) && school_id.equals("0")) {
                        schools2.get(0).setCheck(true);
                        checked = true;
                    } else schools2.get(0).setCheck(false);
                    if (!checked)
                        schools2.get(0).setCheck(true);
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rvSchool2.setLayoutManager(Manager);
                    rvSchool2.setPadding(0, 15, 0, 0);
                    rvSchool2.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 3)));
                    schoolAdapter2 = new HouseMoreTagSchoolAdapter(mContext, schools2);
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
            case PUB_SETTING_LIST:
                HemaArrayParse<Normal> oResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals4 = oResult.getObjects();
                settingIds.clear();
                // Settings get a 不限 entry with id "0" at index 0, like use types.
                settingIds.add(new Normal("0", "不限"));
                settingIds.addAll(normals4);
                if (!isNull(setting_ids)) {
                    String[] s = setting_ids.split(",");
                    for (String ss : s) {
                        for (Normal normal : settingIds) {
                            if (ss.equals(normal.getId()))
                                normal.setCheck(true);
                        }
                    }
                }
                // 不限 ends up checked only when setting_ids is exactly "0". Unlike the school grids
                // there is no fallback, so a setting_ids whose ids are all missing from the
                // response leaves nothing checked, which OK later sends as "0".
                if (!isNull(setting_ids) && setting_ids.equals("0")) {
                    settingIds.get(0).setCheck(true);
                } else settingIds.get(0).setCheck(false);
                StaggeredGridLayoutManager settingIdsManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvSettingIds.setLayoutManager(settingIdsManager);
                rvSettingIds.setPadding(0, 15, 15, 0);
                rvSettingIds.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
                settingIdAdapter = new HouseMoreTagAdapter(mContext, settingIds);
                rvSettingIds.setAdapter(settingIdAdapter);
                // Same toggle rule as the other multi-selects that have a 不限 entry.
                settingIdAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        settingIds.get(position).setCheck(!settingIds.get(position).isCheck());
                        if (position > 0)
                            settingIds.get(0).setCheck(false);
                        settingIdAdapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {

    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

    }

    @OnClick({R.id.tv_reset, R.id.tv_ok, R.id.empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the empty area works like Back: REFRESH_MORE is posted and the screen closes
            // with no result set.
            case R.id.empty:
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_MORE));
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
            case R.id.tv_reset:
                // Reset unchecks every entry, including the all and unlimited ones. Because
                // notifyDataSetChanged sits inside each loop, a list whose response has not
                // arrived is empty and never reaches its still-null adapter.
                for (Normal normal : useTypes) {
                    normal.setCheck(false);
                    useTypeAdapter.notifyDataSetChanged();
                }
                for (Normal normal : buildTypes) {
                    normal.setCheck(false);
                    buildAdapter.notifyDataSetChanged();
                }
                for (Normal normal : schools) {
                    normal.setCheck(false);
                    schoolAdapter.notifyDataSetChanged();
                }
                for (Normal normal : schools2) {
                    normal.setCheck(false);
                    schoolAdapter2.notifyDataSetChanged();
                }
                for (Normal normal : decorationTypes) {
                    normal.setCheck(false);
                    decorationAdapter.notifyDataSetChanged();
                }
                for (Normal normal : fromTypes) {
                    normal.setCheck(false);
                    fromTypeAdapter.notifyDataSetChanged();
                }
                for (Normal normal : levels) {
                    normal.setCheck(false);
                    levelAdapter.notifyDataSetChanged();
                }
                for (Normal normal : orderbyTypes) {
                    normal.setCheck(false);
                    orderbyTypeAdapter.notifyDataSetChanged();
                }
                for (Normal normal : settingIds) {
                    normal.setCheck(false);
                    settingIdAdapter.notifyDataSetChanged();
                }
                // After Reset, OK returns school_id "0", build_type "0", use_type "",
                // decoration_type "0", from_type "0", level "", orderby_type "" and setting_ids
                // "0".
                break;
            case R.id.tv_ok:
                // These locals shadow the fields of the same names, so the fields keep their
                // incoming values and the chosen filters leave only through the result Intent.
                String school_id1 = "";
                String use_type = "";
                String build_type = "";
                String decoration_type = "";
                String from_type = "";
                String level = "";
                String orderby_type = "";
                String setting_ids = "";
                // Schools are visited from index 0, so a checked 全部 ends the loop at once with
                // "0"; otherwise the checked ids are joined, for example "3,8".
                for (Normal normal : schools) {
                    if (normal.isCheck()) {
                        if (normal.getId().equals("0")) {
                            school_id1 = "0";
                            break;
                        }
                        if (isNull(school_id1)) school_id1 = normal.getId();
                        else school_id1 += "," + normal.getId();
                    }
                }
                String school_id2 = "";
                for (Normal normal : schools2) {
                    if (normal.isCheck()) {
                        if (normal.getId().equals("0")) {
                            school_id2 = "0";
                            break;
                        }
                        if (isNull(school_id2)) school_id2 = normal.getId();
                        else school_id2 += "," + normal.getId();
                    }
                }
                String school_id = "";
                // Merging the two grids: an empty side yields to the other side, a "0" side yields
                // to a concrete list, and two concrete lists are joined. For example, "" and ""
                // give "0"; "0" and "12,15" give "12,15"; "0" and "0" give "0"; "3" and "12" give
                // "3,12".
                if (isNull(school_id2) && isNull(school_id1)) {
                    school_id = "0";
                } else if (isNull(school_id2) && !isNull(school_id1)) {
                    school_id = school_id1;
                } else if (isNull(school_id1) && !isNull(school_id2)) {
                    school_id = school_id2;
                } else {
                    if (school_id1.equals("0"))
                        school_id = school_id2;
                    else if (school_id2.equals("0"))
                        school_id = school_id1;
                    else school_id = school_id1 + "," + school_id2;
                }
                log_d("school_id==" + school_id);

                // All checked building ids are joined first. A set containing "0" then collapses
                // to "0", so 不限 plus 多层 returns "0", and an empty set also returns "0".
                for (Normal normal : buildTypes) {
                    if (normal.isCheck()) {
                        if (isNull(build_type)) build_type = normal.getId();
                        else build_type += "," + normal.getId();
                    }
                }
                if (isNull(build_type) || build_type.contains("0"))
                    build_type = "0";
                // Use types stop at a checked 不限 the way schools do. With nothing checked,
                // use_type stays "" rather than becoming "0".
                for (Normal normal : useTypes) {
                    if (normal.isCheck()) {
                        if (normal.getId().equals("0")) {
                            use_type = "0";
                            break;
                        }
                        if (isNull(use_type)) use_type = normal.getId();
                        else use_type += "," + normal.getId();
                    }
                }
                for (Normal normal : decorationTypes) {
                    if (normal.isCheck()) {
                        if (isNull(decoration_type)) decoration_type = normal.getId();
                        else decoration_type += "," + normal.getId();
                    }
                }
                if (isNull(decoration_type))
                    decoration_type = "0";
                // Source is single select, so the join yields one id; it is empty only after Reset
                // and is then sent as "0".
                for (Normal normal : fromTypes) {
                    if (normal.isCheck()) {
                        if (isNull(from_type)) from_type = normal.getId();
                        else from_type += "," + normal.getId();
                    }
                }
                if (isNull(from_type))
                    from_type = "0";
                // Level comes from the checked floor range: an empty min gives "", "0" and "13"
                // pass through alone, and any other range becomes min and max joined by a comma.
                // These are the same forms onCreate matches when preselecting.
                for (Normal normal : levels) {
                    if (normal.isCheck()) {
                        if (isNull(normal.getMin_price()))
                            level = "";
                        else if (normal.getMin_price().equals("0"))
                            level = "0";
                        else if (normal.getMin_price().equals("13"))
                            level = "13";
                        else level = normal.getMin_price() + "," + normal.getMax_price();
                    }
                }
                // Sort order is single select with no fallback, so nothing checked returns "".
                for (Normal normal : orderbyTypes) {
                    if (normal.isCheck()) {
                        if (isNull(orderby_type)) orderby_type = normal.getId();
                        else orderby_type += "," + normal.getId();
                    }
                }
                // Settings follow the school rule: a checked 不限 at index 0 gives "0" and ends the
                // loop, otherwise the ids are joined, and an empty result defaults to "0".
                for (Normal normal : settingIds) {
                    if (normal.isCheck()) {
                        if (normal.getId().equals("0")) {
                            setting_ids = "0";
                            break;
                        }
                        if (isNull(setting_ids)) setting_ids = normal.getId();
                        else setting_ids += "," + normal.getId();
                    }
                }
                if (isNull(setting_ids)) setting_ids = "0";
                Intent it = new Intent();
                // All eight filters are returned as string extras under the keys getExras reads,
                // in the same formats onCreate and the response handlers use for preselection.
                it.putExtra("build_type", build_type);
                it.putExtra("school_id", school_id);
                it.putExtra("use_type", use_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("from_type", from_type);
                it.putExtra("level", level);
                it.putExtra("orderby_type", orderby_type);
                it.putExtra("setting_ids", setting_ids);
                // Only this path sets RESULT_OK with the filter extras; Back and the empty area
                // close without a result.
                setResult(RESULT_OK, it);
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
        }
    }
}
