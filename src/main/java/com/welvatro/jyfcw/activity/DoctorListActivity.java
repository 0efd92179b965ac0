package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.DoctorAdapter;
import com.welvatro.jyfcw.model.Doctor;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 房博士某一类型的文章列表
 */
public class DoctorListActivity extends BaseActivity {
	private String id;
	private String titlename;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private RecyclerView rvList;
	private View empty;
	private View progressbar;
	private DoctorAdapter adapter;
	private ArrayList<Doctor> doctors = new ArrayList<>();
	private Integer currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_doctor_list);
		super.onCreate(savedInstanceState);
		adapter = new DoctorAdapter(mContext, doctors);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		getNetWorker().doctorList(id, "0");
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
		titlename = mIntent.getStringExtra("titlename");
	}

	@Override
	protected void findView() {
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		empty = findViewById(R.id.empty);
		progressbar = findViewById(R.id.progressbar);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText(titlename);
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				currentPage = 0;
				getNetWorker().doctorList(id, currentPage.toString());
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				currentPage++;
				getNetWorker().doctorList(id, currentPage.toString());
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		progressbar.setVisibility(View.GONE);
		refreshLoadmoreLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ARTICLE_LIST:
				String page = (String) netTask.getParams().get("page");
				ArrayList<Doctor> goods = ((HemaArrayParse<Doctor>) baseResult).getObjects();
				if (page.equals("0")) {
					refreshLoadmoreLayout.refreshSuccess();
					doctors.clear();
					doctors.addAll(goods);
					refreshLoadmoreLayout.setLoadmoreable(goods.size() >= getApplicationContext().getSysInitInfo().getSys_pagesize());
				} else {
					refreshLoadmoreLayout.loadmoreSuccess();
					if (goods.size() > 0) {
						doctors.addAll(goods);
					} else {
						refreshLoadmoreLayout.setLoadmoreable(false);
						XtomToastUtil.showShortToast(mContext, "已经到最后啦");
					}
				}
				empty.setVisibility(doctors.size() == 0 ? View.VISIBLE : View.INVISIBLE);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("加载失败");
	}
}
