/*
 * Shows the first three items of three categories (ids 5, 6 and 7) in separate RecyclerViews, and
 * opens DoctorListActivity for a whole category when its header is tapped. onCreate sends a page-0
 * doctorList request for each id. onCreateView attaches adapters over doctors1, doctors2 and
 * doctors3. Each successful response is matched to its section by the type_id it was sent with.
 * Pull-to-refresh resends all three requests, and any failure ends the refresh and shows a dialog.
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

//贷款信息
public class DoctorDaiFragment extends ViewPagerFragment {
    @BindView(R.id.refreshLoadmoreLayout)
    RefreshLoadmoreLayout refreshLoadmoreLayout;
    Unbinder unbinder;

    private User user;
    private String token = "";
    /**
     * Page number sent on refresh; it is set back to 0 each time a refresh starts.
     */
    private Integer currentPage = 0;
    /**
     * The adapters keep references to these three lists, so the lists are always mutated in place
     * and never reassigned.
     */
    private ArrayList<Doctor> doctors1 = new ArrayList<>();
    private ArrayList<Doctor> doctors2 = new ArrayList<>();
    private ArrayList<Doctor> doctors3 = new ArrayList<>();
    @BindView(R.id.ll_dai)
    LinearLayout llDai;
    @BindView(R.id.rv_dai)
    RecyclerView rvDai;
    @BindView(R.id.ll_gong)
    LinearLayout llGong;
    @BindView(R.id.rv_gong)
    RecyclerView rvGong;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    private DoctorAdapter daiAdapter;
    private DoctorAdapter gongAdapter;
    private DoctorAdapter bankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate. The root view later comes from
        // super.onCreateView.
        setContentView(R.layout.fragment_doctor_dai);
        user = BaseApplication.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The user is fetched again after super.onCreate. Without a signed-in user, token stays
        // the empty string.
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // Three independent requests, one per category, each on page 0. Their responses may come
        // back in any order and are told apart by type_id.
        getNetWorker().doctorList("5", "0");
        getNetWorker().doctorList("6", "0");
        getNetWorker().doctorList("7", "0");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Listens because onCreate registered the fragment on the default bus. No event type has its
     * own case, so all are ignored.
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
        // Balances the register call in onCreate.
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
                // Any ARTICLE_LIST task that finishes, whether it succeeded or failed, reveals the
                // refresh layout.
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
                // The type_id parameter sent with the request identifies which of ids 5, 6 or 7
                // this result belongs to.
                String type_id = netTask.getParams().get("type_id");

                HemaArrayParse<Doctor> gResult = (HemaArrayParse<Doctor>) baseResult;
                ArrayList<Doctor> goods = gResult.getObjects();
                // Called on every successful response, so one three-request refresh reports
                // success up to three times.
                refreshLoadmoreLayout.refreshSuccess();
                if (type_id.equals("5")) {
                    doctors1.clear();
                    // Keeps at most three items. With 7 results, doctors1 holds items 0 to 2. With
                    // exactly 3, addAll copies all three. With an empty result, the list is just
                    // cleared.
                    if (goods.size() > 3) {
                        doctors1.add(goods.get(0));
                        doctors1.add(goods.get(1));
                        doctors1.add(goods.get(2));
                    } else {
                        doctors1.addAll(goods);
                    }
                    // Notifies the adapter created over doctors1 in onCreateView, which must
                    // already exist when the response arrives.
                    daiAdapter.notifyDataSetChanged();
                }
                // Same trimming for id 6, feeding the second section.
                if (type_id.equals("6")) {
                    doctors2.clear();
                    if (goods.size() > 3) {
                        doctors2.add(goods.get(0));
                        doctors2.add(goods.get(1));
                        doctors2.add(goods.get(2));
                    } else {
                        doctors2.addAll(goods);
                    }

                    gongAdapter.notifyDataSetChanged();
                }
                // Same trimming for id 7, feeding the third section.
                if (type_id.equals("7")) {
                    doctors3.clear();
                    if (goods.size() > 3) {
                        doctors3.add(goods.get(0));
                        doctors3.add(goods.get(1));
                        doctors3.add(goods.get(2));
                    } else {
                        doctors3.addAll(goods);
                    }

                    bankAdapter.notifyDataSetChanged();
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
                // The server answered with a failure: the refresh stops and the server's message
                // is shown.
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
                // The request produced no data. Whatever failedType says, the user sees the same
                // fixed failure text.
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
        // Binds the annotated views and header click handler. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Each adapter is built over its persistent list, so data loaded before the view existed
        // appears once the adapter is attached.
        daiAdapter = new DoctorAdapter(getActivity(), doctors1);
        RecycleUtils.initVerticalRecyle(rvDai);
        rvDai.setAdapter(daiAdapter);
        gongAdapter = new DoctorAdapter(getActivity(), doctors2);
        RecycleUtils.initVerticalRecyle(rvGong);
        rvGong.setAdapter(gongAdapter);
        bankAdapter = new DoctorAdapter(getActivity(), doctors3);
        RecycleUtils.initVerticalRecyle(rvBank);
        rvBank.setAdapter(bankAdapter);

        refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {

            @Override
            public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
                // A refresh resets the page to 0 and requests all three categories again, matching
                // the ids from onCreate.
                currentPage = 0;
                getNetWorker()
                        .doctorList("5",
                                currentPage.toString());
                getNetWorker()
                        .doctorList("6",
                                currentPage.toString());
                getNetWorker()
                        .doctorList("7",
                                currentPage.toString());
            }

            @Override
            public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
                currentPage++;
            }
        });
        // Load-more is disabled, so pull-to-refresh is the only trigger for new requests here.
        refreshLoadmoreLayout.setLoadmoreable(false);
        return view;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners. Nothing may use them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    /**
     * Opens the full list for the tapped section, passing its category id as "id" and a display
     * title as "titlename". The id must match the one used to load that section.
     */
    @OnClick({R.id.ll_dai, R.id.ll_gong, R.id.ll_bank})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.ll_dai:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "5");
                it.putExtra("titlename", "贷款流程");
                startActivity(it);
                break;
            case R.id.ll_gong:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "6");
                it.putExtra("titlename", "公积金贷款要点");
                startActivity(it);
                break;
            case R.id.ll_bank:
                it = new Intent(getActivity(), DoctorListActivity.class);
                it.putExtra("id", "7");
                it.putExtra("titlename", "银行贷款信息");
                startActivity(it);
                break;
        }
    }
}
