package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Overseas;
import com.welvatro.jyfcw.model.SeasHouse;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;
import java.util.List;

/** 海外服务的楼盘列表 */
@Route(path = "/app/page")
public class SeaHouseListActivity extends BaseActivity {
	private TextView titleText;
	private RecyclerView rvList;
	private View empty;
	private String id;
	private SeaHouseAdapter adapter;
	private ArrayList<SeasHouse> houses = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_seahouse_list);
		super.onCreate(savedInstanceState);
		adapter = new SeaHouseAdapter(houses);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		getNetWorker().overseasTeamGet(id, "");
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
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
				empty.setVisibility(houses.size() == 0 ? View.VISIBLE : View.GONE);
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
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		empty = findViewById(R.id.empty);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void setListener() {
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.title_btn_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(mContext, SearchActivity.class);
				it.putExtra("keytype", 7);
				it.putExtra("id", id);
				startActivity(it);
			}
		});
	}

	static class SeaHouseAdapter extends BaseRecycleAdapter<SeasHouse> {
		SeaHouseAdapter(List<SeasHouse> datas) {
			super(datas);
		}

		@Override
		protected void bindData(BaseViewHolder holder, int position) {
			SeasHouse house = datas.get(position);
			((TextView) holder.getView(R.id.tv_name)).setText(house.getName());
			((TextView) holder.getView(R.id.tv_content)).setText(house.getCountry() + "  " + house.getPrice());
		}

		@Override
		public int getLayoutId() {
			return R.layout.listitem_search;
		}
	}
}
