/*
 * Fills each new-house list row from a NewHouse: thumbnail, name, address, area range, price or a
 * no-price placeholder, colored tags, and optional tour and special buttons. The row views are
 * adapter fields that ButterKnife binds in bindView, so bindData writes through those fields
 * instead of looking views up on the holder. Row taps open NewHouseInforActivity, the tour button
 * routes through ARouter, and the special button opens SpecialSearchActivity.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.NewHouseInforActivity;
import com.welvatro.jyfcw.activity.SpecialSearchActivity;
import com.welvatro.jyfcw.model.NewHouse;
import com.welvatro.jyfcw.model.SecondhandHouseTag;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IndexNewHouseAdapter extends BaseRecycleAdapter<NewHouse>
		implements View.OnClickListener {
	private Context mContext;
	public NewHouse infor;
	private List<Integer> bgColors;
	private List<Integer> tvColors;
	@BindView(R.id.iv_image)
	RoundedImageView ivImage;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_info)
	TextView tvInfo;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_price_unit)
	TextView tvPriceUnit;
	@BindView(R.id.tags)
	TagView tags;
	@BindView(R.id.tv_team)
	AppCompatTextView tvTeam;
	@BindView(R.id.tv_special)
	AppCompatTextView tvSpecial;
	@BindView(R.id.tv_no_price)
	TextView tvNoPrice;
	@BindView(R.id.btn_team)
	LinearLayoutCompat btnTeam;
	@BindView(R.id.btn_special)
	LinearLayoutCompat btnSpecial;

	/**
	 * Builds the four tag color pairs; bgColors and tvColors must stay the same length and order,
	 * because bindData picks both colors by one index.
	 */
	public IndexNewHouseAdapter(Context mContext, List<NewHouse> datas) {
		super(datas);
		this.mContext = mContext;
		bgColors = new ArrayList<Integer>();
		tvColors = new ArrayList<Integer>();

		bgColors.add(Color.rgb(220, 221, 242));
		tvColors.add(Color.rgb(67, 128, 191));

		bgColors.add(Color.rgb(206, 235, 206));
		tvColors.add(Color.rgb(79, 152, 79));

		bgColors.add(Color.rgb(255, 230, 192));
		tvColors.add(Color.rgb(229, 143, 5));

		bgColors.add(Color.rgb(240, 240, 240));
		tvColors.add(Color.rgb(125, 125, 125));
	}

	@SuppressWarnings("ResourceType")
	@Override
	protected void bindData(final BaseViewHolder holder, final int position) {
		ivImage.setCornerRadius(1);
		ImageLoader.getInstance().displayImage(datas.get(position).getThumb(), ivImage, BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
		tvName.setText(datas.get(position).getName());
		tvAddress.setText(datas.get(position).getPath());
		// Example: min area 80 and max area 120 give "建面 80-120m²".
		tvInfo.setText("建面 " + datas.get(position).getMinArea() + "-" + datas.get(position).getMaxArea() + "m²");
		// A price of "0" means no price, so the price and unit are hidden and tvNoPrice is shown.
		// Each branch sets all three views, so no state is left over from an earlier binding.
		if (!datas.get(position).getPrice().equalsIgnoreCase("0")) {
			tvPrice.setText(datas.get(position).getPrice());
			tvPrice.setVisibility(View.VISIBLE);
			tvPriceUnit.setVisibility(View.VISIBLE);
			tvNoPrice.setVisibility(View.GONE);
		} else {
			tvPrice.setVisibility(View.GONE);
			tvPriceUnit.setVisibility(View.GONE);
			tvNoPrice.setVisibility(View.VISIBLE);
		}

		// Clears the chips added by the previous binding, because the same TagView is filled again
		// for each row.
		tags.removeAll();
		int i = 0;
		// Example: six tags get color indexes 0, 1, 2, 3, 3, 3.
		for (SecondhandHouseTag tag : datas.get(position).getTags()) {
			Tag t = new Tag(tag.getName());
			t.tagTextSize = 10;
			t.radius = 0;
			// tags beyond the fourth reuse the last color pair
			i = (i > 3) ? 3 : i;
			t.layoutColor = bgColors.get(i);
			t.tagTextColor = tvColors.get(i);
			tags.addTag(t);
			i++;
		}

		// The tour button is shown only when the house has a team. Its label is the team's start
		// date followed by "看房团", and the route gets both the house id and the team id.
		if (datas.get(position).getTeam() != null) {
			btnTeam.setVisibility(View.VISIBLE);
			tvTeam.setText(datas.get(position).getTeam().getStartDate() + "看房团");
			tvTeam.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					infor = (NewHouse) v.getTag(R.id.TAG);
					ARouter.getInstance().build(Uri.parse("/app/teamHouse/info"))
							.withString("id", datas.get(position).getId())
							.withString("team_id", datas.get(position).getTeam().getId())
							.navigation();
				}
			});
		} else {
			btnTeam.setVisibility(View.GONE);
		}
		// Any special value other than "0" shows the button with that text. Clicking it passes the
		// house id as build_id.
		if (!datas.get(position).getSpecial().equalsIgnoreCase("0")) {
			btnSpecial.setVisibility(View.VISIBLE);
			tvSpecial.setText(datas.get(position).getSpecial());
			tvSpecial.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent(mContext, SpecialSearchActivity.class);
					it.putExtra("build_id", datas.get(position).getId());
					mContext.startActivity(it);
				}
			});
		} else {
			btnSpecial.setVisibility(View.GONE);
		}

		// The row keeps its NewHouse under R.id.TAG, and the row click handler reads it back to
		// get the id it sends.
		holder.itemView.setTag(R.id.TAG, datas.get(position));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infor = (NewHouse) v.getTag(R.id.TAG);
				Intent it = new Intent(mContext, NewHouseInforActivity.class);
				it.putExtra("id", infor.getId());
				mContext.startActivity(it);
			}
		});
	}


	/**
	 * Left empty; every action is wired by the listeners set in bindData.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Runs the base binding first, then binds the annotated fields to this row view; bindData
	 * depends on these fields.
	 */
	@Override
	public void bindView(View view) {
		super.bindView(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.listitem_new_house;
	}
}
