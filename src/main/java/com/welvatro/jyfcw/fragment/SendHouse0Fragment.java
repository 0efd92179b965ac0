/*
 * Collects the first step of a house listing and fills a shared Send object from radio groups,
 * text fields and a community chosen elsewhere, along with up to nine compressed photos. Photos
 * come from the multi-image selector, an album activity or the camera. Each is shrunk on a
 * background task and kept as a temp file path in images, which also backs the grid adapter. On
 * submit the fields are checked in order, and any photos are uploaded one at a time, each success
 * starting the next until the list is empty. The finished Send is then posted on EventBus as
 * GET_SEND, and MainActivity switches to SendHouse1Fragment. Community choices and GET_SEND
 * notices come back through EventBus, so the fragment registers in onCreate and unregisters in
 * onDestroy.
 */
package com.welvatro.jyfcw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.activity.AlbumActivity;
import com.welvatro.jyfcw.activity.CommunityActivity;
import com.welvatro.jyfcw.activity.MainActivity;
import com.welvatro.jyfcw.adapter.SendImageHouseAdapter;
import com.welvatro.jyfcw.model.DistrictInfor;
import com.welvatro.jyfcw.model.FileUploadResult;
import com.welvatro.jyfcw.model.Send;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.view.ClearEditText;
import com.welvatro.jyfcw.view.ImageWay;
import com.welvatro.jyfcw.view.MyGridView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomImageUtil;
import xtom.frame.util.XtomToastUtil;

public class SendHouse0Fragment extends BaseFragment {

    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.type_rbt0)
    RadioButton typeRbt0;
    @BindView(R.id.type_rbt1)
    RadioButton typeRbt1;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ev_address)
    ClearEditText evAddress;
    @BindView(R.id.ev_name)
    ClearEditText evName;
    @BindView(R.id.lv_address)
    LinearLayout lvAddress;
    @BindView(R.id.ev_room_count)
    EditText evRoomCount;
    @BindView(R.id.ev_ting_count)
    EditText evTingCount;
    @BindView(R.id.ev_wei_count)
    EditText evWeiCount;
    @BindView(R.id.ev_level)
    EditText evLevel;
    @BindView(R.id.ev_total_level)
    EditText evTotalLevel;
    @BindView(R.id.ev_price)
    ClearEditText evPrice;
    @BindView(R.id.ev_area)
    ClearEditText evArea;
    @BindView(R.id.area_type_rbt0)
    RadioButton areaTypeRbt0;
    @BindView(R.id.area_type_rbt1)
    RadioButton areaTypeRbt1;
    @BindView(R.id.area_type_rbt2)
    RadioButton areaTypeRbt2;
    @BindView(R.id.rg_area_type)
    RadioGroup rgAreaType;
    @BindView(R.id.price_rate_rbt0)
    RadioButton priceRateRbt0;
    @BindView(R.id.price_rate_rbt1)
    RadioButton priceRateRbt1;
    @BindView(R.id.rg_price_rate)
    RadioGroup rgPriceRate;
    @BindView(R.id.type_rbt2)
    RadioButton typeRbt2;
    @BindView(R.id.type_rbt3)
    RadioButton typeRbt3;
    @BindView(R.id.type_rbt4)
    RadioButton typeRbt4;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_add_pic)
    LinearLayout ll_add_pic;
    @BindView(R.id.textView)
    TextView textView;

    private ImageWay imageWay;
    /**
     * Paths of compressed images not yet uploaded, shared by reference with SendImageHouseAdapter;
     * each change here is followed by notifyDataSetChanged so the grid matches, and fileUpload
     * removes the head as each upload starts.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private SendImageHouseAdapter imageAdapter;
    /**
     * Builds up the upload results as "item2,item1" pairs joined by ";", so two uploads give
     * "a2,a1;b2,b1"; it starts empty so the first pair gets no separator.
     */
    private String imgStr = "";
    /**
     * Service hotline from the app's init info, shown in tvTel and dialled from the popup built in
     * alertDialog.
     */
    private String phone;
    private PopupWindow mWindow_exit;
    private ViewGroup mViewGroup_exit;
    /**
     * The listing under construction; the radio listeners, community events and submit checks
     * write into it, and getSend exposes it.
     */
    private Send send = new Send();

    /**
     * Holds the most recently created instance, set in onCreate; getInstance returns null until an
     * instance has been created.
     */
    private static SendHouse0Fragment fragment;
    public static SendHouse0Fragment getInstance() {
        return fragment;
    }

    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sendhouse0);
        fragment = this;
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        phone = BaseApplication.getInstance().getSysInitInfo()
                .getSys_service_phone();
        // Request codes 1 and 2 passed here match the album and camera cases in onActivityResult;
        // album is overridden to open AlbumActivity capped at the free slots, so holding 3 images
        // gives a limitCount of 6.
        imageWay = new ImageWay(this, 1, 2) {

            @Override
            public void album() {
                Intent it = new Intent(getActivity(), AlbumActivity.class);
                it.putExtra("limitCount", 9 - images.size());
                // Started from the fragment rather than from ImageWay, so the result comes back to
                // onActivityResult here.
                fragment.startActivityForResult(it, albumRequestCode);
            }
        };
    }

    /**
     * EventBus calls a method with this name on the main thread, so views can be touched directly;
     * GET_COMMUNITY carries a DistrictInfor whose name fills the community label and also prefills
     * the listing name, with the cursor placed at its end.
     */
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case GET_COMMUNITY:
                DistrictInfor infor = (DistrictInfor) event.getObject();
                tvCommunity.setText(infor.getName());
                send.setCommunity_id(infor.getId());
                evName.setText(infor.getName());
                if (!isNull(infor.getName())) {
                    evName.setSelection(infor.getName().length());
                }
                // An id of "0" shows the address row and icon, and the submit check then requires
                // evAddress text; any other id hides them and skips that check.
                if (infor.getId().equals("0")) {
                    lvAddress.setVisibility(View.VISIBLE);
                    ivAddress.setVisibility(View.VISIBLE);
                } else {
                    lvAddress.setVisibility(View.GONE);
                    ivAddress.setVisibility(View.GONE);
                }
                break;
            // GET_SEND only redraws the grid from the current images list.
            case GET_SEND:
                imageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return before any view is changed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any OK result swaps the add-picture button for the grid, before the request code is even
        // checked.
        ll_add_pic.setVisibility(View.GONE);
        gridview.setVisibility(View.VISIBLE);
        switch (requestCode) {
            // 1001 is the MultiImageSelector request started from ll_add_pic and showImageWay;
            // each selected path gets its own compression task.
            case 1001:
                List<String> path = data.getStringArrayListExtra("select_result");
                for (String img : path) {
                    new CompressPicTask().execute(img);
                }
                break;
            case 1:// 调用相册后返回
                album(data);
                break;
            case 2:// 调用照相机返回
                camera();
                break;
        }
    }

    /**
     * 选取相册
     *
     * @param data
     */
    private void album(Intent data) {
        // Reads the "images" list returned by AlbumActivity; a missing intent or a missing list
        // leaves everything unchanged.
        if (data == null) {
            return;
        }
        ArrayList<String> imgList = data.getStringArrayListExtra("images");
        if (imgList == null) {
            return;
        }
        for (String img : imgList) {
            log_i(img);
            new CompressPicTask().execute(img);
        }
    }

    /**
     * 图片被移除后，若已无图片则重新显示添加按钮
     */
    public void removeImg(String dPath) {
        // dPath is not read; only the current size of images decides, so the add button returns
        // only once the list is already empty.
        if (images.size() == 0) {
            ll_add_pic.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes only the files whose paths are still in images; paths already handed to fileUpload
     * have left the list and are not deleted here.
     */
    private void deleteCompressPics() {
        for (String image : images) {
            File file = new File(image);
            file.delete();
        }
    }

    /**
     * Compresses one image path on a background thread into the app temp directory, returning 0
     * with compressPath set or 1 on IOException; each picked image runs its own task.
     */
    private class CompressPicTask extends AsyncTask<String, Void, Integer> {

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on
         * the main thread with the value visible.
         */
        String compressPath;

        @Override
        protected Integer doInBackground(String... params) {
            try {
                String path = params[0];
                String savedir = XtomFileUtil
                        .getTempFileDir(getActivity());

                compressPath = XtomImageUtil.compressPictureDepthWithSaveDir(
                        path, 3000, 640, 100, savedir, getActivity());
                return 0;
            } catch (IOException e) {
                return 1;
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Integer result) {
            cancelProgressDialog();
            switch (result) {
                case 0:
                    // Only successful results join images, so the grid grows as each task
                    // finishes, in the order they complete.
                    images.add(compressPath);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // A failed compression adds nothing, and the other picks carry on
                    // independently.
                    showTextDialog("图片压缩失败");
                    break;
            }
        }

    }

    /**
     * Uploads the head of images and removes it right away, so callBackForServerSuccess can call
     * this again for the next photo; both failure callbacks put the path back at index 0. It needs
     * a non-empty list and a logged-in user, which submit checks before the first call.
     */
    private void fileUpload() {
        User user = BaseApplication.getInstance().getCurrentUser();
        String token = user.getToken();
        String imagePath  = images.get(0);
        getNetWorker().fileUpload(token,"1",imagePath);
        images.remove(imagePath);
    }

    private void camera() {
        // The path of the photo ImageWay captured goes through the same compression task as album
        // picks.
        String imagepath = imageWay.getCameraImage();
        new CompressPicTask().execute(imagepath);
    }

    public Send getSend() {
        return send;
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
        // Temp files still listed are removed before EventBus unregistration.
        deleteCompressPics();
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
        // Only CLIENT_LOGINOUT opens a progress dialog here; the upload dialog is opened by submit
        // instead.
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case CLIENT_LOGINOUT:
                showProgressDialog("正在注销");
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case CLIENT_LOGINOUT:
                cancelProgressDialog();
                break;
        }
    }

    /**
     * Starts the same selector as the ll_add_pic click, but without the full-list check; the count
     * is 9 minus the current size, so 6 remain when 3 are held.
     */
    public void showImageWay()
    {
        MultiImageSelector.create(getActivity())
                .showCamera(true)
                .count(9-images.size())
                .single()
                .multi()
                .start(this, 1001);
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask,
                                            HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case CLIENT_GET:
                HemaArrayResult result = (HemaArrayResult) baseResult;
                break;
            case FILE_UPLOAD:
                HemaArrayResult<FileUploadResult> FResult = (HemaArrayResult<FileUploadResult>) baseResult;
                // Only the first object of the upload result is read.
                FileUploadResult fileUploadResult = FResult.getObjects().get(0);
                if (isNull(imgStr))
                    imgStr = fileUploadResult.getItem2() + ","
                            + fileUploadResult.getItem1();
                else
                    imgStr = imgStr + ";" + fileUploadResult.getItem2() + ","
                            + fileUploadResult.getItem1();
                // Sequential chain: while images remain, the next upload starts from this
                // callback; when the list is empty, imgStr goes into Send and the flow moves on
                // just as submit does without photos. Three photos make three round trips, with
                // imgStr gaining one pair each time.
                if (images.size() > 0)
                    fileUpload();
                else {
                    cancelProgressDialog();
                    send.setImgurls(imgStr);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_SEND, send));
                    MainActivity.getInstance().ChangeFragment(SendHouse1Fragment.class);
                }
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask,
                                           HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case CLIENT_GET:
                showTextDialog(baseResult.getMsg());
                break;
            case FILE_UPLOAD:
                cancelProgressDialog();
                // The path sent as "temp_file" goes back to the front so a new submit retries it
                // first; imgStr keeps the pairs already uploaded, so a retry appends to them.
                images.add(0, netTask.getFiles().get("temp_file")); // 未上传成功的图片放回
                imageAdapter.notifyDataSetChanged();
                showTextDialog(baseResult.getMsg());
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int errorCode) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case CLIENT_GET:

                showTextDialog("获取信息失败");
                break;
            case FILE_UPLOAD:
                cancelProgressDialog();
                // Same restore for failures that never reach the server, with a fixed message
                // instead of the server's.
                images.add(0, netTask.getFiles().get("temp_file")); // 未上传成功的图片放回
                imageAdapter.notifyDataSetChanged();
                showTextDialog("图片上传失败");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound view fields are only valid between this bind and unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        phone = BaseApplication.getInstance().getSysInitInfo()
                .getSys_service_phone();
        // Both title buttons are hidden, so the hotline popup is normally reached through tvTel.
        titleBtnLeft.setVisibility(View.GONE);
        titleBtnRight.setVisibility(View.GONE);
        tvTel.setText("客服热线:" + phone);
        titleText.setText("发布房源");
        rgType.setOnCheckedChangeListener(new TypeListener());
        rgAreaType.setOnCheckedChangeListener(new AreaTypeListener());
        rgPriceRate.setOnCheckedChangeListener(new PriceTypeListener());
        // The adapter gets the same images list and this fragment, so list edits here show up once
        // it is notified.
        imageAdapter = new SendImageHouseAdapter(getActivity(), rootView, images, this);
        gridview.setAdapter(imageAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_button, R.id.title_btn_right, R.id.tv_community, R.id.ll_add_pic,R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A login prompt appears only when photos exist, because uploading reads the user's
            // token; a guest with no photos goes straight on. Each check below shows a toast and
            // stops at the first empty field, with earlier fields already written into send.
            case R.id.tv_button:
                if (BaseApplication.getInstance().getCurrentUser() == null && images.size() > 0)
                {
                    ToLogin.showLogin(getActivity());
                    break;
                }
                String name = evName.getText().toString();
                if (isNull(name)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入房源名称");
                    break;
                }
                send.setName(name);
                // In this code the community label is set only by GET_COMMUNITY events, so an
                // empty label means no community has been chosen.
                String communityName = tvCommunity.getText().toString();
                if (isNull(communityName)) {
                    XtomToastUtil.showLongToast(getActivity(), "请选择所属小区");
                    break;
                }
                String address = evAddress.getText().toString();
                // The address is required only while the row is visible, that is, after community
                // id "0" was chosen.
                if (lvAddress.getVisibility() == View.VISIBLE && isNull(address)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入房屋坐落地址");
                    break;
                }

                send.setAddress(address);
                String room_count = evRoomCount.getText().toString();
                if (isNull(room_count)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    break;
                }

                send.setRoom_count(room_count);
                String ting_count = evTingCount.getText().toString();
                if (isNull(ting_count)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    break;
                }
                send.setTing_count(ting_count);
                String wei_count = evWeiCount.getText().toString();
                if (isNull(wei_count)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    break;
                }
                send.setWei_count(wei_count);
                String level = evLevel.getText().toString();
                if (isNull(level)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入楼层");
                    break;
                }
                send.setLevel(level);
                String total_level = evTotalLevel.getText().toString();
                if (isNull(total_level)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入楼层");
                    break;
                }
                send.setTotal_level(total_level);
                String area = evArea.getText().toString();
                if (isNull(area)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入面积");
                    break;
                }
                send.setArea(area);
                String price = evPrice.getText().toString();
                if (isNull(price)) {
                    XtomToastUtil.showLongToast(getActivity(), "请输入价格");
                    break;
                }
                // 出售类价格以万元输入，转换为元
                if (send.getType().equals("1") || send.getType().equals("4")) {
                    double p = 0;
                    try {
                        // Parsing first means non-numeric input stops here with the price toast
                        // instead of reaching the multiply.
                        p = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        XtomToastUtil.showLongToast(getActivity(), "请输入价格");
                        break;
                    }
                    // For types 1 and 4 an entry of "12.5" is passed as "12.5" and "10000" to
                    // BaseUtil.multiply, and the product becomes the price; types 2, 3 and 5 keep
                    // the typed value.
                    price = BaseUtil.multiply(String.valueOf(p), "10000");
                }

                send.setPrice(price);
                // With photos, the progress dialog stays open through the whole upload chain and
                // is closed by the final success or a failure; without them, the Send is handed on
                // at once.
                if (images.size() > 0) {
                    showProgressDialog("正在上传图片");
                    fileUpload();
                } else {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_SEND, send));
                    MainActivity.getInstance().ChangeFragment(SendHouse1Fragment.class);
                }
                break;
            case R.id.title_btn_right:
                alertDialog();
                break;
            case R.id.tv_community:
                Intent it = new Intent(getActivity(), CommunityActivity.class);
                // Code 11 has no case in onActivityResult, so the community fields here are filled
                // only by GET_COMMUNITY events.
                startActivityForResult(it, 11);
                break;
            case R.id.ll_add_pic:
                // More than 8 means nine are held, the cap; otherwise the selector is limited to
                // the free slots.
                if (images.size() > 8) {
                    Toast.makeText(getActivity(), "最多只能选择9张图片哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                MultiImageSelector.create(getActivity())
                        .showCamera(true)
                        .count(9 - images.size())
                        .single()
                        .multi()
                        .start(this, 1001);
                break;
            case R.id.tv_tel:
                alertDialog();
                break;
        }
    }

    /**
     * Maps the five type buttons to codes "1" to "5"; codes 1 and 4 show a 万元 unit and the price
     * rate group, and submit scales their price by 10000, while the others show 元/月 and hide the
     * group.
     */
    private class TypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.type_rbt0:
                    send.setType("1");
                    tvPriceUnit.setText("万元");
                    rgPriceRate.setVisibility(View.VISIBLE);
                    break;
                case R.id.type_rbt1:
                    send.setType("2");
                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
                case R.id.type_rbt2:
                    send.setType("3");

                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
                case R.id.type_rbt3:
                    send.setType("4");
                    tvPriceUnit.setText("万元");
                    rgPriceRate.setVisibility(View.VISIBLE);
                    break;
                case R.id.type_rbt4:
                    send.setType("5");
                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Maps the three area buttons to area_type codes "1" to "3"; until one is checked, send keeps
     * whatever area_type it started with.
     */
    private class AreaTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.area_type_rbt0:
                    send.setArea_type("1");
                    break;
                case R.id.area_type_rbt1:
                    send.setArea_type("2");
                    break;
                case R.id.area_type_rbt2:
                    send.setArea_type("3");
                    break;
            }
        }

    }

    /**
     * Maps the two price rate buttons to codes "1" and "2"; the group is visible only for types 1
     * and 4.
     */
    private class PriceTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.price_rate_rbt0:
                    send.setPrice_rate("1");
                    break;
                case R.id.price_rate_rbt1:
                    send.setPrice_rate("2");
                    break;
            }
        }

    }

    private void alertDialog() {
        // Any earlier popup is dismissed first, so mWindow_exit only ever holds the one being
        // shown.
        if (mWindow_exit != null)
            mWindow_exit.dismiss();
        mWindow_exit = new PopupWindow(getActivity());
        // 获取参数控制窗口大小
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // On older Android versions a PopupWindow closes on outside touches and the back key only
        // when it has a background drawable.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit
                .findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        content.setText(phone);
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit); // 设置窗口所要显示的内容
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0); // 居中显示
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission; the popup closes
                // after the call activity starts.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                startActivity(intent);
                mWindow_exit.dismiss();
            }
        });

    }
}
