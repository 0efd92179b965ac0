/*
 * Lists blog titles and briefs in rows separated by a divider line, and opens BlogInforActivity
 * with the tapped post's id.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.BlogInforActivity;
import com.welvatro.jyfcw.model.BLOG;

import java.util.List;

public class InforBlogAdapter extends BaseRecycleAdapter<BLOG> implements
		View.OnClickListener {
	private Context mContext;
	public BLOG infor;

	public InforBlogAdapter(Context mContext, List<BLOG> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
				.getName());
		((TextView) holder.getView(R.id.tv_content)).setText(datas.get(position)
				.getBrief());
		// Only the last row hides the divider; for example, with 5 posts, position 4 hides it. The
		// else branch sets it back to VISIBLE so a view last bound as the final row gets its
		// divider again.
		if (position == datas.size() - 1) {
			holder.getView(R.id.line).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.line).setVisibility(View.VISIBLE);
		}

		// The listener reads the post from this tag, so the id it sends matches the BLOG bound to
		// this row.
		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor = (BLOG) v.getTag(R.id.TAG);
				Intent it = new Intent(mContext, BlogInforActivity.class);
				it.putExtra("id", infor.getId());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Only stores the tagged item; no case acts.
		infor = (BLOG) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.tv_apply:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_infor_blog;
	}
}
