/*
 * Recycler adapter for discounted houses: each row shows the image, name, a line of room count,
 * area and floor, the district path, the special price and the original price struck through.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Special;

import java.util.ArrayList;

/**
 * 特价房列表
 */
public class SpecialHouseAdapter extends BaseRecycleAdapter<Special> {

	public SpecialHouseAdapter(Context mContext, ArrayList<Special> datas) {
		super(datas);
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position) {
		// The content line joins room count, area and floor over total floors, e.g. level 5 and
		// total_level 18 end it with "5/18层".
		Special infor = datas.get(position);
		ImageLoader.getInstance().displayImage(infor.getImgurl(), (ImageView) holder.getView(R.id.iv_image),
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_name)).setText(infor.getName());
		((TextView) holder.getView(R.id.tv_content)).setText(infor.getRoom_num() + "  " + infor.getArea() + "㎡  "
				+ infor.getLevel() + "/" + infor.getTotal_level() + "层");
		((TextView) holder.getView(R.id.tv_address)).setText(infor.getDistrict_namepath());
		((TextView) holder.getView(R.id.tv_price)).setText("特价" + infor.getPrice() + "元");
		TextView oldPrice = (TextView) holder.getView(R.id.tv_old_price);
		oldPrice.setText("原价" + infor.getOld_price() + "元");
		// Draws a line through the original price text.
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_special_house;
	}
}
