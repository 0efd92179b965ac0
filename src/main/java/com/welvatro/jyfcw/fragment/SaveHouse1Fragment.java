/*
 * Second step of a house-listing form. It loads the Send draft taken from SaveHouse0Fragment into
 * the views and lets the user pick validity, nature, use, building type, decoration, facilities
 * and contact details. It then validates the draft and submits it through the net worker's
 * houseSave. On creation and on each GET_SEND2 event it requests the use and facility lists for
 * the draft's type; callBackForServerSuccess receives the responses, refills useIds and
 * settingIds, and marks the entries the draft already has. The picker popups write only label
 * text, and send() turns those labels back into numeric codes just before submitting. A successful
 * save posts REFRESH_PUBHOUSE and finishes the host activity.
 */
package com.welvatro.jyfcw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayResult;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseFragment;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.SendHouseActivity;
import com.welvatro.jyfcw.adapter.UseTypeAdapter;
import com.welvatro.jyfcw.model.FileUploadResult;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.Send;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.view.ClearEditText;
import com.welvatro.jyfcw.view.FixGridLayout;
import com.welvatro.jyfcw.view.Mylist;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import xtom.frame.util.XtomToastUtil;

/**
 * ButterKnife binds the view fields in onCreateView and releases them in onDestroyView, so they
 * can only be used between those two calls. The send field is the draft that every picker,
 * listener and send() reads and writes.
 */
public class SaveHouse1Fragment extends BaseFragment {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.tv_valid_count)
    TextView tvValidCount;
    @BindView(R.id.tv_house_nature)
    TextView tvHouseNature;
    @BindView(R.id.tv_use_id)
    TextView tvUseId;
    @BindView(R.id.tv_build_type)
    TextView tvBuildType;
    @BindView(R.id.tv_decoration_type)
    TextView tvDecorationType;
    /**
     * Holds the contact name without its two-character title: setData strips the title off, and
     * send() appends 先生 or 女士 again depending on which rb_format button is checked.
     */
    @BindView(R.id.ev_linkman)
    ClearEditText evLinkman;
    @BindView(R.id.ev_link_telphone)
    ClearEditText evLinkTelphone;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_button2)
    TextView tvButton2;
    @BindView(R.id.root_view)
    ScrollView rootView;
    @BindView(R.id.fg)
    FixGridLayout fg;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.rb_format1)
    RadioButton rb_format1;
    @BindView(R.id.rb_format2)
    RadioButton rb_format2;
    @BindView(R.id.rg_format)
    RadioGroup rg_format;
    /**
     * Shown only for client type "1"; TypeListener writes agent_type "1" or "2" into send whenever
     * its checked button changes.
     */
    @BindView(R.id.rg_agent_type)
    RadioGroup rgAgentType;
    @BindView(R.id.agent_type_rbt0)
    RadioButton agentTypeRbt0;
    @BindView(R.id.agent_type_rbt1)
    RadioButton agentTypeRbt1;
    @BindView(R.id.ll_agent_type)
    LinearLayout llAgentType;
    /**
     * Draft being edited; it comes from SaveHouse0Fragment in onCreate or from a GET_SEND2 event,
     * and houseSave reads every submitted field from it.
     */
    private Send send;
    /**
     * Service phone number from the app's init info; alertDialog shows it and dials it.
     */
    private String phone;
    /**
     * The inflated content and the window are shared by all six popup methods; each one dismisses
     * the previous window before replacing it, so this field tracks at most one open popup.
     */
    private ViewGroup mViewGroup_exit;
    private PopupWindow mWindow_exit;

    SaveHouse1Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate, and the base class's onCreateView later
        // returns the root view that ButterKnife binds; keep this order when editing.
        setContentView(R.layout.fragment_sendhouse1);
        super.onCreate(savedInstanceState);
        fragment = this;
        // Stays registered until onDestroy; GET_SEND2 events are delivered to onEventMainThread.
        EventBus.getDefault().register(this);
        phone = BaseApplication.getInstance().getSysInitInfo().getSys_service_phone();
        // The draft must exist here because the list requests below read its type, and setData
        // later dereferences many of its fields.
        send = SaveHouse0Fragment.getInstance().getSend();
        // Both requests are asynchronous; their results arrive later in callBackForServerSuccess
        // as PUB_USE_LIST and PUB_SETTING_LIST, which then mark the draft's existing choices.
        getNetWorker().pubUseList(send.getType());
        getNetWorker().pubSetList(send.getType());
    }

    /**
     * Handles a new draft posted while this fragment is alive. Only the lists and button
     * visibility are refreshed here; the text fields are filled by setData, which runs from
     * onCreateView.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case GET_SEND2:
                send = (Send) event.getObject();
                // Cleared so that the PUB_USE_LIST response triggered just below only refills
                // useIds and does not pop up the use dialog.
                usesflag = 0;
                getNetWorker().pubUseList(send.getType());
                getNetWorker().pubSetList(send.getType());

                User user= BaseApplication.getInstance().getCurrentUser();
                // Client type "1" gets the agent-type choice and loses the save-draft button
                // (tv_button2); every other type sees the reverse. onCreateView applies the same
                // rule.
                if(user.getClienttype().equals("1")){
                    llAgentType.setVisibility(View.VISIBLE);
                    tvButton2.setVisibility(View.GONE);
                }else{
                    llAgentType.setVisibility(View.GONE);
                    tvButton2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void init() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Only saving and uploading show a progress dialog; the two list fetches run without one.
        switch (information) {
            case HOUSE_SAVE:
                showProgressDialog("正在提交");
                break;
            case FILE_UPLOAD:
                showProgressDialog("正在上传图片");
                break;
            default:

                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case HOUSE_SAVE:
            // Closes the dialog opened in callBackForBeforeDataBack for the same two request
            // kinds; the other requests never opened one.
            case FILE_UPLOAD:
                cancelProgressDialog();
                break;
            default:

                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case HOUSE_SAVE:
                // Reads pubflag from the request parameters, not from send. It was set to "1" by
                // tv_button (publish) or "0" by tv_button2 (save), which selects the message
                // shown.
                String pubflag = netTask.getParams().get("pubflag");
                if (pubflag.equals("1")) {
                    showTextDialog("发布成功！");

                } else {
                    showTextDialog("保存成功！");
                }
                // Tells listing screens to reload, then closes the whole send-house activity,
                // which ends both steps of the form.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_PUBHOUSE));
                SendHouseActivity.getInstance().finish();
                break;
            case FILE_UPLOAD:
                HemaArrayResult<FileUploadResult> fileResult = (HemaArrayResult<FileUploadResult>) baseResult;
                // Only the first returned object is used. Each upload appends "item2,item1" to
                // imgStr, with a semicolon before every pair after the first: uploads returning
                // (a,b) then (c,d) give "b,a;d,c".
                FileUploadResult fileUploadResult =  fileResult.getObjects().get(0);
                if (isNull(imgStr)) {
                    imgStr = fileUploadResult.getItem2() + "," + fileUploadResult.getItem1();
                } else {
                    imgStr += ";" + fileUploadResult.getItem2() + "," + fileUploadResult.getItem1();
                }

                break;
            case PUB_SETTING_LIST:
                HemaArrayResult<Normal> settingResult = (HemaArrayResult<Normal>) baseResult;
                ArrayList<Normal> settingNormals = settingResult.getObjects();
                // The list is replaced on every response, so a repeated fetch (for example after
                // GET_SEND2) does not duplicate entries.
                settingIds.clear();
                settingIds.addAll(settingNormals);
                // Marks every fetched setting whose id equals the id of any set already in the
                // draft; ids the server no longer returns are simply not shown.
                for (Normal had : send.getSets()) {
                    for (Normal sn : settingIds) {
                        if (sn.getId().equals(had.getId())) {
                            sn.setCheck(true);
                        }
                    }
                }
                // The chip grid is rebuilt only here, so the facilities area stays empty until
                // this response arrives.
                initSetsView();
                break;
            case PUB_USE_LIST:
                HemaArrayResult<Normal> useResult = (HemaArrayResult<Normal>) baseResult;
                ArrayList<Normal> useNormals = useResult.getObjects();
                useIds.clear();
                useIds.addAll(useNormals);

                for (Normal un : useIds) {
                    // Compares against the whole use_id string, so an entry is pre-checked only
                    // when the draft holds exactly that single id.
                    if (un.getId().equals(send.getUse_id())) {
                        un.setCheck(true);
                    }
                }
                // usesflag is 1 when the user tapped the use field before the list had loaded; the
                // dialog is opened now that data exists.
                if (usesflag == 1) {
                    useIdDialog();
                }
                break;
        }
    }

    /**
     * Creates one TextView chip per entry in settingIds inside the FixGridLayout, styled by its
     * check flag. Tapping a chip flips that flag and rewrites send's setting_ids from the whole
     * list.
     */
    private void initSetsView() {
        // Existing chips are removed first so that a second PUB_SETTING_LIST response does not add
        // duplicates.
        fg.removeAllViews();
        for (int i = 0; i < settingIds.size(); i++) {
            final TextView tv = new TextView(getActivity());
            setSettingCheck(tv, settingIds.get(i).isCheck());
            tv.setText(" " + settingIds.get(i).getName() + " ");
            // The listener needs a final copy of the loop index so that it toggles its own entry
            // in settingIds.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (settingIds.get(finalI).isCheck()) {
                        settingIds.get(finalI).setCheck(false);
                    } else {
                        int select_num = 0;
                        for (int i = 0; i < settingIds.size(); i++) {
                            if (settingIds.get(i).isCheck()) {
                                select_num++;
                            }
                        }
                        settingIds.get(finalI).setCheck(true);
                    }
                    // Rebuilds setting_ids from scratch in list order. Example: settings with ids
                    // 3, 7, 9 where 3 and 9 are checked give "3,9"; with nothing checked it
                    // becomes the empty string.
                    String setid = "";
                    for (Normal normal : settingIds) {
                        if (normal.isCheck()) {
                            if (setid.equals("")) {
                                setid += normal.getId();
                            } else {
                                setid += "," + normal.getId();
                            }
                        }
                    }
                    send.setSetting_ids(setid);
                    // Only the tapped chip is restyled, because no other entry's flag changed.
                    setSettingCheck(tv, settingIds.get(finalI).isCheck());
                }
            });
            fg.addView(tv);
        }
    }

    /**
     * Orange background for a checked setting and gray for an unchecked one; the text is white in
     * both cases.
     */
    void setSettingCheck(TextView tv, boolean ischeck) {
        if (ischeck) {
            tv.setBackgroundResource(R.drawable.orange_circle_dark);
        } else {
            tv.setBackgroundResource(R.drawable.gray_circle_dark);
        }
        tv.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Shows the server's own message for client fetch, save and upload failures; list failures
        // are not reported.
        switch (information) {
            case CLIENT_GET:
                showTextDialog(baseResult.getMsg());
                break;
            case HOUSE_SAVE:
                showTextDialog(baseResult.getMsg());
                break;
            case FILE_UPLOAD:
                showTextDialog(baseResult.getMsg());
                break;
            default:

                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int errorCode) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Transport-level failures get fixed texts per request kind instead of a server message.
        switch (information) {
            case CLIENT_GET:
                showTextDialog("获取信息失败");
                break;
            case HOUSE_SAVE:
                showTextDialog("发布失败！");
                break;
            case FILE_UPLOAD:
                showTextDialog("图片上传失败");
                break;
            default:

                break;
        }

    }

    /**
     * ButterKnife routes all nine bound ids to this method; view.getId() selects the action.
     */
    @OnClick({R.id.tv_button, R.id.title_btn_left, R.id.title_btn_right, R.id.tv_decoration_type, R.id.tv_build_type, R.id.tv_house_nature, R.id.tv_valid_count, R.id.tv_use_id, R.id.tv_button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // Publish and save share the same validation and submit path and differ only in
                // the pubflag written here ("1" versus "0" at tv_button2).
                send.setPubflag("1");
                send();
                break;
            case R.id.title_btn_left:
                // The host activity swaps back to the first step; the draft keeps the values
                // already written into it.
                SendHouseActivity.getInstance().ChangeFragment(SaveHouse0Fragment.class);
                break;
            case R.id.title_btn_right:
                // title_btn_right is hidden in onCreateView, so this branch only runs if something
                // makes it visible.
                alertDialog();
                break;
            case R.id.tv_decoration_type:
                decorationTypeDialog();
                break;
            case R.id.tv_build_type:
                buildTypeDialog();
                break;
            case R.id.tv_house_nature:
                houseNatureDialog();
                break;
            case R.id.tv_valid_count:
                validCountDialog();
                break;
            case R.id.tv_use_id:
                // An empty list means PUB_USE_LIST has not arrived or came back empty; the list is
                // requested again and the dialog opens when the response arrives.
                if (useIds.size() > 0) {
                    useIdDialog();
                } else {
                    usesflag = 1;
                    getNetWorker().pubUseList(send.getType());
                }
                break;
            case R.id.tv_button2:
                send.setPubflag("0");
                send();
                break;
        }
    }

    /**
     * Validates the form fields in order and copies them into send, stopping at the first missing
     * or bad value with a toast. Fields checked before the failure have already been written into
     * send, and they stay written. After all checks pass it submits directly or through the
     * agreement popup.
     */
    private void send() {
        String valid_count = tvValidCount.getText().toString();
        if (isNull(valid_count)) {
            XtomToastUtil.showLongToast(getActivity(), "请选择有效期");
            return;
        }
        // Copied as the raw wheel text, for example "30", without any mapping.
        send.setValid_count(valid_count);

        String house_nature = tvHouseNature.getText().toString();
        if (isNull(house_nature)) {
            XtomToastUtil.showLongToast(getActivity(), "请选择住宅性质");
            return;
        } else {
            // Any nature text other than 住宅 maps to "2", matching the two choices in
            // houseNatureDialog.
            if (house_nature.equals("住宅")) {
                send.setHouse_nature("1");
            } else {
                send.setHouse_nature("2");
            }
        }

        String use_id = tvUseId.getText().toString();
        // Only checks that a label is present; use_id itself was already written into send by
        // useIdDialog or loaded with the draft.
        if (isNull(use_id)) {
            XtomToastUtil.showLongToast(getActivity(), "请选择适宜用途");
            return;
        }

        String build_type = tvBuildType.getText().toString();
        if (isNull(build_type)) {
            XtomToastUtil.showLongToast(getActivity(), "请选择物业形态");
            return;
        } else {
            // Maps the buildTypeDialog labels to codes 1 to 5 in list order; 平房 and any
            // unrecognised text fall through to "5".
            if (build_type.equals("多层")) {
                send.setBuild_type("1");
            } else if (build_type.equals("小高层")) {
                send.setBuild_type("2");
            } else if (build_type.equals("高层")) {
                send.setBuild_type("3");
            } else if (build_type.equals("别墅")) {
                send.setBuild_type("4");
            } else {
                send.setBuild_type("5");
            }
        }

        String decoration_type = tvDecorationType.getText().toString();
        if (isNull(decoration_type)) {
            XtomToastUtil.showLongToast(getActivity(), "请选择装修状况");
            return;
        } else {
            // Maps the decorationTypeDialog labels to codes 1 to 7 in list order; 柚木装 and any
            // unrecognised text fall through to "7".
            if (decoration_type.equals("毛坯")) {
                send.setDecoration_type("1");
            } else if (decoration_type.equals("简装")) {
                send.setDecoration_type("2");
            } else if (decoration_type.equals("精装")) {
                send.setDecoration_type("3");
            } else if (decoration_type.equals("混合装")) {
                send.setDecoration_type("4");
            } else if (decoration_type.equals("新豪华装")) {
                send.setDecoration_type("5");
            } else if (decoration_type.equals("清水装")) {
                send.setDecoration_type("6");
            } else {
                send.setDecoration_type("7");
            }
        }

        String linkman = evLinkman.getText().toString();
        if (isNull(linkman)) {
            XtomToastUtil.showLongToast(getActivity(), "请输入联系人");
            return;
        } else {
            // The title suffix depends only on the radio state. Example: name "X" with rb_format1
            // checked is stored as "X先生", which setData later splits back into "X" and the first
            // radio button.
            if (rb_format1.isChecked()) {
                send.setLinkman(linkman + "先生");
            } else {
                send.setLinkman(linkman + "女士");
            }
        }

        String link_telphone = evLinkTelphone.getText().toString();
        if (isNull(link_telphone)) {
            XtomToastUtil.showLongToast(getActivity(), "请输入联系电话");
            return;
        } else if (link_telphone.length() != 11) {
            XtomToastUtil.showLongToast(getActivity(), "请输入11位联系电话");
            return;
        } else {
            send.setLink_telphone(link_telphone);
        }
        send.setContent(evContent.getText().toString());
        User user= BaseApplication.getInstance().getCurrentUser();
        // 客户类型为1（或无用户）时需先确认协议
        if(user == null || user.getClienttype().equals("1")){
            showXieYiPopWindow();
        }else{
            // This same 27-argument list is repeated in both commit listeners of
            // showXieYiPopWindow; any change to the submitted fields must be made in all three
            // calls.
            getNetWorker().houseSave(user.getToken(), send.getId(), send.getType(), send.getName(), send.getCommunity_id(),
                    send.getAddress(), send.getRoom_count(), send.getTing_count(), send.getWei_count(), send.getLevel(),
                    send.getTotal_level(), send.getArea(), send.getArea_type(), send.getPrice(), send.getPrice_rate(),
                    send.getContent(), send.getAgent_type(), send.getValid_count(), send.getHouse_nature(), send.getUse_id(),
                    send.getBuild_type(), send.getDecoration_type(), send.getSetting_ids(), send.getLinkman(),
                    send.getLink_telphone(), send.getImgurls(), send.getPubflag());
        }
    }
    /**
     * 协议弹窗
     */
    private void showXieYiPopWindow() {
        // Builds a centred agreement popup whose commit button submits the draft. The checkbox
        // switches that button between an active and an inactive state, and the rest of the screen
        // is dimmed while the popup is open.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_xieyi, null, false);
        final PopupWindow window = new PopupWindow(contentView);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_xieyi_title);
        final Button bt_commit = (Button) contentView.findViewById(R.id.bt_xieyi_commit);
        Button bt_cancel = (Button) contentView.findViewById(R.id.bt_xieyi_cancel);
        // The title text is replaced only when the first agent-type option is checked; otherwise
        // the layout's own title is kept.
        if(agentTypeRbt0.isChecked()){
            tv_title.setText("您的房源会第一时间通知本平台的中介会员，并允许中介将您发布的房源在本平台内继续转发，望知晓！");
        }
        CheckBox cb = (CheckBox) contentView.findViewById(R.id.cb_xieyi);
        // Each toggle replaces the commit button's click listener: checked installs a listener
        // that dismisses and submits, and unchecked installs one that does nothing and greys the
        // button.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    bt_commit.setBackgroundResource(R.drawable.dark_blue_circle);
                    bt_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismiss();
                            User user= BaseApplication.getInstance().getCurrentUser();
                            getNetWorker().houseSave(user.getToken(), send.getId(), send.getType(), send.getName(), send.getCommunity_id(),
                                    send.getAddress(), send.getRoom_count(), send.getTing_count(), send.getWei_count(), send.getLevel(),
                                    send.getTotal_level(), send.getArea(), send.getArea_type(), send.getPrice(), send.getPrice_rate(),
                                    send.getContent(), send.getAgent_type(), send.getValid_count(), send.getHouse_nature(), send.getUse_id(),
                                    send.getBuild_type(), send.getDecoration_type(), send.getSetting_ids(), send.getLinkman(),
                                    send.getLink_telphone(), send.getImgurls(), send.getPubflag());
                        }
                    });
                } else {
                    bt_commit.setBackgroundResource(R.drawable.gray_circle_dark);
                    bt_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            }
        });
        // This is the listener the commit button has before the checkbox is first toggled; the
        // first toggle replaces it.
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                User user= BaseApplication.getInstance().getCurrentUser();
                getNetWorker().houseSave(user.getToken(), send.getId(), send.getType(), send.getName(), send.getCommunity_id(),
                        send.getAddress(), send.getRoom_count(), send.getTing_count(), send.getWei_count(), send.getLevel(),
                        send.getTotal_level(), send.getArea(), send.getArea_type(), send.getPrice(), send.getPrice_rate(),
                        send.getContent(), send.getAgent_type(), send.getValid_count(), send.getHouse_nature(), send.getUse_id(),
                        send.getBuild_type(), send.getDecoration_type(), send.getSetting_ids(), send.getLinkman(),
                        send.getLink_telphone(), send.getImgurls(), send.getPubflag());
            }
        });
        DisplayMetrics d = getActivity().getResources().getDisplayMetrics();
        // Width is 90% of the screen, for example 972 pixels on a 1080-pixel-wide display; height
        // follows the content.
        window.setWidth((int) (d.widthPixels * 0.9));
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        // Focusable and outside-touchable with a background drawable set, so a tap outside or the
        // back key dismisses the popup and runs the dismiss listener below.
        window.setOutsideTouchable(true);
        window.update();
        window.setContentView(contentView);
        // Fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        // 当弹出popWindow的时候，背景变半透明
        backgroundAlpha(getActivity(), 0.8f);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // Every way of closing (commit, cancel, outside tap) ends here, so the dimming is always
        // undone in one place.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popWindow消失时，恢复成原来的透明度
                backgroundAlpha(getActivity(), 1f);
            }
        });
        window.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }
    /**
     * 改变背景透明度，是背景变暗
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window and sets FLAG_DIM_BEHIND. Passing 1f
        // restores full opacity, but the flag stays set.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    Unbinder unbinder;
    /**
     * Backs both the use dialog's adapter and the PUB_USE_LIST pre-check; each entry's check flag
     * is the selection state.
     */
    private ArrayList<Normal> useIds = new ArrayList<>();
    /**
     * Backs the facility chips; each entry's check flag decides the chip colour and whether its id
     * appears in setting_ids.
     */
    private ArrayList<Normal> settingIds = new ArrayList<>();
    /**
     * 1 means the use dialog should open as soon as the next PUB_USE_LIST response arrives;
     * GET_SEND2 resets it to 0.
     */
    private int usesflag = 0;
    private int setsflag = 0;
    /**
     * Accumulates upload results as semicolon-separated "item2,item1" pairs; it starts empty, so
     * the first upload sets it without a leading semicolon.
     */
    private String imgStr = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view; binding it here fills all @BindView fields before
        // any of them is touched below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Starts with no facility entries; initSetsView fills the grid once the PUB_SETTING_LIST
        // response arrives.
        settingIds.clear();
        titleText.setText("发布房源");
        titleBtnRight.setVisibility(View.GONE);
        // The listener is attached before setData, so the rgAgentType.check call there fires it
        // and writes agent_type back into send.
        rgAgentType.setOnCheckedChangeListener(new TypeListener());
        User user=BaseApplication.getInstance().getCurrentUser();
        if(user.getClienttype().equals("1")){
            llAgentType.setVisibility(View.VISIBLE);
            tvButton2.setVisibility(View.GONE);
        }else{
            llAgentType.setVisibility(View.GONE);
            tvButton2.setVisibility(View.VISIBLE);
        }
        // Runs on every view creation, so returning to this fragment repopulates the fields from
        // send and overwrites unsaved text in the views.
        setData();
        return rootView;
    }

    /**
     * Keeps send.agent_type in step with the radio group: the first button maps to "1" and the
     * second to "2"; other ids change nothing.
     */
    private class TypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.agent_type_rbt0:
                    send.setAgent_type("1");
                    break;
                case R.id.agent_type_rbt1:
                    send.setAgent_type("2");
                    break;
            }
        }
    }

    /**
     * Loads the draft into the views, translating stored codes into the labels the pickers use,
     * and resets setting_ids from the draft's sets.
     */
    private void setData() {

        String name = send.getLinkman();
        String sexy = "";
        try {
            // Reads the last two characters of the stored contact as the title. A null name or one
            // shorter than two characters throws, leaves sexy empty, and therefore selects
            // rb_format2.
            sexy = name.substring(name.length() - 2, name.length());
        } catch (Exception e) {

        }
        if (sexy.equals("先生")) {
            rb_format1.setChecked(true);
        } else {
            rb_format2.setChecked(true);
        }


        // Because TypeListener is already attached, any agent_type other than "1" selects the
        // second button and is written back as "2".
        if(send.getAgent_type().equals("1")){
            rgAgentType.check(R.id.agent_type_rbt0);
        }else{
            rgAgentType.check(R.id.agent_type_rbt1);
        }


        tvValidCount.setText(BaseUtil.getDAY(send.getValid_startdate(), send.getValid_enddate()));

        // Any nature code other than "1" is shown as 非住宅, so send() will later submit it as "2".
        if (send.getHouse_nature().equals("1")) {
            tvHouseNature.setText("住宅");
        } else {
            tvHouseNature.setText("非住宅");
        }

        tvUseId.setText(send.getUse_name());

        log_d("use_id=========" + send.getUse_id());
        // Reverse of the mapping in send(); a code outside 1 to 5 leaves the label empty, so
        // send() will demand a choice.
        if (send.getBuild_type().equals("1")) {
            tvBuildType.setText("多层");
        } else if (send.getBuild_type().equals("2")) {
            tvBuildType.setText("小高层");
        } else if (send.getBuild_type().equals("3")) {
            tvBuildType.setText("高层");
        } else if (send.getBuild_type().equals("4")) {
            tvBuildType.setText("别墅");
        } else if (send.getBuild_type().equals("5")) {
            tvBuildType.setText("平房");
        }
        // Reverse of the decoration mapping in send(); codes outside 1 to 7 leave the label empty.
        if (send.getDecoration_type().equals("1")) {
            tvDecorationType.setText("毛坯");
        } else if (send.getDecoration_type().equals("2")) {
            tvDecorationType.setText("简装");
        } else if (send.getDecoration_type().equals("3")) {
            tvDecorationType.setText("精装");
        } else if (send.getDecoration_type().equals("4")) {
            tvDecorationType.setText("混合装");
        } else if (send.getDecoration_type().equals("5")) {
            tvDecorationType.setText("新豪华装");
        } else if (send.getDecoration_type().equals("6")) {
            tvDecorationType.setText("清水装");
        } else if (send.getDecoration_type().equals("7")) {
            tvDecorationType.setText("柚木装");
        }
        String setid = "";
        String setname = "";
        // Joins the draft's set ids with commas in order, for example sets with ids 4 and 8 give
        // "4,8"; an empty list gives "".
        for (Normal normal : send.getSets()) {
            if (isNull(setname)) {
                setname = normal.getName();
                setid = normal.getId();
            } else {
                setname += "," + normal.getName();
                setid += "," + normal.getId();
            }
        }
        evContent.setText(send.getContent());
        // Keeps setting_ids consistent with the sets that PUB_SETTING_LIST will mark as checked,
        // even if the user never touches a chip.
        send.setSetting_ids(setid);

        try {
            // Drops the last two characters, which are the title; any two-character tail is
            // removed even without a title, and a name shorter than two characters leaves the
            // field empty.
            evLinkman.setText(send.getLinkman().substring(0, send.getLinkman().length() - 2));
        } catch (Exception e) {
            evLinkman.setText("");
        }
        evLinkTelphone.setText(send.getLink_telphone());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields refer to released views; setData and the popups must not
        // run before the next onCreateView.
        unbinder.unbind();
    }


    /**
     * Full-screen popup showing the service phone with a call button and a cancel button.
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
                R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        content.setText(phone);
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_CALL dials immediately instead of opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent(
                        Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                startActivity(intent);
                mWindow_exit.dismiss();
            }
        });
    }

    // 有效期
    private void validCountDialog() {
        // Wheel picker for the validity value; the chosen text goes into tvValidCount, and send()
        // copies it unchanged into valid_count.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_ask, null);
        Button bt_ok = (Button) mViewGroup_exit
                .findViewById(R.id.ensure);
        Button bt_cancel = (Button) mViewGroup_exit
                .findViewById(R.id.cancel);
        final WheelView wheelView = (WheelView) mViewGroup_exit.findViewById(R.id.wheelview);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        // Index 3 preselects "30"; confirming without scrolling stores "30".
        final String[] Datas = new String[]{"3", "5", "7", "30", "60"};
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), Datas));
        wheelView.setCurrentItem(3);

        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the label shown at the wheel's current index; cancelling leaves the
                // previous text.
                tvValidCount.setText(Datas[wheelView.getCurrentItem()]);
                mWindow_exit.dismiss();
            }
        });
    }

    // 住宅性质
    private void houseNatureDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_ask, null);
        Button bt_ok = (Button) mViewGroup_exit
                .findViewById(R.id.ensure);
        Button bt_cancel = (Button) mViewGroup_exit
                .findViewById(R.id.cancel);
        final WheelView wheelView = (WheelView) mViewGroup_exit.findViewById(R.id.wheelview);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        // Two choices; send() maps 住宅 to "1" and the other to "2".
        final String[] Datas = new String[]{"住宅", "非住宅"};
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), Datas));
        wheelView.setCurrentItem(0);

        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvHouseNature.setText(Datas[wheelView.getCurrentItem()]);
                mWindow_exit.dismiss();
            }
        });
    }

    // 物业类型
    private void buildTypeDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_ask, null);
        Button bt_ok = (Button) mViewGroup_exit
                .findViewById(R.id.ensure);
        Button bt_cancel = (Button) mViewGroup_exit
                .findViewById(R.id.cancel);
        final WheelView wheelView = (WheelView) mViewGroup_exit.findViewById(R.id.wheelview);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        // Index i here becomes build_type code i + 1 in send(): index 2, 高层, becomes "3".
        final String[] Datas = new String[]{"多层", "小高层", "高层", "别墅", "平房"};
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), Datas));
        wheelView.setCurrentItem(0);

        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the label changes here; the code is derived from this text in send().
                tvBuildType.setText(Datas[wheelView.getCurrentItem()]);
                mWindow_exit.dismiss();
            }
        });
    }

    // 装修状况
    private void decorationTypeDialog() {
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_ask, null);
        Button bt_ok = (Button) mViewGroup_exit
                .findViewById(R.id.ensure);
        Button bt_cancel = (Button) mViewGroup_exit
                .findViewById(R.id.cancel);
        final WheelView wheelView = (WheelView) mViewGroup_exit.findViewById(R.id.wheelview);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        // Index i here becomes decoration_type code i + 1 in send(): index 6, 柚木装, becomes "7".
        final String[] Datas = new String[]{"毛坯", "简装", "精装", "混合装", "新豪华装", "清水装", "柚木装"};
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), Datas));
        wheelView.setCurrentItem(0);

        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvDecorationType.setText(Datas[wheelView.getCurrentItem()]);
                mWindow_exit.dismiss();
            }
        });
    }

    // 适宜用途
    private void useIdDialog() {
        // Shows useIds in a list where tapping an item makes it the only checked entry. Confirming
        // writes the checked names to tvUseId and their ids to send.use_id.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_usetype, null);

        Button bt_ok = (Button) mViewGroup_exit
                .findViewById(R.id.ensure);
        Button bt_cancel = (Button) mViewGroup_exit
                .findViewById(R.id.cancel);
        Mylist mylist = (Mylist) mViewGroup_exit.findViewById(R.id.pop_one_list);
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        // The adapter shares the useIds list, so check changes made here persist even when the
        // dialog is cancelled, and they appear again the next time it opens.
        final UseTypeAdapter adapter = new UseTypeAdapter(getActivity(), useIds);
        mylist.setAdapter(adapter);
        mylist.setListViewHeight(800);
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag before checking the tapped row, so at most one use is selected
                // after any tap.
                for (Normal normal : useIds) {
                    normal.setCheck(false);
                }
                useIds.get(i).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Joins the checked entries in list order. With no entry checked, both strings
                // stay empty, tvUseId is cleared, and send() will then refuse to submit.
                String useName = "";
                String useid = "";
                for (Normal normal : useIds) {
                    if (normal.isCheck()) {
                        if (isNull(useName)) {
                            useName = normal.getName();
                            useid = normal.getId();
                        } else {
                            useName += "," + normal.getName();
                            useid += "," + normal.getId();
                        }
                    }
                }
                tvUseId.setText(useName);
                // use_id is set here and nowhere in send(), so this confirm is the only place the
                // form changes the submitted use.
                send.setUse_id(useid);
                mWindow_exit.dismiss();
            }
        });
    }

}
