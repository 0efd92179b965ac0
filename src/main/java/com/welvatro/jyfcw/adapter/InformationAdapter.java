/*
 * Lists information articles with an image, a time formatted by BaseUtil.transTimeChat, a title
 * and a click count. Tapping a row opens InformationInforActivity for that article.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.InformationInforActivity;
import com.welvatro.jyfcw.model.Infor;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InformationAdapter extends BaseRecycleAdapter<Infor> implements
		View.OnClickListener {
	private Context mContext;
	public Infor infor;

	public InformationAdapter(Context mContext, List<Infor> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		// Reads the item once and uses it for every field of this row.
		Infor blog = datas.get(position);
		RoundedImageView imageView = ((RoundedImageView) holder
				.getView(R.id.iv_image));
		ImageLoader.getInstance().displayImage(
				blog.getImgurl(),
				imageView,
				BaseApplication.getInstance().getOptions(
						R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_time)).setText(BaseUtil
				.transTimeChat(blog.getRegdate()));
		((TextView) holder.getView(R.id.tv_name)).setText(blog.getName());
		((TextView) holder.getView(R.id.tv_count)).setText(blog.getClickcount());

		// The click handler reads the article back from this tag and sends both its id and its
		// imgurl, so the detail screen gets the image URL along with the id.
		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor = (Infor) v.getTag(R.id.TAG);
				Intent it = new Intent(mContext, InformationInforActivity.class);
				it.putExtra("id", infor.getId());
				it.putExtra("imgurl", infor.getImgurl());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// tv_read falls through to default; only infor is updated.
		infor = (Infor) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.tv_read:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_information;
	}
}
