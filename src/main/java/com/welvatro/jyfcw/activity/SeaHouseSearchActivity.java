package com.welvatro.jyfcw.activity;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.model.Overseas;
import com.welvatro.jyfcw.model.SeasHouse;

/** 海外服务内的楼盘搜索：一次得到全部结果，不分页 */
public class SeaHouseSearchActivity extends KeywordSearchActivity<SeasHouse> {
	private String id;

	@Override
	protected String getTitleName() {
		return null; // 标题是结果里海外服务的名称
	}

	@Override
	protected BaseRecycleAdapter<SeasHouse> makeAdapter() {
		return new SeaHouseListActivity.SeaHouseAdapter(items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().overseasTeamGet(id, keyword);
	}

	@Override
	protected void getExras() {
		super.getExras();
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void setListener() {
		super.setListener();
		refreshLoadmoreLayout.setLoadmoreable(false);
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		super.callAfterDataBack(netTask);
		refreshLoadmoreLayout.refreshSuccess();
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		Overseas overseas = ((HemaArrayParse<Overseas>) baseResult).getObjects().get(0);
		titleText.setText(overseas.getName());
		items.clear();
		items.addAll(overseas.getHouses());
		showItems();
	}
}
