/*
 * Keyword search over questions and answers, reusing KeywordSearchActivity's paging and showing
 * results through AskAdapter.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.adapter.AskAdapter;
import com.welvatro.jyfcw.model.QA;

/** 问答搜索 */
public class AskSearchActivity extends KeywordSearchActivity<QA> {
	@Override
	protected String getTitleName() {
		return "问答";
	}

	@Override
	protected BaseRecycleAdapter<QA> makeAdapter() {
		return new AskAdapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		// The first argument is always empty here; keyword and page come from the base class's
		// state.
		getNetWorker().askList("", keyword, page);
	}
}
