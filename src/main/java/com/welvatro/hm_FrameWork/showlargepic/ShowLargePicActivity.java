/*
 * Full-screen image viewer built in code: a title bar above a ViewPager that pages through image
 * URLs loaded by Universal Image Loader. Tapping an image closes the viewer. The title shows the
 * optional caption together with the page counter.
 */
package com.welvatro.hm_FrameWork.showlargepic;

import java.util.ArrayList;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 查看大图：extras imagelist(图片地址)、position(起始位置)、title_str(标题)、titleAndContentVisible(是否显示标题)
 */
public class ShowLargePicActivity extends Activity {
	private TextView titleView;
	private ArrayList<String> images;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		images = getIntent().getStringArrayListExtra("imagelist");
		// A missing extra yields an empty pager.
		if (images == null)
			images = new ArrayList<String>();
		// When titleAndContentVisible is false, the caption is dropped and only the counter shows.
		title = getIntent().getBooleanExtra("titleAndContentVisible", true) ? getIntent().getStringExtra("title_str")
				: null;

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		titleView = new TextView(this);
		titleView.setTextColor(Color.WHITE);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, 24, 0, 24);
		layout.addView(titleView);
		ViewPager pager = new ViewPager(this);
		// Height 0 with weight 1 gives the pager all the space below the title.
		layout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);

		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(ShowLargePicActivity.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(imageView);
				// Loading is asynchronous, so the image appears once Universal Image Loader
				// delivers it.
				ImageLoader.getInstance().displayImage(images.get(position), imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTitle(position);
			}
		});
		int position = getIntent().getIntExtra("position", 0);
		pager.setCurrentItem(position, false);
		// Set directly, because selecting the page a fresh pager already shows, such as 0, fires
		// no onPageSelected.
		showTitle(position);
	}

	private void showTitle(int position) {
		// For example, position 2 of 5 with title A shows "A  3/5", and 3/5 without a title; with
		// no images it shows 1/0.
		String count = (position + 1) + "/" + images.size();
		titleView.setText(title == null || title.length() == 0 ? count : title + "  " + count);
	}
}
