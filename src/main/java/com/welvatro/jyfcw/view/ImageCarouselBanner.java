/*
 * A banner that pages through network images in a ViewPager, with a row of indicator dots at the
 * bottom and automatic paging every three seconds. onInstance rebuilds the pages and dots from a
 * URL list and restarts the timer, and the page listener highlights the dot of the selected page.
 * The showNext runnable reposts itself, so startShow and stopShow remove it first, which keeps
 * only one timer running.
 */
package com.welvatro.jyfcw.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;

import java.util.ArrayList;

/**
 * 图片轮播广告栏：网络图片 + 底部指示点，自动翻页
 */
public class ImageCarouselBanner extends FrameLayout {
	private static final long INTERVAL = 3000;
	private ViewPager viewPager;
	private LinearLayout indicators;
	private ArrayList<String> urls = new ArrayList<>();
	private Runnable showNext = new Runnable() {
		@Override
		public void run() {
			// The modulo wraps back to the first image: with three images, position 2 advances to
			// (2 + 1) % 3 = 0.
			viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
			postDelayed(this, INTERVAL);
		}
	};

	public interface ImageCarouselListener {
		void onItemClickListener(int index);
	}

	public ImageCarouselBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicators = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// dp scales by screen density, so at density 2.0 the 8 dp margin becomes 16 px.
		params.bottomMargin = dp(8);
		addView(indicators, params);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < indicators.getChildCount(); i++) {
					// The selected dot is fully opaque and every other dot is drawn at 40 percent
					// alpha.
					indicators.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
				}
			}
		});
	}

	/**
	 * @param urls         图片地址
	 * @param indicatorRes 指示点图片
	 * @param listener     点击回调（参数为图片序号）
	 */
	public void onInstance(Context context, ArrayList<String> urls, int indicatorRes, final ImageCarouselListener listener) {
		// The current timer is stopped before urls is replaced; startShow at the end posts a fresh
		// one.
		stopShow();
		this.urls = urls;
		final ArrayList<ImageView> views = new ArrayList<>();
		indicators.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(urls.get(i), iv,
					BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
			final int index = i;
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index passed back is the image's position in urls.
					listener.onItemClickListener(index);
				}
			});
			views.add(iv);

			ImageView dot = new ImageView(context);
			dot.setImageResource(indicatorRes);
			// Only the first dot starts highlighted, matching the adapter's initial page 0.
			dot.setAlpha(i == 0 ? 1f : 0.4f);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.leftMargin = params.rightMargin = dp(3);
			indicators.addView(dot, params);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page returns its own ImageView as the key object, which isViewFromObject
				// compares by identity, and destroyItem detaches that same view.
				container.addView(views.get(position));
				return views.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		startShow();
	}

	public void startShow() {
		removeCallbacks(showNext);
		// With zero or one image nothing is posted, so a single image never pages.
		if (urls.size() > 1) {
			postDelayed(showNext, INTERVAL);
		}
	}

	public void stopShow() {
		removeCallbacks(showNext);
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}
}
