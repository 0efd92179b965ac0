package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Overseas;

import java.util.List;

/** 海外服务搜索 */
public class SeasSearchActivity extends KeywordSearchActivity<Overseas> {
	@Override
	protected String getTitleName() {
		return "海外服务";
	}

	@Override
	protected BaseRecycleAdapter<Overseas> makeAdapter() {
		OverseasAdapter adapter = new OverseasAdapter(items);
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent it = new Intent(mContext, SeaHouseListActivity.class);
				it.putExtra("id", items.get(position).getId());
				startActivity(it);
			}
		});
		return adapter;
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().overseasTeamList(keyword, page);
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
