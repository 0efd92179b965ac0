/*
 * Shows one project news item fetched by the "id" extra. onCreate sends the request, and a server
 * success fills the title, time, body text and image straight from the first parsed object, while
 * a network failure shows a dialog. No view references are kept; each view is looked up when the
 * data arrives.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.BLOG;

import xtom.frame.util.XtomTimeUtil;

/**
 * 楼盘动态详情
 */
public class BlogInforActivity extends BaseActivity {
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_blog_infor);
		super.onCreate(savedInstanceState);
		// Relies on id having been read by getExras before this line runs.
		getNetWorker().buildBlogGet(id);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("动态详情");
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
		// Treats every success as the buildBlogGet response, the only request this screen sends,
		// and takes its first object; an empty list would throw here.
		BLOG blog = ((HemaArrayParse<BLOG>) baseResult).getObjects().get(0);
		((TextView) findViewById(R.id.tv_name)).setText(blog.getName());
		((TextView) findViewById(R.id.tv_time)).setText(XtomTimeUtil.TransTime(blog.getRegdate(), "yyyy年MM月dd日 HH:mm"));
		((TextView) findViewById(R.id.tv_content)).setText(blog.getBrief());
		// The image options come from the application's getOptions, keyed by the default_blog_img
		// resource.
		ImageLoader.getInstance().displayImage(blog.getImgurl(), (ImageView) findViewById(R.id.iv_image),
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("加载失败");
	}
}
