/*
 * Binds News records into listitem_news rows, showing a thumbnail, title, type, publish date and
 * click count. The row views are held in ButterKnife fields on the adapter itself, which bindView
 * fills and bindData then writes to, so bindView must run for a view before bindData uses it.
 * Tapping a row opens InformationInforActivity with the article id and its thumbnail URL.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.InformationInforActivity;
import com.welvatro.jyfcw.model.News;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class NewsAdapter extends BaseRecycleAdapter<News> implements View.OnClickListener {

	private Context mContext;
	/**
	 * The article from the most recent row click.
	 */
	public News infor;
	/**
	 * These views are bound by ButterKnife.bind in bindView, not looked up from the holder.
	 */
	@BindView(R.id.iv_image)
	RoundedImageView ivImage;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.type)
	FancyButton type;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_count)
	TextView tvCount;

	public NewsAdapter(Context mContext, List<News> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		News blog=datas.get(position);

		ImageLoader.getInstance().displayImage(blog.getThumb(), ivImage,
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		tvName.setText(blog.getName());
		type.setText(blog.getTypeName());
		// The publish date is reduced to year, month and day through BaseUtil.TransTime.
		tvTime.setText(BaseUtil.TransTime(blog.getPubdate(),"yyyy-MM-dd"));
		tvCount.setText(blog.getClickCount());

		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				infor = (News) v.getTag(R.id.TAG);
				Intent it = new Intent(mContext, InformationInforActivity.class);
				it.putExtra("id", infor.getId());
                // The thumbnail URL goes to the detail screen along with the id.
                it.putExtra("imgurl",infor.getThumb());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_news;
	}

	/**
	 * Row clicks are handled by the anonymous listener set in bindData.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
		// Runs the base binding first, then binds the annotated fields against this view.
		ButterKnife.bind(this, view);
	}

}
