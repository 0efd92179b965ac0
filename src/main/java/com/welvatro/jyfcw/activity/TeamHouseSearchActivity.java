/*
 * Keyword search screen for house-viewing tours, built on KeywordSearchActivity: this subclass
 * supplies the title, a row adapter over the inherited items list, and the request for one page of
 * results using the inherited keyword. Tapping a row opens TeamInforActivity for that tour.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Team;

import java.util.List;

/** 看房团搜索 */
public class TeamHouseSearchActivity extends KeywordSearchActivity<Team> {
	@Override
	protected String getTitleName() {
		return "看房团";
	}

	@Override
	protected BaseRecycleAdapter<Team> makeAdapter() {
		TeamAdapter adapter = new TeamAdapter(items);
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent it = new Intent(mContext, TeamInforActivity.class);
				// The clicked tour is read from items, the same list the adapter displays, and its
				// id goes under the key "id" that TeamInforActivity.getExras reads back.
				it.putExtra("id", items.get(position).getId());
				startActivity(it);
			}
		});
		return adapter;
	}

	@Override
	protected void loadPage(String page) {
		getNetWorker().teamList(keyword, page);
	}

	private static class TeamAdapter extends BaseRecycleAdapter<Team> {
		TeamAdapter(List<Team> datas) {
			super(datas);
		}

		@Override
		protected void bindData(BaseViewHolder holder, int position) {
			Team team = datas.get(position);
			((TextView) holder.getView(R.id.tv_name)).setText(team.getName());
			((TextView) holder.getView(R.id.tv_content)).setText(team.getStartdate() + "至" + team.getEnddate() + "  "
					+ team.getDiscount_content() + "  已报名" + team.getApplycount() + "人");
		}

		@Override
		public int getLayoutId() {
			return R.layout.listitem_search;
		}
	}
}
