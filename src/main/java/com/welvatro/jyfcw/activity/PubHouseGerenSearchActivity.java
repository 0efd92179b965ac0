/*
 * Takes a search keyword and, on the search button, opens the list screen chosen by listClass with
 * the keyword as the "keyword" extra. The back button and the search button share one onClick, and
 * both close this screen.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;

/**
 * 搜索自己的房源：输入关键词，在房源管理列表中显示结果
 */
public class PubHouseGerenSearchActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText evSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pubhouse_search);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 显示结果的列表
	 */
	protected Class<?> listClass() {
		return MyHouse0ListActivity.class;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_search) {
			Intent it = new Intent(mContext, listClass());
			it.putExtra("keyword", evSearch.getText().toString());
			startActivity(it);
		}
		// Runs for every click, so the screen closes after starting a search as well as on back.
		finish();
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
		evSearch = (ClearEditText) findViewById(R.id.ev_search);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.tv_search).setOnClickListener(this);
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
