/*
 * Shows news categories as tabs over a ViewPager, one InformationFragment per category id.
 * onCreate sets the layout before super.onCreate and then requests the category list. Tabs appear
 * only when that request succeeds: callBackForServerSuccess fills navs, sets a pager adapter over
 * it, links the TabLayout and selects the page whose id matches the id extra. Both failure
 * callbacks only show a dialog, so the pager stays empty.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.fragment.InformationFragment;
import com.welvatro.jyfcw.model.NewsNav;

import java.util.ArrayList;

/**
 * 资讯中心：资讯分类为选项卡，打开时选中传来的分类id
 */
@Route(path = "/app/news")
public class InformationActivity extends BaseActivity {
	/**
	 * Category id from the "id" extra, compared with each NewsNav id to pick the opening tab. When
	 * it is null or matches nothing, the pager stays on its first page.
	 */
	private String id;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * Backing list for the pager adapter, whose getItem, getCount and getPageTitle all read it
	 * directly. It is cleared and refilled on each successful list response, and a new adapter is
	 * set over it right after.
	 */
	private ArrayList<NewsNav> navs = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_information);
		super.onCreate(savedInstanceState);
		getNetWorker().blogTypeList();
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("资讯");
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
			case BLOG_TYPE_LIST:
				// Cleared before adding so that a repeated response does not duplicate tabs.
				navs.clear();
				navs.addAll(((HemaArrayParse<NewsNav>) baseResult).getObjects());
				// A fresh adapter is set on every response. FragmentPagerAdapter calls getItem
				// only when the pager needs a page it does not already hold, and each such page is
				// built from that category's id.
				viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
					@Override
					public Fragment getItem(int position) {
						return InformationFragment.newInstance(navs.get(position).getId());
					}

					@Override
					public int getCount() {
						return navs.size();
					}

					@Override
					public CharSequence getPageTitle(int position) {
						return navs.get(position).getName();
					}
				});
				// setupWithViewPager builds one tab per page from getPageTitle, so it has to run
				// after the adapter is set.
				tabLayout.setupWithViewPager(viewPager);
				// Every match calls setCurrentItem again, so if two categories share the id the
				// later one wins. For example, matches at 1 and 3 end on page 3.
				for (int i = 0; i < navs.size(); i++)
					if (navs.get(i).getId().equals(id))
						viewPager.setCurrentItem(i);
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
