/*
 * Shows a paged list of special-price houses filtered by a search keyword and, when the intent
 * supplies one, a build_id. Every load goes through buildList, which records currentPage and asks
 * the network worker for one page. The results come back in callBackForServerSuccess: page 0
 * replaces the shared blogs list, and later pages are appended to it. The adapter was built on
 * that same list, so notifyDataSetChanged is all it needs to redraw. Pull-to-refresh, load-more
 * and the search button all feed buildList. Failed loads step currentPage back so that the next
 * load-more asks for the same page again.
 */
package com.welvatro.jyfcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.SpecialHouseAdapter;
import com.welvatro.jyfcw.model.Special;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class SpecialSearchActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    Button titleBtnRight;
    @BindView(R.id.ev_search)
    ClearEditText evSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Stays an empty string when no user is logged in; otherwise it holds the current user's
     * token.
     */
    private String token = "";
    private String keyword = "";
    private User user;
    private SpecialHouseAdapter adapter;
    /**
     * Owned by this activity and shared with the adapter: it is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the live data.
     */
    private ArrayList<Special> blogs = new ArrayList<>();
    private String build_id = "";
    /**
     * Index of the page last requested, starting at 0; load-more increments it and failures can
     * decrement it.
     */
    private Integer currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, because setListener touches
        // titleText, evSearch and refreshLoadmoreLayout.
        setContentView(R.layout.activity_ask_search_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are only delivered while the
        // activity exists.
        EventBus.getDefault().register(SpecialSearchActivity.this);
        user = BaseApplication.getInstance().getCurrentUser();
        if (null == user) {
            token = "";
        } else {
            token = user.getToken();
        }
        adapter = new SpecialHouseAdapter(mContext, blogs);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // First load is page 0 with whatever keyword getExras put into the field.
        buildList(keyword, 0);
    }

    private void buildList(String keyword, int page) {
        // currentPage is set to the requested page, so the search button resets paging to 0 just
        // as refresh does.
        currentPage = page;
        getNetWorker().specialHouseList(build_id, keyword, String.valueOf(page));
    }


    /**
     * greenrobot EventBus calls a method with this name on the main thread for each posted
     * EventBusModel; no event type has a case here.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SpecialSearchActivity.this);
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

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case SPECIAL_HOUSE_LIST:
                // Once a list response comes back, the progress bar is hidden and the refresh
                // layout is shown in its place.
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
        switch (information) {

            case SPECIAL_HOUSE_LIST:
                // The page is read back from the request parameters, not from currentPage, so each
                // response is handled by the page it actually asked for.
                String page = netTask.getParams().get("page");
                HemaArrayParse<Special> gResult = (HemaArrayParse<Special>) baseResult;
                ArrayList<Special> goods = gResult.getObjects();
                // Page "0" means a fresh search. For example, with a system page size of 10, a
                // first page of 7 items turns load-more off, while 10 items leave it on.
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    blogs.clear();
                    blogs.addAll(goods);
                    int pagesize = getApplicationContext().getSysInitInfo().getSys_pagesize();
                    if (goods.size() < pagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }
                } else {
                    // For later pages, an empty result is the only end signal: load-more is turned
                    // off and an end-of-list toast is shown.
                    refreshLoadmoreLayout.loadmoreSuccess();
                    if (goods.size() > 0) {
                        blogs.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(mContext, "已经到最后啦");
                    }
                }
                // The empty placeholder reflects the whole accumulated list, not just this page.
                if (blogs.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {

            case SPECIAL_HOUSE_LIST:
                // When pageFailed returns true for the failed page, currentPage is stepped back so
                // the next load-more repeats that page instead of skipping it.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                // Shows the server's own message.
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {

            case SPECIAL_HOUSE_LIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                // For transport-level failures, a fixed load-failure text is shown instead.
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
        // build_id is replaced by an empty string when missing, so it is always passed as a
        // string.
        keyword = mIntent.getStringExtra("keyword");
        build_id = mIntent.getStringExtra("build_id");
        if (isNull(build_id)) {
            build_id = "";
        }
    }

    @Override
    protected void setListener() {
        titleText.setText("特价房");
        evSearch.setHint("输入关键词");
        evSearch.setText(keyword);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // Refresh re-reads the edit text and restarts at page 0.
                keyword = evSearch.getText().toString();
                currentPage = 0;
                buildList(keyword, currentPage);
            }


            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                // Load-more reuses the keyword from the last search or refresh, not the current
                // text in the box, so every page belongs to the same query.
                currentPage++;
                buildList(keyword, currentPage);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns at once; OK results fall through with nothing
        // further to do.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

    }

    @OnClick({R.id.title_btn_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.tv_search:
                // Searching takes the current text and reloads from page 0, which clears and
                // replaces the list on success.
                keyword = evSearch.getText().toString();
                buildList(keyword, 0);
                break;
        }
    }

}
