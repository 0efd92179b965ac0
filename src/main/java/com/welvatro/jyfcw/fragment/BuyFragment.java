/*
 * Drives a form for submitting a house-buying request. It has four single-choice tag grids
 * (district, use, area, price), a phone field with a send-code button and countdown, and a submit
 * button. Area and price options are built locally in onCreateView, while district and use options
 * come from list requests sent in onCreate and are laid out when their responses reach
 * callBackForServerSuccess. Submitting first verifies the code, and only a successful CODE_VERIFY
 * reads the checked entry of each list and sends PROXY_BUY_HOUSE, whose success shows a popup and
 * clears the inputs. TimeThread posts one message per second to TimeHandler, which relabels the
 * send button.
 */
package com.welvatro.jyfcw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaArrayResult;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseFragment;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.HouseMoreTagAdapter;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecyclerGridDecoration;
import com.welvatro.jyfcw.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Network results arrive through the overridden callbacks below, each switching on the task's
 * BaseHttpInformation, so a new request needs a case in every callback that should react to it.
 */
public class BuyFragment extends BaseFragment {

    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    Button titleBtnRight;
    @BindView(R.id.rv_district)
    RecyclerView rvDistrict;
    @BindView(R.id.rv_use)
    RecyclerView rvUse;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.ev_telphone)
    ClearEditText evTelphone;
    @BindView(R.id.ev_code)
    ClearEditText evCode;
    @BindView(R.id.sendcode)
    Button sendcode;
    @BindView(R.id.tv_button)
    TextView tvButton;
    /**
     * Set from the application object before a CLIENT_GET request is sent, and replaced by the
     * first returned object when that request succeeds.
     */
    private User user;

    /**
     * Each adapter draws the list of the same kind declared below and shares that list object, so
     * toggling a Normal's check flag and then calling notifyDataSetChanged is how a selection
     * appears on screen.
     */
    private HouseMoreTagAdapter areaAdapter,priceAdapter,districtAdapter,useAdapter;
    /**
     * Each list keeps at most one checked entry: every click handler clears all flags and then
     * sets one, and each list starts with a checked default at index 0.
     */
    private ArrayList<Normal> areas = new ArrayList<>();
    private ArrayList<Normal> prices = new ArrayList<>();
    private ArrayList<Normal> districts = new ArrayList<>();
    private ArrayList<Normal> uses = new ArrayList<>();

    /**
     * Assigned in onCreateView and released in onDestroyView; after release the bound view fields
     * are null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is given before super.onCreate runs. The two list requests go out once per
        // fragment creation, not once per view creation.
        setContentView(R.layout.fragment_buy);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getNetWorker().proxyDistrictList();
        getNetWorker().proxyUseList();
    }

    /**
     * Receives every posted EventBusModel on the main thread while registered, from onCreate to
     * onDestroy. Only REFRESH_USER acts: it reloads the stored user's data from the server using
     * its token and id.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_USER:
                user = BaseApplication.getInstance().getCurrentUser();
                getNetWorker().clientGet(user.getToken(), user.getId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    private void init() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Only the code request, the code check and the final submit show a blocking progress dialog;
     * the list and user requests run without one.
     */
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case CODE_GET:
                showProgressDialog("正在获取验证码");
                break;
            case CODE_VERIFY:
                showProgressDialog("正在验证随机码");
                break;
            case PROXY_BUY_HOUSE:
                showProgressDialog("正在提交");
                break;
            default:
                break;
        }
    }

    /**
     * Closes the dialog for the same three requests that callBeforeDataBack opened, so both
     * switches must list the same cases.
     */
    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case CODE_GET:
            case CODE_VERIFY:
            case PROXY_BUY_HOUSE:
                cancelProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The casts assume CLIENT_GET returns a HemaArrayResult and the two list requests return a
     * HemaArrayParse.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case CLIENT_GET:
                HemaArrayResult<User> uResult = (HemaArrayResult<User>) baseResult;
                // Only the first returned object is kept and stored as the application's user.
                user = uResult.getObjects().get(0);
                BaseApplication.getInstance().setUser(user);
                break;
            case CODE_GET:
                // The countdown starts only after the server accepts the code request, so a failed
                // request leaves the button enabled.
                timeThread = new TimeThread(new TimeHandler(this));
                timeThread.start();
                break;
            case CODE_VERIFY:
                // code accepted: submit the request with the selected options
                String district_id = "";
                // Each value stays empty if no entry of its list is checked. Districts and uses
                // contribute the checked entry's id, while areas and prices contribute its
                // getName() value rather than an id.
                String use_id = "";
                String area = "";
                String price = "";

                // The break keeps the first checked entry, which under the single-selection rule
                // is the only one.
                for (Normal d : districts) {
                    if (d.isCheck()){
                        district_id = d.getId();
                        break;
                    }
                }
                for (Normal u : uses) {
                    if (u.isCheck()){
                        use_id = u.getId();
                        break;
                    }
                }
                for (Normal a : areas) {
                    if (a.isCheck()){
                        area = a.getName();
                        break;
                    }
                }
                for (Normal p : prices) {
                    if (p.isCheck()){
                        price = p.getName();
                        break;
                    }
                }
                // The phone number comes from the verified request's own parameters, not from the
                // edit field, so edits made while the check was pending do not change the
                // submitted number.
                String username = netTask.getParams().get("username");
                getNetWorker().proxyBuyHouse(district_id,use_id,area,price,username);
                break;
            case PROXY_BUY_HOUSE:
                // After a successful submit the popup confirms it and both text inputs are
                // cleared; the option selections are kept.
                alertDialog();
                evTelphone.setText("");
                evCode.setText("");
                break;
            case PROXY_DISTRICT_LIST:
                HemaArrayParse<Normal> rResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals = rResult.getObjects();
                // The list is rebuilt in place because districtAdapter and its click handler hold
                // this same list object. The locally added entry at index 0 is created checked, so
                // a default is selected before any tap.
                districts.clear();
                districts.add(new Normal("0","无所谓",true));
                districts.addAll(normals);

                // The anonymous subclass turns off vertical scrolling, so the four-column grid
                // does not scroll by itself.
                StaggeredGridLayoutManager districtManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvDistrict.setLayoutManager(districtManager);
                rvDistrict.setPadding(0, 15, 15, 0);
                // Item spacing is converted from 7 dp to pixels for the current screen, while the
                // padding above is given in raw pixels.
                rvDistrict.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(getActivity(), 7)));
                districtAdapter = new HouseMoreTagAdapter(getActivity(),districts);
                rvDistrict.setAdapter(districtAdapter);
                districtAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Clearing every flag before setting the tapped one keeps exactly one
                        // district checked; position indexes the same list the adapter draws.
                        for (Normal normal : districts) {
                            normal.setCheck(false);
                        }
                        districts.get(position).setCheck(true);
                        districtAdapter.notifyDataSetChanged();

                    }
                });
                break;
            case PROXY_USE_LIST:
                // Built the same way as the district grid, with its own checked default at index 0
                // and its own single-selection click handler.
                HemaArrayParse<Normal> sResult = (HemaArrayParse<Normal>) baseResult;
                ArrayList<Normal> normals2 = sResult.getObjects();
                uses.clear();
                uses.add(new Normal("0","无所谓",true));
                uses.addAll(normals2);

                StaggeredGridLayoutManager useManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvUse.setLayoutManager(useManager);
                rvUse.setPadding(0, 15, 15, 0);
                rvUse.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(getActivity(), 7)));
                useAdapter = new HouseMoreTagAdapter(getActivity(),uses);
                rvUse.setAdapter(useAdapter);
                useAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        for (Normal normal : uses) {
                            normal.setCheck(false);
                        }
                        uses.get(position).setCheck(true);
                        useAdapter.notifyDataSetChanged();

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        // Server-side rejections show the message the server returned. Failures of the two list
        // requests produce no dialog.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case CLIENT_GET:
                showTextDialog(baseResult.getMsg());
                break;
            case CODE_GET:
                showTextDialog(baseResult.getMsg());
                break;
            case CODE_VERIFY:
            case PROXY_BUY_HOUSE:
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Handles requests that got no usable response by showing a fixed text chosen per request; the
     * error code is not shown to the user.
     */
    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int errorCode) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case CLIENT_GET:
                showTextDialog("获取信息失败");
                break;
            case CODE_GET:
                showTextDialog("获取验证码失败");
                break;
            case CODE_VERIFY:
                showTextDialog("验证随机码失败");
                break;
            case PROXY_BUY_HOUSE:
                showTextDialog("提交失败");
                break;
            default:
                break;
        }
    }

    /**
     * Only a successful result for request code 1 reloads the user; any other result code returns
     * early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1) {
            user = BaseApplication.getInstance().getCurrentUser();
            getNetWorker().clientGet(user.getToken(), user.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregistering pairs with the register call in onCreate. Cancelling stops the countdown loop
     * after its current sleep, but the thread still sends its final -1 message.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeThread != null)
            timeThread.cancel();
    }


    /**
     * Static, so it reaches the fragment only through its own field. msg.what carries the seconds
     * left, and -1 marks the end of the countdown.
     */
    private static class TimeHandler extends Handler {
        BuyFragment activity;

        public TimeHandler(BuyFragment activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // sendcode becomes null when the view binding is released, so messages arriving after
            // onDestroyView are dropped.
            if (activity.sendcode == null) // 页面已关闭
                return;
            // For example, what = 60 disables the button and shows the resend text followed by 60
            // and a quote mark; -1 restores the plain text and enables the button.
            if (msg.what != -1) {
                activity.sendcode.setEnabled(false);
                activity.sendcode.setText("重新发送" + msg.what + "\"");
            } else {
                activity.sendcode.setText("重新发送");
                activity.sendcode.setEnabled(true);
            }
        }
    }

    private TimeThread timeThread;

    /**
     * An inner class, so onDestroy can cancel it through the timeThread field. It sleeps off the
     * main thread and leaves every view change to the handler.
     */
    private class TimeThread extends Thread {
        private int curr;

        private TimeHandler timeHandler;

        public TimeThread(TimeHandler timeHandler) {
            this.timeHandler = timeHandler;
        }

        /**
         * Setting curr to 0 makes the loop exit after the current sleep, because the following
         * decrement takes it to -1.
         */
        void cancel() {
            curr = 0;
        }

        @Override
        public void run() {
            // Sends 60, 59, ..., 1 one second apart, which is 60 messages in about a minute, then
            // -1. An interrupt only cuts the current sleep short, and the count continues.
            curr = 60;
            while (curr > 0) {
                timeHandler.sendEmptyMessage(curr);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                curr--;
            }
            timeHandler.sendEmptyMessage(-1);
        }
    }

    /**
     * The views are bound first so the title and grids can be set up. The area and price lists are
     * rebuilt each time the view is created, so earlier choices reset to the defaults.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        titleText.setText("委托买房");
        titleBtnLeft.setVisibility(View.GONE);

        areas.clear();
        // The entry at index 0 is created already checked, so area has a default selection; on
        // submit only the checked entry's getName() value is sent.
        areas.add(new Normal("无所谓","0","0",true));
        areas.add(new Normal("90㎡以下","0","90"));
        areas.add(new Normal("90-130㎡","90","130"));
        areas.add(new Normal("130-140㎡","130","140"));
        areas.add(new Normal("140-180㎡","140","180"));
        areas.add(new Normal("180-280㎡","180","280"));
        areas.add(new Normal("280㎡以上","280","0"));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvArea.setLayoutManager(layoutManager);

        rvArea.setPadding(0, 15, 15, 0);
        rvArea.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(getActivity(), 7)));
        areaAdapter = new HouseMoreTagAdapter(getActivity(),areas);
        rvArea.setAdapter(areaAdapter);
        // Uses the same single-selection handler as the other grids: clear every flag, set the
        // tapped one, redraw.
        areaAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal normal : areas) {
                    normal.setCheck(false);
                }
                areas.get(position).setCheck(true);
                areaAdapter.notifyDataSetChanged();
            }
        });

        prices.clear();
        // Prices follow the area pattern: a checked default at index 0, with getName() values sent
        // on submit.
        prices.add(new Normal("无所谓","0","0",true));
        prices.add(new Normal("50万以下","0","500000"));
        prices.add(new Normal("50-80万","500000","800000"));
        prices.add(new Normal("80-100万","800000","1000000"));
        prices.add(new Normal("100-120万","1000000","1200000"));
        prices.add(new Normal("120-150万","1200000","1500000"));
        prices.add(new Normal("150-200万","1500000","2000000"));
        prices.add(new Normal("200万以上","2000000","0"));
        StaggeredGridLayoutManager priceManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPrice.setLayoutManager(priceManager);

        rvPrice.setPadding(0, 15, 15, 0);
        rvPrice.addItemDecoration(new RecyclerGridDecoration(BaseUtil.dip2px(getActivity(), 7)));
        priceAdapter = new HouseMoreTagAdapter(getActivity(),prices);
        rvPrice.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (Normal normal : prices) {
                    normal.setCheck(false);
                }
                prices.get(position).setCheck(true);
                priceAdapter.notifyDataSetChanged();

            }
        });

        return rootView;
    }

    /**
     * Releasing the bindings nulls the view fields that TimeHandler checks. Dismissing the popup
     * keeps it from outliving the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mWindow_exit != null)
            mWindow_exit.dismiss();
    }

    /**
     * Wired to both buttons by the view binding. sendcode asks for a code, and tv_button starts
     * the verify-then-submit chain.
     */
    @OnClick({R.id.sendcode, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendcode:
                BaseUtil.hideInput(getActivity(), titleBtnLeft);
                String uname = evTelphone.getText().toString();
                if (isNull(uname)) {
                    showTextDialog("请输入手机号");
                    return;
                }
                // matches requires the whole text to be exactly 11 digits: 12345678901 passes,
                // while a 10-digit number or one with a leading + or spaces is rejected.
                String mobile = "\\d{11}";
                if (!uname.matches(mobile)) {
                    showTextDialog("您输入的手机号不正确");
                    return;
                }
                getNetWorker().codeGet(uname);
                break;
            case R.id.tv_button:
                // Submit only checks that both fields are non-empty. The phone format is checked
                // only when a code is requested, and the server's verify decides the rest.
                String code = evCode.getText().toString();
                String username = evTelphone.getText().toString();

                if (isNull(username)){
                    showTextDialog("手机号不能为空");
                    return;
                }
                if (isNull(code)){
                    showTextDialog("验证码不能为空");
                    return;
                }
                // The buy request is not sent here; it follows from the CODE_VERIFY success
                // callback.
                getNetWorker().codeVerify(username,code);

                break;
        }
    }

    /**
     * Holds the current confirmation popup so alertDialog can replace it and onDestroyView can
     * dismiss it.
     */
    private ViewGroup mViewGroup_exit;
    private PopupWindow mWindow_exit;

    /**
     * Shows a full-screen, focusable popup built from pop_tip with a success text. Any earlier
     * popup is closed first so only one is open, and its ok text dismisses it.
     */
    private void alertDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);

        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_tip, null);

        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);

        TextView tv_content = (TextView) mViewGroup_exit.findViewById(R.id.tv_content);
        tv_content.setText("报名提交成功！");
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
    }
}
