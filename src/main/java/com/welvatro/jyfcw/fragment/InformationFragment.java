/*
 * Shows a paged list of Infor items for one type id, loaded through newsList requests. newInstance
 * puts the type id in the arguments; onCreate reads it, defaults it to "1", and requests page "0".
 * Refresh resets currentPage to 0, and load-more increments it before requesting that page. The
 * success callback replaces the list for page "0" and appends for any other page, switching
 * load-more and the empty view on or off. On failure, pageFailed decides whether currentPage is
 * rolled back.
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
import com.welvatro.jyfcw.adapter.InformationAdapter;
import com.welvatro.jyfcw.model.Infor;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

public class InformationFragment extends ViewPagerFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private InformationAdapter adapter;
    /**
     * Index of the last page requested; it is shared by both listener hooks and the two failure
     * callbacks.
     */
    private Integer currentPage = 0;
    /**
     * Backs the adapter by reference, so it is always mutated in place rather than replaced.
     */
    private ArrayList<Infor> blogs = new ArrayList<Infor>();
    private String type_id;
    private User user;

    /**
     * The type id goes into the arguments Bundle, where onCreate reads it back.
     */
    public static InformationFragment newInstance(String type_id){
        InformationFragment fragment = new InformationFragment();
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
        EventBus.getDefault().register(this);
        // When isNull(type_id) holds, the list falls back to type id "1".
        if (isNull(type_id)){
            type_id="1";
        }
        getNetWorker().newsList("1",type_id,"","0");
    }

    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getBlog(){
    }
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {

        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case NEWS_LIST:
                // The progress bar is hidden once the first NEWS_LIST reply is back, whether it
                // succeeded or failed.
                progressbar.setVisibility(View.GONE);
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case NEWS_LIST:
                String page = netTask.getParams().get("page");
                HemaArrayParse<Infor> gResult = (HemaArrayParse<Infor>) baseResult;
                ArrayList<Infor> goods = gResult.getObjects();
                // Page "0" comes from the first load or a refresh, so the list is replaced.
                // Load-more stays on only if a full page arrived. For example, with a system page
                // size of 20, a reply of 20 items keeps load-more on, while a reply of 12 turns it
                // off.
                if (page.equals("0")) {
                    refreshLoadmoreLayout.refreshSuccess();
                    blogs.clear();
                    blogs.addAll(goods);
                    int sysPagesize = BaseApplication.getInstance().getSysInitInfo().getSys_pagesize();
                    if (goods.size() < sysPagesize) {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(true);
                    }

                } else {
                    refreshLoadmoreLayout.loadmoreSuccess();
                    // A later page that returns nothing ends paging and shows a toast, leaving the
                    // list as it was.
                    if (goods.size() > 0) {
                        blogs.addAll(goods);
                    } else {
                        refreshLoadmoreLayout.setLoadmoreable(false);
                        XtomToastUtil.showShortToast(getActivity(), "已经到最后啦");
                    }

                }
                // The empty view is chosen from the combined list, not this reply, so an empty
                // later page never shows it.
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
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case NEWS_LIST:
                // When pageFailed returns true, the counter steps back, so the next load-more asks
                // for the same page again. For example, if page 3 fails, currentPage returns to 2,
                // and the next load-more requests 3.
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case NEWS_LIST:
                if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
                    currentPage--;
                // Transport failures carry no server message, so a fixed failure text is shown.
                showTextDialog("加载失败");
                break;
        }
    }

    @Override
    protected void findView() {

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
        adapter=new InformationAdapter(getActivity(),blogs);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // A refresh always requests page 0, which the success callback treats as a full
                // reload.
                currentPage = 0;
                getNetWorker().newsList("1",type_id,"",currentPage.toString());
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                // The counter is advanced before the request is sent, so the page parameter equals
                // the new currentPage.
                currentPage++;
                getNetWorker().newsList("1",type_id,"",currentPage.toString());
            }
        });
        return rootView;
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
