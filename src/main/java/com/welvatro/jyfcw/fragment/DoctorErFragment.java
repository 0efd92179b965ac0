/*
 * Shows four short lists of Doctor items, one per category id 14 to 17, each under a header that
 * opens DoctorListActivity for that category. onCreate registers with EventBus and requests page 0
 * of all four categories. onCreateView binds the views and gives each list its own DoctorAdapter.
 * Each successful ARTICLE_LIST response is matched to a list by the type_id it was sent with,
 * trimmed to at most three items, and that list's adapter is notified. A pull-to-refresh repeats
 * the four requests; failures end the refresh and show a dialog.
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

public class DoctorErFragment extends ViewPagerFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_ji)
    LinearLayout llJi;
    @BindView(R.id.rv_ji)
    RecyclerView rvJi;
    @BindView(R.id.ll_shui)
    LinearLayout llShui;
    @BindView(R.id.rv_shui)
    RecyclerView rvShui;
    @BindView(R.id.ll_he)
    LinearLayout llHe;
    @BindView(R.id.rv_he)
    RecyclerView rvHe;
    @BindView(R.id.ll_er)
    LinearLayout llEr;
    @BindView(R.id.rv_er)
    RecyclerView rvEr;
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    private User user;
    private String token = "";//初始默认值为空

    private DoctorAdapter jiAdapter;
    private DoctorAdapter shuiAdapter;
    private DoctorAdapter heAdapter;
    private DoctorAdapter erAdapter;
    /**
     * Page number sent with refresh requests, reset to 0 on each refresh. Load-more is turned off
     * in onCreateView, so the increment in onStartLoadmore reaches no request.
     */
    private Integer currentPage = 0;
    /**
     * doctors1 to doctors4 hold the items for type ids 14, 15, 16 and 17 in that order. Each list
     * object is handed to one adapter in onCreateView, and the success callback clears and refills
     * that same object before notifying the adapter.
     */
    private ArrayList<Doctor> doctors1 = new ArrayList<>();
    private ArrayList<Doctor> doctors2 = new ArrayList<>();
    private ArrayList<Doctor> doctors3 = new ArrayList<>();
    private ArrayList<Doctor> doctors4 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout resource is set before super.onCreate; onCreateView later takes its root view
        // from super.onCreateView.
        setContentView(R.layout.fragment_doctor_er);
        user = BaseApplication.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
        // Registration lets EventBus deliver EventBusModel posts to onEventMainThread on the main
        // thread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // Four separate requests, one per category id, all for page "0"; each response is later
        // matched to its list by the type_id parameter it was sent with.
        getNetWorker().doctorList("14","0");
        getNetWorker().doctorList("15","0");
        getNetWorker().doctorList("16","0");
        getNetWorker().doctorList("17","0");
    }

    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed fragment is no longer a
        // subscriber.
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
        switch (information) {
            case ARTICLE_LIST:
                // Shows the refresh layout once an ARTICLE_LIST task has finished.
                refreshLoadmoreLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {

            case ARTICLE_LIST:
                // type_id is read back from the request parameters, so the response goes to the
                // category it was requested for, not to anything inside the result.
                String type_id = netTask.getParams().get("type_id");
                HemaArrayParse<Doctor> gResult = (HemaArrayParse<Doctor>) baseResult;
                ArrayList<Doctor> goods = gResult.getObjects();
                // Called once per response, so one refresh that sends four requests ends the
                // refresh up to four times.
                refreshLoadmoreLayout.refreshSuccess();
               // At most one of these four checks matches; a type_id outside 14 to 17 leaves every
               // list unchanged.
               if(type_id.equals("14")){
                   doctors1.clear();
                   // Keeps only the first three items: with 5 results, items 0, 1 and 2 are kept;
                   // with 2 results both are added; with none the list ends empty. The other three
                   // categories repeat this rule.
                   if (goods.size() > 3) {
                       doctors1.add(goods.get(0));
                       doctors1.add(goods.get(1));
                       doctors1.add(goods.get(2));
                   } else {
                       doctors1.addAll(goods);
                   }
                   // jiAdapter was built on doctors1 in onCreateView, so this redraws rvJi with
                   // the new contents.
                   jiAdapter.notifyDataSetChanged();
               }
               if(type_id.equals("15")){
                   doctors2.clear();
                   if (goods.size() > 3) {
                       doctors2.add(goods.get(0));
                       doctors2.add(goods.get(1));
                       doctors2.add(goods.get(2));
                   } else {
                       doctors2.addAll(goods);
                   }
                   shuiAdapter.notifyDataSetChanged();
               }
               if(type_id.equals("16")){
                   doctors3.clear();
                   if (goods.size() > 3) {
                       doctors3.add(goods.get(0));
                       doctors3.add(goods.get(1));
                       doctors3.add(goods.get(2));
                   } else {
                       doctors3.addAll(goods);
                   }
                   heAdapter.notifyDataSetChanged();
               }
                if(type_id.equals("17")){
                    doctors4.clear();
                    if (goods.size() > 3) {
                        doctors4.add(goods.get(0));
                        doctors4.add(goods.get(1));
                        doctors4.add(goods.get(2));
                    } else {
                        doctors4.addAll(goods);
                    }
                    erAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case ARTICLE_LIST:
                // Server reported failure: ends the refresh and shows the message carried in the
                // result.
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
                // The request could not complete: ends the refresh and shows a fixed failure text,
                // since no server message exists.
                refreshLoadmoreLayout.refreshFailed();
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the adapter setup below, because it fills rvJi, rvShui, rvHe,
        // rvEr and refreshLoadmoreLayout.
        unbinder = ButterKnife.bind(this, view);
        // Pairs are ji with doctors1, shui with doctors2, he with doctors3 and er with doctors4,
        // matching type ids 14 to 17 used both in requests and in onViewClicked.
        jiAdapter = new DoctorAdapter(getActivity(), doctors1);
        RecycleUtils.initVerticalRecyle(rvJi);
        rvJi.setAdapter(jiAdapter);
        shuiAdapter = new DoctorAdapter(getActivity(), doctors2);
        RecycleUtils.initVerticalRecyle(rvShui);
        rvShui.setAdapter(shuiAdapter);
        heAdapter = new DoctorAdapter(getActivity(), doctors3);
        RecycleUtils.initVerticalRecyle(rvHe);
        rvHe.setAdapter(heAdapter);
        erAdapter = new DoctorAdapter(getActivity(), doctors4);
        RecycleUtils.initVerticalRecyle(rvEr);
        rvEr.setAdapter(erAdapter);
        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // A refresh always restarts at page 0 and reloads all four categories;
                // currentPage.toString() then gives "0".
                currentPage = 0;
                getNetWorker().doctorList("14", currentPage.toString());
                getNetWorker().doctorList("15", currentPage.toString());
                getNetWorker().doctorList("16", currentPage.toString());
                getNetWorker().doctorList("17", currentPage.toString());
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
            }
        });
        // With load-more off, only pull-to-refresh starts requests from this layout.
        refreshLoadmoreLayout.setLoadmoreable(false);//不允许上拉加载
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws on a second call, so this runs once
        // for each onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_ji, R.id.ll_shui, R.id.ll_he, R.id.ll_er})
    public void onViewClicked(View view) {
        // Each header opens DoctorListActivity with the same type id its list was loaded with,
        // plus a title string under the key titlename.
        switch (view.getId()) {
            case R.id.ll_ji:
                Intent it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "14");
                it.putExtra("titlename", "基础知识");
                startActivity(it);
                break;
            case R.id.ll_shui:
                Intent it2 = new Intent(getActivity(), DoctorListActivity.class);
                it2.putExtra("id", "15");
                it2.putExtra("titlename", "税费指南");
                startActivity(it2);
                break;
            case R.id.ll_he:
                Intent it3 = new Intent(getActivity(), DoctorListActivity.class);
                it3.putExtra("id", "16");
                it3.putExtra("titlename", "合同范本");
                startActivity(it3);
                break;
            case R.id.ll_er:
                Intent it4 = new Intent(getActivity(), DoctorListActivity.class);
                it4.putExtra("id", "17");
                it4.putExtra("titlename", "二手房交易");
                startActivity(it4);
                break;
        }
    }
}
