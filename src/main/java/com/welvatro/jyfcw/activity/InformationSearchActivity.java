/*
 * Keyword search over news: it plugs an InformationAdapter into the shared paged list and loads
 * each page through newsList with type "2", an empty second argument and the current keyword.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.adapter.InformationAdapter;
import com.welvatro.jyfcw.model.Infor;

/** 资讯搜索 */
public class InformationSearchActivity extends KeywordSearchActivity<Infor> {
	@Override
	protected String getTitleName() {
		return "资讯";
	}

	@Override
	protected BaseRecycleAdapter<Infor> makeAdapter() {
		return new InformationAdapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().newsList("2", "", keyword, page);
	}
}
