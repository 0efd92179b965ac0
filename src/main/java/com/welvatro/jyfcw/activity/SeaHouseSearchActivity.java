package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Overseas;
import com.welvatro.jyfcw.model.SeasHouse;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import java.util.ArrayList;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

/** 海外服务内的楼盘搜索 */
public class SeaHouseSearchActivity extends BaseActivity {
	private TextView titleText;
	private ClearEditText evSearch;
	private RecyclerView rvList;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private ProgressBar progressbar;
	private LinearLayout empty;
	private String keyword = "";
	private String id;
	private SeaHouseListActivity.SeaHouseAdapter adapter;
	private ArrayList<SeasHouse> houses = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ask_search_list);
		super.onCreate(savedInstanceState);
		adapter = new SeaHouseListActivity.SeaHouseAdapter(houses);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		getNetWorker().overseasTeamGet(id, keyword);
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case OVERSEAS_TEAM_GET:
				progressbar.setVisibility(View.GONE);
				refreshLoadmoreLayout.setVisibility(View.VISIBLE);
				refreshLoadmoreLayout.refreshSuccess();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case OVERSEAS_TEAM_GET:
				Overseas overseas = ((HemaArrayParse<Overseas>) baseResult).getObjects().get(0);
				titleText.setText(overseas.getName());
				houses.clear();
				houses.addAll(overseas.getHouses());
				empty.setVisibility(houses.size() == 0 ? View.VISIBLE : View.INVISIBLE);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case OVERSEAS_TEAM_GET:
				showTextDialog(baseResult.getMsg());
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case OVERSEAS_TEAM_GET:
				showTextDialog("加载失败");
				break;
			default:
				break;
		}
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		evSearch = (ClearEditText) findViewById(R.id.ev_search);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		empty = (LinearLayout) findViewById(R.id.empty);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
		keyword = mIntent.getStringExtra("keyword");
		if (isNull(keyword)) {
			keyword = "";
		}
	}

	@Override
	protected void setListener() {
		evSearch.setText(keyword);
		refreshLoadmoreLayout.setLoadmoreable(false);
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				keyword = evSearch.getText().toString();
				getNetWorker().overseasTeamGet(id, keyword);
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
			}
		});
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				keyword = evSearch.getText().toString();
				getNetWorker().overseasTeamGet(id, keyword);
			}
		});
	}
}
