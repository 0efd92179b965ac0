package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.adapter.InforReplyAdapter;
import com.welvatro.jyfcw.model.Reply;

/**
 * 用户点评列表（楼盘或户型）
 */
public class ReplyListActivity extends BuildSubListActivity<Reply> {
	private String type_id;

	@Override
	protected String getTitleName() {
		return "用户点评";
	}

	@Override
	protected BaseRecycleAdapter<Reply> makeAdapter() {
		return new InforReplyAdapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().buildReplyList(build_id, type_id, page);
	}

	@Override
	protected void getExras() {
		super.getExras();
		type_id = mIntent.getStringExtra("type_id");
	}
}
