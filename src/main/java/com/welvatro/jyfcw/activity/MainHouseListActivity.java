/*
 * Fills in the three hooks of BuildSubListActivity for a HouseType list: a fixed title, an adapter
 * over the inherited items, and page requests keyed by build_id.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.adapter.InforManiHouseAdapter;
import com.welvatro.jyfcw.model.HouseType;

/**
 * 楼盘主力户型列表
 */
public class MainHouseListActivity extends BuildSubListActivity<HouseType> {
	@Override
	protected String getTitleName() {
		return "主力户型";
	}

	@Override
	protected BaseRecycleAdapter<HouseType> makeAdapter() {
		return new InforManiHouseAdapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().buildMainTypeList(build_id, page);
	}
}
