/*
 * Paged list of a project's latest news, one buildBlogList request per page for the build_id that
 * BuildSubListActivity reads from the extras.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.adapter.InforBlog2Adapter;
import com.welvatro.jyfcw.model.BLOG;

/**
 * 楼盘最新动态列表
 */
public class BlogListActivity extends BuildSubListActivity<BLOG> {
	@Override
	protected String getTitleName() {
		return "最新动态";
	}

	@Override
	protected BaseRecycleAdapter<BLOG> makeAdapter() {
		return new InforBlog2Adapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().buildBlogList(build_id, page);
	}
}
