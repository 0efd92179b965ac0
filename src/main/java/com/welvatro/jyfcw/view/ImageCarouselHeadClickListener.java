/*
 * Turns a tap on a carousel image into navigation: for ad type "2" it opens a full-screen viewer
 * over all the carousel images, and for any other type it reads the tapped image's click type and
 * starts the matching detail, list or web page screen. The constructor copies each image's
 * large-image URL into imagelist in list order, so a position in the carousel is the same position
 * in the viewer.
 */
package com.welvatro.jyfcw.view;

import android.content.Context;
import android.content.Intent;

import com.welvatro.hm_FrameWork.showlargepic.ShowLargePicActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.activity.InformationInforActivity;
import com.welvatro.jyfcw.activity.LoanInforActivity;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.activity.RentHouseInforActivity;
import com.welvatro.jyfcw.activity.SeaHouseListActivity;
import com.welvatro.jyfcw.activity.ShowInternetPageActivity;
import com.welvatro.jyfcw.activity.SpecialInforActivity;
import com.welvatro.jyfcw.activity.TeamInforActivity;
import com.welvatro.jyfcw.model.Image;
import com.welvatro.jyfcw.model.SysInitInfo;

import java.util.ArrayList;

public class ImageCarouselHeadClickListener implements ImageCarouselBanner.ImageCarouselListener{
    private Context mContext;
    private ArrayList<Image> mDatas = new ArrayList<>();
    /**
     * Replaced by the constructor's type argument; a null type would throw at the equals check in
     * the click handler.
     */
    private String AdType="0";
    private ArrayList<String> imagelist = new ArrayList<>();

    public ImageCarouselHeadClickListener(Context context, ArrayList<Image> datas, String type) {
        this.mContext = context;
        mDatas = datas;
        AdType = type;
        if(datas != null && datas.size() > 0){
            for(int i=0; i<datas.size(); i++){
                imagelist.add(i, datas.get(i).getImgurlbig());
            }
        }
    }

    @Override
    public void onItemClickListener(int index) {
        // The index must be a valid position in the list given to the constructor.
        Image add = mDatas.get(index);
        SysInitInfo sysInitInfo = BaseApplication.getInstance().getSysInitInfo();
        // Gallery mode passes the full URL list plus the tapped position, so the viewer opens on
        // the tapped image and can page through the rest.
        if (AdType.equals("2")) {
            Intent it = new Intent(mContext,ShowLargePicActivity.class);
            it.putExtra("imagelist", imagelist);
            it.putExtra("position", index);
            it.putExtra("title_str", add.getContent());
            it.putExtra("titleAndContentVisible", false);//是否允许标题和内容显示
            it.putExtra("bottomHeight", 1);
            it.putExtra("content_str","");
            mContext.startActivity(it);
        } else {
            // clicktype is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; values outside 1 to 10 match no case and the tap does
            // nothing.
            switch (Integer.parseInt(add.getClicktype())) {
                case 1:
                    // The page address is the system web-service base followed by webview/parm/ad_
                    // and the image id, so id 15 yields base + "webview/parm/ad_15".
                    String path = sysInitInfo.getSys_web_service()
                            + "webview/parm/ad_" + add.getId();
                    // Web ads open ShowInternetPageActivity with a fixed title extra and the built
                    // path.
                    Intent it1 = new Intent(mContext, ShowInternetPageActivity.class);
                    it1.putExtra("name", "广告详情");
                    it1.putExtra("path", path);
                    mContext.startActivity(it1);
                    break;
                case 2:
                    //资讯
                    Intent it6 = new Intent(mContext, InformationInforActivity.class);
                    it6.putExtra("id", add.getClickid());
                    mContext.startActivity(it6);
                    break;
                case 3:
                    //新房
                    Intent it2 = new Intent(mContext, NewHouseInforActivity.class);
                    it2.putExtra("id", add.getClickid());
                    mContext.startActivity(it2);
                    break;
                case 4:
                    //二手房
                    Intent it3 = new Intent(mContext, OldHouseInforActivity.class);
                    it3.putExtra("id", add.getClickid());
                    mContext.startActivity(it3);
                    break;
                case 5:
                    //租房
                    Intent it4 = new Intent(mContext, RentHouseInforActivity.class);
                    it4.putExtra("id", add.getClickid());
                    mContext.startActivity(it4);
                    break;
                case 6:
                    //团队
                    Intent it5 = new Intent(mContext, TeamInforActivity.class);
                    it5.putExtra("id", add.getClickid());
                    mContext.startActivity(it5);
                    break;
                case 7:
                    //贷款
                    Intent it7 = new Intent(mContext, LoanInforActivity.class);
                    it7.putExtra("id", add.getClickid());
                    mContext.startActivity(it7);
                    break;
                case 8:
                    //第三方
                    Intent it9 = new Intent(mContext, ShowInternetPageActivity.class);
                    it9.putExtra("name", "广告详情");
                    it9.putExtra("path", add.getJump());
                    mContext.startActivity(it9);
                    break;
                case 9:
                    // Passes clickid as the id extra, as the other detail screens do.
                    Intent it10 = new Intent(mContext, SeaHouseListActivity.class);
                    it10.putExtra("id", add.getClickid());
                    mContext.startActivity(it10);
                    break;
                case 10:
                    //specialInfo
                    Intent it11 = new Intent(mContext, SpecialInforActivity.class);
                    it11.putExtra("id", add.getClickid());
                    mContext.startActivity(it11);
                    break;
            }
        }
    }
}
