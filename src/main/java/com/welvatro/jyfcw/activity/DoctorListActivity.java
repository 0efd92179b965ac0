/*
 * Paged list of one category of articles: the "id" extra picks the category for doctorList and the
 * "titlename" extra becomes the screen title.
 */
package com.welvatro.jyfcw.activity;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.DoctorAdapter;
import com.welvatro.jyfcw.model.Doctor;

/**
 * 房博士某一类型的文章列表
 */
public class DoctorListActivity extends PagedListActivity<Doctor> {
	private String id;
	private String titlename;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_doctor_list;
	}

	@Override
	protected String getTitleName() {
		// Returns whatever "titlename" held, or null when that extra is missing.
		return titlename;
	}

	@Override
	protected BaseRecycleAdapter<Doctor> makeAdapter() {
		return new DoctorAdapter(mContext, items);
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().doctorList(id, page);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
		titlename = mIntent.getStringExtra("titlename");
	}
}
