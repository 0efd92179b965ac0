/*
 * Pull-to-refresh layout that adds pageFailed, which ends whichever gesture a failed page request
 * belongs to.
 */
package com.welvatro.hm_FrameWork.view;

import android.content.Context;
import android.util.AttributeSet;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 下拉刷新、上拉加载更多
 */
public class RefreshLoadmoreLayout extends XtomRefreshLoadmoreLayout {
	public RefreshLoadmoreLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 第page页没有得到（网络或服务器失败）：page为"0"时结束下拉刷新，否则结束上拉加载
	 *
	 * @return 是否是上拉加载（其页码要退回）
	 */
	public boolean pageFailed(Object page) {
		// Matches only the String "0"; an Integer 0 ends load-more instead.
		if ("0".equals(page)) {
			refreshFailed();
			return false;
		}
		loadmoreFailed();
		return true;
	}
}
