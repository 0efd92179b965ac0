/*
 * Shows an address and its coordinates from the "lat", "lng" and "address" extras, and hands the
 * place to an external map app through a geo: intent. No request is sent; the network callbacks
 * are empty.
 */
package com.welvatro.jyfcw.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;

import xtom.frame.util.XtomToastUtil;

/**
 * 一个地点的位置（无地图SDK：显示地址与经纬度，可交给地图应用）
 */
public class HomeMapActivity extends BaseActivity implements View.OnClickListener {
	private String lat;
	private String lng;
	private String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_home_map);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void getExras() {
		lat = mIntent.getStringExtra("lat");
		lng = mIntent.getStringExtra("lng");
		address = mIntent.getStringExtra("address");
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.tv_address)).setText(address);
		((TextView) findViewById(R.id.tv_place)).setText(isNull(lat) || isNull(lng) ? "暂无坐标" : "经度 " + lng + "，纬度 " + lat);
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.tv_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_btn_left) {
			finish();
			return;
		}
		try {
			// With coordinates, lat "30.1", lng "120.2" and address "A B" give
			// geo:30.1,120.2?q=A%20B; without them the point is 0,0 and only the q query carries
			// the address.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + (isNull(lat) || isNull(lng) ? "0,0" : lat + "," + lng) + "?q=" + Uri.encode(address))));
		} catch (ActivityNotFoundException e) {
			// Thrown when no installed app handles the geo: intent; the screen stays open.
			XtomToastUtil.showShortToast(mContext, "未安装地图应用");
		}
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
	}
}
