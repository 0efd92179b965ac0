/*
 * Drives a pull-to-refresh, load-more list. onCreate builds the adapter and asks for page "0";
 * refresh asks for "0" again, and load-more asks for the next page number. The server callbacks
 * read the request's "page" parameter: a reply for "0" replaces items, any other reply is
 * appended, and showItems then redraws. currentPage is shared by load-more, refresh and the two
 * failure callbacks.
 */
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
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.util.XtomToastUtil;
import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 下拉刷新、上拉加载更多的列表页：标题与返回、分页、空白与到底提示、失败提示；
 * 子类给出布局、标题、适配器和第page页的请求（布局含title_text、title_btn_left、refreshLoadmoreLayout、rv_list、empty、progressbar）
 */
public abstract class PagedListActivity<T> extends BaseActivity {
	protected TextView titleText;
	protected RefreshLoadmoreLayout refreshLoadmoreLayout;
	private RecyclerView rvList;
	private View progressbar;
	private View empty;
	private BaseRecycleAdapter<T> adapter;
	protected ArrayList<T> items = new ArrayList<>();
	/**
	 * Last page number asked for by load-more; a failed load-more steps it back by one.
	 */
	private int currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(getLayoutId());
		// rvList is used right after super.onCreate but is assigned only in findView, so findView
		// must have run by then.
		super.onCreate(savedInstanceState);
		adapter = makeAdapter();
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		loadPage("0");
	}

	protected abstract int getLayoutId();

	protected abstract String getTitleName();

	/** 显示items的适配器 */
	protected abstract BaseRecycleAdapter<T> makeAdapter();

	/** 请求第page页（从"0"起） */
	protected abstract void loadPage(String page);

	/** 加载更多得到不满一页时就不再加载更多（否则直到得到空页） */
	protected boolean isShortPageLast() {
		return false;
	}

	/** 从第0页重新加载 */
	protected void refresh() {
		currentPage = 0;
		loadPage("0");
	}

	/** items变了：无数据时显示empty */
	protected void showItems() {
		empty.setVisibility(items.size() == 0 ? View.VISIBLE : View.INVISIBLE);
		adapter.notifyDataSetChanged();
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
		titleText.setText(getTitleName());
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				refresh();
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				// Incremented first, so after pages 0 and 1 the request is for "2".
				currentPage++;
				loadPage(String.valueOf(currentPage));
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		progressbar.setVisibility(View.GONE);
		refreshLoadmoreLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		ArrayList<T> got = ((HemaArrayParse<T>) baseResult).getObjects();
		int pagesize = getApplicationContext().getSysInitInfo().getSys_pagesize();
		// Requests made in loadPage must carry this "page" parameter, equal to the string they
		// were given.
		if (netTask.getParams().get("page").equals("0")) {
			refreshLoadmoreLayout.refreshSuccess();
			// Old items stay visible until the refresh reply arrives.
			items.clear();
			// With a page size of 10, a first page of 7 turns load-more off, and a first page of
			// 10 leaves it on.
			refreshLoadmoreLayout.setLoadmoreable(got.size() >= pagesize);
		} else {
			refreshLoadmoreLayout.loadmoreSuccess();
			// An empty later page ends load-more; a non-empty one ends it only when
			// isShortPageLast is true and the page is short.
			if (got.size() == 0) {
				refreshLoadmoreLayout.setLoadmoreable(false);
				XtomToastUtil.showShortToast(mContext, "已经到最后啦");
			} else if (isShortPageLast())
				refreshLoadmoreLayout.setLoadmoreable(got.size() >= pagesize);
		}
		items.addAll(got);
		showItems();
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		// When pageFailed reports true, currentPage steps back so the next load-more asks for the
		// same page again.
		if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
			currentPage--;
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		if (refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
			currentPage--;
		showTextDialog("加载失败");
	}
}
