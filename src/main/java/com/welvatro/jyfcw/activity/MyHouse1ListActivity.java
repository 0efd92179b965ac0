/*
 * Shows a paged list of Send items for the current user in a RecyclerView, filtered by three radio
 * groups (keytype, select_type, from_type) and an optional keyword taken from the launching
 * intent. Each filter change, pull-to-refresh, EventBus refresh event or successful action calls
 * getList, which records the page and asks the network worker for it. Results come back through
 * the base activity's four callback hooks (before, after, server success, failure), which fill the
 * blogs list that the adapter shares. A title button toggles a batch-update mode in which rows can
 * be selected, with a check-all box and an update button that is visible only while something is
 * selected.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.PubHouseZhongjieAdapter;
import com.welvatro.jyfcw.model.Send;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 我的房源列表1
 */
@Route(path = "/app/myhouse/zhongjie")
public class MyHouse1ListActivity extends BaseActivity {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    Button titleBtnRight;
    @BindView(R.id.title_btn_right_sub)
    Button titleBtnRightSub;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.keytype_rbt0)
    RadioButton keytypeRbt0;
    @BindView(R.id.keytype_rbt1)
    RadioButton keytypeRbt1;
    @BindView(R.id.keytype_rbt2)
    RadioButton keytypeRbt2;
    @BindView(R.id.keytype_rbt3)
    RadioButton keytypeRbt3;
    @BindView(R.id.rg_keytype)
    RadioGroup rgKeytype;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.type_rbt0)
    RadioButton typeRbt0;
    @BindView(R.id.type_rbt1)
    RadioButton typeRbt1;
    @BindView(R.id.type_rbt2)
    RadioButton typeRbt2;
    @BindView(R.id.type_rbt3)
    RadioButton typeRbt3;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.checkall)
    AppCompatCheckBox checkall;
    @BindView(R.id.checkallWrap)
    LinearLayoutCompat checkallWrap;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.sale_rbt0)
    RadioButton saleRbt0;
    @BindView(R.id.sale_rbt1)
    RadioButton saleRbt1;
    @BindView(R.id.sale_rbt2)
    RadioButton saleRbt2;
    @BindView(R.id.rg_sale)
    RadioGroup rgSale;
    /**
     * Read once in onCreate; a later login or logout does not change it here.
     */
    private User user;
    /**
     * Empty string when no user is logged in; sent with every list and batch-update request.
     */
    private String token = "";
    /**
     * Set to "1" to "4" by KeyTypeListener; it starts at "1", the value the first key-type button
     * sets.
     */
    private String keytype = "1";
    /**
     * Set to "0" to "3" by SelectTypeListener, and forced back to "0" whenever keytype is anything
     * but "1", since the type group is then hidden.
     */
    private String select_type = "0";
    /**
     * Set to "0" to "2" by FromTypeListener.
     */
    private String from_type = "0";
    /**
     * Filled from the "keyword" intent extra in getExras; null when the extra is absent, and
     * passed to the request as is.
     */
    private String keyword;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; changes show after notifyDataSetChanged.
     */
    private ArrayList<Send> blogs = new ArrayList<>();
    /**
     * Page of the most recent list request; load-more raises it before asking, and a failed page
     * request may lower it again.
     */
    private Integer currentPage = 0;
    private PubHouseZhongjieAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife fields are bound before super.onCreate, so the bound
        // views already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_myhouse_1_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // refresh events.
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        // A missing user leaves the token empty instead of null.
        if (user == null) token = "";
        else token = user.getToken();
        adapter = new PubHouseZhongjieAdapter(mContext, blogs, getNetWorker());
        // The adapter reports row selection changes here: the update button follows whether any
        // row is selected, and unticking one row clears the check-all box.
        adapter.setOnClickListener(new PubHouseZhongjieAdapter.OnClickListener() {
            @Override
            public void onSelectChange(boolean isSelected) {
                if(adapter.hasSelected())btnUpdate.setVisibility(View.VISIBLE);
                else btnUpdate.setVisibility(View.GONE);
            }

            @Override
            public void onUnChecked() {
                checkall.setChecked(false);
            }
        });
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // Check-all selects or clears every row in the adapter at once, then redraws the list and
        // shows or hides the update button to match.
        checkall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkall.isChecked()) {
                    adapter.checkAll();
                    adapter.notifyDataSetChanged();
                    btnUpdate.setVisibility(View.VISIBLE);

                }
                else {
                    adapter.unCheckAll();
                    adapter.notifyDataSetChanged();
                    btnUpdate.setVisibility(View.GONE);
                }
            }
        });
        // Initial load of the first page.
        getList(0);
    }

    /**
     * Records the page before sending; the page travels as a string request parameter and is read
     * back in the callbacks to tell a refresh ("0") from a load-more.
     */
    private void getList(int page) {
        currentPage = page;
        getNetWorker().pubHouseList(token, keytype, select_type, from_type, keyword, String.valueOf(page));
    }

    /**
     * With this EventBus the onEventMainThread name means delivery on the main thread; only
     * REFRESH_PUBHOUSE is handled, and it reloads page 0.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_PUBHOUSE:
                getList(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs before a request is sent: every action except the list load opens a blocking progress
     * dialog with its own message, while the list load relies on the inline progress bar.
     */
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_LIST:
                break;
            case PUB_UPDATE_PUB_DATE:
                showProgressDialog("正在更新");
                break;
            case PUB_HOUSE_REMOVE:
                showProgressDialog("正在删除");
                break;
            case PUB_REC_HOUSE:
                showProgressDialog("正在推荐");
                break;
            case PUB_UN_REC_HOUSE:
                showProgressDialog("正在取消推荐");
                break;
            case PUB_HOUSE_COPY:
                showProgressDialog("正在复制");
                break;
            case PUB_HOUSE_PUB:
                showProgressDialog("正在发布");
                break;
            case PUB_UPDATE_DATE:
                showProgressDialog("正在批量更新");
                break;
        }
    }

    /**
     * Runs when a request finishes, whether it succeeded or failed, so it undoes what
     * callBeforeDataBack showed.
     */
    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_LIST:
                // The inline progress bar is only hidden here, so after the first list response it
                // stays hidden for later reloads.
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
            case PUB_UPDATE_PUB_DATE:
                cancelProgressDialog();
                break;
            case PUB_HOUSE_REMOVE:
                cancelProgressDialog();
                break;
            case PUB_REC_HOUSE:
                cancelProgressDialog();
                break;
            case PUB_UN_REC_HOUSE:
                cancelProgressDialog();
                break;
            case PUB_HOUSE_COPY:
                cancelProgressDialog();
                break;
            case PUB_HOUSE_PUB:
                cancelProgressDialog();
                break;
            // A finished batch update also leaves batch mode, hiding the selection UI and clearing
            // every row's selection so the next entry starts empty.
            case PUB_UPDATE_DATE:
                cancelProgressDialog();
                titleBtnRightSub.setText("批量更新");
                checkallWrap.setVisibility(View.GONE);
                adapter.hide();
                adapter.unCheckAll();
                btnUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a successful response: list loads replace or extend blogs, and every row action
     * reloads page 0 so the list reflects the server.
     */
    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_LIST:
                // The page parameter decides between replace and append; "0" comes from the first
                // load, a refresh, a filter change or a reload after an action.
                String page = netTask.getParams().get("page");
                HemaArrayParse<Send> gResult = (HemaArrayParse<Send>) baseResult;
                ArrayList<Send> goods = gResult.getObjects();
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    blogs.clear();
                    blogs.addAll(goods);
                    // Example: with a page size of 10, a first page of 7 items turns load-more
                    // off; exactly 10 items turns it on, and if no more exist the next load-more
                    // returns an empty list and the branch below turns it off.
                    int sysPagesize = getApplicationContext()
                            .getSysInitInfo().getSys_pagesize();
                    if (goods.size() < sysPagesize) { // 最后一页，不够分页大小
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // For later pages an empty result is the only end signal; a short but
                    // non-empty page still leaves load-more on.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if (goods.size() > 0) {
                        blogs.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                // The empty view is driven by the whole accumulated list, not by the size of the
                // last page.
                if (blogs.size() == 0)
                    empty.setVisibility(View.VISIBLE);
                else
                    empty.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged();
                // The check-all box is reset after each list load, so it does not stay ticked over
                // freshly loaded rows.
                checkall.setChecked(false);
                break;
            case PUB_HOUSE_REMOVE:
                // Removes the item the adapter stored in infor when it started the delete; the
                // list removes it by equals, and if it is not found the list is unchanged.
                blogs.remove(adapter.infor);
                adapter.notifyDataSetChanged();
                break;
            case PUB_REC_HOUSE:
                getList(0);
                checkall.setChecked(false);
                break;
            case PUB_UN_REC_HOUSE:
                getList(0);
                checkall.setChecked(false);
                break;
            case PUB_HOUSE_COPY:
                showTextDialog("复制成功");
                getList(0);
                checkall.setChecked(false);
                break;
            case PUB_HOUSE_PUB:
                getList(0);
                checkall.setChecked(false);
                break;
            case PUB_UPDATE_PUB_DATE:
                getList(0);
                checkall.setChecked(false);
                break;
            // Unlike the other actions, this case does not reset the check-all box itself.
            case PUB_UPDATE_DATE:
                showTextDialog("批量更新成功");
                getList(0);
                break;
        }
        // The update button is recomputed after any success, because a reload can change which
        // rows are still selected.
        if(adapter.hasSelected())btnUpdate.setVisibility(View.VISIBLE);
        else btnUpdate.setVisibility(View.GONE);
    }

    /**
     * Server-reported failure: the server's message is shown for every action.
     */
    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_LIST:
                // When pageFailed returns true the page counter is stepped back, so the next
                // load-more asks for the same page again; for example, a failed load-more of page
                // 2 leaves currentPage at 1, and the retry requests 2.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_UPDATE_PUB_DATE:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_HOUSE_REMOVE:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_REC_HOUSE:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_UN_REC_HOUSE:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_HOUSE_COPY:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_HOUSE_PUB:
                showTextDialog(baseResult.getMsg());
                break;
            case PUB_UPDATE_DATE:
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    /**
     * Network or parse failure, with no server message: each action shows its own fixed text, and
     * a failed list load steps back the page counter as in the server-failure case.
     */
    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_LIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;
            case PUB_UPDATE_PUB_DATE:
                showTextDialog("更新失败");
                break;
            case PUB_HOUSE_REMOVE:
                showTextDialog("删除失败");
                break;
            case PUB_REC_HOUSE:
                showTextDialog("推荐失败");
                break;
            case PUB_UN_REC_HOUSE:
                showTextDialog("取消推荐失败");
                break;
            case PUB_HOUSE_COPY:
                showTextDialog("复制失败");
                break;
            case PUB_HOUSE_PUB:
                showTextDialog("发布失败");
                break;
            case PUB_UPDATE_DATE:
                showTextDialog("批量更新失败");
                break;
        }
    }

    @Override
    protected void findView() {

    }

    /**
     * Only the keyword is read from the launching intent; the filters start from their field
     * defaults.
     */
    @Override
    protected void getExras() {
        keyword = mIntent.getStringExtra("keyword");

    }

    /**
     * Sets the title texts and connects the three filter groups and the refresh layout to getList.
     */
    @Override
    protected void setListener() {
        titleText.setText("房源管理");
        titleBtnRight.setText("搜索");
        rgKeytype.setOnCheckedChangeListener(new KeyTypeListener());
        rgType.setOnCheckedChangeListener(new SelectTypeListener());
        rgSale.setOnCheckedChangeListener(new FromTypeListener());
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // Pull-to-refresh always restarts from page 0, discarding the current page
                // position.
                currentPage = 0;
                getList(currentPage);
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                // The counter is raised before the request; a failure may lower it again in the
                // failure callbacks.
                currentPage++;
                getList(currentPage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;
    }

    /**
     * Handles the title buttons: back, search, the batch update button and the batch-mode toggle.
     */
    @OnClick({R.id.title_btn_left, R.id.title_btn_right, R.id.btn_update, R.id.title_btn_right_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right:
                // Opens the search screen; this screen is not closed or waited on.
                Intent it = new Intent(mContext, PubHouseZhongjieSearchActivity.class);
                startActivity(it);
                break;
            case R.id.btn_update:
                // Sends the adapter's current selection together with the token; the response is
                // handled under PUB_UPDATE_DATE, which also leaves batch mode once the request
                // finishes.
                getNetWorker().pubUpdateDate(token, adapter.getSelected());
                break;
            case R.id.title_btn_right_sub:
                // Leaving batch mode hides the selection UI but keeps row selections, so on
                // re-entry the update button reappears if rows are still selected.
                if(adapter.isShowSelect()){
                    titleBtnRightSub.setText("批量更新");
                    checkallWrap.setVisibility(View.GONE);
                    adapter.hide();
                    btnUpdate.setVisibility(View.GONE);
                }else {
                    titleBtnRightSub.setText("取消更新");
                    checkallWrap.setVisibility(View.VISIBLE);
                    adapter.show();
                    if(adapter.hasSelected())btnUpdate.setVisibility(View.VISIBLE);
                    else btnUpdate.setVisibility(View.GONE);

                }

                break;
        }
    }

    /**
     * Maps the four key-type buttons to keytype "1" to "4"; only "1" shows the type group and its
     * divider, and every other choice hides them and resets the type filter to its first option.
     */
    private class KeyTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.keytype_rbt0:
                    keytype = "1";
                    rgType.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    getList(0);
                    break;
                case R.id.keytype_rbt1:
                    keytype = "2";
                    select_type = "0";
                    // select_type is set before check() because check() fires SelectTypeListener
                    // when the checked button changes, and that callback also writes select_type
                    // and requests page 0.
                    rgType.check(R.id.type_rbt0);
                    rgType.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    getList(0);
                    break;
                case R.id.keytype_rbt2:
                    keytype = "3";
                    select_type = "0";
                    rgType.check(R.id.type_rbt0);
                    rgType.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    getList(0);
                    break;
                case R.id.keytype_rbt3:
                    keytype = "4";
                    select_type = "0";
                    rgType.check(R.id.type_rbt0);
                    rgType.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    getList(0);
                    break;
            }
        }
    }

    /**
     * Maps the four type buttons to select_type "0" to "3" and reloads from page 0.
     */
    private class SelectTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.type_rbt0:
                    select_type = "0";
                    getList(0);
                    break;
                case R.id.type_rbt1:
                    select_type = "1";
                    getList(0);
                    break;
                case R.id.type_rbt2:
                    select_type = "2";
                    getList(0);
                    break;
                case R.id.type_rbt3:
                    select_type = "3";
                    getList(0);
                    break;
            }
        }
    }


    /**
     * Maps the three sale buttons to from_type "0" to "2" and reloads from page 0.
     */
    private class FromTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.sale_rbt0:
                    from_type = "0";
                    getList(0);
                    break;
                case R.id.sale_rbt1:
                    from_type = "1";
                    getList(0);
                    break;
                case R.id.sale_rbt2:
                    from_type = "2";
                    getList(0);
                    break;
            }
        }
    }
}
