/*
 * Shows one question-and-answer entry fetched by the "id" extra and lists its related questions
 * below it. onCreate hands the relateds list to the adapter and requests the entry. The ASK_GET
 * success callback writes the question into the two text views, refills relateds in place and
 * notifies the adapter. Server and network failures only show a dialog.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.InforAskAdapter;
import com.welvatro.jyfcw.model.QA;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.util.XtomTimeUtil;

/**
 * 问答详情：问题、回答与相关问题
 */
public class AskInforActivity extends BaseActivity {
	private String id;
	private TextView tvName;
	private TextView tvContent;
	private RecyclerView rvList;
	private InforAskAdapter adapter;
	/**
	 * Backing list for the related-question adapter; it is only cleared and refilled, never
	 * reassigned, so it stays the instance the adapter was given.
	 */
	private ArrayList<QA> relateds = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_infor);
		super.onCreate(savedInstanceState);
		adapter = new InforAskAdapter(mContext, relateds);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		// Uses id and rvList right after super.onCreate, so both must already be filled by
		// getExras and findView by then.
		getNetWorker().askGet(id);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
		tvName = (TextView) findViewById(R.id.tv_name);
		tvContent = (TextView) findViewById(R.id.tv_content);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("问答详情");
		findViewById(R.id.title_btn_right).setVisibility(View.GONE);
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case ASK_GET:
				// Only the first parsed object is used; get(0) throws on an empty result list.
				QA qa = ((HemaArrayParse<QA>) baseResult).getObjects().get(0);
				tvName.setText("[" + qa.getType_name() + "]" + qa.getName());
				// Builds, in order: the optional supplement with a newline, the asker's nickname
				// and the date as yyyy/MM/dd, a blank line, the answerer's nickname with tag in
				// full-width brackets followed by the answer, and a "相关问题" heading only when
				// related questions exist.
				tvContent.setText((isNull(qa.getAppend()) ? "" : qa.getAppend() + "\n") + qa.getNickname() + "  "
						+ XtomTimeUtil.TransTime(qa.getRegdate(), "yyyy/MM/dd") + "\n\n" + qa.getPub_nickname() + "（"
						+ qa.getPub_tag() + "）回答：\n" + qa.getAnswer_content() + (qa.getRelateds().isEmpty() ? "" : "\n\n相关问题"));
				relateds.clear();
				relateds.addAll(qa.getRelateds());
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
