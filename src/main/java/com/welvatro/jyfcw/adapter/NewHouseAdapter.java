/*
 * Binds House records into listitem_newhouse rows, showing an image, type, name, schools,
 * district, area range, price and a nested horizontal list of tags. Both the whole row and its
 * inner allview open NewHouseInforActivity with the house id. The row's House travels as a tag
 * under R.id.TAG, and each handler reads it back into the infor field.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import xtom.frame.util.XtomBaseUtil;

public class NewHouseAdapter extends BaseRecycleAdapter<House> implements View.OnClickListener {

	private Context mContext;
	/**
	 * The house from the most recent click; each click overwrites it.
	 */
	public House infor;

	public NewHouseAdapter(Context mContext, List<House> datas) {
		super(datas);
		this.mContext = mContext;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		// The corner radius is set on every bind, so a recycled image view keeps the same shape.
		RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_image);
		imageView.setCornerRadius(2);
		ImageLoader.getInstance().displayImage(datas.get(position).getImgurl(), imageView,
				BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_type)).setText(datas.get(position).getHad_type());
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
		((TextView) holder.getView(R.id.tv_school)).setText(datas.get(position).getSchools());
		((TextView) holder.getView(R.id.tv_address)).setText(datas.get(position).getDistrict_namepath());
		((TextView) holder.getView(R.id.tv_area)).setText(
				"建筑面积: " + datas.get(position).getMin_area() + "-" + datas.get(position).getMax_area() + "㎡");
		// A price that is null or empty, or written as "0.00", "0.0" or "0", shows "暂未定价". Any
		// other value gets a per-square-metre suffix, e.g. "8500" becomes "8500元/平".
		if (XtomBaseUtil.isNull(datas.get(position).getPrice())
				|| datas.get(position).getPrice().equals("0.00")
				|| datas.get(position).getPrice().equals("0.0")
				|| datas.get(position).getPrice().equals("0")) {
			((TextView) holder.getView(R.id.tv_price)).setText("暂未定价");
		} else {
			((TextView) holder.getView(R.id.tv_price)).setText(datas.get(position).getPrice()+ "元/平");
		}
		// Horizontal tag list
		HouseTagAdapter adapter = new HouseTagAdapter(mContext, datas.get(position).getTags());
		// Runs on every bind, so a recycled row's nested list is set up again before the new tag
		// adapter for this house is attached.
		RecycleUtils.initHorizontalRecyle((RecyclerView)holder.getView(R.id.rv_list));
		((RecyclerView) holder.getView(R.id.rv_list)).setAdapter(adapter);
		// The inner allview goes through this adapter's onClick, while the outer itemView uses the
		// anonymous listener below. Both open the same detail screen.
		holder.getView(R.id.allview).setTag(R.id.TAG,datas.get(position));
		holder.getView(R.id.allview).setOnClickListener(this);
		holder.itemView.setTag(R.id.TAG, datas.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor=(House) v.getTag(R.id.TAG);
				Intent it=new Intent(mContext,NewHouseInforActivity.class);
				it.putExtra("id", infor.getId());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_newhouse;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the view carries a House tag, which bindData sets on allview.
		infor = (House) v.getTag(R.id.TAG);
		switch (v.getId()) {
			case R.id.allview:
				Intent it = new Intent(mContext, NewHouseInforActivity.class);
				it.putExtra("id", infor.getId());
				mContext.startActivity(it);
				break;

			default:
				break;
		}
	}

}
