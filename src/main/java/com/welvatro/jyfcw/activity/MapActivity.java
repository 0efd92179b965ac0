/*
 * Shows the buildings returned by one network call as a plain list of name, average price and
 * coordinates, and opens the building detail screen on tap. The first load and each
 * pull-to-refresh send the same request. The success callback replaces the shared builds list,
 * toggles the empty view and tells the adapter to redraw. Paging is off, so the list is never
 * appended to.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.MapBuild;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 地图找房（无地图SDK：列出各楼盘的位置与均价）
 */
public class MapActivity extends BaseActivity {
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	private View empty;
	/**
	 * Backs both the adapter and the click listener, so a position from the adapter indexes the
	 * same data.
	 */
	private final ArrayList<MapBuild> builds = new ArrayList<>();
	private BaseRecycleAdapter<MapBuild> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so the views exist before any setup the base
		// class runs.
		setContentView(R.layout.activity_newhouse_sublist);
		super.onCreate(savedInstanceState);
		getNetWorker().mapBuildList();
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		empty = findViewById(R.id.empty);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("地图找房");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new BaseRecycleAdapter<MapBuild>(builds) {
			@Override
			protected void bindData(BaseViewHolder holder, int position) {
				MapBuild b = datas.get(position);
				// The price string is parsed and rounded to a whole number, so "5299.6" becomes
				// 5300. Anything that rounds to 0, such as "0.4", shows the not-yet-priced text
				// instead.
				int price = Math.round(Float.parseFloat(b.getPrice()));
				((TextView) holder.getView(R.id.tv_name)).setText(b.getName());
				((TextView) holder.getView(R.id.tv_price)).setText(price == 0 ? "暂未定价" : "均价" + price + "元/平");
				((TextView) holder.getView(R.id.tv_place)).setText("经度 " + b.getLng() + "，纬度 " + b.getLat());
			}

			@Override
			public int getLayoutId() {
				return R.layout.listitem_map_build;
			}
		};
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent it = new Intent(mContext, NewHouseInforActivity.class);
				// The tapped building's id goes to the detail screen under the key "id".
				it.putExtra("id", builds.get(position).getId());
				startActivity(it);
			}
		});
		RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		// All buildings arrive in a single response, so load-more is disabled and its callback
		// below does nothing.
		refreshLoadmoreLayout.setLoadmoreable(false);
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				getNetWorker().mapBuildList();
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		findViewById(R.id.progressbar).setVisibility(View.GONE);
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		refreshLoadmoreLayout.refreshSuccess();
		// Clearing first makes a refresh replace the list rather than append duplicates.
		builds.clear();
		builds.addAll(((HemaArrayParse<MapBuild>) baseResult).getObjects());
		// INVISIBLE keeps the empty view's space in the layout when there are results.
		empty.setVisibility(builds.isEmpty() ? View.VISIBLE : View.INVISIBLE);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		// On failure the refresh spinner stops and the previous list stays on screen.
		refreshLoadmoreLayout.refreshFailed();
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		refreshLoadmoreLayout.refreshFailed();
		showTextDialog("加载失败");
	}
}
