package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.AskAdapter;
import com.welvatro.jyfcw.model.QA;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/** 问答搜索 */
public class AskSearchActivity extends BaseActivity {
	private TextView titleText;
	private ClearEditText evSearch;
	private RecyclerView rvList;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private ProgressBar progressbar;
	private LinearLayout empty;
	private String keyword = "";
	private AskAdapter adapter;
	private ArrayList<QA> blogs = new ArrayList<>();
	private Integer currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ask_search_list);
		super.onCreate(savedInstanceState);
		adapter = new AskAdapter(mContext, blogs);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		askList(0);
	}

	private void askList(int page) {
		getNetWorker().askList("", keyword, String.valueOf(page));
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ASK_LIST:
				progressbar.setVisibility(View.GONE);
				refreshLoadmoreLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ASK_LIST:
				String page = (String) netTask.getParams().get("page");
				ArrayList<QA> goods = ((HemaArrayParse<QA>) baseResult).getObjects();
				if (page.equals("0")) {
					refreshLoadmoreLayout.refreshSuccess();
					blogs.clear();
					blogs.addAll(goods);
					int pagesize = getApplicationContext().getSysInitInfo().getSys_pagesize();
					refreshLoadmoreLayout.setLoadmoreable(goods.size() >= pagesize);
				} else {
					refreshLoadmoreLayout.loadmoreSuccess();
					if (goods.size() > 0) {
						blogs.addAll(goods);
					} else {
						refreshLoadmoreLayout.setLoadmoreable(false);
						XtomToastUtil.showShortToast(mContext, "已经到最后啦");
					}
				}
				empty.setVisibility(blogs.size() == 0 ? View.VISIBLE : View.INVISIBLE);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ASK_LIST:
				showTextDialog(baseResult.getMsg());
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ASK_LIST:
				showTextDialog("加载失败");
				break;
			default:
				break;
		}
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		evSearch = (ClearEditText) findViewById(R.id.ev_search);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		empty = (LinearLayout) findViewById(R.id.empty);
	}

	@Override
	protected void getExras() {
		keyword = mIntent.getStringExtra("keyword");
		if (isNull(keyword)) {
			keyword = "";
		}
	}

	@Override
	protected void setListener() {
		titleText.setText("问答");
		evSearch.setText(keyword);
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				keyword = evSearch.getText().toString();
				currentPage = 0;
				askList(currentPage);
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				currentPage++;
				askList(currentPage);
			}
		});
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				keyword = evSearch.getText().toString();
				currentPage = 0;
				askList(currentPage);
			}
		});
	}
}
