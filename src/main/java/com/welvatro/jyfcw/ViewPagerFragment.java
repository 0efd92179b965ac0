/*
 * Loads a pager page lazily: fetchData runs once, when the activity has been created and the page
 * is marked visible to the user.
 */
package com.welvatro.jyfcw;

import android.os.Bundle;

/**
 * ViewPager中的页面：第一次对用户可见时调用fetchData()
 */
public abstract class ViewPagerFragment extends BaseFragment {
	private boolean activityCreated;
	private boolean fetched;

	public abstract void fetchData();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activityCreated = true;
		prepareFetchData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		prepareFetchData();
	}

	private void prepareFetchData() {
		// Both callbacks come here because either may happen first. The fetched flag stops later
		// visibility changes from loading again.
		if (activityCreated && getUserVisibleHint() && !fetched) {
			fetched = true;
			fetchData();
		}
	}
}
