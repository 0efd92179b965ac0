/*
 * Shows one paged list of QA entries for a type_id passed in through newInstance. The first page
 * is requested in onCreate. Later pages come from pull-to-refresh, load-more, or a REFRESH_ASK
 * event on EventBus. Each reply goes through the base class callbacks: a page "0" result replaces
 * the shared asks list, any other page appends to it, and then the adapter is notified. The page
 * counter moves up before each load-more request and moves back when a page fails, so the next
 * load-more asks for the same page again.
 */
package com.welvatro.jyfcw.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ViewPagerFragment;
import com.welvatro.jyfcw.adapter.AskAdapter;
import com.welvatro.jyfcw.model.QA;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class AskFragment extends ViewPagerFragment {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Holds the argument given to newInstance; onCreate sets it to "1" when the argument is null
     * or empty.
     */
    private String type_id;
    Unbinder unbinder;
    private AskAdapter adapter;
    private User user;
    /**
     * Index of the last page requested. Refresh resets it to 0, load-more increments it, and a
     * failed page steps it back.
     */
    private Integer currentPage = 0;
    /**
     * The one list behind the adapter. Server callbacks clear it or add to it in place, then call
     * notifyDataSetChanged.
     */
    private ArrayList<QA> asks = new ArrayList<>();

    /**
     * The type id travels in the arguments bundle, so onCreate can read it again after the
     * fragment is recreated.
     */
    public static AskFragment newInstance(String type_id) {
        AskFragment fragment = new AskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list);
        user = BaseApplication.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
        type_id = getArguments().getString("type_id");
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // destroyed and rebuilt.
        EventBus.getDefault().register(this);
        if (isNull(type_id)) {
            type_id = "1";
        }
        // The first page is requested before onCreateView has built the adapter and views.
        getNetWorker().askList(type_id, "", "0");

    }

    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_ASK:
                // A fragment whose type_id is "0" reloads for every REFRESH_ASK event. Others
                // reload only when the event content equals their own type_id.
                if (event.getContent().equals(type_id) || type_id.equals("0")) {
                    // Reset so that a later load-more continues from page 1.
                    currentPage = 0;
                    getNetWorker().askList(type_id, "", "0");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No-op, because the views are bound by ButterKnife in onCreateView.
     */
    @Override
    protected void findView() {
    }

    private void getBlog() {

    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {

        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case ASK_LIST:
                // Runs for ASK_LIST no matter how the request ended: the spinner is hidden and the
                // list is shown.
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case ASK_LIST:
                // The page number is read back from the request's own parameters, so each reply is
                // handled according to the page it was asked for.
                String page = netTask.getParams().get("page");
                HemaArrayParse<QA> gResult = (HemaArrayParse<QA>) baseResult;
                ArrayList<QA> goods = gResult.getObjects();
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    asks.clear();
                    asks.addAll(goods);
                    // A first page shorter than the system page size means nothing more is left.
                    // For example, with a page size of 10, getting 7 items turns load-more off,
                    // while getting 10 leaves it on.
                    int sysPagesize = BaseApplication.getInstance().getSysInitInfo().getSys_pagesize();
                    if (goods.size() < sysPagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }

                } else {
                    refreshLoadmoreLayout.loadmoreSuccess();
                    // For later pages, only an empty reply turns load-more off, so a short but
                    // non-empty page leaves it on until the next request comes back empty.
                    if (goods.size() > 0) {
                        asks.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(getActivity(), "已经到最后啦");
                    }
                }
                // The empty view uses INVISIBLE, so it keeps its layout space while hidden.
                if (asks.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case ASK_LIST:
                // pageFailed receives the page string. When it returns true, the counter steps
                // back so a retry asks for the same page.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case ASK_LIST:
                // Handles transport failures the same way as server-reported failures, but shows a
                // fixed message instead of the server's one.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog("加载失败");
                break;
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void fetchData() {
        getBlog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter gets the same asks list that the server callbacks change later.
        adapter = new AskAdapter(getActivity(), asks);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                currentPage = 0;
                // Refresh always asks for page "0", which clears and replaces asks when the reply
                // comes back.
                getNetWorker().askList(type_id, "", currentPage.toString());
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                // The counter is incremented before the request, so the first load-more after a
                // refresh asks for page "1".
                currentPage++;
                getNetWorker().askList(type_id, "", currentPage.toString());
            }
        });
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the view is gone while
        // the fragment itself may still exist.
        unbinder.unbind();
    }
}
