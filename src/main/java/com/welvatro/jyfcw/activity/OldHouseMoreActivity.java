/*
 * Shows a "more filters" screen for second-hand houses as grids of tag chips. Each group is backed
 * by an ArrayList<Normal> whose check flags hold the selection. Fixed groups are built in onCreate
 * and preselected from the filter strings that getExras copies out of the launching Intent. Use
 * types, schools and facilities are requested through getNetWorker(), and their grids are built
 * only when callBackForServerSuccess handles each reply. Confirming in onViewClicked joins each
 * group's checked ids into comma-separated strings and returns them with setResult. Back, or
 * tapping the empty area, posts a REFRESH_MORE EventBus event and closes without a result.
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

/**
 * 二手房-更多条件筛选
 */
public class OldHouseMoreActivity extends BaseActivity {

    @BindView(R.id.rv_use_type)
    RecyclerView rvUseType;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.rv_build_type)
    RecyclerView rvBuildType;
    @BindView(R.id.rv_decoration_type)
    RecyclerView rvDecorationType;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    @BindView(R.id.rv_school2)
    RecyclerView rvSchool2;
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
     * One adapter per grid, each created together with its list's click listener. The use-type,
     * school and facility adapters are assigned only inside callBackForServerSuccess, so they hold
     * their default null until that reply has been handled.
     */
    private HouseMoreTagAdapter useTypeAdapter;
    private HouseMoreTagAdapter roomAdapter;
    private HouseMoreTagAdapter buildAdapter;
    private HouseMoreTagAdapter decorationAdapter;
    private HouseMoreTagSchoolAdapter schoolAdapter;
    private HouseMoreTagSchoolAdapter schoolAdapter2;
    private HouseMoreTagAdapter fromTypeAdapter;
    private HouseMoreTagAdapter levelAdapter;
    private HouseMoreTagAdapter orderbyTypeAdapter;
    private HouseMoreTagAdapter settingIdAdapter;
    /**
     * Selection state lives in these lists: listeners flip a Normal's check flag, then call
     * notifyDataSetChanged on the adapter built over that list, and the tv_ok branch reads the
     * flags back. In rooms, buildTypes, useTypes, schools, schools2 and settingIds, index 0 is the
     * "0"-id "any" chip that the multi-select listeners clear.
     */
    private ArrayList<Normal> rooms = new ArrayList<>();
    private ArrayList<Normal> useTypes = new ArrayList<>();
    private ArrayList<Normal> buildTypes = new ArrayList<>();
    private ArrayList<Normal> decorationTypes = new ArrayList<>();
    private ArrayList<Normal> schools = new ArrayList<>();
    private ArrayList<Normal> schools2 = new ArrayList<>();
    private ArrayList<Normal> fromTypes = new ArrayList<>();
    private ArrayList<Normal> levels = new ArrayList<>();
    private ArrayList<Normal> settingIds = new ArrayList<>();
    private ArrayList<Normal> orderbyTypes = new ArrayList<>();
    private User user;

    // 入参
    private String use_type = "0";// 使用类型 多选
    /**
     * Current filter values as comma-separated id strings. getExras overwrites these defaults, and
     * onCreate and the server callbacks match list ids against them to preselect chips. "0" means
     * no restriction here, while level and orderby_type use the empty string for that.
     */
    private String room_count = "0";// 户型 多选
    private String build_type = "0";// 类型(多层..) 多选
    private String decoration_type = "0";// 装修(毛坯..) 多选
    private String school_id = "0";// 入学 多选 (id,id)
    private String from_type = "0";// 出售方 0 全部 1 个人  2 中介
    private String level = "";// 楼层 level=1,3或 13(12层以上)
    private String orderby_type = "";// 排序 单选
    private String setting_ids = "0";// 设施 多选
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife bound before super.onCreate is called, so the injected
        // views exist before anything below configures the grids.
        setContentView(R.layout.activity_oldhouse_more);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        user = BaseApplication.getInstance().getCurrentUser();
        // Replies to these four requests are handled in callBackForServerSuccess, keyed by the
        // task's BaseHttpInformation. The two school requests share one case, and that case picks
        // the middle or primary grid from the request's keytype parameter.
        getNetWorker().secondHouseUseList();
        getNetWorker().schoolList("1");
        getNetWorker().schoolList("2");
        getNetWorker().pubSetList("1");

        // 户型
        rooms.add(new Normal("0", "不限户型"));
        rooms.add(new Normal("1", "一室"));
        rooms.add(new Normal("2", "两室"));
        rooms.add(new Normal("3", "三室"));
        rooms.add(new Normal("4", "四室"));
        rooms.add(new Normal("5", "五室"));
        rooms.add(new Normal("6", "六室"));
        rooms.add(new Normal("7", "六室以上"));
        // Preselection here is substring matching on room_count. For "1,3" the 一室 and 三室 chips are
        // checked, and the default "0" checks only 不限户型, since the ids are single digits 0 to 7.
        for (Normal bean : rooms) {
            if (room_count.contains(bean.getId())) {
                bean.setCheck(true);
            }
        }
        // The three-column grid has vertical scrolling turned off. The same anonymous manager, raw
        // 15 px top and right padding, and 7 dp item gap from BaseUtil.dip2px repeat for every
        // grid except the two school grids.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRoom.setLayoutManager(layoutManager);
        rvRoom.setPadding(0, 15, 15, 0);
        rvRoom.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        roomAdapter = new HouseMoreTagAdapter(mContext, rooms);
        rvRoom.setAdapter(roomAdapter);
        // Multi-select: a tap toggles that chip, and any tap past index 0 also clears 不限户型.
        // Tapping 不限户型 itself only toggles it and leaves other rooms checked; the tv_ok branch
        // then collapses such a mix to "0".
        roomAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                rooms.get(position).setCheck(!rooms.get(position).isCheck());
                if (position > 0) { // 不是全部
                    rooms.get(0).setCheck(false);
                }
                roomAdapter.notifyDataSetChanged();
            }
        });

        // 类型
        buildTypes.add(new Normal("0", "不限"));
        buildTypes.add(new Normal("1", "多层"));
        buildTypes.add(new Normal("2", "小高层"));
        buildTypes.add(new Normal("3", "高层"));
        buildTypes.add(new Normal("4", "别墅"));
        buildTypes.add(new Normal("5", "平房"));
        buildTypes.add(new Normal("6", "其它"));
        // Chips are preselected only when isNull(build_type) is false. For "2,4", 小高层 and 别墅 are
        // checked by substring match; the default "0" checks 不限.
        if (!isNull(build_type)) {
            for (Normal bean : buildTypes) {
                if (build_type.contains(bean.getId())) {
                    bean.setCheck(true);
                }
            }
        }
        StaggeredGridLayoutManager OnlineManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBuildType.setLayoutManager(OnlineManager);
        rvBuildType.setPadding(0, 15, 15, 0);
        rvBuildType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
        buildAdapter = new HouseMoreTagAdapter(mContext, buildTypes);
        rvBuildType.setAdapter(buildAdapter);
        buildAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                buildTypes.get(position).setCheck(!buildTypes.get(position).isCheck());
                if (position > 0) { // 不是全部
                    buildTypes.get(0).setCheck(false);
                }
                buildAdapter.notifyDataSetChanged();
            }
        });

        // 装修
        decorationTypes.add(new Normal("1", "毛坯"));
        decorationTypes.add(new Normal("2", "简装"));
        decorationTypes.add(new Normal("3", "精装修"));
        decorationTypes.add(new Normal("4", "混合装"));
        decorationTypes.add(new Normal("5", "新豪华装"));
        decorationTypes.add(new Normal("6", "清水装"));
        decorationTypes.add(new Normal("7", "柚木装"));
        for (Normal bean : decorationTypes) {
            if (decoration_type.contains(bean.getId())) {
                bean.setCheck(true);
            }
        }
        StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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

        // 出售方
        fromTypes.add(new Normal("0", "全部"));
        fromTypes.add(new Normal("1", "个人"));
        fromTypes.add(new Normal("2", "中介"));
        // The default from_type "0" checks 全部 by substring match; a stored "2" checks 中介.
        for (Normal bean : fromTypes) {
            if (from_type.contains(bean.getId())) {
                bean.setCheck(true);
            }
        }
        StaggeredGridLayoutManager from_typeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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
        // Single-select: every chip is cleared, then the tapped one is checked, so after any tap
        // exactly one seller chip is selected.
        fromTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal bean : fromTypes) {
                    bean.setCheck(false);
                }
                fromTypes.get(position).setCheck(true);
                fromTypeAdapter.notifyDataSetChanged();
            }
        });

        // 楼层
        levels.add(new Normal("全部", "", ""));
        levels.add(new Normal("地下室", "0", "0"));
        levels.add(new Normal("1-3层", "1", "3"));
        levels.add(new Normal("3-6层", "3", "6"));
        levels.add(new Normal("6-12层", "6", "12"));
        levels.add(new Normal("12层以上", "13", "13"));
        // Preselection compares level with the exact strings the tv_ok branch produces. A level
        // that isNull treats as empty selects 全部, and a value matching no branch, such as "2,5",
        // leaves every floor chip unchecked.
        if (isNull(level)) {
            levels.get(0).setCheck(true);
        } else if (level.equals("0")) {
            levels.get(1).setCheck(true);
        } else if (level.equals("1,3")) {
            levels.get(2).setCheck(true);
        } else if (level.equals("3,6")) {
            levels.get(3).setCheck(true);
        } else if (level.equals("6,12")) {
            levels.get(4).setCheck(true);
        } else if (level.equals("13")) {
            levels.get(5).setCheck(true);
        }
        StaggeredGridLayoutManager levelManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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
        // Single-select like the seller grid: all floor chips are cleared, then the tapped one is
        // checked.
        levelAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal bean : levels) {
                    bean.setCheck(false);
                }
                levels.get(position).setCheck(true);
                levelAdapter.notifyDataSetChanged();
            }
        });

        // 排序
        orderbyTypes.add(new Normal("1", "面积低到高"));
        orderbyTypes.add(new Normal("2", "面积高到低"));
        orderbyTypes.add(new Normal("3", "价格低到高"));
        orderbyTypes.add(new Normal("4", "价格高到低"));
        orderbyTypes.add(new Normal("5", "单价低到高"));
        orderbyTypes.add(new Normal("6", "单价高到低"));
        // Sort order has no "any" chip. The default orderby_type is empty and matches no id, so
        // nothing is preselected; a stored "3" checks 价格低到高.
        for (Normal bean : orderbyTypes) {
            if (orderby_type.contains(bean.getId())) {
                bean.setCheck(true);
            }
        }
        StaggeredGridLayoutManager orderbyTypesManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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
        // Single-select: all sort chips are cleared, then the tapped one is checked. Until a tap,
        // orderby_type is returned empty.
        orderbyTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal bean : orderbyTypes) {
                    bean.setCheck(false);
                }
                orderbyTypes.get(position).setCheck(true);
                orderbyTypeAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected boolean onKeyBack() {
        // Back posts REFRESH_MORE and finishes without calling setResult, so the caller receives
        // no filter extras. The top_out exit animation matches the other two close paths in
        // onViewClicked.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_MORE));
        finish();
        overridePendingTransition(0, R.anim.top_out);
        return true;
    }

    @Override
    protected void getExras() {
        // These keys are the same ones the tv_ok branch writes, so one run's result extras can be
        // passed as the next launch's extras and preselect the same chips.
        room_count = mIntent.getStringExtra("room_count");
        build_type = mIntent.getStringExtra("build_type");
        use_type = mIntent.getStringExtra("use_type");
        decoration_type = mIntent.getStringExtra("decoration_type");
        school_id = mIntent.getStringExtra("school_id");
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
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        // The task's BaseHttpInformation tag chooses which grid the reply builds. Each case casts
        // the result to HemaArrayParse<Normal> and takes its object list.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case SECOND_HOUSE_USE_LIST://二手房-自定义条件参数项-使用类型
                HemaArrayParse<Normal> rResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals = rResult.getObjects();
                // The list is cleared before 不限 and the server items are added, so a second reply
                // replaces the entries instead of appending to them.
                useTypes.clear();
                useTypes.add(new Normal("0", "不限"));
                useTypes.addAll(normals);
                // Unlike the substring checks in onCreate, ids here are compared whole after
                // splitting on commas. "1,12" checks ids 1 and 12 but not 2, and "0" checks the 不限
                // chip.
                if (!isNull(use_type)) {
                    String[] s = use_type.split(",");
                    for (String ss : s) {
                        for (Normal bean : useTypes) {
                            if (ss.equals(bean.getId())) {
                                bean.setCheck(true);
                            }
                        }
                    }
                }
                StaggeredGridLayoutManager decorationManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvUseType.setLayoutManager(decorationManager);
                rvUseType.setPadding(0, 15, 15, 0);
                rvUseType.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 7)));
                useTypeAdapter = new HouseMoreTagAdapter(mContext, useTypes);
                rvUseType.setAdapter(useTypeAdapter);
                // Same multi-select rule as the room grid: a toggle past index 0 clears 不限.
                useTypeAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        useTypes.get(position).setCheck(!useTypes.get(position).isCheck());
                        if (position > 0) { // 不是全部
                            useTypes.get(0).setCheck(false);
                        }
                        useTypeAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case SCHOOL_LIST://学校列表
                HemaArrayParse<Normal> sResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals3 = sResult.getObjects();
                // keytype "1" builds the middle-school grid into schools and rvSchool; any other
                // value builds the primary grid into schools2 and rvSchool2.
                if (netTask.getParams().get("keytype").equals("1")) {
                    // 中学
                    ArrayList<Normal> normals2 = new ArrayList<>();
                    // Only server entries whose name exactly equals one of these fixed names
                    // become chips. They keep the server's order, because the outer loop walks the
                    // reply, and a name absent from the reply just yields no chip.
                    String[] needSchool = {"南菁中学", "江阴初级中学（市中）", "暨阳中学", "江阴第一初级中学"};
                    for (int i = 0; i < normals3.size(); i++) {
                        for (int j = 0; j < needSchool.length; j++) {
                            if (normals3.get(i).getName().equals(needSchool[j])) {
                                normals2.add(normals3.get(i));
                            }
                        }
                    }
                    // checked records whether any chip matched school_id. That one string covers
                    // both school grids, so ids from either grid are tried here, and ids of the
                    // other grid simply match nothing.
                    boolean checked = false;
                    schools.clear();
                    schools.add(new Normal("0", "全部"));
                    schools.addAll(normals2);
                    if (!isNull(school_id)) {
                        String[] s = school_id.split(",");
                        for (String ss : s) {
                            for (Normal bean : schools) {
                                if (ss.equals(bean.getId())) {
                                    bean.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }
                    // Trace for "0,5": the split checks 全部 and the 5 chip, then this else branch
                    // unchecks 全部, leaving only 5. For exactly "0", 全部 stays checked.
                    if (!isNull(school_id) && school_id.equals("0")) {
                        schools.get(0).setCheck(true);
                        checked = true;
                    } else {
                        schools.get(0).setCheck(false);
                    }
                    // Fallback to 全部 when nothing matched. For example, a school_id of "5" whose
                    // school is only in the primary list leaves this middle-school grid on 全部.
                    if (!checked) {
                        schools.get(0).setCheck(true);
                    }
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rvSchool.setLayoutManager(Manager);
                    // School grids use no right padding and a 3 dp gap, unlike the 15 px padding
                    // and 7 dp gap of the other grids.
                    rvSchool.setPadding(0, 15, 0, 0);
                    rvSchool.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(mContext, 3)));
                    schoolAdapter = new HouseMoreTagSchoolAdapter(mContext, schools);
                    rvSchool.setAdapter(schoolAdapter);
                    // Multi-select: toggling a school past index 0 clears 全部; tapping 全部 only
                    // toggles itself.
                    schoolAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            schools.get(position).setCheck(!schools.get(position).isCheck());
                            if (position > 0) { // 不是全部
                                schools.get(0).setCheck(false);
                            }
                            schoolAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // 小学
                    ArrayList<Normal> normals2 = new ArrayList<>();
                    String[] needSchool = {"实验小学", "城中实验小学西区", "城中实验小学东校区", "新澄江中心小学", "花园实验小学"};
                    for (int i = 0; i < normals3.size(); i++) {
                        for (int j = 0; j < needSchool.length; j++) {
                            if (normals3.get(i).getName().equals(needSchool[j])) {
                                normals2.add(normals3.get(i));
                            }
                        }
                    }
                    boolean checked = false;
                    schools2.clear();
                    schools2.add(new Normal("0", "全部"));
                    schools2.addAll(normals2);
                    if (!isNull(school_id)) {
                        String[] s = school_id.split(",");
                        for (String ss : s) {
                            for (Normal bean : schools2) {
                                if (ss.equals(bean.getId())) {
                                    bean.setCheck(true);
                                    checked = true;
                                }
                            }
                        }
                    }
                    // Same rule as the middle-school grid: 全部 stays checked only for exactly "0"
                    // or when no id matched.
                    if (!isNull(school_id) && school_id.equals("0")) {
                        schools2.get(0).setCheck(true);
                        checked = true;
                    } else {
                        schools2.get(0).setCheck(false);
                    }
                    if (!checked) {
                        schools2.get(0).setCheck(true);
                    }
                    StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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
                            if (position > 0) { // 不是全部
                                schools2.get(0).setCheck(false);
                            }
                            schoolAdapter2.notifyDataSetChanged();
                        }
                    });
                }
                break;
            case PUB_SETTING_LIST://设施列表
                HemaArrayParse<Normal> oResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals4 = oResult.getObjects();
                // Facilities are rebuilt from scratch with 不限 at index 0, then preselected by
                // whole-id match after splitting setting_ids on commas.
                settingIds.clear();
                settingIds.add(new Normal("0", "不限"));
                settingIds.addAll(normals4);
                if (!isNull(setting_ids)) {
                    String[] s = setting_ids.split(",");
                    for (String ss : s) {
                        for (Normal bean : settingIds) {
                            if (ss.equals(bean.getId())) {
                                bean.setCheck(true);
                            }
                        }
                    }
                }
                // 不限 is checked only when setting_ids is exactly "0". Unlike the school grids
                // there is no fallback, so an id list that matches nothing leaves every facility
                // chip unchecked.
                if (!isNull(setting_ids) && setting_ids.equals("0")) {
                    settingIds.get(0).setCheck(true);
                } else {
                    settingIds.get(0).setCheck(false);
                }
                StaggeredGridLayoutManager settingIdsManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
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
                // Same multi-select rule: a toggle past index 0 clears 不限.
                settingIdAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        settingIds.get(position).setCheck(!settingIds.get(position).isCheck());
                        if (position > 0) { // 不是全部
                            settingIds.get(0).setCheck(false);
                        }
                        settingIdAdapter.notifyDataSetChanged();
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
     * 点击监听事件
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok, R.id.empty})
    public void onViewClicked(View view) {
        // Reset unchecks every chip in all ten lists, "any" chips included, and keeps the screen
        // open. A confirm right after a reset returns "0" for every multi-select group and for
        // from_type, and "" for level and orderby_type.
        switch (view.getId()) {
            case R.id.tv_reset:
                for (Normal bean : useTypes) {
                    bean.setCheck(false);
                    useTypeAdapter.notifyDataSetChanged();
                }
                for (Normal bean : buildTypes) {
                    bean.setCheck(false);
                    buildAdapter.notifyDataSetChanged();
                }
                for (Normal bean : rooms) {
                    bean.setCheck(false);
                    roomAdapter.notifyDataSetChanged();
                }
                for (Normal bean : decorationTypes) {
                    bean.setCheck(false);
                    decorationAdapter.notifyDataSetChanged();
                }
                for (Normal bean : schools) {
                    bean.setCheck(false);
                    schoolAdapter.notifyDataSetChanged();
                }
                for (Normal bean : schools2) {
                    bean.setCheck(false);
                    schoolAdapter2.notifyDataSetChanged();
                }
                for (Normal bean : fromTypes) {
                    bean.setCheck(false);
                    fromTypeAdapter.notifyDataSetChanged();
                }
                for (Normal bean : levels) {
                    bean.setCheck(false);
                    levelAdapter.notifyDataSetChanged();
                }
                for (Normal bean : orderbyTypes) {
                    bean.setCheck(false);
                    orderbyTypeAdapter.notifyDataSetChanged();
                }
                for (Normal bean : settingIds) {
                    bean.setCheck(false);
                    settingIdAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_ok:
                // These locals shadow the fields of the same names. Confirming therefore builds
                // fresh strings from the chip flags and leaves the fields as getExras loaded them.
                String room_count = "";
                String use_type = "";
                String build_type = "";
                String decoration_type = "";
                String school_id1 = "";
                String school_id2 = "";
                String from_type = "";
                String level = "";
                String orderby_type = "";
                String setting_ids = "";
                // Checked ids are joined in list order: 两室 plus 四室 gives "2,4". If 不限户型 is also
                // checked, the string contains "0" and becomes "0"; an empty selection becomes "0"
                // too.
                for (Normal bean : rooms) {
                    if (bean.isCheck()) {
                        if (isNull(room_count)) {
                            room_count = bean.getId();
                        } else {
                            room_count = room_count + "," + bean.getId();
                        }
                    }
                }
                if (isNull(room_count) || room_count.contains("0")) {
                    room_count = "0"; // 全部
                }
                // Same joining and collapse rule as rooms. Build-type ids are 0 to 6, so
                // containing "0" means 不限 was checked.
                for (Normal bean : buildTypes) {
                    if (bean.isCheck()) {
                        if (isNull(build_type)) {
                            build_type = bean.getId();
                        } else {
                            build_type = build_type + "," + bean.getId();
                        }
                    }
                }
                if (isNull(build_type) || build_type.contains("0")) {
                    build_type = "0"; // 全部
                }
                // 不限 is index 0 and visited first, so when it is checked the loop stops at once
                // with "0". The comma-wrapped test below matches only a whole 0 id, so a server id
                // such as "10" in "10,3" is not mistaken for it.
                for (Normal bean : useTypes) {
                    if (bean.isCheck()) {
                        if (bean.getId().equals("0")) {
                            use_type = "0";
                            break;
                        } else {
                            if (isNull(use_type)) {
                                use_type = bean.getId();
                            } else {
                                use_type = use_type + "," + bean.getId();
                            }
                        }
                    }
                }
                if (isNull(use_type) || ("," + use_type + ",").contains(",0,")) {
                    use_type = "0"; // 全部
                }
                // Decoration has no "any" chip to collapse on. Checked ids are joined as they are,
                // and only an empty result becomes "0".
                for (Normal bean : decorationTypes) {
                    if (bean.isCheck()) {
                        if (isNull(decoration_type)) {
                            decoration_type = bean.getId();
                        } else {
                            decoration_type = decoration_type + "," + bean.getId();
                        }
                    }
                }
                if (isNull(decoration_type)) {
                    decoration_type = "0"; // 全部
                }
                // Middle schools: a checked 全部 ends the loop with "0"; otherwise the checked ids
                // are joined, and none checked leaves "".
                for (Normal bean : schools) {
                    if (bean.isCheck()) {
                        if (bean.getId().equals("0")) {
                            school_id1 = "0";
                            break;
                        } else {
                            if (isNull(school_id1)) {
                                school_id1 = bean.getId();
                            } else {
                                school_id1 = school_id1 + "," + bean.getId();
                            }
                        }
                    }
                }
                // Primary schools are handled the same way, into school_id2.
                for (Normal bean : schools2) {
                    if (bean.isCheck()) {
                        if (bean.getId().equals("0")) {
                            school_id2 = "0";
                            break;
                        } else {
                            if (isNull(school_id2)) {
                                school_id2 = bean.getId();
                            } else {
                                school_id2 = school_id2 + "," + bean.getId();
                            }
                        }
                    }
                }
                String school_id;
                // Merges the two school strings. "" and "" give "0"; "0" and "5,7" give "5,7"; "3"
                // and "0" give "3"; "3" and "5,7" give "3,5,7"; "0" and "0" give "0".
                if (isNull(school_id2) && isNull(school_id1)) {
                    school_id = "0";
                } else if (isNull(school_id2) && !isNull(school_id1)) {
                    school_id = school_id1;
                } else if (isNull(school_id1) && !isNull(school_id2)) {
                    school_id = school_id2;
                } else if (school_id1.equals("0")) {
                    school_id = school_id2;
                } else if (school_id2.equals("0")) {
                    school_id = school_id1;
                } else {
                    school_id = school_id1 + "," + school_id2;
                }
                log_d("school_id==" + school_id);
                // The seller grid is single-select, so at most one id is normally joined here;
                // none checked becomes "0".
                for (Normal bean : fromTypes) {
                    if (bean.isCheck()) {
                        if (isNull(from_type)) {
                            from_type = bean.getId();
                        } else {
                            from_type = from_type + "," + bean.getId();
                        }
                    }
                }
                if (isNull(from_type)) {
                    from_type = "0"; // 全部
                }
                // Floors map to level through the stored bounds. Min "" gives "", min "0" gives
                // "0", min "13" gives "13", and any other chip gives "min,max", such as "6,12". If
                // several chips were checked, the last one wins.
                for (Normal bean : levels) {
                    if (bean.isCheck()) {
                        if (isNull(bean.getMin_price())) { // 全部
                            level = "";
                        } else if (bean.getMin_price().equals("0")) { // 地下
                            level = "0";
                        } else if (bean.getMin_price().equals("13")) { // 13以上
                            level = "13";
                        } else {
                            level = bean.getMin_price() + "," + bean.getMax_price();
                        }
                    }
                }
                // Sort is sent as the checked id, or "" when none is checked. There is no "0"
                // default here.
                for (Normal bean : orderbyTypes) {
                    if (bean.isCheck()) {
                        if (isNull(orderby_type)) {
                            orderby_type = bean.getId();
                        } else {
                            orderby_type = orderby_type + "," + bean.getId();
                        }
                    }
                }
                // Facilities: a checked 不限 ends the loop with "0"; otherwise the checked ids are
                // joined, and an empty result becomes "0".
                for (Normal bean : settingIds) {
                    if (bean.isCheck()) {
                        if (bean.getId().equals("0")) {
                            setting_ids = "0";
                            break;
                        } else {
                            if (isNull(setting_ids)) {
                                setting_ids = bean.getId();
                            } else {
                                setting_ids = setting_ids + "," + bean.getId();
                            }
                        }
                    }
                }
                if (isNull(setting_ids)) {
                    setting_ids = "0"; // 全部
                }
                // Result extras use the same keys getExras reads. RESULT_OK is set before finish
                // so the caller receives them.
                Intent it = new Intent();
                it.putExtra("build_type", build_type);
                it.putExtra("room_count", room_count);
                it.putExtra("use_type", use_type);
                it.putExtra("decoration_type", decoration_type);
                it.putExtra("school_id", school_id);
                it.putExtra("from_type", from_type);
                it.putExtra("level", level);
                it.putExtra("orderby_type", orderby_type);
                it.putExtra("setting_ids", setting_ids);
                setResult(RESULT_OK, it);
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
            // Tapping the empty area behaves like back: it posts REFRESH_MORE and closes without a
            // result.
            case R.id.empty:
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_MORE));
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
        }
    }

}
