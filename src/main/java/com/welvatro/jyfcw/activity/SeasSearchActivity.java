package com.welvatro.jyfcw.activity;

import android.content.Intent;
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
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Overseas;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/** 海外服务搜索 */
public class SeasSearchActivity extends BaseActivity {
	private TextView titleText;
	private ClearEditText evSearch;
	private RecyclerView rvList;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private ProgressBar progressbar;
	private LinearLayout empty;
	private String keyword = "";
	private OverseasAdapter adapter;
	private ArrayList<Overseas> blogs = new ArrayList<>();
	private Integer currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ask_search_list);
		super.onCreate(savedInstanceState);
		adapter = new OverseasAdapter(blogs);
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent it = new Intent(mContext, SeaHouseListActivity.class);
				it.putExtra("id", blogs.get(position).getId());
				startActivity(it);
			}
		});
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		overseasList(0);
	}

	private void overseasList(int page) {
		getNetWorker().overseasTeamList(keyword, String.valueOf(page));
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case OVERSEAS_TEAM_LIST:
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
			case OVERSEAS_TEAM_LIST:
				String page = (String) netTask.getParams().get("page");
				ArrayList<Overseas> goods = ((HemaArrayParse<Overseas>) baseResult).getObjects();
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
			case OVERSEAS_TEAM_LIST:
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
			case OVERSEAS_TEAM_LIST:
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
		titleText.setText("海外服务");
		evSearch.setText(keyword);
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				keyword = evSearch.getText().toString();
				currentPage = 0;
				overseasList(currentPage);
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				currentPage++;
				overseasList(currentPage);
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
				overseasList(currentPage);
			}
		});
	}

	private static class OverseasAdapter extends BaseRecycleAdapter<Overseas> {
		OverseasAdapter(List<Overseas> datas) {
			super(datas);
		}

		@Override
		protected void bindData(BaseViewHolder holder, int position) {
			((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
			((TextView) holder.getView(R.id.tv_content)).setText(datas.get(position).getDistrict_name());
		}

		@Override
		public int getLayoutId() {
			return R.layout.listitem_search;
		}
	}
}
