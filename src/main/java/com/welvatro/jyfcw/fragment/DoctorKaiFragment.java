/*
 * Shows three short lists of Doctor items, one per RecyclerView, filled by three doctorList
 * requests with type ids "11", "12" and "13". onCreate sends all three for page "0". onCreateView
 * binds the views through ButterKnife and gives each list its own DoctorAdapter, backed by a field
 * list. callBackForServerSuccess routes each reply by its type_id request parameter, then clears
 * and refills the matching field list with at most three entries. Pull-to-refresh sends the same
 * three requests again, and tapping a section header opens DoctorListActivity for that type id.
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

public class DoctorKaiFragment extends ViewPagerFragment {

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
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;

    /**
     * One adapter per section; each is built in onCreateView over the list with the same index
     * (ban over doctors1, zheng over doctors2, down over doctors3).
     */
    private DoctorAdapter banAdapter;
    private DoctorAdapter zhengAdapter;
    private DoctorAdapter downAdapter;
    private String token = "";
    /**
     * Page counter for refresh requests; refresh resets it to 0, and with load-more disabled it is
     * not used for any later page.
     */
    private Integer currentPage = 0;
    /**
     * These lists are handed to the adapters by reference, so they are only cleared and refilled
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<Doctor> doctors1 = new ArrayList<Doctor>();
    private ArrayList<Doctor> doctors2 = new ArrayList<Doctor>();
    private ArrayList<Doctor> doctors3 = new ArrayList<Doctor>();
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_doctor_ban);
        user = BaseApplication.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime, not just the view's.
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        // With no logged-in user the token falls back to an empty string instead of staying null.
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // One request per section, all for page "0". Each reply is matched to its section by the
        // type_id parameter, so the replies may come back in any order.
        getNetWorker().doctorList("11","0");
        getNetWorker().doctorList("12","0");
        getNetWorker().doctorList("13","0");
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

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {

        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Once an ARTICLE_LIST task has returned, the refresh container is made visible.
        switch (information) {
            case ARTICLE_LIST:
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case ARTICLE_LIST:
                // The type_id sent with the request picks which of the three lists this reply
                // fills; a value other than "11", "12" or "13" leaves every list unchanged.
                String type_id=netTask.getParams().get("type_id");
                HemaArrayParse<Doctor> gResult = (HemaArrayParse<Doctor>) baseResult;
                ArrayList<Doctor> goods = gResult.getObjects();
                // This runs once for each of the three replies, so a refresh that sends three
                // requests ends the refresh indicator as soon as the first successful reply
                // arrives.
                refreshLoadmoreLayout.refreshSuccess();
                if (type_id.equals("11")){
                    doctors1.clear();
                    // Keeps only the first three results: a reply of 5 doctors adds items 0, 1 and
                    // 2, while a reply of 2 adds both, and an empty reply leaves this section
                    // empty.
                    if (goods.size() > 3) {
                        doctors1.add(goods.get(0));
                        doctors1.add(goods.get(1));
                        doctors1.add(goods.get(2));
                    }else{
                        doctors1.addAll(goods);
                    }
                    banAdapter.notifyDataSetChanged();
                }
                if (type_id.equals("12")){
                    doctors2.clear();
                    if (goods.size() > 3) {
                        doctors2.add(goods.get(0));
                        doctors2.add(goods.get(1));
                        doctors2.add(goods.get(2));
                    }else{
                        doctors2.addAll(goods);
                    }
                    zhengAdapter.notifyDataSetChanged();
                }
                if (type_id.equals("13")){
                    doctors3.clear();
                    if (goods.size() > 3) {
                        doctors3.add(goods.get(0));
                        doctors3.add(goods.get(1));
                        doctors3.add(goods.get(2));
                    }else{
                        doctors3.addAll(goods);
                    }
                    downAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case ARTICLE_LIST:
                // Stops the refresh indicator and shows the server's own message.
                refreshLoadmoreLayout.refreshFailed();
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case ARTICLE_LIST:
                refreshLoadmoreLayout.refreshFailed();
                // A transport-level failure has no server message, so a fixed failure text is
                // shown instead.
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

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Each adapter wraps its field list directly; this is why the success callback only has to
        // mutate the list and call notifyDataSetChanged.
        banAdapter=new DoctorAdapter(getActivity(),doctors1);
        RecycleUtils.initVerticalRecyle(rvBan);
        rvBan.setAdapter(banAdapter);
        zhengAdapter=new DoctorAdapter(getActivity(),doctors2);
        RecycleUtils.initVerticalRecyle(rvZheng);
        rvZheng.setAdapter(zhengAdapter);
        downAdapter=new DoctorAdapter(getActivity(),doctors3);
        RecycleUtils.initVerticalRecyle(rvDownload);
        rvDownload.setAdapter(downAdapter);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // A refresh restarts from page 0 and reloads all three sections together,
                // mirroring the requests in onCreate.
                currentPage = 0;
                getNetWorker().doctorList("11",currentPage.toString());
                getNetWorker().doctorList("12",currentPage.toString());
                getNetWorker().doctorList("13",currentPage.toString());

            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
            }
        });
       // Load-more is turned off, since each section only ever shows up to three items and the
       // header taps lead to the full lists.
       refreshLoadmoreLayout.setLoadmoreable(false);
        return rootView;
    }

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_ban, R.id.ll_zheng, R.id.ll_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ban:
                Intent it=new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id","11");
                it.putExtra("titlename","办事流程");
                startActivity(it);
                break;
            case R.id.ll_zheng:
                Intent it2=new Intent(getActivity(), DoctorListActivity.class);
                it2.putExtra("id","12");
                it2.putExtra("titlename","政策解读");
                startActivity(it2);
                break;
            case R.id.ll_download:
                Intent it3=new Intent(getActivity(), DoctorListActivity.class);
                it3.putExtra("id","13");
                it3.putExtra("titlename","表格下载");
                startActivity(it3);
                break;
        }
    }



}
