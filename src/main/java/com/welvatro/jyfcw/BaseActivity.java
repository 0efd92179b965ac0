/*
 * Common base for the app's activities: it runs ARouter field injection, builds a progress dialog,
 * supplies a BaseNetWorker, and stores the chosen city and district in shared preferences. A touch
 * anywhere may hide the soft keyboard unless the touched view is listed in noHideInput, a list
 * emptied on each setContentView call. A server failure with code 404 shows a message and closes
 * the screen. An auto-login failure of type 0 with code 102 calls XtomActivityManager.finishAll
 * and opens LoginActivity with a "home" flag.
 */
package com.welvatro.jyfcw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.hm_FrameWork.HemaActivity;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.HemaNetWorker;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.model.User;

import java.util.ArrayList;
import java.util.List;

import xtom.frame.XtomActivityManager;
import xtom.frame.util.XtomSharedPreferencesUtil;

public abstract class BaseActivity extends HemaActivity{
    public Dialog dialog;
    /**
     * Views whose touches keep the keyboard open; register them after setContentView, because that
     * call empties the list.
     */
    public List<View> noHideInput = new ArrayList<View>();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        noHideInput.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The dialog is built here, so it is null until onCreate has run.
        dialog = new Dialog(this, R.style.Theme_billing_dialog);
        dialog.setContentView(R.layout.progressbarcir);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper's outcome does not change dispatch; the event still goes on to super every
        // time.
        BaseUtil.hideInputWhenTouchOtherViewBase(this, ev, noHideInput);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected HemaNetWorker initNetWorker() {
        // The framework calls this to build its worker; the cast in getNetWorker depends on this
        // returning a BaseNetWorker.
        return new BaseNetWorker(mContext);
    }

    @Override
    public BaseNetWorker getNetWorker() {
        return (BaseNetWorker) super.getNetWorker();
    }

    @Override
    public BaseApplication getApplicationContext() {
        return (BaseApplication) super.getApplicationContext();
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        // Only code 404 is handled; any other error code passes through with no action here.
        if (baseResult.getError_code() == 404) {
            showTextDialog("您即将访问的页面不存在");
            finish();
        }
    }

    @Override
    public boolean onAutoLoginFailed(HemaNetWorker netWorker, HemaNetTask netTask, int failedType, HemaBaseResult baseResult) {
        // Returning true marks the failure as handled; any other type or code returns false.
        if (failedType == 0) {
            if (baseResult.getError_code() == 102) {
                XtomActivityManager.finishAll();
                Intent it = new Intent(mContext,LoginActivity.class);
                it.putExtra("home", true);
                startActivity(it);
                return true;
            }
        }
        return false;
    }

    /**
     * @param cityName 保存选中城市名称
     */
    public void saveCityName(String cityName){
        XtomSharedPreferencesUtil.save(this,"city_name",cityName);
    }

    /**
     * @return 获取选中城市名称
     */
    public String getCityName(){
        // Falls back to 济南市 when the stored name counts as empty; getCityId and getDistrictName
        // have no such fallback and return whatever is stored.
        if(isNull(XtomSharedPreferencesUtil.get(this,"city_name"))){
            return "济南市";
        }
        return XtomSharedPreferencesUtil.get(this,"city_name");
    }

    /**
     * @param cityId 保存选中城市id
     */
    public void saveCityId(String cityId){
        XtomSharedPreferencesUtil.save(this,"city_id",cityId);
    }

    /**
     * @return 获取选中城市id
     */
    public String getCityId(){
        return XtomSharedPreferencesUtil.get(this,"city_id");
    }

    /**
     * @param districtName 保存选中区域名称
     */
    public void saveDistrictName(String districtName){
        XtomSharedPreferencesUtil.save(this,"district_name",districtName);
    }

    /**
     * @return 获取选中区域名称
     */
    public String getDistrictName(){
        return XtomSharedPreferencesUtil.get(this,"district_name");
    }

    /**
     * @return 获取当前用户缓存
     */
    public User getCurrentUser(){
        return BaseApplication.getInstance().getCurrentUser();
    }
}
