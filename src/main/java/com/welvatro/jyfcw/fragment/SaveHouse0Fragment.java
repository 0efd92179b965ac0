/*
 * Drives the first page of a house-listing editor. onCreate requests the listing with pubHouseGet,
 * and the success callback copies the result into send, the image lists and the form. Picked or
 * captured photos go through CompressPicTask into images (shown by the grid adapter) and imageing
 * (the upload queue). On submit, onViewClicked checks each field into send and splits the grid
 * entries into server images (matched against imageed) and local files to upload. It then chains
 * fileUpload calls through the FILE_UPLOAD callback, posts GET_SEND2 with send and switches the
 * host activity to SaveHouse1Fragment.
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
import android.view.WindowManager;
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
import com.welvatro.jyfcw.activity.AlbumActivity;
import com.welvatro.jyfcw.activity.CommunityActivity;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.activity.SendHouseActivity;
import com.welvatro.jyfcw.adapter.SaveImageHouseAdapter;
import com.welvatro.jyfcw.model.DistrictInfor;
import com.welvatro.jyfcw.model.FileUploadResult;
import com.welvatro.jyfcw.model.Image;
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

import xtom.frame.XtomActivityManager;
import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomImageUtil;
import xtom.frame.util.XtomToastUtil;

/**
 * Form fields are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * views exist only between those two calls.
 */
public class SaveHouse0Fragment extends BaseFragment {

    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ev_address)
    ClearEditText evAddress;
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
    @BindView(R.id.ev_area)
    ClearEditText evArea;
    @BindView(R.id.ev_price)
    ClearEditText evPrice;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.type_rbt0)
    RadioButton typeRbt0;
    @BindView(R.id.type_rbt1)
    RadioButton typeRbt1;
    @BindView(R.id.type_rbt2)
    RadioButton typeRbt2;
    @BindView(R.id.type_rbt3)
    RadioButton typeRbt3;
    @BindView(R.id.type_rbt4)
    RadioButton typeRbt4;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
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
    @BindView(R.id.ev_name)
    ClearEditText evName;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.ll_add_pic)
    LinearLayout ll_add_pic;
    @BindView(R.id.gridview)
    MyGridView gridview;
    /**
     * Built in onCreate; onActivityResult treats request code 1 as an album result and 2 as a
     * camera result.
     */
    private ImageWay imageWay;
    /**
     * Holds whichever instance ran onCreate last; getInstance hands it out, and the album launcher
     * starts its activity through it.
     */
    private static SaveHouse0Fragment fragment;
    /**
     * id, type and isNew come from the arguments bundle; id and type are sent with the listing
     * request, and isNew "1" makes getSend reset the id to "0".
     */
    private String id;
    private String type;
    private String isNew;
    private User user;
    /**
     * Image objects already on the server, from the loaded listing; on submit each grid URL
     * starting with "http" is looked up here to recover its small and big URL pair.
     */
    private ArrayList<Image> imageed = new ArrayList<Image>(); // 已上传的图片
    /**
     * Queue of local compressed paths still to be uploaded; fileUpload consumes it from the front,
     * and onDestroy deletes whatever files it lists at that moment.
     */
    private ArrayList<String> imageing = new ArrayList<String>(); // 待上传的压缩图片路径
    /**
     * Backing list of the grid adapter, mixing server big URLs and local compressed paths; its
     * size caps how many more photos can be picked, up to 9 in total.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private SaveImageHouseAdapter imageAdapter;
    /**
     * Accumulates "small,big" pairs joined by ";"; for example, two images give "s1,b1;s2,b2",
     * which becomes send's imgurls.
     */
    private String imgStr = "";
    /**
     * Service phone from the system init info; shown and dialled by the popup in alertDialog.
     */
    private String phone;
    private ViewGroup mViewGroup_exit;
    private PopupWindow mWindow_exit;
    /**
     * Returns null until some instance has run onCreate.
     */
    public static SaveHouse0Fragment getInstance() {
        return fragment;
    }

    /**
     * The layout is set and the static instance assigned before super.onCreate runs. If the
     * fragment was given no arguments bundle, getArguments() returns null and the reads below
     * throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sendhouse0);
        fragment = this;
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        isNew = getArguments().getString("isNew");
        // Registration is paired with the unregister in onDestroy; onEventMainThread receives the
        // events.
        EventBus.getDefault().register(this);
        phone=BaseApplication.getInstance().getSysInitInfo().getSys_service_phone();
        user = BaseApplication.getInstance().getCurrentUser();
        // Without a logged-in user every activity is finished and the login screen opened, but
        // onCreate still goes on to build imageWay.
        if(user!=null){
            getNetWorker().pubHouseGet(user.getToken(),type,id);
        }else {
            XtomActivityManager.finishAll();
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivity(it);
        }
        // The album limit is what is left of 9; for example, with 3 images already in the grid the
        // album allows 6 more.
        imageWay = new ImageWay(this, 1, 2) {

            @Override
            public void album() {
                // 限制最多选9个
                Intent it = new Intent(getActivity(), AlbumActivity.class);
                it.putExtra("limitCount", 9 - images.size());
                fragment.startActivityForResult(it, albumRequestCode);
            }
        };
    }
    /**
     * The listing being edited. It starts empty, is replaced by the server object when the listing
     * loads, and is written by the radio listeners, the submit handler and the community event.
     */
    private Send send=new Send();

    /**
     * EventBus 接收消息
     *
     * @param event
     */
    public void onEventMainThread(EventBusModel event) {
        // GET_COMMUNITY fills the community label, the community id and the name field from the
        // chosen DistrictInfor; GET_SEND only refreshes the grid.
        switch (event.getType()) {
            case GET_COMMUNITY:
                DistrictInfor infor = (DistrictInfor) event.getObject();
                tvCommunity.setText(infor.getName());
                send.setCommunity_id(infor.getId());
                evName.setText(infor.getName());
                // Places the cursor after the filled-in name; skipped when the name is empty.
                if(!isNull(infor.getName()))
                    evName.setSelection(infor.getName().length());
                // A community id of "0" reveals the address row, which submit then requires to be
                // filled; any other id hides it. A null id would throw here.
                if(infor.getId().equals("0")){
                    lvAddress.setVisibility(View.VISIBLE);
                    ivAddress.setVisibility(View.VISIBLE);
                }else {
                    lvAddress.setVisibility(View.GONE);
                    ivAddress.setVisibility(View.GONE);
                }
                break;
            case GET_SEND:
                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    /**
     * 相册结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so the add-picture placeholder stays as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any OK result, whatever its request code (including 11 from the community picker), hides
        // the placeholder and shows the grid.
        ll_add_pic.setVisibility(View.GONE);
        gridview.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case 1:
                album(data);
                break;
            case 2:
                camera();
                break;
            case 1001:
                // Code 1001 comes from the MultiImageSelector started in showImageWay; each
                // selected path gets its own CompressPicTask, and each result is added to the
                // lists when its task finishes.
                List<String> path = data.getStringArrayListExtra("select_result");
                for (String img : path) {
                    new CompressPicTask().execute(img);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 相册功能
     */
    private void album(Intent data) {
        // Returns silently when the intent or its "images" list is missing, so nothing is
        // compressed.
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
     * 默认弹出选择照片方式
     */
    public void showImageWay() {
        // Stops at 9 with a toast; at 4 images the selector below is opened with a count of 5.
        if (images.size() == 9) {
            Toast.makeText(getActivity(), "最多只能选择9张图片哦", Toast.LENGTH_SHORT).show();
            return;
        }
        MultiImageSelector.create(getActivity()).showCamera(true).count(9 - images.size()) // 最大选择图片数目
                .single().multi() // 多选模式, 默认模式;
                .start(this, 1001);
    }

    /**
     * Compresses one image per instance on a background thread. The output path is kept in
     * compressPath because doInBackground returns only a status: 0 for success, 1 for an
     * IOException.
     */
    private class CompressPicTask extends AsyncTask<String, Void, Integer> {
        String compressPath;

        @Override
        protected Integer doInBackground(String... params) {
            try {
                // Only the first parameter is used, so each execute call handles one path.
                String path = params[0];
                String savedir = XtomFileUtil.getTempFileDir(getActivity());
                compressPath = XtomImageUtil.compressPictureDepthWithSaveDir(path, 3000, 640, 100, savedir,
                        getActivity());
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
            // 压缩图片结束后显示内容
            cancelProgressDialog();
            // A success puts the compressed path into both the upload queue and the grid list; a
            // failure only shows a dialog and adds nothing.
            switch (result) {
                case 0:
                    imageing.add(compressPath); // 待上传列表中添加图片
                    images.add(compressPath);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    showTextDialog("图片压缩失败");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 删除压缩文件缓存
     */
    private void deleteCompressPics() {
        // Deletes each listed compressed file; File.delete returns false on failure and that
        // result is ignored.
        for (String string : imageing) {
            File file = new File(string);
            file.delete();
        }
    }

    /**
     * 上传图片
     */
    private void fileUpload() {
        // Requires a current user and a non-empty queue, since get(0) throws on an empty list. The
        // head is sent and then removed, and the FILE_UPLOAD success callback calls this again
        // while entries remain, so uploads go out one request at a time in queue order.
        String token = BaseApplication.getInstance().getCurrentUser().getToken();
        String imagePath = imageing.get(0);
        getNetWorker().fileUpload(token, "1", imagePath);
        imageing.remove(imagePath);
    }

    /**
     * 相机功能
     */
    private void camera() {
        // The captured photo is compressed and added the same way as album picks.
        String imagepath = imageWay.getCameraImage();
        new CompressPicTask().execute(imagepath);
    }

    /**
     * 删除图片
     *
     * @param path
     */
    public void removeImg(String path) {
        // Drops every imageed entry whose big URL equals path and removes path from the upload
        // queue. The images list itself is not changed here, and the placeholder comes back only
        // when both imageed and imageing are empty.
        for (int i = 0; i < imageed.size(); i++) {
            if (imageed.get(i).getImgurlbig().equals(path)) {
                imageed.remove(i);
            }
        }
        imageing.remove(path);
        int num = imageed.size() + imageing.size();
        if (num == 0) {
            ll_add_pic.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
        }
    }
    public Send getSend(){
        // Compares case-insensitively; when isNew is "1" the shared send object itself gets id "0"
        // before it is returned.
        if("1".equalsIgnoreCase(isNew)){
            send.setId("0");
        }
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
        // Compressed files still queued are deleted before the EventBus subscription is dropped.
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
        // Only the listing request shows a loading dialog here; the upload dialog is shown by the
        // submit handler instead.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_GET:
                showProgressDialog("正在加载");
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        // Closes the loading dialog for the listing request whatever its outcome; upload dialogs
        // are closed in the success and failure callbacks.
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_GET:
                cancelProgressDialog();
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case PUB_HOUSE_GET:
                // The first object replaces send. Its big URLs are appended to images and its
                // Image objects to imageed, then a new adapter over images replaces the one made
                // in onCreateView and setData fills the form.
                HemaArrayResult<Send> uResult = (HemaArrayResult<Send>) baseResult;
                send = uResult.getObjects().get(0);
                for (Image image : send.getImages()){
                    images.add(image.getImgurlbig());
                }
                imageed.addAll(send.getImages());
                imageAdapter = new SaveImageHouseAdapter(getActivity(), rootView, images, this);
                gridview.setAdapter(imageAdapter);
                setData();

                break;
            case FILE_UPLOAD:
                // Each upload result is appended as item2 then item1. Existing server pairs were
                // placed in imgStr by submit first, so the final string lists server images in
                // grid order, then uploaded ones in upload order.
                HemaArrayResult<FileUploadResult> FResult = (HemaArrayResult<FileUploadResult>) baseResult;
                FileUploadResult fileUploadResult = FResult.getObjects().get(0);
                if (isNull(imgStr)) {
                    imgStr = fileUploadResult.getItem2() + "," + fileUploadResult.getItem1();
                } else {
                    imgStr += ";" + fileUploadResult.getItem2() + "," + fileUploadResult.getItem1();
                }
                if (imageing.size() > 0) {
                    fileUpload();
                } else {
                    // Once the queue is empty the dialog closes, send gets the full image string,
                    // GET_SEND2 carries it away and the next page is shown.
                    cancelProgressDialog();
                    send.setImgurls(imgStr);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_SEND2, send));
                    SendHouseActivity.getInstance().ChangeFragment(SaveHouse1Fragment.class);
                }
                break;
            default:
                break;
        }
    }
    private void setData(){
        // Type codes 1 to 5 select the matching radio button, which fires TypeListener and so also
        // sets the price unit and the price-rate visibility. Sale types 1 and 4 are shown divided
        // by 10000 with 2 as the scale argument, matching the 万元 unit; for example, a stored
        // 1500000 shows as 150. Submit multiplies by 10000 again.
        if(send.getType().equals("1")){ //出售二手房
            rgType.check(R.id.type_rbt0);
            evPrice.setText(BaseUtil.divide(send.getPrice(),"10000",2));
        }else if(send.getType().equals("2")){ //出租住房
            rgType.check(R.id.type_rbt1);
            evPrice.setText(send.getPrice());
        }else if(send.getType().equals("3")){ //出租商写
            rgType.check(R.id.type_rbt2);
            evPrice.setText(send.getPrice());
        }else if(send.getType().equals("4")){ //出售新房
            rgType.check(R.id.type_rbt3);
            evPrice.setText(BaseUtil.divide(send.getPrice(),"10000",2));
        }else if(send.getType().equals("5")){ //出租商写
            rgType.check(R.id.type_rbt4);
            evPrice.setText(send.getPrice());
        }
        evName.setText(send.getName());
        tvCommunity.setText(send.getCommunity_name());
        log_d("Communityid==="+send.getCommunity_id());
        // Same rule as the community event: id "0" shows the address row, anything else hides it.
        if(send.getCommunity_id().equals("0")){
            lvAddress.setVisibility(View.VISIBLE);
            ivAddress.setVisibility(View.VISIBLE);
        }else {
            lvAddress.setVisibility(View.GONE);
            ivAddress.setVisibility(View.GONE);
        }
        evAddress.setText(send.getAddress());
        evRoomCount.setText(send.getRoom_count());
        evTingCount.setText(send.getTing_count());
        evWeiCount.setText(send.getWei_count());
        evLevel.setText(send.getLevel());
        evTotalLevel.setText(send.getTotal_level());
        evArea.setText(send.getArea());
        // Area and price-rate codes select their buttons, and each check fires the matching
        // listener, which writes the same code back into send. Unknown codes leave the groups
        // unchanged.
        if(send.getArea_type().equals("1")){
            rgAreaType.check(R.id.area_type_rbt0);
        }else if(send.getArea_type().equals("2")){
            rgAreaType.check(R.id.area_type_rbt1);
        }else if(send.getArea_type().equals("3")){
            rgAreaType.check(R.id.area_type_rbt2);
        }
        if(send.getPrice_rate().equals("1")){
            rgPriceRate.check(R.id.price_rate_rbt0);
        }else if(send.getPrice_rate().equals("2")){
            rgPriceRate.check(R.id.price_rate_rbt1);
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Server-side failures show the returned message. For uploads the remaining queue is left
        // as is; the next submit clears it and rebuilds it.
        switch (information) {
            case PUB_HOUSE_GET:
                showTextDialog(baseResult.getMsg());
                break;
            case FILE_UPLOAD:
                cancelProgressDialog();
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int errorCode) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        // Transport failures use fixed messages; an upload failure also closes the dialog shown by
        // submit.
        switch (information) {
            case PUB_HOUSE_GET:
                showTextDialog("获取信息失败");
                break;
            case FILE_UPLOAD:
                cancelProgressDialog();
                showTextDialog("图片上传失败");
                break;
            default:
                break;
        }
    }

    /**
     * The title-right case can still run although onCreateView hides that button.
     */
    @OnClick({R.id.tv_button, R.id.title_btn_left,R.id.title_btn_right,R.id.tv_community,R.id.ll_add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in form order and the first empty one stops with a toast. Values
            // checked before it are already written into send, so a failed submit can leave send
            // partly updated.
            case R.id.tv_button:
                String name=evName.getText().toString();
                if(isNull(name)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入房源名称");
                    return;
                }else{
                    send.setName(name);
                }
                // The community name is only checked for emptiness; the community id comes from
                // the loaded listing or the GET_COMMUNITY event.
                String communityName=tvCommunity.getText().toString();
                if(isNull(communityName)){
                    XtomToastUtil.showLongToast(getActivity(), "请选择所属小区");
                    return;
                }
                String address=evAddress.getText().toString();
                // The address is required only while its row is visible, but it is stored either
                // way.
                if(lvAddress.getVisibility()==View.VISIBLE&&isNull(address)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入房屋坐落地址");
                    return;
                }else{
                    send.setAddress(address);
                }
                String room_count=evRoomCount.getText().toString();
                if(isNull(room_count)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    return;
                }else{
                    send.setRoom_count(room_count);
                }
                String ting_count=evTingCount.getText().toString();
                if(isNull(ting_count)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    return;
                }else{
                    send.setTing_count(ting_count);
                }
                String wei_count=evWeiCount.getText().toString();
                if(isNull(wei_count)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入户型");
                    return;
                }else{
                    send.setWei_count(wei_count);
                }
                String level=evLevel.getText().toString();
                if(isNull(level)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入楼层");
                    return;
                }else{
                    send.setLevel(level);
                }
                String total_level=evTotalLevel.getText().toString();
                if(isNull(total_level)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入楼层");
                    return;
                }else{
                    send.setTotal_level(total_level);
                }
                String area=evArea.getText().toString();
                if(isNull(area)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入面积");
                    return;
                }else{
                    send.setArea(area);
                }
                String price=evPrice.getText().toString();
                if(isNull(price)){
                    XtomToastUtil.showLongToast(getActivity(), "请输入价格");
                    return;
                }else{
                    // For sale types the entry is in 万元: "150" parses to 150.0, and the string
                    // "150.0" is multiplied by 10000. Non-numeric input reuses the price toast;
                    // other types store the text as typed.
                    if (send.getType().equals("1")||send.getType().equals("4")){ //若是出售二手房\出售新房
                        double p=0;
                        try {
                            p=Double.parseDouble(price);
                        }catch (NumberFormatException e){
                            XtomToastUtil.showLongToast(getActivity(), "请输入价格");
                            return;
                        }
                        price= BaseUtil.multiply(String.valueOf(p),"10000");
                    }
                    send.setPrice(price);
                }
                // imgStr and the queue are rebuilt from the grid on every submit. Entries starting
                // with "http" are matched against imageed for their pairs, and all other entries
                // are queued for upload. An "http" entry with no match in imageed adds nothing;
                // for example, a server big URL B and a local file gives imgStr "S,B" and one
                // queued path.
                ArrayList<String> data = imageAdapter.getData();
                imgStr = "";
                imageing.clear(); // 本地图片每次提交都重新上传
                if(data.size()==0){
                    XtomToastUtil.showLongToast(getActivity(), "请选择照片");
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).startsWith("http")) {
                        for (Image image : imageed) {
                            if (data.get(i).equals(image.getImgurlbig())) {
                                if (imgStr.equals("")) {
                                    imgStr = image.getImgurl() + "," + image.getImgurlbig();
                                } else {
                                    imgStr += ";" + image.getImgurl() + "," + image.getImgurlbig();
                                }
                            }
                        }
                    } else {
                        imageing.add(data.get(i));
                    }
                }
                // Local files start the upload chain under a progress dialog; with none, the page
                // finishes at once, the same way the last upload callback does.
                if (imageing.size() > 0) {
                    showProgressDialog("正在上传图片");
                    fileUpload();
                } else {
                    send.setImgurls(imgStr);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_SEND2, send));
                    SendHouseActivity.getInstance().ChangeFragment(SaveHouse1Fragment.class);
                }
                break;
            case R.id.title_btn_left:
                // Finishes the hosting activity through its static instance rather than this
                // fragment's own activity.
                SendHouseActivity.getInstance().finish();
                break;
            case R.id.title_btn_right:
                alertDialog();
                break;
            case R.id.tv_community:
                // onActivityResult has no branch for code 11; the community fields are filled by
                // the GET_COMMUNITY event handler.
                Intent it = new Intent(getActivity(), CommunityActivity.class);
                startActivityForResult(it, 11);
                break;
            case R.id.ll_add_pic:
                showImageWay();
                break;
        }
    }

    Unbinder unbinder;
    /**
     * Views are bound before the listeners are attached, and the listeners are in place before the
     * listing can load, so setData's checks also update send. The grid shows an adapter over
     * images at first, and the listing callback replaces it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        titleText.setText("发布房源");
        titleBtnRight.setVisibility(View.GONE);
        rgType.setOnCheckedChangeListener(new TypeListener());
        rgAreaType.setOnCheckedChangeListener(new AreaTypeListener());
        rgPriceRate.setOnCheckedChangeListener(new PriceTypeListener());
        imageed.addAll(send.getImages());
        imageAdapter = new SaveImageHouseAdapter(getActivity(), rootView, images, this);
        gridview.setAdapter(imageAdapter);
        ll_add_pic.setVisibility(View.GONE);
        gridview.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Maps the chosen button to a type code. Sale types 1 and 4 show 万元 and the price-rate group,
     * while rental types 2, 3 and 5 show 元/月 and hide it.
     */
    private class TypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group,int checkedId){
            switch (checkedId){
                case R.id.type_rbt0://出售二手房
                    send.setType("1");
                    tvPriceUnit.setText("万元");
                    rgPriceRate.setVisibility(View.VISIBLE);
                    break;
                case R.id.type_rbt1://出租住房
                    send.setType("2");
                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
                case R.id.type_rbt2://出租商业
                    send.setType("3");
                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
                case R.id.type_rbt3://出售新房
                    send.setType("4");
                    tvPriceUnit.setText("万元");
                    rgPriceRate.setVisibility(View.VISIBLE);
                    break;
                case R.id.type_rbt4://出租商业
                    send.setType("5");
                    tvPriceUnit.setText("元/月");
                    rgPriceRate.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Maps the three area buttons to area_type codes 1 to 3 in send.
     */
    private class AreaTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group,int checkedId){
            switch (checkedId){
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
     * Maps the two price-rate buttons to price_rate codes 1 and 2 in send.
     */
    private class PriceTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group,int checkedId){
            switch (checkedId){
                case R.id.price_rate_rbt0:
                    send.setPrice_rate("1");
                    break;
                case R.id.price_rate_rbt1:
                    send.setPrice_rate("2");
                    break;
            }
        }
    }
    private void alertDialog(){
        // Any earlier popup is dismissed before a new full-screen, focusable one is built around
        // the service phone.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(getActivity());
        mWindow_exit.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit.findViewById(R.id.tv_cancel);
        TextView content= (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        content.setText(phone);
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(mViewGroup_exit, Gravity.CENTER, 0, 0);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials directly and needs the CALL_PHONE permission, so startActivity
                // can throw without it.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));
                startActivity(intent);
                mWindow_exit.dismiss();
            }
        });
    }
}
