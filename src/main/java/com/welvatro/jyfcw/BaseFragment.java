/*
 * Fragment counterpart of the activity base: it runs ARouter injection, builds a dialog, supplies
 * a BaseNetWorker, sends the user to login on an auto-login failure of type 0 with code 102, and
 * keeps the city and district choices in shared preferences. Every preference call goes through
 * getActivity(), so the fragment must be attached to an activity when these methods run.
 */
package com.welvatro.jyfcw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.hm_FrameWork.HemaFragment;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.HemaNetWorker;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.activity.LoginActivity;

import xtom.frame.XtomActivityManager;
import xtom.frame.util.XtomSharedPreferencesUtil;

public abstract class BaseFragment extends HemaFragment {
	public Dialog dialog;
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		// Unlike the activity base, this dialog gets no content view here.
		dialog = new Dialog(getActivity(), R.style.Theme_billing_dialog);
	}


	@Override
	protected HemaNetWorker initNetWorker() {
		// Built on the host activity; getNetWorker casts the result back to BaseNetWorker.
		return new BaseNetWorker(getActivity());
	}

	@Override
	public BaseNetWorker getNetWorker() {
		return (BaseNetWorker) super.getNetWorker();
	}

	@Override
	public boolean onAutoLoginFailed(HemaNetWorker netWorker, HemaNetTask netTask, int failedType, HemaBaseResult baseResult) {
		if (failedType == 0) {
			// Only type 0 with code 102 finishes the managed activities, opens login and returns
			// true; every other case returns false.
			if (baseResult.getError_code() == 102) {
				XtomActivityManager.finishAll();
				Intent it = new Intent(getActivity(),LoginActivity.class);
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
		XtomSharedPreferencesUtil.save(getActivity(),"city_name",cityName);
	}

	/**
	 * @return 获取选中城市名称
	 */
	public String getCityName(){
		// When the stored name counts as empty, the default 济南市 is returned instead.
		if(isNull(XtomSharedPreferencesUtil.get(getActivity(),"city_name"))){
			return "济南市";
		}
		return XtomSharedPreferencesUtil.get(getActivity(),"city_name");
	}

	/**
	 * @param cityId 保存选中城市id
	 */
	public void saveCityId(String cityId){
		XtomSharedPreferencesUtil.save(getActivity(),"city_id",cityId);
	}

	/**
	 * @return 获取选中城市id
	 */
	public String getCityId(){
		return XtomSharedPreferencesUtil.get(getActivity(),"city_id");
	}

	/**
	 * @param districtName 保存选中区域名称
	 */
	public void saveDistrictName(String districtName){
		XtomSharedPreferencesUtil.save(getActivity(),"district_name",districtName);
	}

	/**
	 * @return 获取选中区域名称
	 */
	public String getDistrictName(){
		return XtomSharedPreferencesUtil.get(getActivity(),"district_name");
	}



}
