/*
 * Lists questions as "[type]name" with a date, and opens AskInforActivity for the tapped question.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.AskInforActivity;
import com.welvatro.jyfcw.model.QA;

import java.util.List;

import xtom.frame.util.XtomTimeUtil;

public class InforAskAdapter extends BaseRecycleAdapter<QA> implements
		View.OnClickListener {
	private Context mContext;
	public QA infor;

	public InforAskAdapter(Context mContext, List<QA> datas) {
		super(datas);
		this.mContext = mContext;
	}

	/**
	 * Example: type_name "A" and name "B" show as "[A]B". The date is regdate formatted by
	 * XtomTimeUtil.TransTime with "yyyy/MM/dd".
	 */
	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		((TextView) holder.getView(R.id.tv_name)).setText("["
				+ datas.get(position).getType_name() + "]"
				+ datas.get(position).getName());
		((TextView) holder.getView(R.id.tv_time)).setText(XtomTimeUtil
				.TransTime(datas.get(position).getRegdate(), "yyyy/MM/dd"));
		// Each listener captures its row's position and sends that question's id as "id".
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent it = new Intent(mContext, AskInforActivity.class);
				it.putExtra("id", datas.get(position).getId());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Only stores the view's R.id.TAG value in infor; the switch does nothing for any id.
		infor = (QA) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.tv_apply:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_askinfor_ask;
	}
}
