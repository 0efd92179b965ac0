/*
 * Adds a search box to the paged list: the keyword extra prefills the box, and refresh copies the
 * box text into keyword before the base refresh reloads.
 */
package com.welvatro.jyfcw.activity;

import android.view.View;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;

/**
 * 关键字搜索列表：搜索框带入extra "keyword"，点"搜索"或下拉刷新时按框中的关键字从第0页重新搜索
 */
public abstract class KeywordSearchActivity<T> extends PagedListActivity<T> {
	private ClearEditText evSearch;
	protected String keyword = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ask_search_list;
	}

	@Override
	protected void refresh() {
		// The keyword is read only at refresh time, so text typed but not yet searched does not
		// affect load-more pages.
		keyword = evSearch.getText().toString();
		super.refresh();
	}

	@Override
	protected void findView() {
		super.findView();
		evSearch = (ClearEditText) findViewById(R.id.ev_search);
	}

	@Override
	protected void getExras() {
		keyword = mIntent.getStringExtra("keyword");
		// When isNull reports the extra as empty, keyword becomes the empty string, so subclasses
		// always pass loadPage a non-null keyword.
		if (isNull(keyword)) {
			keyword = "";
		}
	}

	@Override
	protected void setListener() {
		super.setListener();
		evSearch.setText(keyword);
		findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
	}
}
