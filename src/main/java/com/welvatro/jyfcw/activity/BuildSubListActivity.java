/*
 * Base for a project's paged sub-lists: reads the "build_id" extra, supplies the shared layout,
 * and tells PagedListActivity that a short page is the last one.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.R;

/**
 * 楼盘的分页子列表（最新动态、主力户型、用户点评）：楼盘由extra "build_id"给出，加载更多得到不满一页即到底
 */
public abstract class BuildSubListActivity<T> extends PagedListActivity<T> {
	protected String build_id;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_newhouse_sublist;
	}

	@Override
	protected boolean isShortPageLast() {
		return true;
	}

	@Override
	protected void getExras() {
		build_id = mIntent.getStringExtra("build_id");
	}
}
