/*
 * Binds OldHouse records into listitem_oldhouse rows: an image, name, room layout and area,
 * district and floor, three optional labels, and a total price and unit price. Empty fields hide
 * their labels, and the total switches to units of 万元 above 1000. Tapping a row opens
 * OldHouseInforActivity with the house id, which is read back from the Phone-free House tag under
 * R.id.TAG.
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
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.model.OldHouse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import xtom.frame.util.XtomBaseUtil;

public class OldHouseAdapter extends BaseRecycleAdapter<OldHouse> implements View.OnClickListener {

	private Context mContext;
	public OldHouse infor;

	public OldHouseAdapter(Context mContext, List<OldHouse> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_image);
		// The corner radius is set on every bind, so a recycled image view keeps the same shape.
		imageView.setCornerRadius(2);
		ImageLoader.getInstance().displayImage(datas.get(position).getImgurl(), imageView,
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
		((TextView) holder.getView(R.id.tv_room)).setText(
				datas.get(position).getRoom_count() + "室" + datas.get(position).getTing_count() + "厅" + datas.get(position).getWei_count() + "卫  "
						+ datas.get(position).getArea() + "㎡");
		// The district is dropped when it is null or empty. Level 5 of 18 shows "5/18层"; with a
		// district it shows that name, two spaces, then "5/18层".
		if (XtomBaseUtil.isNull(datas.get(position).getDistrict_namepath())) {
			((TextView) holder.getView(R.id.tv_address)).setText(datas.get(position).getLevel() + "/" + datas.get(position).getTotal_level() + "层");
		} else {
			((TextView) holder.getView(R.id.tv_address)).setText(datas.get(position).getDistrict_namepath() + "  " + datas.get(position).getLevel() + "/"
					+ datas.get(position).getTotal_level() + "层");
		}
		// Each of the three optional labels is shown or hidden on every bind. Visibility is set in
		// both branches because a recycled row may carry the state of the previous house.
		if (XtomBaseUtil.isNull(datas.get(position).getDecoration_type())) {
			((TextView) holder.getView(R.id.tv_decoration_type)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.tv_decoration_type)).setVisibility(View.VISIBLE);
			((TextView) holder.getView(R.id.tv_decoration_type)).setText(datas.get(position).getDecoration_type());
		}
		if (XtomBaseUtil.isNull(datas.get(position).getHouse_nature())) {
			((TextView) holder.getView(R.id.tv_house_nature)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.tv_house_nature)).setVisibility(View.VISIBLE);
			((TextView) holder.getView(R.id.tv_house_nature)).setText(datas.get(position).getHouse_nature());
		}
		if (XtomBaseUtil.isNull(datas.get(position).getFrom_type())) {
			((TextView) holder.getView(R.id.tv_from_type)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.tv_from_type)).setVisibility(View.VISIBLE);
			((TextView) holder.getView(R.id.tv_from_type)).setText(datas.get(position).getFrom_type());
		}
		// A null, empty or "0.00" price shows "暂未定价" and hides the unit price entirely.
		if (XtomBaseUtil.isNull(datas.get(position).getPrice())
				|| datas.get(position).getPrice().equals("0.00")) {
			((TextView) holder.getView(R.id.tv_tprice)).setText("暂未定价");
			((TextView) holder.getView(R.id.tv_price)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.tv_price)).setVisibility(View.VISIBLE);
			// If the price text does not parse, p stays 0 and the raw string is shown with "元".
			double p=0;
			try {
				p=Double.parseDouble(datas.get(position).getPrice());
			} catch (NumberFormatException e) {
			}
			// Above 1000 the price goes through BaseUtil.divide by 10000 with a scale argument of
			// 2, so "1250000" shows as about 125 万元, while "800" stays "800元". The raw string, not
			// p, is what gets divided.
			if(p>1000){
				((TextView) holder.getView(R.id.tv_tprice)).setText(BaseUtil.divide(datas.get(position).getPrice(), "10000",2) + "万元");
			}else {
				((TextView) holder.getView(R.id.tv_tprice)).setText(datas.get(position).getPrice()+ "元");
			}

			((TextView) holder.getView(R.id.tv_price)).setText(datas.get(position).getPriceone() + "元/平");
		}
		// Row clicks use this anonymous listener, which reads the house back from the tag.
		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor = (OldHouse) v.getTag(R.id.TAG);
				Intent it=new Intent(mContext,OldHouseInforActivity.class);
				it.putExtra("id",infor.getId());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_oldhouse;
	}

	@Override
	public void onClick(View v) {
		infor = (OldHouse) v.getTag(R.id.TAG);
		switch (v.getId()) {
			case R.id.allview:
				break;

			default:
				break;
		}
	}

}
