/*
 * Shows blog posts with an image, a full timestamp, a title and a brief. Only the "read" text view
 * opens BlogInforActivity; the row itself has no click listener. The read view carries its BLOG
 * under R.id.TAG and uses the adapter as its listener, so onClick gets the post back from the
 * clicked view.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.BlogInforActivity;
import com.welvatro.jyfcw.model.BLOG;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import xtom.frame.util.XtomTimeUtil;

public class InforBlog2Adapter extends BaseRecycleAdapter<BLOG> implements
		View.OnClickListener {
	private Context mContext;
	public BLOG infor;

	public InforBlog2Adapter(Context mContext, List<BLOG> datas) {
		super(datas);
		this.mContext = mContext;
	}

	/**
	 * The timestamp is regdate formatted with "yyyy年MM月dd日 HH:mm:ss", and a missing image falls
	 * back to the options built for default_blog_img.
	 */
	@Override
	protected void bindData(BaseViewHolder holder, int position) {
		RoundedImageView imageView = ((RoundedImageView) holder
				.getView(R.id.iv_image));
		ImageLoader.getInstance().displayImage(
				datas.get(position).getImgurl(),
				imageView,
				BaseApplication.getInstance().getOptions(
						R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_time)).setText(XtomTimeUtil
				.TransTime(datas.get(position).getRegdate(),
						"yyyy年MM月dd日 HH:mm:ss"));
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
				.getName());
		((TextView) holder.getView(R.id.tv_content)).setText(datas.get(position)
				.getBrief());

		((TextView) holder.getView(R.id.tv_read)).setTag(R.id.TAG,
				datas.get(position));
		((TextView) holder.getView(R.id.tv_read)).setOnClickListener(this);

		holder.itemView.setTag(R.id.TAG, datas.get(position));
	}

	@Override
	public void onClick(View view) {
		// For tv_read this tag is the BLOG set in bindData, and its id is sent as "id"; other ids
		// fall to default and do nothing.
		infor = (BLOG) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.tv_read: // 阅读全文
			Intent it = new Intent(mContext, BlogInforActivity.class);
			it.putExtra("id", infor.getId());
			mContext.startActivity(it);
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_infor_blog2;
	}
}
