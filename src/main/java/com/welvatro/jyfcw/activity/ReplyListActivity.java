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
import com.welvatro.jyfcw.adapter.InforReplyAdapter;
import com.welvatro.jyfcw.model.Reply;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 用户点评列表（楼盘或户型）
 */
public class ReplyListActivity extends BaseActivity {
	private TextView titleText;
	private RecyclerView rvList;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private View progressbar;
	private View empty;
	private String build_id;
	private String type_id;
	private int currentPage = 0;
	private ArrayList<Reply> replies = new ArrayList<>();
	private InforReplyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_newhouse_sublist);
		super.onCreate(savedInstanceState);
		adapter = new InforReplyAdapter(mContext, replies);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		getNetWorker().buildReplyList(build_id, type_id, "0");
	}

	@Override
	protected void getExras() {
		build_id = mIntent.getStringExtra("build_id");
		type_id = mIntent.getStringExtra("type_id");
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		progressbar = findViewById(R.id.progressbar);
		empty = findViewById(R.id.empty);
	}

	@Override
	protected void setListener() {
		titleText.setText("用户点评");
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
				getNetWorker().buildReplyList(build_id, type_id, "0");
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				currentPage++;
				getNetWorker().buildReplyList(build_id, type_id, String.valueOf(currentPage));
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		progressbar.setVisibility(View.GONE);
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case BUILD_REPLY_LIST:
				ArrayList<Reply> items = ((HemaArrayParse<Reply>) baseResult).getObjects();
				if (netTask.getParams().get("page").equals("0")) {
					refreshLoadmoreLayout.refreshSuccess();
					replies.clear();
				} else {
					refreshLoadmoreLayout.loadmoreSuccess();
					if (items.size() == 0)
						XtomToastUtil.showShortToast(mContext, "已经到最后啦");
				}
				replies.addAll(items);
				refreshLoadmoreLayout.setLoadmoreable(items.size() >= getApplicationContext().getSysInitInfo().getSys_pagesize());
				empty.setVisibility(replies.size() == 0 ? View.VISIBLE : View.INVISIBLE);
				adapter.notifyDataSetChanged();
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
