/*
 * Shows the first three items of three categories (ids 8, 9 and 10), each in its own RecyclerView,
 * and opens DoctorListActivity for the full category when a section header is tapped. onCreate
 * sends one doctorList request per id for page "0", and onCreateView builds three adapters over
 * the shared doctors1, doctors2 and doctors3 lists. callBackForServerSuccess reads the type_id
 * parameter of each finished task to choose which list to refill and which adapter to notify.
 * Pull-to-refresh repeats the three requests, and failures end the refresh and show a dialog. The
 * ids must stay matched across the requests, the success handler and the click handler.
 */
package com.welvatro.jyfcw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ViewPagerFragment;
import com.welvatro.jyfcw.activity.DoctorListActivity;
import com.welvatro.jyfcw.adapter.DoctorAdapter;
import com.welvatro.jyfcw.model.Doctor;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

//办事
public class DoctorBanFragment extends ViewPagerFragment {
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    Unbinder unbinder;

    private User user;
    private String token = "";
    /**
     * Page number sent with the refresh requests; a refresh resets it to 0 before sending.
     */
    private Integer currentPage = 0;
    /**
     * Backing lists for the three adapters. Each adapter holds the same instance, so the lists are
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<Doctor> doctors1 = new ArrayList<>();
    private ArrayList<Doctor> doctors2 = new ArrayList<>();
    private ArrayList<Doctor> doctors3 = new ArrayList<>();
    private DoctorAdapter banAdapter;
    private DoctorAdapter zhengAdapter;
    private DoctorAdapter downAdapter;
    @BindView(R.id.ll_ban)
    LinearLayout llBan;
    @BindView(R.id.rv_ban)
    RecyclerView rvBan;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.rv_zheng)
    RecyclerView rvZheng;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.rv_download)
    RecyclerView rvDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate. onCreateView later takes its root view from
        // super.onCreateView instead of inflating one here.
        setContentView(R.layout.fragment_doctor_ban);
        user = BaseApplication.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The user is read again after super.onCreate. When no user is signed in, token is the
        // empty string.
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // One request per category, all on page 0. Each response arrives on its own and is routed
        // by its type_id in callBackForServerSuccess.
        getNetWorker().doctorList("8", "0");
        getNetWorker().doctorList("9", "0");
        getNetWorker().doctorList("10", "0");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Receives events because onCreate registered the fragment. Every event type falls to the
     * default branch and is ignored.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so registration and unregistration stay paired
        // over the fragment's lifetime.
        EventBus.getDefault().unregister(this);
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
            case ARTICLE_LIST:
                // Runs for any finished ARTICLE_LIST task, successful or not, and makes the
                // refresh layout visible.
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
            case ARTICLE_LIST:
                // The category id is read back from the request's parameters, which tells which of
                // the three sections this response fills.
                String type_id = netTask.getParams().get("type_id");

                HemaArrayParse<Doctor> gResult = (HemaArrayParse<Doctor>) baseResult;
                ArrayList<Doctor> goods = gResult.getObjects();
                // refreshSuccess is called once for each successful response, so one refresh of
                // three requests can call it three times.
                refreshLoadmoreLayout.refreshSuccess();
                if (type_id.equals("8")) {
                    doctors1.clear();
                    // Only the first three items are kept. With 5 results, doctors1 gets items 0,
                    // 1 and 2. With 3 or fewer (for example 2), all are copied. With 0 results,
                    // the section becomes empty.
                    if (goods.size() > 3) {
                        doctors1.add(goods.get(0));
                        doctors1.add(goods.get(1));
                        doctors1.add(goods.get(2));
                    } else {
                        doctors1.addAll(goods);
                    }
                    // banAdapter was built over doctors1 in onCreateView, so a notify is enough to
                    // redraw. This relies on onCreateView having run before the response arrives.
                    banAdapter.notifyDataSetChanged();
                }
                // Same three-item rule for id 9, feeding the second section.
                if (type_id.equals("9")) {
                    doctors2.clear();
                    if (goods.size() > 3) {
                        doctors2.add(goods.get(0));
                        doctors2.add(goods.get(1));
                        doctors2.add(goods.get(2));
                    } else {
                        doctors2.addAll(goods);
                    }
                    zhengAdapter.notifyDataSetChanged();

                }
                // Same three-item rule for id 10, feeding the third section.
                if (type_id.equals("10")) {
                    doctors3.clear();
                    if (goods.size() > 3) {
                        doctors3.add(goods.get(0));
                        doctors3.add(goods.get(1));
                        doctors3.add(goods.get(2));
                    } else {
                        doctors3.addAll(goods);
                    }
                    downAdapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case ARTICLE_LIST:
                // The server reported a failure, so the refresh indicator stops and the server's
                // own message is shown.
                refreshLoadmoreLayout.refreshFailed();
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
            case ARTICLE_LIST:
                // No usable data came back. failedType is not inspected, and a fixed load-failed
                // text is shown instead.
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog("加载失败");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this view. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Each adapter wraps one of the persistent lists, so items that arrived before this view
        // was created are shown as soon as the adapter is attached.
        banAdapter = new DoctorAdapter(getActivity(), doctors1);
        RecycleUtils.initVerticalRecyle(rvBan);
        rvBan.setAdapter(banAdapter);
        zhengAdapter = new DoctorAdapter(getActivity(), doctors2);
        RecycleUtils.initVerticalRecyle(rvZheng);
        rvZheng.setAdapter(zhengAdapter);
        downAdapter = new DoctorAdapter(getActivity(), doctors3);
        RecycleUtils.initVerticalRecyle(rvDownload);
        rvDownload.setAdapter(downAdapter);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {

            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // A refresh always restarts at page 0 and reloads all three categories with the
                // same ids used in onCreate.
                currentPage = 0;
                getNetWorker()
                        .doctorList("8",
                                currentPage.toString());
                getNetWorker()
                        .doctorList("9",
                                currentPage.toString());
                getNetWorker()
                        .doctorList("10",
                                currentPage.toString());
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
            }
        });
        // Load-more is switched off, so only pull-to-refresh sends requests from this layout.
        refreshLoadmoreLayout.setLoadmoreable(false);
        return view;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and header click listeners. The views must not be touched
        // again until the next onCreateView binds them.
        unbinder.unbind();
    }


    /**
     * Each header passes the same category id its section was loaded with as extra "id", plus a
     * display title as "titlename". Clicks come through the listener set up in the binding class.
     */
    @OnClick({R.id.ll_ban, R.id.ll_zheng, R.id.ll_download})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.ll_ban:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "8");
                it.putExtra("titlename", "办事流程");
                startActivity(it);
                break;
            case R.id.ll_zheng:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "9");
                it.putExtra("titlename", "政策解读");
                startActivity(it);

                break;
            case R.id.ll_download:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "10");
                it.putExtra("titlename", "表格下载");
                startActivity(it);
                break;
        }
    }
}
