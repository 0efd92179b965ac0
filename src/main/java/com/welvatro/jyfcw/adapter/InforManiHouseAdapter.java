/*
 * Shows house types with an image, a name, a status and a room summary, and opens
 * MainHouseInforActivity with the tapped type's id.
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
import com.welvatro.jyfcw.activity.MainHouseInforActivity;
import com.welvatro.jyfcw.model.HouseType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InforManiHouseAdapter extends
		BaseRecycleAdapter<HouseType> implements View.OnClickListener {
	private Context mContext;
	public HouseType infor;

	public InforManiHouseAdapter(
			Context mContext, List<HouseType> datas) {
		super(datas);
		this.mContext = mContext;
	}

	/**
	 * The summary has only room counts and no area; for example, counts 3, 2 and 1 give "3室2厅1卫".
	 */
	@Override
	protected void bindData(BaseViewHolder holder, final int position) {
		RoundedImageView imageView = ((RoundedImageView) holder
				.getView(R.id.iv_image));
		ImageLoader.getInstance().displayImage(
				datas.get(position).getImgurl(), imageView,
				BaseApplication.getInstance().getOptions(
						R.mipmap.default_blog_img));
		((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
				.getName());
		((TextView) holder.getView(R.id.tv_type)).setText(datas.get(position)
				.getStatus());
		((TextView) holder.getView(R.id.tv_content))
				.setText(datas.get(position).getRoom_count()
						+ "室"
						+ datas.get(position).getTing_count()
						+ "厅"
						+ datas.get(position).getWei_count() + "卫");
		// Only the row at position 0 shows the left_empty spacer. The else branch resets it to
		// GONE in case this view was last bound at position 0.
		if (position == 0) {
			holder.getView(R.id.left_empty).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.left_empty).setVisibility(View.GONE);
		}

		// The click handler reads the HouseType back from this tag to get the id it sends.
		holder.itemView.setTag(R.id.TAG, datas.get(position));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor = (HouseType) v.getTag(R.id.TAG);
				Intent it = new Intent(mContext,
						MainHouseInforActivity.class);
				it.putExtra("id", infor.getId());
				mContext.startActivity(it);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Only stores the tagged item; allview and default both do nothing.
		infor = (HouseType) view.getTag(R.id.TAG);
		switch (view.getId()) {
		case R.id.allview:
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_infor_mianhouse;
	}
}
