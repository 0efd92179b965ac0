/*
 * Shows one name per row from Normal items. bindData sets no click handler, and onClick only
 * stores the view's tag in infor.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Normal;

import java.util.List;

public class InforTagAdapter extends BaseRecycleAdapter<Normal> implements
		View.OnClickListener {
	private Context mContext;
	public Normal infor;

	public InforTagAdapter(Context mContext, List<Normal> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
				.getName());
	}

	@Override
	public void onClick(View view) {
		// tv_apply falls through to default, so no id triggers an action.
		infor = (Normal) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.tv_apply:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_huitag;
	}
}
