/*
 * Shows house types with an image, a name, a room and area summary, and a price per square metre.
 * Tapping a row only stores its HouseType in infor and starts nothing.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.HouseType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import xtom.frame.util.XtomBaseUtil;

public class InforManiHouse2Adapter extends BaseRecycleAdapter<HouseType>
		implements View.OnClickListener {
	private Context mContext;
	public HouseType infor;

	public InforManiHouse2Adapter(Context mContext, List<HouseType> datas) {
		super(datas);
		this.mContext = mContext;
	}

	/**
	 * The room line joins the counts and the area; for example, room 3, ting 2, wei 1 and area 89
	 * give "3室2厅1卫  89㎡".
	 */
	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		RoundedImageView imageView = ((RoundedImageView) holder
				.getView(R.id.iv_image));
		ImageLoader.getInstance().displayImage(
				datas.get(position).getImgurl(),
				imageView,
				BaseApplication.getInstance().getOptions(
						R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
				.getName());
		((TextView) holder.getView(R.id.tv_room)).setText(datas.get(position)
				.getRoom_count()
				+ "室"
				+ datas.get(position).getTing_count()
				+ "厅"
				+ datas.get(position).getWei_count()
				+ "卫"
				+ "  "
				+ datas.get(position).getArea() + "㎡");
		// A price that XtomBaseUtil.isNull reports as null, or a price of "0", shows "暂无价格".
		// Otherwise the price gets "元/平", so "9000" becomes "9000元/平".
		if (XtomBaseUtil.isNull(datas.get(position).getPrice())
				|| datas.get(position).getPrice().equals("0")) {
			((TextView) holder.getView(R.id.tv_price)).setText("暂无价格");
		} else {
			((TextView) holder.getView(R.id.tv_price)).setText(datas
					.get(position).getPrice() + "元/平");
		}

		// infor holds the HouseType of the last tapped row, read from the tag set here.
		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				infor = (HouseType) view.getTag(R.id.TAG);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// allview falls through to default; nothing beyond storing infor happens.
		infor = (HouseType) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.allview:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_infor_mainhouse2;
	}
}
