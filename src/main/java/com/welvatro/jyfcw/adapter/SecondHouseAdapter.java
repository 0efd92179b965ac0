/*
 * Recycler adapter for recommended second-hand houses: each row shows a thumbnail, name, location
 * path, an info line of area and tag names, and the price passed with "10000" and 2 to
 * BaseUtil.divide under a 万元 suffix. Tapping a row navigates by ARouter to the second-hand house
 * detail route with the house id.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.SecondhandHouse;
import com.welvatro.jyfcw.model.SecondhandHouseTag;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页推荐二手房
 */
public class SecondHouseAdapter extends BaseRecycleAdapter<SecondhandHouse> {
	private Context mContext;

	public SecondHouseAdapter(Context mContext, List<SecondhandHouse> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position) {
		final SecondhandHouse house = datas.get(position);
		RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_image);
		imageView.setCornerRadius(2);
		ImageLoader.getInstance().displayImage(house.getThumb(), imageView,
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_name)).setText(house.getName());
		((TextView) holder.getView(R.id.tv_address)).setText(house.getPath());
		// Starts with the area and appends each tag name after two spaces, e.g. area 89 with tags
		// A and B gives "89㎡  A  B".
		StringBuilder info = new StringBuilder(house.getArea() + "㎡");
		for (SecondhandHouseTag tag : house.getTags())
			info.append("  ").append(tag.getName());
		((TextView) holder.getView(R.id.tv_info)).setText(info);
		((TextView) holder.getView(R.id.tv_price)).setText(BaseUtil.divide(house.getPrice(), "10000", 2) + "万元");
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mContext from the constructor is the context used for the navigation.
				ARouter.getInstance().build("/app/secondHouse/info").withString("id", house.getId()).navigation(mContext);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_second_house;
	}
}
